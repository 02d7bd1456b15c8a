package com.gallatro.usalinksystem.gallatro.data.network

import com.stripe.android.core.networking.ConnectionFactory
import com.stripe.android.core.networking.StripeRequest
import java.net.HttpURLConnection
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Stripe's SDK opens its own connections, not through the app's OkHttp client: with -Dgallatro.server=http://host:port/
 * set, they go to that server too, path and query kept (ServerOverrideInterceptor does the same for the app's calls).
 */
object StripeServerOverride : ConnectionFactory.ConnectionOpener {

    override fun open(request: StripeRequest, callback: HttpURLConnection.(request: StripeRequest) -> Unit): HttpsURLConnection {
        val server = System.getProperty("gallatro.server")?.toHttpUrlOrNull()
            ?: return ConnectionFactory.ConnectionOpener.Default.open(request, callback)
        val url = request.url.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return Plain(url.toUrl().openConnection() as HttpURLConnection).apply { connection.callback(request) }
    }

    /** The SDK takes an HTTPS connection; the server it is pointed at may speak plain HTTP. */
    private class Plain(val connection: HttpURLConnection) : HttpsURLConnection(connection.url) {
        override fun connect() = connection.connect()
        override fun disconnect() = connection.disconnect()
        override fun usingProxy() = connection.usingProxy()
        override fun getResponseCode() = connection.responseCode
        override fun getInputStream() = connection.inputStream
        override fun getErrorStream() = connection.errorStream
        override fun getOutputStream() = connection.outputStream
        override fun getHeaderFields() = connection.headerFields
        override fun getCipherSuite() = ""
        override fun getLocalCertificates(): Array<Certificate>? = null
        override fun getServerCertificates(): Array<Certificate> = emptyArray()
    }
}
