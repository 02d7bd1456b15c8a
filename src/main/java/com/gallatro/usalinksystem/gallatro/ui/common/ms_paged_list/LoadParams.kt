/*
 * Paging request; MSPagedListController puts an item offset into `page`, such as 40 for the third
 * page with limit 20.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list

data class LoadParams(
    val page: Int,
    val limit: Int
)
