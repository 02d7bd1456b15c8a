/*
 * Returns the fragment's arguments Bundle. It throws IllegalStateException when the fragment has
 * no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        return if (args != null) {
            args
        } else {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
