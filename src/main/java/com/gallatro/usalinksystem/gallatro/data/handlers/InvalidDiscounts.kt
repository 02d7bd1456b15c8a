/*
 * Singleton response using the invalid_discount string resource as its message.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

object InvalidDiscounts : BaseNetworkResponse(R.string.invalid_discount)
