/*
 * Callbacks from gestures on portfolio items: edit, delete and in-review delete by position, swipe
 * start and end, scroll offset, and typed clicks.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio

interface PortfolioSwipeDelegate {
    fun editImage(positionImageToEdit: Int)
    fun deleteImage(positionImageToRemove: Int)
    fun deleteInReviewImage(positionImageToRemove: Int)
    fun onStartSwipe()
    fun onEndSwipe()
    fun onScroll(y: Int)
    fun setClickImage(position: Int, imageType: PortfolioType = PortfolioType.Accepted)
}
