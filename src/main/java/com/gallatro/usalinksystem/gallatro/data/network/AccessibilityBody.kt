/*
 * Body of the updateAccessibility PUT; the list defaults to null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class AccessibilityBody(val accessibility : List<Int>? = null)
