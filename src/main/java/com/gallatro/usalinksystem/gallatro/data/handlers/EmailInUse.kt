/*
 * Singleton response whose message is the id_111042 string resource.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

object EmailInUse : BaseNetworkResponse(R.string.id_111042)
