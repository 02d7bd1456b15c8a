/*
 * Image and type are required, while service and tag default to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PortfolioBody(val image: String, val type: String, val service: String? = null, val tag: String? = null)
