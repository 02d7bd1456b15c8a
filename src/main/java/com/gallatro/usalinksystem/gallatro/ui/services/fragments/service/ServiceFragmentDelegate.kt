/*
 * Callback that passes one visibility flag through updateView.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

interface ServiceFragmentDelegate {
    fun updateView(visibility : Boolean)
}
