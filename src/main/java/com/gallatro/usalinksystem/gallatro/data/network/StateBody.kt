/*
 * Holds a single nullable state string under the field state.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class StateBody(val state: String?)
