/*
 * Defines the MVP pair for the service screen: the view only receives suggestion lists, while the
 * presenter builds those lists for pool or direct search, fetches professionals for a filter and
 * supplies the toolbar title.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceRoot
import com.gallatro.usalinksystem.gallatro.ui.common.BasePresenter
import com.gallatro.usalinksystem.gallatro.ui.common.BaseView
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem

interface ServiceContract {

    interface View : BaseView<Presenter> {
        /**
         * Accepts null as well as a list.
         */
        fun setSuggestionList(suggestions: List<SuggestionItem>?)
    }

    interface Presenter : BasePresenter {
        fun prepareSuggestionListForPoolSearch()
        fun prepareSuggestionListForDirectSearch()
        fun retrieveProfessionalList(proFilter: ProFilterModel)
        /**
         * The state argument may be omitted, and the new ServiceRoot is handed to the callback
         * rather than returned.
         */
        fun updateDataSource(state: String? = null, callback: (ServiceRoot) -> Unit)
        fun getToolbarTitle(): String
    }
}
