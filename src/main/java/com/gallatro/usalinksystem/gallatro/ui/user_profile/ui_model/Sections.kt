/*
 * Defines the fixed set of settings groups, each holding the string resource id that SettingsModel
 * rows carry as sectionName.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.ui_model

import com.gallatro.usalinksystem.gallatro.R

sealed class Sections(val title: Int) {
    object SoftwareVersion: Sections(R.string.id_171001)
    object AccountInformation: Sections(R.string.id_171094)
    object Legal: Sections(R.string.id_171095)
    object Support: Sections(R.string.id_171096)
    object Communication: Sections(R.string.id_171097)
    object ServiceProvider: Sections(R.string.id_171098)
    object WithoutTitle: Sections(R.string.empty_text)
}
