/*
 * Declares a contact phone number as a compile-time string constant.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments

const val phoneContactUs = "15555550123"
