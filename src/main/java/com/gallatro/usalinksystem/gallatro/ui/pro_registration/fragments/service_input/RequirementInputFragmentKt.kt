/*
 * Holds the limit on custom requirements, excluding the defaults, before adding is disabled.
 */
@file:JvmName("RequirementInputFragmentKt")

package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input

const val TOTAL_REQUIREMENT_INPUT: Int = 4
