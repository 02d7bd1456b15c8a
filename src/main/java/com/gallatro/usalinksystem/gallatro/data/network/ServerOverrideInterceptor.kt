package com.gallatro.usalinksystem.gallatro.data.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/** With -Dgallatro.server=http://host:port/ set, every request goes to that server, path and query kept. */
object ServerOverrideInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val server = System.getProperty("gallatro.server")?.toHttpUrlOrNull()
            ?: return chain.proceed(chain.request())
        val url = chain.request().url.newBuilder()
            .scheme(server.scheme).host(server.host).port(server.port)
            .build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
