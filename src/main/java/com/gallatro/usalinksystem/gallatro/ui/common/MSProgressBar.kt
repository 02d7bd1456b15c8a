/*
 * show builds a fresh instance, adds it through the given fragment manager and returns it so the
 * caller can dismiss it later. onCreate fixes the cancel flag and style before the dialog is
 * built. onCreateDialog clears the window background so only the spinner layout shows, and
 * onCreateView inflates that layout.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.DialogProgressbarBinding

/**
 * Blocking busy indicator: a frameless, non-cancelable dialog holding a spinner, added under the
 * "busy" tag so hosts can look it up again.
 */
class MSProgressBar : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close it; only an explicit dismiss does.
        isCancelable = false
        setStyle(STYLE_NO_FRAME, R.style.MSDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogProgressbarBinding.inflate(inflater, container, false).root

    companion object {
        private const val TAG = "busy"

        fun show(fragmentManager: FragmentManager): MSProgressBar {
            val progressBar = MSProgressBar()
            // Each call adds another dialog, even when one under the same tag is already showing.
            progressBar.show(fragmentManager, TAG)
            return progressBar
        }
    }
}
