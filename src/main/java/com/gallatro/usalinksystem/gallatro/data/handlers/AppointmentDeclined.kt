/*
 * Singleton response whose message is the appt_declined string resource.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

object AppointmentDeclined : BaseNetworkResponse(R.string.appt_declined)
