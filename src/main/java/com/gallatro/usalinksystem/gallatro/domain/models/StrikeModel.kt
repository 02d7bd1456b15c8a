/*
 * Immutable strike record holding its status, creation time, recipient, booking, reason and
 * numeric type.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class StrikeModel(val isActive: Boolean, val createdAt: Long, val issuedTo: String ,val bookingId: String, val reason: String, val type: Int)
