/*
 * Base for paged responses; dataList starts empty and subclasses may override it.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list

abstract class MSWrapperPagingResponse<T> {
    open var dataList: List<T> = listOf()
}
