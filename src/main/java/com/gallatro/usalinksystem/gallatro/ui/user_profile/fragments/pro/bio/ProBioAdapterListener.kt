/*
 * Callback through which a bio adapter reports the selected item's position and vibe type.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio

interface ProBioAdapterListener {
    fun onSelectItem(position: Int, vibeType: VibeModel.VibeType)
}
