package com.gallatro.usalinksystem.gallatro.data.network

/**
 * Compile-time constant, so its value is inlined wherever it is referenced.
 */
const val apiKey = "YOUR_API_KEY"
