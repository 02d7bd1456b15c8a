/*
 * Operations a host dialog exposes for setting a named field of the input model, changing button
 * titles, enablement and visibility, and choosing what the close button does.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

interface ServiceDialogInputDelegate {

    fun setServiceModelValue(field: String, value: Any)
    fun setNextButtonInactive()
    fun setNextButtonActive()
    fun setNegativeButtonTitle(title: String)
    fun setPositiveButtonTitle(title: String)
    fun setCloseNormalButtonListener()
    fun setCloseOnEditRequirementListener(requirementDelegate: RequirementDelegate)

    fun setVisibilityNegativeButton(visibility: Int)

    fun setVisibilityPositiveButton(visibility: Boolean)
}
