/*
 * A full-screen dialog that hosts the login navigation flow. The companion `show` creates it only
 * when no fragment tagged `TAG` is already in the given manager. The lifecycle does the rest in
 * order: `onCreate` sets the style, `onCreateView` inflates the layout and makes the toolbar's
 * navigation icon close the dialog, `onViewCreated` loads the auth graph into the nested host and
 * opens the login screen, and `onStart` styles the window.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityAuthBinding

class MSAuthDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `setStyle` has to run before the dialog is built, so it belongs in `onCreate` and not in
        // a later callback.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, so the animation and status bar
        // colour are set here; the safe calls skip both if there is no dialog.
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        dialog?.window?.statusBarColor = Color.BLACK
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = ActivityAuthBinding.inflate(inflater, container, false)
        layout.toolbarAuth.setNavigationOnClickListener {
            dialog?.dismiss()
        }
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.nav_host_auth) as NavHostFragment).navController.apply {
            setGraph(R.navigation.nav_auth)
            // `hideToolbar = true` is passed to the login destination, since this dialog already
            // provides its own toolbar.
            navigate(R.id.loginFragment, bundleOf("hideToolbar" to true))
        }
    }

    companion object {

        const val TAG = "AuthDialog"

        private fun newInstance(): MSAuthDialog {
            return MSAuthDialog()
        }

        fun show(supportFragmentManager: FragmentManager): MSAuthDialog? {
            // If a fragment with this tag is already present, nothing is shown and the caller gets
            // null instead of a second dialog.
            if (supportFragmentManager.fragments.none { it.tag == TAG }) {
                return newInstance().apply {
                    show(supportFragmentManager, TAG)
                }
            }
            return null
        }
    }
}
