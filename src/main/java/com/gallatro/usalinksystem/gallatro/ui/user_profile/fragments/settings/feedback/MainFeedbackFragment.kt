/*
 * Shows a full-screen thumbs-up or thumbs-down rating screen, sends the choice through
 * DataManager.sendFeedback and branches on the result. While a request runs, both buttons are
 * disabled. A failure re-enables them and may show a toast. On success, setGreat highlights the
 * chosen icon, and after delayTime a positive choice opens a prompt that can lead to a store
 * redirect, while a negative choice opens NegativeFeedbackFragment and closes this dialog. The
 * companion show reuses an instance already registered under its tag instead of adding a second
 * one.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.feedback

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentMainFeedbackBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.openPlayStore
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class MainFeedbackFragment : FullScreenBaseDialogFragment() {

    private var _binding: FragmentMainFeedbackBinding? = null
    /**
     * The !! makes any access throw if it happens before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * This is bound to the main looper so posted runnables touch views on the UI thread, and it is
     * kept in a field so onDestroyView can clear everything posted through it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayTime = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar!!.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentMainFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()

        binding.includeFeedbackTitle.textViewTitleReg.text = getString(R.string.id_171053)
        binding.includeFeedbackTitle.textViewSubTextReg.text = getString(R.string.id_171054) +
                                                               getString(R.string.id_171055)

        binding.feedbackIncludeIcons.feedbackLike.setOnClickListener {
            // Disabling both buttons before the request stops a second submission while the
            // callback is pending, and they stay disabled after a success.
            changeButtonsStatus(false)
            DataManager.sendFeedback(true) { response ->
                when (response) {
                    is Success<*> -> {
                        setGreat(true)
                        val runnable = Runnable {
                            openDialog(requireContext())
                        }
                        // The one-second delay keeps the highlighted choice on screen before the
                        // prompt dialog opens. The runnable is removed in onDestroyView, so it
                        // does not run after the view is gone.
                        handler.postDelayed(runnable, delayTime)
                    }

                    else -> {
                        changeButtonsStatus(true)
                        // message is used as a string resource id, so when it is null the only
                        // visible effect of a failure is that the buttons come back.
                        response.message?.let {
                            toastMe(requireContext().getString(it))
                        }
                    }
                }
            }
        }

        binding.feedbackIncludeIcons.feedbackDislike.setOnClickListener {
            changeButtonsStatus(false)
            DataManager.sendFeedback(false) { response ->
                when (response) {
                    is Success<*> -> {
                        setGreat(false)
                        val runnable = Runnable {
                            goToCanImproveFeedback()
                        }
                        handler.postDelayed(runnable, delayTime)
                    }

                    else -> {
                        changeButtonsStatus(true)
                        response.message?.let {
                            toastMe(requireContext().getString(it))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Passing a null token removes every runnable and message posted on this handler, so a
        // delayed dialog or navigation does not run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun changeButtonsStatus(isEnabled: Boolean) {
        binding.feedbackIncludeIcons.feedbackLike.isEnabled = isEnabled
        binding.feedbackIncludeIcons.feedbackDislike.isEnabled = isEnabled
    }

    /**
     * setGreat(true) tints the like icon colorPrimary on the black round background and turns the
     * dislike icon gray on the gray background, while setGreat(false) gives the exact mirror
     * image.
     */
    private fun setGreat(status: Boolean) {
        binding.feedbackIncludeIcons.feedbackLike.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (status) R.color.colorPrimary else R.color.gray
            )
        )

        binding.feedbackIncludeIcons.feedbackDislike.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (status) R.color.gray else R.color.colorPrimary
            )
        )

        binding.feedbackIncludeIcons.thumbUpBackground.background = getDrawableCompat(
            requireContext(),
            if (status) R.drawable.thumbs_round_background_black
            else R.drawable.thumbs_round_background_gray
        )

        binding.feedbackIncludeIcons.thumbDownBackground.background = getDrawableCompat(
            requireContext(),
            if (status) R.drawable.thumbs_round_background_gray
            else R.drawable.thumbs_round_background_black
        )
    }

    private fun setToolbar() {
        binding.toolbarFeedback.title = getString(R.string.id_171052)

        binding.toolbarFeedback.setNavigationOnClickListener {
            dismiss()
        }
    }

    /**
     * It first resets the dislike icon to gray and then opens NegativeFeedbackFragment on the same
     * parent manager. This dialog is dismissed one second later through a new Handler instead of
     * the shared field, so onDestroyView does not remove that callback.
     */
    private fun goToCanImproveFeedback() {
        binding.feedbackIncludeIcons.feedbackDislike.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.gray)
        )
        binding.feedbackIncludeIcons.thumbDownBackground.background = getDrawableCompat(
            requireContext(), R.drawable.thumbs_round_background_gray
        )

        NegativeFeedbackFragment.show(parentFragmentManager)
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 1000L)
    }

    /**
     * The context is cast to AppCompatActivity so the prompt can use the activity's fragment
     * manager. The prompt is non-cancelable, so the user has to answer through its buttons.
     */
    private fun openDialog(context: Context) {
        val dialog = MSPromptDialog.show(
            (context as AppCompatActivity).supportFragmentManager,
            context.getString(R.string.id_151170),
            context.getString(R.string.id_171060),
            context.getString(R.string.id_171061),
            custom_ok_btn = true, custom_cancel_btn = true,
            layout = R.layout.ms_fullscreen_dilaog_layout
        )
        // MSPromptDialog.show can return null, and listeners are attached only when a dialog comes
        // back.
        if (dialog != null) {
            dialog.isCancelable = false
            dialog.okClickListener = View.OnClickListener {
                // The prompt stays open until the store redirect is confirmed, because its
                // dismissal is passed in as the callback and runs only from the positive button.
                openRedirectToPlayStoreDialog {
                    dialog.dismiss()
                }
            }

            // Declining closes this feedback screen as well as the prompt.
            dialog.cancelClickListener = View.OnClickListener {
                dismiss()
                dialog.dismiss()
            }
        }
    }

    /**
     * The neutral button closes only the alert. The positive button opens the store, runs
     * onClickOk to close the caller's prompt, and then dismisses this fragment.
     */
    private fun openRedirectToPlayStoreDialog(onClickOk: () -> Unit) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MSDialog)
        builder.setTitle(getString(R.string.id_175002))
        builder.setMessage(getString(R.string.id_175003))
        builder.setNeutralButton(getString(R.string.id_101024)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(getString(R.string.id_101028)) { _, _ ->
            openPlayStore(requireContext())
            onClickOk.invoke()
            dismiss()
        }

        builder.show()
    }

    companion object {
        /**
         * It searches the manager's current fragments for the tag "MainFeedbackFragment" and
         * returns a match unchanged. Otherwise it creates a non-cancelable instance and shows it
         * under that same tag, so a later call can find it.
         */
        fun show(supportFragmentManager: FragmentManager): MainFeedbackFragment {
            return (supportFragmentManager.fragments.find {
                it.tag == "MainFeedbackFragment"
            } as MainFeedbackFragment?) ?: MainFeedbackFragment().also {
                it.isCancelable = false
                it.show(supportFragmentManager, "MainFeedbackFragment")
            }
        }
    }
}
