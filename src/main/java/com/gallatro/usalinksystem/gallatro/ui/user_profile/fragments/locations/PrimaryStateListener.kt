/*
 * Callback set, extending AdapterListener, through which an adapter reports taps on states,
 * licenses, services, main titles and addresses to its host. Most calls carry the state they apply
 * to.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.AdapterListener

interface PrimaryStateListener: AdapterListener {
    /**
     * license may be null.
     */
    fun startEditServices(license: ProRegLicenseModel?, state: String)
    fun addNewLicenseClickListener(state: String)
    fun onStateToServiceDetailsClick()
    fun onClickDetailsLicense(licenseNumber: String, state: String)
    fun addNewStateClickListener()
    fun addMainTitleClickListener(state: String, mainTitle: String?)
    fun onClickStateMainAddress(state: String)
}
