/*
 * On status 200, caches the version data globally and then reports Success. Failures inside that
 * block show a toast and report UnknownError, as non-200 responses do.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.data.network.VersionsData
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import retrofit2.Response

fun deliverVersions(result: Response<VersionsData>, callback: (response: BaseNetworkResponse) -> Unit) = if (result.code() == 200) try {
    val data = result.body()
    // The value is stored before the callback runs, so code reading DataManager.appVersion inside
    // the callback sees it.
    DataManager.appVersion = data
    callback(Success(data))
} catch (e: java.lang.Exception) {
    // A toast appears only when the exception has a message; UnknownError is still sent.
    e.localizedMessage?.let { toastMe(it) }
    callback(UnknownError)
} else {
    callback(UnknownError)
}
