/*
 * Adds portfolio-wide actions to the swipe callbacks: refreshing after a removal, swapping and
 * saving the order, trash button state and choosing the cover image.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio

interface PortfolioDelegate : PortfolioSwipeDelegate {
    fun updatePortfolioAfterRemove(positionImageToRemove: Int?)
    fun swapPortfolioImages(initialPosition: Int, targetPosition: Int)
    fun setButtonTrashState(enabled: Boolean)
    fun saveOrder()
    fun setPortfolioCoverImage(positionImageToMove: Int)
}
