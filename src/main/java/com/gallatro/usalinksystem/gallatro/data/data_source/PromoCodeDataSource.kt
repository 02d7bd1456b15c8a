/*
 * Loads pages of a user's promo codes for the shared paged list by asking DataManager for one page
 * and wrapping the returned list as that page's data. A failed response yields an empty page
 * object.
 */
package com.gallatro.usalinksystem.gallatro.data.data_source

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.UserPromoCodes
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.LoadDataSourceCallback
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.LoadParams
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse

class PromoCodeDataSource : LoadDataSourceCallback<UserPromoCodes> {
    override fun load(
        loadParams: LoadParams,
        callBack: (MSWrapperPagingResponse<UserPromoCodes>) -> Unit
    ) {
        // The page number itself goes to DataManager with the limit, not an offset computed from
        // them as in the appointment source.
        DataManager.getUserPromoCodes(loadParams.limit, loadParams.page) {
            // A failed response is passed back as an empty page; a null list still gets no page
            // for this load.
            if (it is Success<*>) {
                (it.responseValue as List<UserPromoCodes>?)?.let { res ->
                    callBack(object : MSWrapperPagingResponse<UserPromoCodes>() {
                        // Overriding dataList is how the anonymous response carries the returned
                        // promo codes.
                        override var dataList: List<UserPromoCodes> = res
                    })
                }
            } else callBack(object : MSWrapperPagingResponse<UserPromoCodes>() {})
        }
    }
}
