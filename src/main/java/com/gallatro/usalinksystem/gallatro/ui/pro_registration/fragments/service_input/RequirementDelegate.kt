/*
 * Declares one callback, which asks the implementer to close the requirement input.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

interface RequirementDelegate {
    fun closeInputRequirement()
}
