/*
 * Carries a state with an optional title that defaults to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class StateMainTitleBody(val state: String?, val title: String? = null)
