package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

/**
 * Told when a subgroup row expands or collapses, with the children below that row.
 */
interface HolderListener {
    fun addedChildren(children: List<ProRegServiceModel>, position: Int)
    fun removedChildren(children: List<ProRegServiceModel>, position: Int)
}
