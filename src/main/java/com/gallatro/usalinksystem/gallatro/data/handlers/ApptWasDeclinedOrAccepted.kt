/*
 * Singleton response reusing the appt_declined message that AppointmentDeclined also uses.
 */
package com.gallatro.usalinksystem.gallatro.data.handlers

import com.gallatro.usalinksystem.gallatro.R

object ApptWasDeclinedOrAccepted : BaseNetworkResponse(R.string.appt_declined)
