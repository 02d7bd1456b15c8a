/*
 * Tells the focus check which of the two SSN inputs is being checked, so the matching error state
 * is chosen.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model

sealed class SSNValidateField {
    object SSN : SSNValidateField()
    object SSNConfirm : SSNValidateField()
}
