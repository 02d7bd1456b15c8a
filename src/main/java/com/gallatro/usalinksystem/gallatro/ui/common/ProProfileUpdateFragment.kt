/*
 * A non-cancelable full-screen dialog that explains the pro profile update. It fills a centred
 * title, a subtitle, three bulleted items and a bottom line from string resources. Each of its two
 * buttons dismisses the dialog and then posts an empty fragment result under its own key. Callers
 * listen for `onGetStarted` or `onGotQuestion` on the manager that showed the dialog, and receive
 * only the event, with no data.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityProProfileUpdateBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment

class ProProfileUpdateFragment : FullScreenBaseDialogFragment() {

    private var _binding: ActivityProProfileUpdateBinding? = null

    /**
     * This throws if it is read before `onCreateView` has assigned `_binding`.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityProProfileUpdateBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only the title is centred; the subtitle keeps the layout's gravity, and the detail
            // line is hidden.
            includeRegistrationTitle.textViewTitleReg.gravity = Gravity.CENTER
            includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_261016)
            includeRegistrationTitle.textViewSubTextReg.apply {
                text = getString(R.string.id_261017)
            }
            includeRegistrationTitle.textViewSubTextDetailReg.isVisible = false

            // The bullet is added in code, so the string resources themselves hold no marker.
            includeTextview1.titletext.text = "• " + getString(R.string.id_261020)
            includeTextview1.subtext.text = getString(R.string.id_261021)
            includeTextview2.titletext.text = "• " + getString(R.string.id_261022)
            includeTextview2.subtext.text = getString(R.string.id_261023)
            includeTextview3.titletext.text = "• " + getString(R.string.id_261024)
            includeTextview3.subtext.text = getString(R.string.id_261025)

            textViewBottomTextProfirst.text = getString(R.string.id_261031)

            buttonGetstarted.setOnClickListener {
                // `dismiss` commits the removal asynchronously, so the fragment is still attached
                // when the result is posted through its parent manager on the next line.
                dismiss()
                setFragmentResult(onGetStarted, bundleOf())
            }

            buttonGotQuestions.setOnClickListener {
                dismiss()
                setFragmentResult(onGotQuestion, bundleOf())
            }
        }
    }


    companion object {
        private const val TAG = "ProProfileUpdateFragment"

        /**
         * These two keys are the whole contract with listeners; renaming either one silently
         * breaks any caller that listens for it.
         */
        const val onGetStarted = "ON_GET_STARTED"
        const val onGotQuestion = "ON_GOT_QUESTION"

        private fun newInstance(): ProProfileUpdateFragment {
            return ProProfileUpdateFragment()
        }

        fun show(supportFragmentManager: FragmentManager): ProProfileUpdateFragment? {
            if (supportFragmentManager.fragments.none { it.tag == ProProfileUpdateFragment.TAG }) {
                return ProProfileUpdateFragment.newInstance().apply {
                    // Back presses and outside taps will not close the dialog, so in this class
                    // the buttons are the way out.
                    isCancelable = false
                    show(supportFragmentManager, ProProfileUpdateFragment.TAG)
                }
            }
            return null
        }
    }
}
