/*
 * Holds one optional no-argument callback, which stays null until a caller assigns it.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model

import androidx.lifecycle.ViewModel

class ProRegViewModel : ViewModel() {

    var onFragmentCreated : (() -> Unit)? = null
}
