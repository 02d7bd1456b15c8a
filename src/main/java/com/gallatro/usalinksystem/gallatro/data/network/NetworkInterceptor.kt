/*
 * Brackets every request that passes through it with start and end notifications to
 * NotificationsCenter, using a one-shot shared flag to choose the loader. Failures become a
 * synthetic response instead of propagating.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.utils.getFullUrl
import okhttp3.Interceptor
import okhttp3.Response

object NetworkInterceptor: BaseInterceptor() {

    var showLoadingAnimation = true

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Read once, so the end notification matches the start even if the shared flag changes
        // mid-request.
        val showLoader = showLoadingAnimation
        NotificationsCenter.notifyStartNetworkRequest(showLoader)

        return try {
            val response = chain.proceed(request)
            NotificationsCenter.notifyEndNetworkRequest(showLoader)
            // Resetting the flag on both paths makes a false setting apply to one request only.
            showLoadingAnimation = true
            response
        } catch (t: Throwable) {
            NotificationsCenter.notifyEndNetworkRequest(showLoader)
            showLoadingAnimation = true
            if (request.getFullUrl() == "https://backend.example/"){
                NotificationsCenter.postBadConnectionNotification()
            }
            // Any Throwable becomes a response with code 504, carrying its message or "Bad
            // Request".
            getErrorResponse(t.localizedMessage ?: "Bad Request", request, 504)
        }
    }
}
