/*
 * Singleton response passing the something_wrong_message string resource to its base.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

object TryAgain : BaseNetworkResponse(R.string.something_wrong_message)
