/*
 * Shows the last step of an appointment review and submits it. It reads the shared viewModel to
 * fill a read-only rating bar and the booking's name, date, time and avatar. It picks pro- or
 * client-review wording from booking.isClient and swaps the toolbar menu for a done action. Done
 * sends the averaged ratings and the question list through DataManager.leaveReview; Success opens
 * the appointment item screen with that id, and anything else toasts the returned message
 * resource.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentQuestionsReviewBinding
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.BaseAppointmentModuleFragment
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class ReviewDoneFragment : BaseAppointmentModuleFragment<FragmentQuestionsReviewBinding>() {

    /**
     * The item is looked up again on each access, so it only resolves after menu_done has been
     * inflated in onViewCreated.
     */
    private val doneMenuItem get() = binding.toolbar.menu.findItem(R.id.action_done)

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuestionsReviewBinding {
        return FragmentQuestionsReviewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.cardView.cardElevation = 0f
        binding.ratingBar.readOnly = true
        // The bar gets the truncated mean: ratings 4, 5 and 5 average about 4.67 and show as 4. An
        // empty list averages to NaN, which toInt turns into 0.
        binding.ratingBar.rating =
            viewModel.questionList.map { it.rating }.average().toInt()
        binding.textViewName.text = viewModel.booking!!.name
        binding.textViewDate.text = viewModel.booking?.date?.toString("MMMM dd, YYYY")
        binding.textViewHour.text = viewModel.booking?.date?.toString("h:mm a")
        binding.imageAvatar.loadUrl(viewModel.booking!!.avatar)
        if (viewModel.booking!!.isClient) {
            setupForProReview()
        } else {
            setupForClientReview()
        }

        // Clearing first keeps items from an earlier toolbar menu from sitting beside the done
        // action.
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.menu_done)
        doneMenuItem.setOnMenuItemClickListener {

            // Unlike the bar, the submitted value keeps the fraction, so ratings 4, 5 and 5 send
            // about 4.667.
            val rating: Float = viewModel.questionList.map { it.rating }.average().toFloat()

            DataManager.leaveReview(viewModel.booking?.id, rating, viewModel.questionList) {
                if (it is Success<*>) {
                    navController.navigate(
                        R.id.action_ReviewDoneFragment_to_AppointmentItemFragment,
                        bundleOf("appt_id" to viewModel.booking?.id)
                    )
                } else toastMe(getString(it.message!!))
            }

            // Returning true marks the menu click as handled.
            true
        }

        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
    }

    private fun setupForClientReview() {
        binding.toolbar.title = getString(R.string.id_191674)
        binding.questionText.text = getString(R.string.id_191682, viewModel.booking!!.name)
        binding.questionTextDescription.text = getString(R.string.id_191683)
    }

    private fun setupForProReview() {

        binding.toolbar.title = getString(R.string.review_pro)
        binding.questionText.text = getString(R.string.id_191682, viewModel.booking!!.name)
        binding.questionTextDescription.text =
            getString(R.string.review_pro_q_desc)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ReviewDoneFragment()
    }
}
