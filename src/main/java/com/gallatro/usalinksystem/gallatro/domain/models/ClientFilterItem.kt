/*
 * Filter option: title, covered status ids, indicator drawable id, optional Int description.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class ClientFilterItem(val title: String,
                            val statuses: List<Int>,
                            val indicator: Int,
                            val description: Int?)
