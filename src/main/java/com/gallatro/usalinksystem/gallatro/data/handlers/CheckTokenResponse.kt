package com.gallatro.usalinksystem.gallatro.data.handlers

import android.util.Log
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.domain.models.Session
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import retrofit2.Response

/**
 * On 200 it stores a new session built from the repository's bearer and the returned user, then
 * reports whether that user is professional. Any other code yields UnknownError.
 */
fun checkTokenResponse(result: Response<BaseUser>, manager: NetworkManager, func: (BaseNetworkResponse) -> Unit) {
    when (result.code()) {
        200 -> {
            try {
                val user = result.body()
                // The session is created even when body() is null, so it can hold a null user.
                DataManager.setCurrentUserMS(Session(manager.userRepository.getBearer(), user))
                // A null user gives Success(false), which is the same result as a non-professional
                // user.
                func(Success<Boolean>(user?.professional ?: false))
            }catch (e: Exception){
                // Any exception thrown while the session is being set up is shown as a toast and
                // logged. The handler then reports UnknownError, so the caller still gets exactly
                // one callback.
                e.localizedMessage?.toastMe()
                Log.d("PARSE_JSON", e.localizedMessage)
                func(UnknownError)
            }
        }
        else -> {
            func(UnknownError)
        }
    }

}
