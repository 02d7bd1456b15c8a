/*
 * Lets each request proceed, then posts notifications based on the response status code, and
 * always returns that response unchanged. Being a singleton object, its flag is shared by every
 * client it is added to.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import okhttp3.Interceptor
import okhttp3.Response

object BadHttpCodeInterceptor: BaseInterceptor() {

    /**
     * Mutable and shared, but it only gates the 500/404 notification.
     */
    var showErrorDialog = true

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val responseCode = response.code

        when(responseCode) {
            500 , 404 -> {
                if (showErrorDialog) {
                    NotificationsCenter.postResourceNoFoundNotification()
                }
            }
            401 -> {
                // Cached user data is cleared before the unauthorized notification is posted;
                // other codes pass through silently.
                DataManager.clearAllCacheUserData()
                NotificationsCenter.postUnauthorizedRequestNotification()
            }
        }

        return response
    }

}
