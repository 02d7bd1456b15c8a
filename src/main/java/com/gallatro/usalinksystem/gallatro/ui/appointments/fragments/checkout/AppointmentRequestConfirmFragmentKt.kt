/*
 * Holds the minimum order sum that the review order dialog formats into its message.
 */
@file:JvmName("AppointmentRequestConfirmFragmentKt")

package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

const val MIN_ORDER_SUM = 30
