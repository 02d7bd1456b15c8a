package com.gallatro.usalinksystem.gallatro.domain.view_model.trending

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.gallatro.usalinksystem.gallatro.data.data_source.TrendingDataSourceFactory
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel

/**
 * Pages the trending feed; a search query or a refresh replaces the data source, so the list
 * reloads from the first page.
 */
class TrendingViewModel : ViewModel() {

    private val dataSourceFactory = TrendingDataSourceFactory()

    val list: LiveData<PagedList<MSPostModel.Data>> =
        // The first load takes one page too, since TrendingDataSource computes offsets as key * page size.
        LivePagedListBuilder(
            dataSourceFactory,
            PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE).build()
        ).build()

    fun refresh() {
        dataSourceFactory.trendingDataSource?.invalidate()
    }

    fun applyFilter(key: String) {
        dataSourceFactory.setQuery(key)
        refresh()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
