package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import com.gallatro.usalinksystem.gallatro.domain.models.Pros
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse

/**
 * Custom 'Paged Response' for the Pros list which also carries the suggestion flag
 */
class ProProfileCustomResponse : MSWrapperPagingResponse<Pros.ProModel>() {
    /**
     * Stays false unless the data source copies the server's suggest flag, which includes the case
     * of a null result.
     */
    var isSuggest: Boolean = false
}
