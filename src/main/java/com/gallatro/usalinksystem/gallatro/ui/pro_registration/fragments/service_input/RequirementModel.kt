/*
 * A requirement's description with isSelected and isUserRequirements flags, both false by default.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

data class RequirementModel(
    var description: String?,
    var isSelected: Boolean = false,
    var isUserRequirements: Boolean = false
)
