/*
 * Maps a login response to a callback result: a 200 stores the parsed session, and a 403 reads an
 * account status code from the error body.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.AccountStatus
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.models.Session

import org.json.JSONObject

import retrofit2.Response

internal fun loginResult(res: Response<String>, callback: (BaseNetworkResponse) -> Unit) {
    when (res.code()) {
        200 -> {
            // Cached pro titles and the pro filter are cleared before the body is parsed, so they
            // stay cleared even when parsing fails and CredentialsError is reported.
            DataManager.proTitles = null
            ProFilterModel.destroy()
            try {
                val session = Gson().fromJson<Session>(res.body(), Session::class.java)
                DataManager.setCurrentUserMS(session)
                callback(LoginSuccess)
            } catch (e: Exception) {
                callback(CredentialsError)
            }
        }
        401 -> callback(LoginAttemptsError)
        403 -> {
            try {
                // Failures from a missing body or null status are rethrown to the outer catch.
                val status = runCatching {
                    // For example, a status of 2 in the error body yields AccountStatusError(2). A
                    // missing body, a body that is not a JSON object or a missing status leads to
                    // the catch below.
                    val errorJson = JSONObject(res.errorBody()!!.string())
                    val model = Gson().fromJson<AccountStatus>(errorJson.toString(), AccountStatus::class.java)
                    model.status!!.toInt()
                }.getOrThrow()
                callback(AccountStatusError(status))
            } catch (e: Exception) {
                // An unreadable 403 body posts a resource-not-found notification before falling
                // back to CredentialsError.
                NotificationsCenter.postResourceNoFoundNotification()
                callback(CredentialsError)
            }
        }
        else -> callback(CredentialsError)
    }
}
