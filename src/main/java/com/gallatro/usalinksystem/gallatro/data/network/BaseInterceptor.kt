/*
 * Base interceptor whose helper builds a local OkHttp Response with a small JSON error body, so
 * subclasses can return an error response.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

abstract class BaseInterceptor : Interceptor {
    fun getErrorResponse(
        errorMessage: String,
        request: Request,
        code: Int
    ): Response {

        val jsonObject = JSONObject()
        jsonObject.put("status", "Error")
        jsonObject.put("errors", errorMessage)

        // OkHttp's builder needs request, protocol, code and message or build() throws; "Timeout",
        // 408 gives body {"status":"Error","errors":"Timeout"}.
        return Response.Builder()
            .body(jsonObject.toString().toResponseBody("application/json".toMediaTypeOrNull()))
            .code(code)
            .message(errorMessage)
            .protocol(Protocol.HTTP_1_1)
            .request(request)
            .build()
    }
}
