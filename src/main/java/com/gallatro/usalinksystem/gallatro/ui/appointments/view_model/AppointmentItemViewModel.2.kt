package com.gallatro.usalinksystem.gallatro.ui.appointments.view_model

/**
 * Multiplier applied to ASAP appointments; 1.2 matches the 20 in asapTax below.
 */
const val asapCoefficient = 1.2

const val asapTax = 20
