/*
 * Serves as a dialog fragment base that, on every resume, sends the back key to dismiss and
 * consumes all key events the dialog receives.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment

import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) dismiss()
            true
        }
    }

}
