/*
 * Two data classes nested in a sealed class, each with a default id and label.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings

sealed class ReviewType {
    data class Received(val id: Int = 0, val value: String = "received")
    data class Given(val id: Int = 1, val value: String = "given")
}
