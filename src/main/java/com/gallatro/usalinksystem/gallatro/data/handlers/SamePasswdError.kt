/*
 * Response object created without passing any title or message arguments.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

object SamePasswdError : BaseNetworkResponse()
