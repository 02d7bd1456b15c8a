package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.ProsSuccess
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.LoadDataSourceCallback
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.LoadParams
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse

/**
 * ProProfile DataSource Callback class implementation of [LoadDataSourceCallback]
 */
class ProProfileDataSource : LoadDataSourceCallback<Pros.ProModel> {

    override fun load(
        loadParams: LoadParams,
        callBack: (response: MSWrapperPagingResponse<Pros.ProModel>) -> Unit
    ) {
        /**
         * call to the paginated api to get the Pros list for the current search query
         */
        DataManager.getPros(
            ProFilterModel.instance.getFullUrlSearchQuery(
                loadParams.page,
                loadParams.limit
            )
        ) { response ->

            when (response) {
                /**Success call*/
                is ProsSuccess -> {
                    // Any other response is passed back below as an empty page, so the pager is
                    // always called back for this page.
                    val dataResponse = ProProfileCustomResponse()
                    /**
                     * [ProsSuccess.pros] can be null -> Check for empty object
                     */
                    if (response.pros != null) {
                        dataResponse.dataList = response.pros
                        dataResponse.isSuggest = response.suggest
                        callBack.invoke(dataResponse)
                    } else {
                        // A null list becomes an empty page rather than a null, so the pager
                        // always receives a non-null dataList.
                        dataResponse.dataList = emptyList()
                        dataResponse.isSuggest = false
                        callBack.invoke(dataResponse)
                    }
                }
                else -> {
                    val dataResponse = ProProfileCustomResponse()
                    dataResponse.dataList = emptyList()
                    dataResponse.isSuggest = false
                    callBack.invoke(dataResponse)
                }
            }
        }
    }
}
