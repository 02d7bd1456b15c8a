/*
 * Builds search suggestion lists from service data held in the shared DataManager and hands them
 * to the attached view. updateDataSource must run first: it stores the loaded ServiceRoot and
 * appends service names to DataManager.proTitles, which the two prepare methods read. The load
 * result is processed on an IO coroutine, then the caller's callback runs on the main thread.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceRoot
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServicePresenter(view: ServiceContract.View) : ServiceContract.Presenter {
    /**
     * Cleared on destroy, so every later view?. call is skipped.
     */
    private var view: ServiceContract.View? = view
    /**
     * Returned by getToolbarTitle when no current location is set.
     */
    var emptyAddressToolbarTitle = ""

    override fun onViewCreated() {

    }

    override fun onViewDestroyed() {
        view = null
    }

    override fun onViewPaused() {

    }

    override fun onViewResumed() {

    }

    /**
     * Reads the root stored by updateDataSource, so before any load this sends an empty list; a
     * null service name becomes an empty string.
     */
    override fun prepareSuggestionListForPoolSearch() {
        val suggestionList: ArrayList<SuggestionItem> = arrayListOf()
        DataManager.serviceAutosuggestion?.services?.forEach { item ->
            item.services.values.map { it.map { it.name ?: "" } }.forEach { items ->
                items.forEach {
                    suggestionList.add(SuggestionItem(SuggestionItemType.Service, it))
                }
            }
        }
        view?.setSuggestionList(suggestionList.toList())

    }

    override fun prepareSuggestionListForDirectSearch() {
        // Sends null if proTitles was never created.
        view?.setSuggestionList(DataManager.proTitles?.toList())
    }

    override fun updateDataSource(state: String?, onLoaded: (proTitles: ServiceRoot) -> Unit) {
        DataManager.loadServices(state) { serviceRoot: ServiceRoot? ->
            with(CoroutineScope(Dispatchers.IO)) {
                launch {
                    DataManager.serviceAutosuggestion = serviceRoot
                    // Creates the list only when missing, so repeated loads append to it rather
                    // than replace it.
                    DataManager.proTitles ?: run { DataManager.proTitles = ArrayList() }
                    val suggestionList: ArrayList<SuggestionItem> = arrayListOf()
                    val servicesMap = serviceRoot?.services?.map { it.services }
                    servicesMap?.forEach { map ->
                        map.values.forEach { items ->
                            items?.forEach {
                                suggestionList.add(SuggestionItem(SuggestionItemType.Service, it.name!!, it.id))
                            }
                        }
                    }
                    DataManager.proTitles?.addAll(suggestionList)
                    // A null root is replaced with an empty ServiceRoot, so onLoaded always gets a
                    // non-null value.
                    withContext(Dispatchers.Main) {
                        serviceRoot?.let(onLoaded) ?: onLoaded.invoke(ServiceRoot(ArrayList()))
                    }
                }
            }
        }
    }

    /**
     * Uses the trimmed location text, or the fallback title when no location is set.
     */
    override fun getToolbarTitle() = ProFilterModel.instance.userCurrentLocation?.toString()?.trim()
            ?: emptyAddressToolbarTitle

    override fun retrieveProfessionalList(filter: ProFilterModel) {

    }
}
