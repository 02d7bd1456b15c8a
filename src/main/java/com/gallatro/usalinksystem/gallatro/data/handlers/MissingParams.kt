/*
 * Response whose message defaults to missing_parameter; callers may pass another id or null.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

class MissingParams(message: Int? = R.string.missing_parameter) : BaseNetworkResponse(message)
