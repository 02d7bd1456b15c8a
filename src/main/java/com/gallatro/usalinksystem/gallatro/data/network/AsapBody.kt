/*
 * Reply shape of toggleAsap, carrying the asap flag the server returns.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class AsapBody(val asap : Boolean)
