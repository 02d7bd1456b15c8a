/*
 * Gathers pages from a LoadDataSourceCallback into one list. loadAppend requests the next page at
 * offset page × limit and blocks further requests until the callback answers. A page shorter than
 * limit is treated as the last. reset, reached through invalidate or cachedData, clears the list
 * and counters and loads the first page again. `list` hands out a copy.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list

data class MSPagedListController<T>(
    val limit: Int,
    var callbackDataSource: LoadDataSourceCallback<T>? = null
) {

    private var mPage = 0
    /**
     * False while a request is pending, so repeated last-item binds do not send duplicate
     * requests.
     */
    private var canLoading = true
    private var isLastPageReached = false
    private val mList = mutableListOf<T>()
    private var pagedListListener: PagedListListener<T>? = null

    abstract class PagedListListener<T> {

        open fun beforePageLoaded() {}

        open fun onPageLoaded(response: MSWrapperPagingResponse<T>) {}
    }

    fun isEmpty(): Boolean {
        return mList.isEmpty()
    }

    fun addLoadDataCallback(
        pagedListListener: PagedListListener<T>? = null
    ) {
        this.pagedListListener = pagedListListener
    }

    fun loadAppend() {
        if (canLoading && !isLastPageReached) {
            canLoading = false
            pagedListListener?.beforePageLoaded()

            callbackDataSource?.load(LoadParams(offset, limit)) { response ->
                canLoading = true
                // With limit 20, a page of 12 items marks the end, and no further load runs until
                // reset.
                isLastPageReached = response.dataList.size < limit
                if (response.dataList.isEmpty()) {
                    // An empty page still notifies the listener but does not advance mPage.
                    return@load pagedListListener?.onPageLoaded(response) ?: Unit
                }
                mList.addAll(response.dataList)
                pagedListListener?.onPageLoaded(response)
                // Advancing after a successful page moves the next offset from 0 to 20 when limit
                // is 20.
                mPage++
            }
        }
    }

    fun clear() {
        mList.clear()
    }

    val list: List<T>
        get() {
            // Returns a snapshot, so later loads and removals do not change a list already handed
            // out.
            return mList.toList()
        }

    fun replaceAt(index: Int, value: T) {
        mList[index] = value

    }

    fun removeAt(index: Int) {
        mList.removeAt(index)
    }

    fun cachedData() {
        // Reloads only when no request is pending and nothing is held.
        if (canLoading && mList.isEmpty()) {
            reset()
        }
    }

    fun invalidate() {
        // Ignored while a load is pending, so no second request overlaps it.
        if (!canLoading) return

        reset()
    }

    fun onDestroy() {
        // With the source gone, loadAppend issues no request.
        callbackDataSource = null
    }

    private val offset: Int
        get() {
            // For example, page 2 with limit 25 gives offset 50.
            return mPage * limit
        }

    private fun reset() {
        canLoading = true
        isLastPageReached = false
        mList.clear()
        mPage = 0
        loadAppend()
    }
}
