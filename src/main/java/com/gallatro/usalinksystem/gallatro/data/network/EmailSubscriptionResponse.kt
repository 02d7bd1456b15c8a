/*
 * Wraps a single unsubscribed flag in an immutable value object.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class EmailSubscriptionResponse(val unsubscribed: Boolean)
