/*
 * Loads one page for the given params and returns the response through the callback.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list

interface LoadDataSourceCallback<T> {
    fun load(loadParams: LoadParams, callBack: (MSWrapperPagingResponse<T>) -> Unit)
}
