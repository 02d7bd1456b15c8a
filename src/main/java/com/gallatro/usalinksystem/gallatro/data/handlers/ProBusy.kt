/*
 * Pro-busy response carrying both a title and a message string resource.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R.string

object ProBusy: BaseNetworkResponse(title = string.id_195123, message = string.id_195122)
