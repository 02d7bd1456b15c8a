package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R.string

/**
 * Busy result with its own title and subtitle strings.
 */
object ProBusy: BaseNetworkResponse(custom_title = string.id_195123, custom_subtitle = string.id_195122)
