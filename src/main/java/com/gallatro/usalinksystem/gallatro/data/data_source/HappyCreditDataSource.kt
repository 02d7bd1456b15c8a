/*
 * Loads pages of a user's happy credits for the shared paged list by asking DataManager for one
 * page and wrapping the returned list as that page's data. A failed response yields an empty page
 * object.
 */
package com.gallatro.usalinksystem.gallatro.data.data_source

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.UserHappyCredit
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.LoadDataSourceCallback
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.LoadParams
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse

class HappyCreditDataSource : LoadDataSourceCallback<UserHappyCredit> {
    override fun load(
        loadParams: LoadParams,
        callBack: (MSWrapperPagingResponse<UserHappyCredit>) -> Unit
    ) {
        // The page number itself goes to DataManager with the limit, not an offset computed from
        // them as in the appointment source.
        DataManager.getUserHappyCredits(loadParams.limit, loadParams.page) {
            // A failed response is passed back as an empty page; a null list still gets no page
            // for this load.
            if (it is Success<*>) {
                (it.responseValue as List<UserHappyCredit>?)?.let { res ->
                    callBack(object : MSWrapperPagingResponse<UserHappyCredit>() {
                        // Overriding dataList is how the anonymous response carries the returned
                        // credits.
                        override var dataList: List<UserHappyCredit> = res
                    })
                }
            } else callBack(object : MSWrapperPagingResponse<UserHappyCredit>() {})
        }
    }
}
