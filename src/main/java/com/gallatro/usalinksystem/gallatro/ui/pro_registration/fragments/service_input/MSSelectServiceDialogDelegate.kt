/*
 * Callback for a click on the edit-requirement button at a position.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

interface MSSelectServiceDialogDelegate {
    fun onClickEditRequirementButton(position: Int)
}
