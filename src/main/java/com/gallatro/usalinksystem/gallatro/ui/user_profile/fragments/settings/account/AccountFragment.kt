/*
 * Shows the account settings screen as a full-screen dialog without a title, with a toolbar and a
 * delete-account row. onCreateView creates the view binding, and onViewCreated uses it to wire the
 * toolbar back arrow to pop the back stack and the row to navigate into the delete-account flow.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAccountBinding

class AccountFragment : DialogFragment() {
    // properties
    private var _binding: FragmentAccountBinding? = null

    // binding
    private val binding get() = _binding

    /**
     * setStyle has to run here, before the dialog is built, for the full-screen theme to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // config
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    /**
     * Inflates without attaching to the container, because the fragment manager attaches the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate view
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        // done
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // call super
        super.onViewCreated(view, savedInstanceState)
        // check
        if (_binding != null) {
            // configure
            binding!!.toolbar.setNavigationOnClickListener {
                // Returns to the screen that opened this one.
                findNavController().popBackStack()
            }
            // click listeners:

            // delete account click:
            binding!!.relativeLayoutDeleteAccount.setOnClickListener {
                // navigate
                findNavController().navigate(R.id.action_fragment_account_to_startDeleteAccountFragment2)
            }

        }

    }

    /**
     * The instance is created with no arguments.
     */
    companion object {
        /**
         * Initialize a new instance of the fragment
         */
        @JvmStatic
        fun newInstance() = AccountFragment()
    }
}
