/*
 * Declares two adapter refresh hooks, one narrowed by an optional AdapterType.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.interfaces

import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.AdapterType

interface AdapterListener {

    fun refreshAdapter()
    fun refreshAdapter(adapterType: AdapterType?)

}
