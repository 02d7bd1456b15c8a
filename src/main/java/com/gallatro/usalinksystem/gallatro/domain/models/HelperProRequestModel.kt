/*
 * Mutable state holder that starts unset: travel distance type defaults to 1, the service set and
 * current items are null, and both lists start empty.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.util.ArrayList
import java.util.HashSet

class HelperProRequestModel {
    var restoredModel: Boolean = false
    var travelDistanceType: Int = 1
    var proStackToRestore: ArrayList<Int> = arrayListOf()
    var serviceToProvide: HashSet<ProRegServiceModel>? = null
    var currentStateKey: String? = null
    var currentLicense: ProRegLicenseModel? = null
    var licenseToFill: ArrayList<ProRegLicenseModel> = arrayListOf()
}
