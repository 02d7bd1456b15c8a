/*
 * Singleton response passing the unknown_error string resource to its base class.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

object UnknownError : BaseNetworkResponse(R.string.unknown_error)
