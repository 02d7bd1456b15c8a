/*
 * Declares a single callback for notifying a listener that a fragment was dismissed.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.location_details

interface OnDismissFragmentListener {
  fun onDismissFragment()
}
