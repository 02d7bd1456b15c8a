package com.gallatro.usalinksystem.gallatro.data.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's API key to every request; the bearer, where needed, comes from the call itself.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("x-api-key", apiKey)
            .build()
        return chain.proceed(request)
    }
}
