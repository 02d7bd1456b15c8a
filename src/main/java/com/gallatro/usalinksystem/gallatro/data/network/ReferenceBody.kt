/*
 * Holds an optional code and source, each null when omitted at construction.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class ReferenceBody(
    val code: String? = null,
    val source: String? = null
)
