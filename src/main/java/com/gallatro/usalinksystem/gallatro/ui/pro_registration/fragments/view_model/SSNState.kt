/*
 * The closed set of outcomes the SSN form can be in: None is the reset value, and Success is
 * stored once the checks pass.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model

sealed class SSNState {
    object Success : SSNState()
    object SSNValid : SSNState()
    object SSNConfirmValid : SSNState()
    object SSNError : SSNState()
    object SSNConfirmError : SSNState()
    object None : SSNState()
}
