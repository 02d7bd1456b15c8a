/*
 * Builds the two-section data for the bio dialog from the session user, and routes an edit request
 * for one section back to the listener. loadVibesData stores vibes, bio and the map in fields.
 * selectEditAction reads that stored map, so it must run after loadVibesData.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegBioModel

class VibeModel(private val proBioFragmentListener: ProBioFragmentListener?) {

    var vibes: ArrayList<String>? = null
    var bio: ArrayList<ProRegBioModel>? = null
    var dataSource: HashMap<VibeType, List<Any>?>? = null

    fun loadVibesData(): HashMap<VibeType, List<Any>?> {
        val user: BaseUser? = DataManager.currentSession?.user
        vibes = user?.vibes
        bio = user?.bio
        dataSource = HashMap()
        dataSource?.set(VibeType.Vibe, vibes)
        dataSource?.set(VibeType.Bio, bio)

        // Never null here, since the map was just assigned. Its values are null when there is no
        // session or user.
        return dataSource!!
    }

    fun selectEditAction(key: VibeType, position: Int) {
        if (key is VibeType.Vibe) {
            proBioFragmentListener?.onEditVibe(dataSource!![key], key)
        } else if (key is VibeType.Bio) {
            // The row position is one-based for bio entries: position 3 reads bio[2]. Position 0
            // or a null bio list throws.
            proBioFragmentListener?.onEditVibe(dataSource!![key]!![position - 1], key)
        }
    }

    sealed class VibeType {
        object Vibe : VibeType()
        object Bio : VibeType()
    }
}
