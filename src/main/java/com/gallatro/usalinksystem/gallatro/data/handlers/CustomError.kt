/*
 * Response whose message resource id comes from the caller, or null.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

class CustomError(message: Int? = null) : BaseNetworkResponse(message)
