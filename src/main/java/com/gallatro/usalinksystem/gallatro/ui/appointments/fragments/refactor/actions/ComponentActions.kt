/*
 * Gathers the appointment screen's view callbacks into one contract, adding navigation, dialog,
 * signature and scroll events to the inherited payment method and terms callbacks.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.actions

interface ComponentActions : PaymentMethodActions, TermAndConditionActions {
    fun addLocationDetails(bookingId: String)
    fun openSelectProFragment(id: Int)
    fun openPayoutDialog()
    fun openTipDialog()
    fun openBookingTips()
    fun openPromoCodeView()
    /**
     * The balance is a nullable Int here, unlike the non-null Float in openHappyCreditView.
     */
    fun openGiftCardView(availableBalance: Int?)
    fun openHappyCreditView(availableBalance: Float)
    fun onDiscountEdit()
    fun onStartSign()
    fun onEndSign(stringSignature: String)
    fun onClearSignature()
    fun disableScroll()
    fun enableScroll()
    fun openProProfile(proId: String)
    fun scrollDown()
    fun openMessageApplication(phoneNumber: String?)
}
