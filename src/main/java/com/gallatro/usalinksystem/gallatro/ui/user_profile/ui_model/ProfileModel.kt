/*
 * Holds one mutable flag, isExpandedStateToService, which starts false.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model

class ProfileModel {
    var isExpandedStateToService = false
}
