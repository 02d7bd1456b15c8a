/*
 * Maps a bookings response by status. A 200 passes the body on as Success; 404 and every other
 * status are only logged, and the callback is not called.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import android.util.Log
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.Bookings
import retrofit2.Response

fun handleAppointmentsResponse(res: Response<Bookings>, callBack: (BaseNetworkResponse) -> Unit) {
    when (res.code()) {
        200 -> {
            // Exceptions raised while delivering the result are posted as a converter error.
            try {
                callBack(Success(res.body()))
            } catch (e: Exception) {
                NotificationsCenter.postJsonConverterError()
            }
        }
        404 -> {
            Log.e("appointments", "404 Bad Status Code")
        }
        else -> {
            Log.e("appointments", "Bad Status Code")
        }
    }
}
