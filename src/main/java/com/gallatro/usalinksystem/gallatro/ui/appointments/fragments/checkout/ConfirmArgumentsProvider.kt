/*
 * Returns the fragment's arguments bundle when invoked, throwing IllegalStateException if it is
 * null at that moment.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

class ConfirmArgumentsProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
}
