package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gallatro.usalinksystem.gallatro.R

/**
 * Base for dialogs that cover the whole screen: no title, the full-screen dialog theme and a
 * window stretched to the screen once it exists.
 */
abstract class FullScreenBaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only applies to dialogs created afterwards, so it has to run before
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
