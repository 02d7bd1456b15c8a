package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

/**
 * Both callbacks accept a null list and null entries, so implementations must handle either.
 */
interface HolderListener {
    fun addedChildren(children: List<ProRegServiceModel?>?, position: Int)
    fun removedChildren(children: List<ProRegServiceModel?>?, position: Int)
}
