/*
 * Holds one gender option: its id, its display name and whether it is currently selected.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

data class RequestGenderModel(
    var id: Int,
    var name: String,
    var isSelected: Boolean
)
