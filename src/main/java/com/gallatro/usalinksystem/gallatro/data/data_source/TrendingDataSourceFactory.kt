/*
 * Creates a new TrendingDataSource on every create call, passes it the stored query, and posts it
 * to the LiveData that getTrendingItem returns. setQuery here only stores the text, so a changed
 * query reaches loading only when the next create builds a source.
 */
package com.gallatro.usalinksystem.gallatro.data.data_source

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel

class TrendingDataSourceFactory : DataSource.Factory<Long, MSPostModel.Data>() {
    var trendingDataSource: TrendingDataSource? = null
    private val mutableLiveData = MutableLiveData<TrendingDataSource>()
    private var queryString = ""

    override fun create(): DataSource<Long, MSPostModel.Data> {
        val dataSource = TrendingDataSource()
        trendingDataSource = dataSource
        dataSource.setQuery(queryString)
        mutableLiveData.postValue(dataSource)
        return dataSource
    }

    fun setQuery(queryString: String) {
        this.queryString = queryString
    }

    fun getTrendingItem(): MutableLiveData<TrendingDataSource> = mutableLiveData
}
