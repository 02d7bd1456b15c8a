/*
 * Tells a listener that pros finished loading and whether they were suggested.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

interface ProListListener {
    fun onProsLoaded(suggested: Boolean)
}
