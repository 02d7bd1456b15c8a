/*
 * Supplies the texts and image for a transitional screen, and sets up its get-started button
 * click.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.interfaces

interface TransitionalFragment {
    fun setOnClickTransitionalGetStartedButton()
    fun getTransitionalTitle(): String
    fun getTransitionalSubtitle(): String
    fun getTransitionalImageResource(): Int
    fun getTransitionalFooterTitle(): String
}
