/*
 * A closed set of portfolio image states, Accepted and InReview, each a singleton object.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio

sealed class PortfolioType {
    object Accepted : PortfolioType()
    object InReview : PortfolioType()
}
