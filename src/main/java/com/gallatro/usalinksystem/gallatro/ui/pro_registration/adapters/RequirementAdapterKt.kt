/*
 * Sets the row position after which RequirementAdapter shows a requirement counter.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

const val POSITION_START_COUNTER = 1
