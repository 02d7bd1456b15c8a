/*
 * Result of ServiceDeserializer: every group, in the order its keys were read.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

data class ServiceRoot(val services: ArrayList<ServiceGroup>)
