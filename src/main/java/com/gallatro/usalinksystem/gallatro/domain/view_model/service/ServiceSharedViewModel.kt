/*
 * Holds screen state: a tab flag, string-keyed service roots, an observable node list and an
 * optional location callback.
 */
package com.gallatro.usalinksystem.gallatro.domain.view_model.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceRoot
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode
import kotlinx.coroutines.flow.MutableStateFlow

class ServiceSharedViewModel : ViewModel() {
    /**
     * flag indicating whether the direct tab is shown
     */
    var showDirectTab = MutableLiveData<Boolean>()

    init {
        // Starts at false so observers get a value before anything sets it.
        showDirectTab.value = false
    }

    /**
     * authorized state of the listed services
     */
    var listedServicesAuthorizedState: HashMap<String, ServiceRoot> = hashMapOf()
    /**
     * Only assigning a new list emits; changing this list in place does not.
     */
    val nodes: MutableStateFlow<ArrayList<RecyclerViewNode>> = MutableStateFlow(arrayListOf())
    var locationChanged: (() -> Unit)? = null
}
