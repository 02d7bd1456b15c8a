/*
 * Loads one professional by id and exposes the outcome through two flows that a screen can
 * observe. fetchProfessional maps the DataManager result onto a ProStatus value in proStatus. Only
 * when that result carries non-null ProUserFull data, proceedSuccessResponse picks a state and
 * passes that state's services to DataManager.groupService, whose result lands in groupedService.
 * Each callback emits inside viewModelScope, because emit is a suspending call.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.ProNoAvailable
import com.gallatro.usalinksystem.gallatro.data.handlers.ProNotFound
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceRoot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfessionalProfileViewModel : ViewModel() {

    /**
     * The states a profile lookup can end in; proStatus stays null until the first result arrives.
     */
    sealed class ProStatus {
        object Unknown : ProStatus()
        object ProNotFound : ProStatus()
        object ProUnavailable : ProStatus()
        data class Success(val proData: ProUserFull?) : ProStatus()
    }

    /**
     * Typed as a SharedFlow but backed by a StateFlow, so it starts at null and late collectors
     * still receive the latest grouping.
     */
    var groupedService: MutableSharedFlow<ServiceRoot?> = MutableStateFlow(null)
    var proStatus = MutableStateFlow<ProStatus?>(null)

    fun isLogged() = DataManager.currentSession != null

    fun fetchProfessional(id: String) {
        DataManager.getSinglePro(id) {
            viewModelScope.launch {
                when (it) {
                    is Success<*> -> {
                        // A Success with null data is still reported as Success, but no service
                        // grouping follows.
                        val proData = it.responseValue as ProUserFull?
                        proStatus.emit(ProStatus.Success(proData))
                        if (proData != null) {
                            proceedSuccessResponse(proData)
                        }
                    }
                    is ProNotFound -> proStatus.emit(ProStatus.ProNotFound)
                    is ProNoAvailable -> proStatus.emit(ProStatus.ProUnavailable)
                    else -> proStatus.emit(ProStatus.Unknown)
                }
            }
        }
    }

    private fun proceedSuccessResponse (proData: ProUserFull) {
        // The user's current location wins over the pro's active state
        val activeState = ProFilterModel.getInstance().userCurrentLocation?.state
        // For example, if the user's location has no state, the pro's activeState becomes the
        // lookup key.
        val finalStateCenter = activeState ?: proData.activeState
        // Null when the pro has no entry for that state; the null is still passed on to
        // groupService.
        val currentServices = proData.stateOperating?.get(finalStateCenter)?.services
        DataManager.groupService(services = currentServices) {
            viewModelScope.launch {
                groupedService.emit(it)
            }
        }
    }

}
