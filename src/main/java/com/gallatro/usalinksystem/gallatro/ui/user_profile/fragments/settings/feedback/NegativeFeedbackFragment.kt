/*
 * Reuses the main feedback layout for a follow-up screen. It sets new title texts, hides the vote
 * icons, and turns the rate-us text into a link to ActionContactUsFragment. That link is shown
 * through this dialog's own parent fragment manager. The companion show returns an already
 * attached instance with the same tag instead of creating a second one.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentMainFeedbackBinding
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ActionContactUsFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment

/**
 * Shown by MainFeedbackFragment after a dislike was sent: asks what could be better and offers the
 * contact actions (email, phone, SMS) to tell the team.
 */
class NegativeFeedbackFragment : FullScreenBaseDialogFragment() {

    private var _binding: FragmentMainFeedbackBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarFeedback.title = getString(R.string.id_171052)
        // Closing only dismisses this dialog; nothing is sent from here.
        binding.toolbarFeedback.setNavigationOnClickListener {
            dismiss()
        }

        binding.includeFeedbackTitle.textViewTitleReg.text = getString(R.string.id_171056)
        binding.includeFeedbackTitle.textViewSubTextReg.text = getString(R.string.id_171057)
        // The vote was already sent, so the like/dislike icons are not offered again.
        binding.feedbackIncludeIcons.root.visibility = View.GONE

        // The rate-us text view is relabelled and reused as the entry point to the contact
        // actions.
        binding.rateUsTxt.text = getString(R.string.id_171058)
        binding.rateUsTxt.setOnClickListener {
            // Shown through the same manager as this dialog, so the contact screen opens on top of
            // it.
            ActionContactUsFragment.show(parentFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager): NegativeFeedbackFragment {
            // An instance found by tag is returned as it is, without being shown again, so
            // repeated calls do not stack dialogs.
            return (supportFragmentManager.fragments.find {
                it.tag == "NegativeFeedbackFragment"
            } as NegativeFeedbackFragment?) ?: NegativeFeedbackFragment().also {
                it.show(supportFragmentManager, "NegativeFeedbackFragment")
            }
        }
    }
}
