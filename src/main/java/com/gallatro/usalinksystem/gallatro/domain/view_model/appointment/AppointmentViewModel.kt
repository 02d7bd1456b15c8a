/*
 * Drives an appointments list by loading paged bookings through a paged-list controller backed by
 * an appointment data source, then turning each load into an AppointmentState emitted on a shared
 * flow for the screen to collect. Filters are held twice: a working filter the screen edits, and
 * an applied originalFilter whose values saveFilters also pushes into the data source. A single
 * booking can be re-fetched by id, and the outcome is reported as a refresh or a removal at the
 * caller's list index.
 */
package com.gallatro.usalinksystem.gallatro.domain.view_model.appointment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gallatro.usalinksystem.gallatro.data.data_source.AppointmentsResponse
import com.gallatro.usalinksystem.gallatro.data.data_source.ApptDataSource
import com.gallatro.usalinksystem.gallatro.data.handlers.CustomError
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.BadHttpCodeInterceptor
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.Bookings
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.Filter
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedListController
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AppointmentViewModel : ViewModel() {

    /**
     * Each state is one event on appointmentState; Loaded carries only the page just loaded, while
     * Refresh and RemovedAppointment address a row by its list position.
     */
    sealed class AppointmentState {
        data class Loaded(val bookings: Bookings) : AppointmentState()
        data class LoadedAttentionNeeded(val bookings: List<Booking>) : AppointmentState()
        data class RemovedAppointment(val index: Int) : AppointmentState()
        data class Refresh(val index: Int, val booking: Booking) : AppointmentState()
        object BlockedState : AppointmentState()
        object EmptyState : AppointmentState()
        object BeforeLoad : AppointmentState()
        object None : AppointmentState()
    }

    sealed class AppointmentType {
        object All : AppointmentType()
        object AttentionNeeded : AppointmentType()
    }


    @JvmField var filter : Filter? = null
    var originalFilter : Filter = Filter()
    /**
     * Created with no replay or buffer, so a state emitted while nobody is collecting is dropped,
     * not kept for a later subscriber.
     */
    var appointmentState: MutableSharedFlow<AppointmentState> = MutableSharedFlow()
    private var dataSource : ApptDataSource? = ApptDataSource()
    var pagedListController: MSPagedListController<Booking>? = null

    /**
     * The listener is registered before loadAppend so the first page's callbacks are not missed.
     */
    init {
        pagedListController = MSPagedListController(200, dataSource)
        pagedListController?.addLoadDataCallback(object: MSPagedListController.PagedListListener<Booking>() {
            override fun beforePageLoaded() {
                viewModelScope.launch {
                    appointmentState.emit(AppointmentState.BeforeLoad)
                }
            }

            override fun onPageLoaded(response: MSWrapperPagingResponse<Booking>) {
                // The cast assumes the data source returns AppointmentsResponse; any other
                // response type throws here.
                val bookings = (response as AppointmentsResponse).bookings
                viewModelScope.launch {
                    // A deactivated user gets BlockedState even when bookings arrived, so this
                    // check wins over the empty and loaded cases.
                    if (DataManager.currentUser?.deactivated == true) {
                        appointmentState.emit(AppointmentState.BlockedState)
                    } else {
                        // Emptiness is asked of the controller rather than this page's bookings.
                        if (pagedListController?.isEmpty() == true) {
                            appointmentState.emit(AppointmentState.EmptyState)
                        } else {
                            appointmentState.emit(
                                AppointmentState.Loaded(
                                    bookings
                                )
                            )
                        }
                    }
                }

            }

        })
        pagedListController?.loadAppend()
    }

    fun getFilter() : Filter? {
        return filter
    }

    fun setFilter(filterToSet : Filter?) {
        this.filter = filterToSet
    }

    /**
     * Uses the Filter equality, so an unset working filter (null) always counts as edited against
     * the non-null originalFilter.
     */
    fun isFilterEdited(): Boolean {
        return filter != originalFilter
    }

    /**
     * Clears the applied filter in place, and only the filter; the data source keeps whatever
     * saveFilters last gave it.
     */
    fun resetFilters() {
        originalFilter.asPro = null
        originalFilter.actionPending = null
        originalFilter.status.clear()
    }

    /**
     * For example, an empty status set with asPro and actionPending both null reads as no filter
     * applied.
     */
    val isFilterApplied: Boolean get() {
        return originalFilter.asPro != null || originalFilter.actionPending != null || !originalFilter.status.isEmpty()
    }

    /**
     * A null model leaves both the applied filter and the data source unchanged.
     */
    fun saveFilters(filterModel : Filter?) {
        if (filterModel != null) {
            originalFilter.asPro = filterModel.asPro
            originalFilter.actionPending = filterModel.actionPending
            originalFilter.status = filterModel.status
            dataSource?.asPro = originalFilter.asPro
            dataSource?.actionPending = originalFilter.actionPending
            dataSource?.status = originalFilter.status
        }
    }

    // Reloads a single appointment; an error response is reported as a removal at the given index.
    fun getSingleItem(apptId: String, index: Int) {
        // Turned off before the request so a failing status code does not raise the interceptor's
        // dialog.
        BadHttpCodeInterceptor.showErrorDialog = false
        DataManager.getSingleAppointment(
            apptId
        ) { resp ->
            viewModelScope.launch {
                if (resp is Success<*>) {
                    // A Success whose value is null emits nothing, so the row stays as it was.
                    val respData = resp.responseValue as Booking?
                    if (respData != null) {
                        appointmentState.emit(
                            AppointmentState.Refresh(index, respData)
                        )
                    }
                }
                // Any CustomError, whatever its cause, is treated as the appointment being gone.
                if (resp is CustomError) {
                    appointmentState.emit(
                        AppointmentState.RemovedAppointment(
                            index
                        )
                    )
                }
            }
        }
    }
}
