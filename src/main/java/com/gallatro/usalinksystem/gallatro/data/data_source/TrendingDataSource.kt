/*
 * Supplies trending posts to the Paging library one page at a time, using the page number as a
 * Long key. Each load passes an offset, the page size and the stored query to TrendingRepository,
 * and forwards only non-null results.
 */
package com.gallatro.usalinksystem.gallatro.data.data_source

import androidx.paging.PageKeyedDataSource
import com.gallatro.usalinksystem.gallatro.data.repository.TrendingRepository
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import com.gallatro.usalinksystem.gallatro.utils.log

class TrendingDataSource : PageKeyedDataSource<Long, MSPostModel.Data>() {

    private val trendingRepository = TrendingRepository()
    private var queryString = ""
    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, MSPostModel.Data>
    ) {
        // The first page starts at offset 0 with no previous key, and the next key is page 1.
        trendingRepository.apiCall(0, params.requestedLoadSize, queryString) {
            it?.let { posts -> callback.onResult(posts, null, 1L) }
        }
    }

    override fun loadAfter(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, MSPostModel.Data>
    ) {
        // The offset is page size times key. For example, size 20 and key 2 give offset 40, and
        // the next key becomes 3.
        trendingRepository.apiCall(params.requestedLoadSize * params.key.toInt(), params.requestedLoadSize, queryString) {
            it?.let { posts -> callback.onResult(posts, params.key + 1) }
        }
    }

    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, MSPostModel.Data>
    ) {
        log("load Before")
    }

    fun setQuery(queryString: String) {
        this.queryString = queryString.trim()
    }

}
