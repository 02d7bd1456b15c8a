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
        LivePagedListBuilder(dataSourceFactory, PAGE_SIZE).build()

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
