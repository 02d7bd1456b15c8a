/*
 * Reports Success with the list of titles only on status 200; any other status code gives
 * UnknownError.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import retrofit2.Response

fun deliverStateTitles(res: Response<List<String>>, callBack: ((response: BaseNetworkResponse) -> Unit)) {

    if (res.code() == 200) {
        callBack(Success(res.body()))
    } else {
        callBack(UnknownError)
    }

}
