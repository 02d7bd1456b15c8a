/*
 * Holds optional image strings and an optional url, each null by default.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class PortfolioDeleteListBody(
    val images: List<String>? = null,
    val url: String? = null
)
