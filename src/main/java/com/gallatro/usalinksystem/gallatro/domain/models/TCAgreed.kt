/*
 * Mutable record of a terms acceptance: the time (at) and the accepted version.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class TCAgreed(var at: Long, var version: Int)
