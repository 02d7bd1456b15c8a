/*
 * Result of a pro search, holding a nullable pro list and a suggest flag.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.domain.models.Pros

import java.util.ArrayList

class ProsSuccess(val pros: ArrayList<Pros.ProModel>?, val suggest: Boolean):
    BaseNetworkResponse()
