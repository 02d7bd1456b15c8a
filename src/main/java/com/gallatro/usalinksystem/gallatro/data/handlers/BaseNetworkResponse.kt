/*
 * Sealed root of network outcomes, each optionally holding string resource ids for message and
 * title.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

sealed class BaseNetworkResponse(val message: Int? = null, val title: Int? = null)
