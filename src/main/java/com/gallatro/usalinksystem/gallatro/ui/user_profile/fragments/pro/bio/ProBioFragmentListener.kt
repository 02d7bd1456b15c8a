/*
 * Callback through which VibeModel hands a row's data back for editing.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio

interface ProBioFragmentListener {
    fun onEditVibe(bio: Any?, key: VibeModel.VibeType)
}
