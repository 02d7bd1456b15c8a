/*
 * A full-screen dialog edits the answer to one bio question held in the current session. Callers
 * open it through show, which refuses a second copy, then pass the question and old answer with
 * setData, which are kept in the arguments for onCreate to restore. onCreateView fills the form
 * and turns Next on only when the text is non-blank and differs from the old answer. Next replaces
 * the matching entry in the session's bio list and sends it with DataManager.updateBio; on success
 * a prompt shows, and three seconds later onBioUpdateCallback is posted and the editor closes.
 * Closing without saving posts onCancelBioUpdate.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAboutProInputBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegBioModel
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditBioFragment : DialogFragment() {
    private var _binding: FragmentAboutProInputBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: FragmentAboutProInputBinding
        get() = _binding!!

    /**
     * Question and previous answer being edited; when null the question is treated as empty and
     * closing never asks to confirm.
     */
    private var data: ProRegBioModel? = null

    companion object {
        private const val TAG = "EditBioFragment"

        private fun newInstance() = EditBioFragment()

        /**
         * Returns null and shows nothing while a fragment tagged TAG is still in the manager, so a
         * repeated tap opens one editor; callers must check for null before calling setData.
         */
        fun show(supportFragmentManager: FragmentManager): EditBioFragment? {
            val existingFragment = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }

            //prevent further operation
            if(existingFragment != null) return null

            val dialog = newInstance()
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, TAG)
            return dialog
        }

        /**
         * Fragment-result request keys for the parent; both results carry an empty bundle, so a
         * listener learns only which one fired.
         */
        const val onBioUpdateCallback = "BIO_UPDATE"
        const val onCancelBioUpdate = "BIO_CANCEL_UPDATE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
        // setData keeps the answer in the arguments, so an editor recreated after rotation or
        // process restore still has it.
        (arguments?.getSerializable("data") as? ProRegBioModel)?.let { data = it }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
        dialog?.window?.statusBarColor = Color.BLACK
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutProInputBinding.inflate(inflater)

        // A missing question becomes an empty string; when BioAndQA.fromString finds no match, the
        // toolbar falls back to the generic edit_bio title.
        val question = data?.q ?: ""
        val qna = BioAndQA.fromString(
            question, requireContext()
        )

        binding.textLayoutAboutPro.visibility = ViewGroup.GONE
        binding.textLayoutAboutPro1.visibility = ViewGroup.VISIBLE

        // This runs before the watcher below is attached, so loading the old answer does not
        // enable Next.
        binding.editTextAboutPro1.setText(data?.a)

        binding.toolbarFeedback.visibility = ViewGroup.VISIBLE
        if (qna != null)
            binding.toolbarFeedback.title = getString(qna.toolbarTitle)
        else
            binding.toolbarFeedback.title = requireContext().getString(R.string.edit_bio)

        binding.includeTitleAboutInput.textViewTitleReg.text = data?.q
        binding.includeTitleAboutInput.textViewSubTextReg.visibility = ViewGroup.GONE

        binding.editTextAboutPro1.hint = getString(R.string.id_221140)
        binding.includeNextBtnLayout.buttonNext.text = requireContext().getString(R.string.id_101031)
        // Next stays off until the watcher sees a real change.
        disableNextButton()
        binding.textviewPageIndicator.text = ""

        binding.toolbarFeedback.navigationIcon = getDrawableCompat(
            requireContext(),
            R.drawable.ic_close_black_24dp
        )

        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            onClickNextButton()
        }

        // Caps input at 250 characters; the watcher turns the counter red exactly at that limit.
        binding.editTextAboutPro1.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(250))

        binding.textLayoutAboutPro1.setCounterTextColor(
            ContextCompat.getColorStateList(requireContext(), R.color.light_gray)
        )

        binding.editTextAboutPro1.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // With old answer "Hi", typing "Hi!" enables Next; deleting back to "Hi" or
                // leaving only spaces disables it again.
                if(!text.isNullOrBlank() && text.toString() != data?.a) enableNextButton()
                else disableNextButton()
                if(text != null && text.length == 250) {
                    binding.textLayoutAboutPro1.setCounterTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.red_ms)
                    )
                } else {
                    binding.textLayoutAboutPro1.setCounterTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.light_gray)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.toolbarFeedback.setNavigationOnClickListener {
            // Changed text behind a known question asks to confirm the discard; otherwise the
            // editor closes at once with the cancel result.
            if (data != null) {
                if (data?.a != binding.editTextAboutPro1.text.toString()) {
                    showDiscardedDialog()
                    return@setNavigationOnClickListener
                }
            }
            setFragmentResult(
                onCancelBioUpdate,
                bundleOf()
            )

            dialog?.cancel()
        }
        return binding.root
    }

    private fun showDiscardedDialog() {
        modalDialog(requireContext()) {
            setTitle(getString(R.string.id_225012))
            setMessage(getString(R.string.discarded_dialog_message))
            // Discarding closes the prompt, posts the cancel result and then dismisses this editor
            // too.
            setDestructiveButton(getString(R.string.id_105017)) { dialog, _ ->
                dialog.dismiss()
                setFragmentResult(
                    onCancelBioUpdate,
                    bundleOf()
                )

                dismiss()
            }
            // Keeping edits only closes the prompt and leaves the editor open.
            setNeutralButton(getString(R.string.id_101024)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    private fun enableNextButton() {
        binding.includeNextBtnLayout.buttonNext.enable()
    }

    private fun disableNextButton() {
        binding.includeNextBtnLayout.buttonNext.disable()

    }

    /**
     * Stores the pair both in the field, which onCreateView reads, and in the arguments under
     * "data", which onCreate reads back.
     */
    fun setData(data: ProRegBioModel?) {
        this.data = data
        arguments = bundleOf("data" to data)
    }

    fun onClickNextButton() {
        // With no session, user or bio list, or no entry with the same question, nothing is
        // changed or sent and the editor stays open.
        DataManager.currentSession?.user?.bio?.let { bio ->
            val i = bio.indexOfFirst {
                it.q == data?.q
            }
            if (i < 0) return@let

            // Replacing at the same index keeps the list order: with [A, B, C] and B edited, i is
            // 1 and the list becomes [A, new B, C]. The session list is changed before the request
            // is sent.
            bio.removeAt(i)
            bio.add(
                i, ProRegBioModel(
                    data?.q ?: "",
                    binding.editTextAboutPro1.text.toString()
                )
            )

            // The server call gets the same index, the question and the new text.
            DataManager.updateBio(i, data?.q, binding.editTextAboutPro1.text.toString()) {
                // An answer that arrives after the editor was closed, or while its screen has
                // saved its state and can show no prompt, is dropped.
                if (!isAdded || isStateSaved) return@updateBio
                if (it is Success<*>) {
                    val dialog = MSPromptDialog.show(
                        this.parentFragmentManager,
                        requireContext().getString(R.string.id_225990),
                        requireContext().getString(R.string.id_225989)
                    )

                    // The success prompt stays up for 3 seconds before the result is posted and
                    // both dialogs close, so the caller refreshes only after the prompt is gone. An
                    // editor closed or recreated meanwhile is left alone, and one whose screen has
                    // saved its state still closes.
                    delay(3_000) {
                        // The editor may have been dismissed during the wait, so a detached one
                        // posts nothing.
                        if (!isAdded) return@delay
                        setFragmentResult(
                            onBioUpdateCallback,
                            bundleOf()
                        )
                        // The state-loss variants still close both dialogs when the host has
                        // already saved its state.
                        dialog?.dismissAllowingStateLoss()
                        dismissAllowingStateLoss()
                    }
                } else {
                    // On failure the result's message resource is shown as a toast and the editor
                    // stays open for another try.
                    toastMe(getString(it.message!!))
                }
            }
        }
    }
}
