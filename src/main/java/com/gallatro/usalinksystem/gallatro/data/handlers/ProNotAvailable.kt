/*
 * Response object that passes only a title resource and no message.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R.string

object ProNotAvailable: BaseNetworkResponse(title = string.pro_not_available)
