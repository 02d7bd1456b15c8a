/*
 * Wraps a nullable list of ProRegPortfolioModel entries under one images field.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegPortfolioModel

data class PortfolioListBody(
    val images: List<ProRegPortfolioModel>?
)
