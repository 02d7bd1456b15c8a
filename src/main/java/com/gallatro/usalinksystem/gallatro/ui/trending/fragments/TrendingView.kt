/*
 * Callbacks the trending presenter drives: setAdapter gets the view model, updateList gets each
 * observed paged list of posts, and refreshList follows a refresh.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.fragments

import androidx.paging.PagedList
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import com.gallatro.usalinksystem.gallatro.domain.view_model.trending.TrendingViewModel

interface TrendingView {
    fun updateList(trendingCards: PagedList<MSPostModel.Data>)
    fun setAdapter(trendingViewModel: TrendingViewModel)
    fun refreshList()
    fun unauthorizedState()
}
