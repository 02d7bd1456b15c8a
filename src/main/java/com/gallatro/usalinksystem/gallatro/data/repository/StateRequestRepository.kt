/*
 * Keeps the mutable state for one flow in an AndroidX ViewModel, so screens that share its owner
 * see the same values. The state is a ProStateIncludeModel, a current license, a list of licenses,
 * an optional set of services, a state string and four flags. Callers read and write these public
 * fields directly and call clear to start over.
 */
package com.gallatro.usalinksystem.gallatro.data.repository

import androidx.lifecycle.ViewModel

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProStateIncludeModel

class StateRequestRepository : ViewModel() {

    var stateModel: ProStateIncludeModel = ProStateIncludeModel()
    var currentLicense: ProRegLicenseModel? = null
    var licenseToFill: ArrayList<ProRegLicenseModel> = arrayListOf()

    var serviceToProvide: HashSet<ProRegServiceModel>? = null

    var state: String? = null

    var hasOwnToolbar: Boolean = false
    var editLicenseInReview: Boolean = false
    var isAddLicense: Boolean = false
    var backToProProfile: Boolean = false

    /**
     * Resets every field to the value its declaration gives, so the object matches a newly created
     * one. The license list gets a new instance rather than being emptied, so a caller still
     * holding the old list keeps its contents.
     */
    fun clear() {
        stateModel = ProStateIncludeModel()
        currentLicense = null
        licenseToFill = arrayListOf()
        serviceToProvide = null
        state = null
        hasOwnToolbar = false
        editLicenseInReview = false
        isAddLicense = false
        backToProProfile = false
    }
}
