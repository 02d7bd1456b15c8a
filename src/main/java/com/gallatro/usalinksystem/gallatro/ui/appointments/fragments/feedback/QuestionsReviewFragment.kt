/*
 * Runs a step-by-step rating review of a booking. It fills a fixed list of questions in the shared
 * view model and shows them one at a time, moving on a short while after each rating tap. Every
 * change of currentQuestion goes through its setter, which moves the carousel, animates, and
 * refreshes the views. The setter instead opens the done screen when the index reaches the list
 * size after a tap. Ratings are stored in the list's RatingDetail objects, so stepping back shows
 * earlier choices, and the index is saved on view destruction and replayed from reviewIndex.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentQuestionsReviewBinding
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.BaseAppointmentModuleFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSRatingBar
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.fadeLeftToRightAnimation
import com.gallatro.usalinksystem.gallatro.utils.fadeRightToLeftAnimation
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import kotlinx.coroutines.launch

class QuestionsReviewFragment : BaseAppointmentModuleFragment<FragmentQuestionsReviewBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuestionsReviewBinding =
        FragmentQuestionsReviewBinding.inflate(inflater, container, false)

    private val state: ReviewSaveStateViewModel by viewModels()
    private var currentQuestion = 0
        set(value) {
            binding.carousel.setCurrentPage(value)
            // Navigation needs both conditions. With three client questions, rating the third sets
            // userTapConsumed and, after the delay, sets the index to 3, which equals the size, so
            // the done screen opens.
            if (value == questionList.size && userTapConsumed) {
                navController.navigateWithAnimation(R.id.action_QuestionsReviewFragment_to_ReviewDoneFragment)
            } else {
                if (questionList.isNotEmpty()) {
                    // The direction is chosen here while the field still holds the old index.
                    runNavigationAnimation(value)
                    updateView(questionList[value])
                }
            }
            // Cleared after every change so the flag only covers the change caused by the tap just
            // handled; back presses and restores reach the setter with it false.
            userTapConsumed = false
            // Assigned last on purpose: runNavigationAnimation reads currentQuestion as the old
            // index to pick the animation direction.
            field = value
        }
    /**
     * Read from the view model on every access, so ratings written here live in the view model's
     * list, not in this fragment.
     */
    private val questionList: ArrayList<RatingDetail>
        get() = viewModel.questionList
    private val closeMenuItem
        get() = binding.toolbar.menu.findItem(R.id.close_btn)

    /**
     * Set by a rating tap and consumed by the next index change.
     */
    private var userTapConsumed = false
    /**
     * Stops repeated taps during the 600 ms wait from scheduling more than one advance.
     */
    private var advancePending = false
    private val delayMillis = 600L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new fragment instance starts with an empty list. The setup functions refill it, and
        // their isEmpty checks keep a rebuilt view from adding duplicates.
        viewModel.questionList = ArrayList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stores the index so the reviewIndex collector can restore it when the view is rebuilt.
        state.saveState(currentQuestion)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts each new view with an empty bar and no advance pending, so the first tap
        // schedules an advance.
        binding.ratingBar.rating = 0
        advancePending = false
        // booking must be set before this fragment is shown; the !! calls throw otherwise.
        binding.textViewName.text = viewModel.booking!!.name
        binding.textViewDate.text = viewModel.booking?.date?.toString("MMMM dd, YYYY")
        binding.textViewHour.text = viewModel.booking?.date?.toString("h:mm a")
        binding.imageAvatar.loadUrl(viewModel.booking!!.avatar)
        // A client booking gets the four pro questions; any other booking gets the three client
        // questions.
        if (viewModel.booking!!.isClient) {
            setupForProReview()
        } else {
            setupForClientReview()
        }

        // Passes the last valid index, for example 3 for the four pro questions.
        binding.carousel.setupCarouselLength(questionList.size - 1)

        binding.ratingBar.setOnRatingChangedListener(object : MSRatingBar.OnRatingChangedListener {
            override fun onRatingChanged(rating: Int) {
                // Ignores ratings once the index is past the last question. Taps made while the
                // delayed advance is still pending only update the rating.
                if (currentQuestion <= questionList.size - 1) {
                    userTapConsumed = true
                    questionList[currentQuestion].rating = rating.toFloat()
                    // Waits delayMillis (600) before clearing the bar and advancing, so the
                    // chosen rating stays visible briefly. The increment may reach size after the
                    // last question.
                    if (!advancePending) {
                        advancePending = true
                        delay(delayMillis) {
                            advancePending = false
                            binding.ratingBar.rating = 0
                            currentQuestion++
                        }
                    }
                }
            }
        })

        binding.toolbar.setNavigationOnClickListener {
            if (currentQuestion > 0) {
                // Goes through the setter, which runs the backward animation because the old index
                // is larger.
                currentQuestion--
            } else {
                navController.popBackStack()
            }
        }

        closeMenuItem.setOnMenuItemClickListener {
            // Pops back to AppointmentItemFragment and keeps it on the stack.
            navController.popBackStack(R.id.AppointmentItemFragment, false)
            true
        }

        // Collects only while the view is at least STARTED. The index is clamped to the last
        // question, so a saved 4 with four questions shows question index 3 instead of navigating.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.reviewIndex.collect { index ->
                    currentQuestion = minOf(index, questionList.size - 1)
                }
            }
        }

        // Runs after the collector above is launched, so the index it restores is applied through
        // the setter.
        state.restoreSate()
    }

    private fun setupForClientReview() {
        // Sets the title and adds the three client questions only if the list is empty, so ratings
        // survive view recreation.
        binding.toolbar.title = getString(R.string.id_191674)

        if (questionList.isEmpty()) {
            questionList.add(
                RatingDetail(
                    getString(R.string.id_151210),
                    getString(R.string.id_191675, viewModel.booking!!.name),
                    getString(R.string.id_191676),
                    0f
                )
            )
            questionList.add(
                RatingDetail(
                    getString(R.string.id_151212),
                    getString(R.string.id_191677, viewModel.booking!!.name),
                    getString(R.string.id_191678),
                    0f
                )
            )
            questionList.add(
                RatingDetail(
                    getString(R.string.id_151214),
                    getString(R.string.id_191679, viewModel.booking!!.name),
                    getString(R.string.id_191680),
                    0f
                )
            )
        }
    }

    private fun setupForProReview() {
        // Adds four questions only when the list is empty; unlike the others, the third question
        // text takes no name argument.
        binding.toolbar.title = getString(R.string.review_pro)

        if (questionList.isEmpty()) {
            questionList.add(
                RatingDetail(
                    getString(R.string.id_151217),
                    getString(R.string.pro_review_q_1, viewModel.booking!!.name),
                    getString(R.string.pro_review_d_1),
                    0f
                )
            )
            questionList.add(
                RatingDetail(
                    getString(R.string.id_151219),
                    getString(R.string.pro_review_q_2, viewModel.booking!!.name),
                    getString(R.string.pro_review_d_2),
                    0f
                )
            )
            questionList.add(
                RatingDetail(
                    getString(R.string.id_151221),
                    getString(R.string.pro_review_q_3),
                    getString(R.string.pro_review_d_3),
                    0f
                )
            )
            questionList.add(
                RatingDetail(
                    getString(R.string.id_151214),
                    getString(R.string.pro_review_q_4, viewModel.booking!!.name),
                    getString(R.string.pro_review_d_4),
                    0f
                )
            )
        }
    }

    private fun runNavigationAnimation(toIndex: Int) {
        // Uses the backward animation only when moving to a lower index; an equal or higher target
        // uses the forward one.
        if (currentQuestion > toIndex) {
            runPrevNavigationAnimation()
        } else {
            runNextNavigationAnimation()
        }
    }

    private fun updateView(question: RatingDetail) {
        binding.questionText.text = question.internalReview
        // The stored Float rating is truncated to Int for the bar, so a revisited question shows
        // its earlier choice.
        binding.ratingBar.rating = question.rating.toInt()
        binding.questionTextDescription.text = question.description
    }

    private fun runNextNavigationAnimation() {
        // Runs both fades on the same layout, left-to-right first.
        binding.layoutMain.fadeLeftToRightAnimation()
        binding.layoutMain.fadeRightToLeftAnimation()
    }

    private fun runPrevNavigationAnimation() {
        // Same two fades in the opposite order from the forward animation.
        binding.layoutMain.fadeRightToLeftAnimation()
        binding.layoutMain.fadeLeftToRightAnimation()
    }

    companion object {
        @JvmStatic
        fun newInstance(): QuestionsReviewFragment {
            return QuestionsReviewFragment()
        }
    }
}
