/*
 * Mutable, serializable receipt record with a nullable id, an integer amount and a client string.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable

data class ReceiptModel(
        var id: String?,
        var amount: Int?,
        var client: String?
):Serializable
