/*
 * Singleton response with both resource ids left null.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

object LoginAttemptsError : BaseNetworkResponse()
