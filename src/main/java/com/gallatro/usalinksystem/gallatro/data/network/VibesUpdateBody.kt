/*
 * Wraps a mutable list of vibes strings, which holders can still change after construction.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class VibesUpdateBody(
    val vibes: MutableList<String>
)
