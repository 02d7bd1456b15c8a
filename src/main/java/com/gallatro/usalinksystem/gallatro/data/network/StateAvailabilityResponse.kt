/*
 * Maps a response whose single field, state, is a non-null Boolean.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class StateAvailabilityResponse(val state: Boolean)
