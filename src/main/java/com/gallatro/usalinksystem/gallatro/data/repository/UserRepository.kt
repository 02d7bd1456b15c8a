/*
 * Sends login and verification requests, and stores the auth token and the session in shared
 * preferences through LocalPropertiesClient. The two network methods run on the IO dispatcher and
 * report on the main dispatcher, using -1 as the code when no HTTP response arrived. getBearer
 * reads the stored token on each call, so headers built with it carry whatever saveToken last
 * stored. saveSession and restoreSession move DataManager.currentSession to and from preferences
 * as JSON under the key "session".
 */
package com.gallatro.usalinksystem.gallatro.data.repository

import android.content.Context

import java.io.IOException

import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.Application
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.data.network.LoginBody
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.domain.models.Session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class UserRepository {

    /**
     * func receives a text and a status code in every outcome. A success code comes with the body,
     * or an empty string if the body is null; a failure code comes with the error body as
     * normalized JSON.
     */
    fun loginAsync(firstName: String, password: String, func: (String, Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.loginAsync(LoginBody(firstName, password))
            } catch (e: IOException) {
                // No HTTP response was received, so -1 is reported as the code.
                withContext(Dispatchers.Main) { func("", -1) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if(response.isSuccessful) {
                    // Returning here skips the error-body handling below, so func is not called
                    // twice for one response.
                    return@withContext func(response.body() ?: "",response.code())
                }

                // A non-JSON, unreadable or missing error body is passed as an empty string.
                val errorJson = runCatching {

                    response.errorBody()?.let {
                        // Round-tripping through JSONObject means only a JSON object survives. For
                        // example, {"error":"bad"} passes through, while plain text throws and
                        // becomes an empty string. string() consumes the body stream, which can be
                        // read only once.
                        val jsonObject = JSONObject(it.string())
                        jsonObject.toString()
                    }
                }.getOrNull()
                func(errorJson ?: "", response.code())

            }
        }
    }


    /**
     * Sends phone and password in the same LoginBody used for login and reports only the status
     * code; the response body is ignored.
     */
    fun emailVerificationAsync(phone: String, password: String, callback: (Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.emailVerificationAsync(LoginBody(phone, password))
            } catch (e: IOException) {
                // No HTTP response was received, so -1 is reported as the code.
                withContext(Dispatchers.Main) { callback(-1) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                callback(response.code())
            }
        }
    }

    /**
     * Removes stored info through LocalPropertiesClient; DataManager.currentSession in memory is
     * left as it is.
     */
    fun logout(activity: Context) {
        val sharedPref = LocalPropertiesClient.getSharedPref(activity)
        LocalPropertiesClient.removeInfo(sharedPref)
    }
    fun saveToken(session: Session, activity: Context) {
        val sharedPref = LocalPropertiesClient.getSharedPref(activity)
        LocalPropertiesClient.storeToken(session, sharedPref)
    }

    fun getToken(context: Context): String? {
        val sharedPref = LocalPropertiesClient.getSharedPref(context)
        return LocalPropertiesClient.getToken(sharedPref)
    }

    fun existToken(activity: Context): Boolean {
        val token = getToken(activity)
        // Both a missing token and an empty one count as no token.
        return token.isNullOrEmpty().not()
    }

    fun saveSession() {
        val session: Session?  = DataManager.currentSession
        val sessionJson: String = Gson().toJson(session)
        // commit writes synchronously on the calling thread and its Boolean result is ignored. A
        // null currentSession is written as the JSON text "null".
        LocalPropertiesClient.getSharedPref(Application.instance).edit().putString("session", sessionJson).commit()

    }

    fun restoreSession() {
        val sessionJson: String? = LocalPropertiesClient.getSharedPref(Application.instance).getString("session", null)
        // With nothing saved, sessionJson is null and Gson returns null, so currentSession is
        // cleared rather than kept.
        val session: Session? = Gson().fromJson<Session?>(sessionJson, Session::class.java)
        DataManager.currentSession = session
    }

    fun parseUserJsonToModel(json: String): BaseUser {
        return Gson().fromJson(json,BaseUser::class.java)
    }

    fun getBearer(): String {
        // The token is read from preferences on every call. When none is stored, the null is
        // interpolated, giving "Bearer null".
        return "Bearer ${getToken(Application.instance)}"
    }


}
