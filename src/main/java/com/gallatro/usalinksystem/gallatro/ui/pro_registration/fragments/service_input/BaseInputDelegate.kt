/*
 * Lets input steps switch the dialog's Next button.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

interface BaseInputDelegate {
    fun setNextButtonInactive()
    fun setNextButtonActive()
}
