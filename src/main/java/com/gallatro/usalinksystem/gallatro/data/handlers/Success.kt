/*
 * Wraps an optional typed response value as a successful network result.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

open class Success<T>(val responseValue: T? = null) : BaseNetworkResponse()
