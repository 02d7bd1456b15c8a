/*
 * Singleton response with neither a message nor a title resource set.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

object ConflictAppt : BaseNetworkResponse()
