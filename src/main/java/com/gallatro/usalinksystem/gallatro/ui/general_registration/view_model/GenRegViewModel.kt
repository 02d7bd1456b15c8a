/*
 * ViewModel holding one optional no-argument callback, null until something assigns it.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.view_model

import androidx.lifecycle.ViewModel

class GenRegViewModel : ViewModel() {

    var onFragmentCreated: (() -> Unit)? = null
}
