/*
 * Receives the id of the professional item the user clicked.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

interface ProfessionalItemClickListener {
    fun onProItemClick(proId: String)
}
