/*
 * Pairs an index with nullable q and a strings in one data class.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class BioUpdateBody(
    val index: Int, val q: String?, val a: String?
)
