/*
 * Shows the intro screen before an appointment review. The back arrow pops the back stack, and the
 * start menu action moves to the questions screen with an animation. The wording comes from
 * viewModel.booking.isClient, so booking must be set before the view is created.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStartFeedbackBinding
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.BaseAppointmentModuleFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class StartFeedbackFragment : BaseAppointmentModuleFragment<FragmentStartFeedbackBinding>() {

    /**
     * The item is looked up in the toolbar menu again on each access.
     */
    private val startMenuItem get() = binding.toolbar.menu.findItem(R.id.action_start)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStartFeedbackBinding {
        return FragmentStartFeedbackBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        startMenuItem.setOnMenuItemClickListener {
            navController.navigateWithAnimation(R.id.action_StartFeedbackFragment_to_QuestionsReviewFragment)
            // Returning true marks the menu click as handled.
            true
        }

        // feedback text
        if (viewModel.booking!!.isClient) {
            // A client booking gets the pro-review texts, and any other booking gets the
            // client-review texts.
            setupForProReview()
        } else {
            setupForClientReview()
        }
    }


    /**
     * Sets the title, subtitle and first two text lines; textView3 keeps whatever the layout gives
     * it.
     */
    private fun setupForClientReview() {
        binding.title.text = getString(R.string.id_191608)
        binding.subtitle.text = getString(R.string.id_191672)
        binding.toolbar.title = getString(R.string.id_191674)
        binding.textView1.text = getString(R.string.id_191610)
        binding.textView2.text = getString(R.string.id_191673)
    }

    /**
     * Sets only the toolbar and three text lines, so title and subtitle keep their layout values.
     */
    private fun setupForProReview() {
        binding.toolbar.title = getString(R.string.review_pro)
        binding.textView1.text = getString(R.string.review_pro_line_1)
        binding.textView2.text = getString(R.string.review_pro_line_2)
        binding.textView3.text = getString(R.string.review_pro_line_3)
    }

    companion object {
        @JvmStatic
        fun newInstance() = StartFeedbackFragment()
    }
}
