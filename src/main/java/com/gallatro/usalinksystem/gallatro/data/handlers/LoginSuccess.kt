/*
 * Singleton success outcome, with no message or title resource.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

object LoginSuccess : BaseNetworkResponse()
