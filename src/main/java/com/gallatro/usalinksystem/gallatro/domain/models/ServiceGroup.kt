/*
 * One parsed group: its name and description, plus each sub-group name mapped to its service list.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class ServiceGroup(
    val groupData: ServiceGroupData?,
    val services: HashMap<String,ArrayList<ProRegServiceModel>>)
