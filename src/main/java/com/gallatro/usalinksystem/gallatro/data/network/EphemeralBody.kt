/*
 * Carries a single apiVersion string as an immutable value object.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class EphemeralBody(val apiVersion: String)
