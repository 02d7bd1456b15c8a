package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.earning

/**
 * Number of weeks used for earnings details.
 */
const val NUMBER_OF_WEEKS = 2
