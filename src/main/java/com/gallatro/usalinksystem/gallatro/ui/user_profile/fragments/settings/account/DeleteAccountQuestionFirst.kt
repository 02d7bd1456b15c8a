package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAboutProInputBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.utils.fadeLeftToRightAnimation
import com.gallatro.usalinksystem.gallatro.utils.fadeRightToLeftAnimation

/**
 * A simple [Fragment] subclass.
 */
class DeleteAccountQuestionFirst : FullScreenBaseDialogFragment() {
    // properties
    // binding
    private var _binding: FragmentAboutProInputBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction. Any access outside that window
     * throws.
     */
    private val binding get() = _binding!!
    // reason for removing account
    private var reason: String? = null
    /**
     * Survives moving between steps, because the single shared text field is cleared whenever the
     * step changes.
     */
    private var feedback: String? = null
    private var reasonPro: String? = null

    // variables
    private var step: Int = 0
    /**
     * Drives the step flow. Professionals go 0 reason, 1 feedback, 2 pro reason, then 3 navigates
     * away. Other users go 0 reason, 1 feedback, then 2 navigates away.
     */
    private fun setStep(value: Int) {
        // set
        step = value
        // show back button
        binding.includeNextBtnLayout.buttonBack.visibility = when (value == 1) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Resets the label on every step before the setup function runs. setupReasonView may then
        // override it when a stored reason is restored.
        binding.includeNextBtnLayout.buttonNext.text = getString(R.string.id_101045)

        // view management
        if (DataManager.currentUser?.professional ?: false) {
            when (step) {
                0 -> setupReasonView()
                1 -> setupFeedbackView()
                2 -> setupProReasonView()
                // Reaching this step leaves the screen. step stays at 3, so returning to this
                // fragment does not re-run the flow.
                3 -> nextScreenHandler()
            }
        } else {
            when (step) {
                0 -> setupReasonView()
                1 -> setupFeedbackView()
                2 -> nextScreenHandler()
            }
        }
    }

    /**
     * called to have the fragment instantiate its user interface view.
     * This will be called between onCreate(Bundle) and onViewCreated(View, Bundle).
     * It is recommended to only inflate the layout in this method and move logic that
     * operates on the returned View to onViewCreated(View, Bundle).
     *
     * @param `savedInstanceState`: If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // inflate layout
        _binding = FragmentAboutProInputBinding.inflate(inflater, container, false)
        // return view
        return binding.root
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned,
     * but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy
     * has been completely created. The fragment's view hierarchy is not however attached to its
     *  parent at this point.
     * @param `view`: The View returned by [Fragment.onCreateView].
     * @param `savedInstanceState`: If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // call super
        super.onViewCreated(view, savedInstanceState)

        // configure layout
        binding.toolbarFeedback.visibility = View.VISIBLE
        // The toolbar's back leaves the whole questionnaire at any step. Text typed on the current
        // step is not saved.
        binding.toolbarFeedback.title = getString(R.string.id_171076)
        binding.toolbarFeedback.setNavigationIcon(R.drawable.ic_arrow_back_24px)
        binding.toolbarFeedback.setNavigationOnClickListener { findNavController().popBackStack() }

        binding.includeTitleAboutInput.textViewSubTextReg.visibility = View.GONE
        binding.textviewPageIndicator.visibility = View.GONE
        // Next is always enabled, so every step can be skipped with an empty field.
        binding.includeNextBtnLayout.buttonNext._isEnabled = true

        binding.textLayoutAboutPro.visibility = View.GONE
        binding.editTextAboutPro.visibility = View.GONE
        // Only the second input pair is shown. All steps share editTextAboutPro1 as their single
        // text field.
        binding.textLayoutAboutPro1.visibility = View.VISIBLE
        binding.editTextAboutPro1.visibility = View.VISIBLE

        binding.textLayoutAboutPro1.setCounterTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.light_gray
            )
        )
        (binding.editTextAboutPro1 as TextView).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter turns red once the text reaches exactly counterMaxLength. At any
                // other length it returns to light gray.
                if (null != s && s.length == binding.textLayoutAboutPro1.counterMaxLength) {
                    binding.textLayoutAboutPro1.setCounterTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.red_ms
                        )
                    )
                } else {
                    binding.textLayoutAboutPro1.setCounterTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.light_gray
                        )
                    )
                }

                // Empty text shows the id_101045 label and any text shows id_101022. Only the
                // label changes; the click behaviour does not.
                binding.includeNextBtnLayout.buttonNext.text =
                    if (s.toString().isEmpty()) getString(R.string.id_101045) else getString(R.string.id_101022)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // configure click listeners
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            // animation
            fadeLeftToRightAnimation(binding.contentView)
            // Both fades run on the same view. The back handler plays them in the opposite order,
            // so the direction reflects whether the user moves forward or back.
            fadeRightToLeftAnimation(binding.contentView)

            // set step
            setStep(step + 1)
        }
        // Back is reachable only from step 1, so the text in the field at that moment is the
        // feedback answer.
        binding.includeNextBtnLayout.buttonBack.setOnClickListener {
            // keep the entered feedback
            if (binding.editTextAboutPro1.text.toString().length > 0) feedback =
                binding.editTextAboutPro1.text.toString() else feedback = null
            // animation
            fadeRightToLeftAnimation(binding.contentView)
            fadeLeftToRightAnimation(binding.contentView)

            // set step
            setStep(step - 1)
        }

        // config view
        setStep(0)
    }

    // step management functions:

    private fun setupReasonView() {
        // The field is cleared first so text from the feedback step doesn't leak in when no reason
        // was stored.
        binding.editTextAboutPro1.setText("")
        if (null != reason && reason!!.length > 0) {
            binding.editTextAboutPro1.setText(reason!!)
            binding.includeNextBtnLayout.buttonNext.text = getString(R.string.id_101022)
        }
        binding.includeTitleAboutInput.textViewTitleReg.text = getString(R.string.id_171080)
        binding.includeTitleAboutInput.textViewSubTextReg.visibility = View.VISIBLE
        binding.includeTitleAboutInput.textViewSubTextReg.text = getString(R.string.id_171081)
        binding.editTextAboutPro1.hint = getString(R.string.id_171082)
    }

    private fun setupFeedbackView() {
        // Runs when leaving step 0. The field still holds the reason at this point, so it is saved
        // before the field is reused. Empty text becomes null.
        if (binding.editTextAboutPro1.text.toString().length > 0) {
            reason = binding.editTextAboutPro1.text.toString()
            binding.editTextAboutPro1.setText("")
        } else {
            reason = null
        }
        // Restores feedback kept by an earlier back press, so returning to this step shows what
        // was typed.
        if (null != feedback && feedback!!.length > 0) {
            binding.editTextAboutPro1.setText(feedback!!)
        }
        binding.includeTitleAboutInput.textViewTitleReg.text = getString(R.string.id_171083)
        binding.includeTitleAboutInput.textViewSubTextReg.visibility = View.VISIBLE
        binding.includeTitleAboutInput.textViewSubTextReg.text = getString(R.string.id_171084)
        binding.editTextAboutPro1.hint = getString(R.string.id_171085)
    }

    private fun setupProReasonView() {
        // Leaving step 1 stores the field as feedback, with empty text becoming null, and then
        // frees the field for the pro answer.
        if (binding.editTextAboutPro1.text.toString().length > 0) {
            feedback = binding.editTextAboutPro1.text.toString()
            binding.editTextAboutPro1.setText("")
        } else {
            feedback = null
        }
        if (null != reasonPro && reasonPro!!.length > 0) {
            binding.editTextAboutPro1.setText(reasonPro!!)
        }
        binding.includeTitleAboutInput.textViewTitleReg.text = getString(R.string.id_171092)
        binding.editTextAboutPro1.hint = getString(R.string.id_171093)
    }

    /**
     * For professionals the field at the final step is stored as reasonPro, with empty text
     * becoming null. For other users it replaces feedback only when it is non-empty.
     * reason, feedback and reasonPro may be null in the bundle. "end" is always true from here.
     */
    private fun nextScreenHandler() {
        // keep the last entered text as the pro reason or as feedback
        if (DataManager.currentUser?.professional ?: false) {
            reasonPro = if (binding.editTextAboutPro1.text.toString().length > 0)
                binding.editTextAboutPro1.text.toString() else null
        } else if (binding.editTextAboutPro1.text.toString().length > 0) {
            feedback = binding.editTextAboutPro1.text.toString()
        }
        findNavController().navigate(
                R.id.action_deleteAccountQuestionFirst_to_startDeleteAccountFragment,
                bundleOf(
                        "end" to true,
                        "reason" to reason,
                        "feedback" to feedback,
                        "reasonPro" to reasonPro
                )
        )
    }

    companion object {

        /**
         * initialize a new instance of the Fragment
         *
         * @return [DialogFragment]
         */
        @JvmStatic
        fun newInstance() = DeleteAccountQuestionFirst ()
    }

}
