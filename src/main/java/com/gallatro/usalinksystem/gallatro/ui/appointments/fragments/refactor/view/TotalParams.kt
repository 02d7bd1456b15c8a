/*
 * Inputs for TotalView: the total amount and an optional discount amount.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

data class TotalParams(
    val total: Double,
    val discountDollars: Double?
)
