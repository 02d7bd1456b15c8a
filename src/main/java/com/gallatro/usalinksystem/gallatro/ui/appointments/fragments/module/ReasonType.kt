package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

/**
 * Why a reason is asked for; picks the reason list and the request the reason goes with.
 */
enum class ReasonType {
    Reschedule,
    Canceling,
    DeclineReschedule,
    Decline
}
