/*
 * Pairs an optional title with an optional body text.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class Consequences(val title: String?,
                        val body: String?)
