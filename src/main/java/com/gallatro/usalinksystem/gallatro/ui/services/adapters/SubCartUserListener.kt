/*
 * Callback contract with one notification for a sub user being added and one for a sub user being
 * removed.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.adapters

interface SubCartUserListener {
    fun onSubUserAdded()
    fun onSubUserRemoved()
}
