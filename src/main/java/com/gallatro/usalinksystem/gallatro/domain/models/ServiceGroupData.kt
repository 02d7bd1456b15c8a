/*
 * Group name, taken from the top-level JSON key, and its description.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class ServiceGroupData(val groupName: String, val description: String)
