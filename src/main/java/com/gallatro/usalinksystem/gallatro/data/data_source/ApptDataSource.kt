/*
 * Loads pages of bookings for the shared paged list, filtered by role, pending-action flag and
 * status ids. Before each request, load may rewrite status so that Upcoming is sent through its
 * base id. After the response it prepares each booking and applies the Upcoming or Accepted split
 * locally, checked against the unchanged originalStatus. It then sorts by start date and returns
 * the result wrapped in AppointmentsResponse. Callers set the filter fields before the paged list
 * calls load.
 */
package com.gallatro.usalinksystem.gallatro.data.data_source

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.Bookings
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.LoadDataSourceCallback
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.LoadParams
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse

class ApptDataSource : LoadDataSourceCallback<Booking> {
    var asPro: Boolean? = null
    var actionPending: Boolean? = null
    /**
     * The setter stores separate copies in status and originalStatus, so load can edit status for
     * the request while the filter checks still see the list the caller set.
     */
    var status = arrayListOf<Int>()
        set(value) {
            field = ArrayList(value)
            originalStatus = ArrayList(value)
        }

    private var originalStatus = arrayListOf<Int>()

    private val hasAcceptedStatusFilter: Boolean
        get() = originalStatus.contains(AppointmentStatus.AcceptedAppointment.id)

    private val hasUpcomingStatusFilter: Boolean
        get() = originalStatus.contains(AppointmentStatus.Upcoming.id)

    /**
     * Ids are sent comma-joined, so [1, 3] becomes "1,3"; an empty list sends null.
     */
    private val mStatusFilter get() = if (status.isNotEmpty()) status.joinToString(",") else null

    override fun load(
        loadParams: LoadParams,
        callBack: (MSWrapperPagingResponse<Booking>) -> Unit
    ) {
        // Upcoming is requested through its base status id and filtered locally
        if(hasUpcomingStatusFilter && hasAcceptedStatusFilter.not()){
            status.remove(AppointmentStatus.Upcoming.id)
            status.add(AppointmentStatus.Upcoming.id / 100)
        }

        DataManager.getAppointments(
            loadParams.limit,
            loadParams.page * loadParams.limit,
            asPro,
            actionPending,
            mStatusFilter
        ) {
            // A failed response is passed back as an empty page; a null one never invokes the
            // callback.
            if (it is Success<*>) {
                (it.responseValue as Bookings?)?.let { res ->
                    res.bookings.forEach {
                        it.setupBookingForEdgeCaseIfNecessary()
                    }
                    // With only Upcoming asked, the list becomes the upcoming bookings plus every
                    // booking whose status is not Accepted, so non-upcoming accepted ones are
                    // dropped.
                    if(hasUpcomingStatusFilter && hasAcceptedStatusFilter.not()) {
                        val finalList = res.bookings.filter { it.status != AppointmentStatus.AcceptedAppointment.id}
                        res.bookings = ArrayList(res.bookings.filter { it.isUpcoming })
                        res.bookings.addAll(finalList)
                    }
                    // With only Accepted asked, every booking whose isUpcoming is true is dropped;
                    // with both ids or neither, no local filter runs.
                    if (hasAcceptedStatusFilter && hasUpcomingStatusFilter.not()) {
                        res.bookings = ArrayList(res.bookings.filter { !it.isUpcoming })
                    }
                    // Descending start date puts the latest booking first, and this sort sets the
                    // final order after the filtering above.
                    res.bookings?.let {
                        if (it.size > 1) {
                            it.sortByDescending { it.startDate }
                        }
                    }
                    callBack(AppointmentsResponse(res).apply {
                        this.dataList = res.bookings
                    })
                }
            } else callBack(AppointmentsResponse(Bookings(arrayListOf(), 0)))
        }
    }
}
