/*
 * Singleton response that passes no arguments to its base constructor.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

object WrongAddress : BaseNetworkResponse()
