/*
 * Wraps a Bookings result as a paged-list response; ApptDataSource fills dataList itself after
 * filtering.
 */
package com.gallatro.usalinksystem.gallatro.data.data_source

import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.models.Bookings
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse

data class AppointmentsResponse(val bookings: Bookings) : MSWrapperPagingResponse<Booking>()
