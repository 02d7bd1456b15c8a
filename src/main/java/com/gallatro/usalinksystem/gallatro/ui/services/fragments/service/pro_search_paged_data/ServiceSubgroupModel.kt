/*
 * Holds a subgroup title with its services and expansion state; equality and hashing use only the
 * title.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

import java.util.ArrayList

data class ServiceSubgroupModel(val subgroupTitle : String) {
    var children: ArrayList<ProRegServiceModel> = arrayListOf()
    var isExpanded: Boolean = false
}
