/*
 * Two Serializable singleton roles. readResolve returns the existing object, so deserialized
 * values stay identical to Pro or Client.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module

import java.io.Serializable

sealed class ApptUserRole : Serializable {

    object Pro : ApptUserRole() { private fun readResolve(): Any = Pro }
    object Client : ApptUserRole() { private fun readResolve(): Any = Client }

}
