/*
 * Callback that receives the chosen ServiceInputModel, which may be null, once service selection
 * is done.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.ServiceInputModel

interface OnServiceSelectionListener {
    fun onServiceSelectionDone(serviceInputModel: ServiceInputModel?)
}
