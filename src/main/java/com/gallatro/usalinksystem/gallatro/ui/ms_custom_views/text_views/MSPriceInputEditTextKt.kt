/*
 * Decimal separator that price input splits on, formats and validates.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views

const val PRICE_DELIMITER = "."
