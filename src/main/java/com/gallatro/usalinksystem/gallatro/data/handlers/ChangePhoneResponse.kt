/*
 * Maps the status code to one callback result; codes 422 and 409 both become MissingParams and
 * differ only in the string resource they carry.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R
import retrofit2.Response

fun changePhoneResponse(response: Response<Unit>, callBack: (BaseNetworkResponse) -> Unit){
    when (response.code()) {
        200 -> {
            callBack(Success<Unit>(null))
        }
        400 -> {
            callBack(MissingParams())
        }
        422 -> {
            callBack(MissingParams(R.string.incorrect_current_password))
        }
        409 -> {
            // Code 409 carries use_new_phone_number; branch order is irrelevant because each
            // branch matches one exact code.
            callBack(MissingParams(R.string.use_new_phone_number))
        }
        else -> {
            callBack(UnknownError)
        }
    }
}
