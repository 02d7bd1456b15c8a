/*
 * Lets a pro user view, pick, edit or remove the main title for one state, and submit a new title
 * for approval. onCreate reads the state and main title from the arguments, and onViewCreated asks
 * DataManager for that state's titles. setTitlesView then picks one of several views: a pending
 * title request, a pending removal request, a single read-only title, a free-text input, or a
 * radio list of titles. The fields mainTitle, selectedTitle and lastCheckedRadioButton carry the
 * current choice between the radio list, the dialogs and the DataManager callbacks. Successful
 * submissions or deletions end in a dialog that pops the back stack, and the bottom bar stays
 * hidden from onCreate until onDestroy.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStateMainTitleBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.ui.common.HandleRejectedData
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class StateMainTitleFragment : BaseFragment() {
    private var _binding: FragmentStateMainTitleBinding? = null
    /**
     * Non-null accessor that is valid only after onCreateView has set _binding; reading it earlier
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * The radio button whose title the server last accepted, or the one preselected from
     * mainTitle. titleChangeCanceled re-checks it after a change fails or is cancelled.
     */
    private var lastCheckedRadioButton: MaterialRadioButton? = null

    private var editMenuItem: MenuItem? = null

    /**
     * Current main title, first read from the arguments. It is replaced after a successful change
     * or submission, used to preselect a radio button, filled into dialog messages and saved to
     * shared prefs.
     */
    private var mainTitle: String? = null

    /**
     * Title picked in the radio list; the delete action prefers it over the text shown in
     * stateMainTitleTextView.
     */
    private var selectedTitle: String? = null

    /**
     * State key from the arguments, used to match in-review entries and passed to every
     * DataManager call. sendTitleForApproval and changeStateProTitle read it with !!, so they need
     * it to be non-null.
     */
    private var state: String? = null

    /**
     * The host is kept as the delegate only if it implements DashboardActivityDelegate; otherwise
     * the ?. calls in onCreate and onDestroy do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DashboardActivityDelegate)
            dashboardActivityDelegate = context
    }

    /**
     * Hides the bottom bar for this fragment's lifetime; onDestroy shows it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dashboardActivityDelegate?.hideBottomBar()

        arguments?.let {
            state = it.getString("state", null)
            mainTitle = it.getString("mainTitle", null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStateMainTitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The edit item is looked up before the titles request, because every branch of
        // setTitlesView toggles its visibility.
        editMenuItem = binding.servicesMainTitleToolbar.menu.findItem(R.id.action_edit)

        binding.inputTitle.text = getText(R.string.id_221069)

        binding.servicesMainTitleToolbar.setNavigationOnClickListener { _ ->
            showDiscardDialog()
        }

        // No request is made when state is null, so the page keeps its layout defaults. Any
        // non-Success result goes down the null-titles path, which shows the stored title or the
        // input field.
        state?.let { state ->
            DataManager.getStateTitles(state) { titlesData ->
                if (titlesData is Success<*>)
                    setTitlesView(titlesData.responseValue as List<String>, false)
                else
                    setTitlesView(null, false)
            }
        }

        // The edit action offers three choices. Delete removes selectedTitle, or else the
        // displayed text, and shows the confirmation on success. Edit switches to the input with
        // the current text copied in. The neutral button only closes the dialog.
        editMenuItem?.setOnMenuItemClickListener { _ ->
            requireContext().modalDialog {
                setTitle(requireContext().getString(R.string.id_255003))

                setDestructiveButton(requireContext().getString(R.string.id_255005)) { _, _ ->
                    DataManager.deleteStateTitle(state, selectedTitle ?: binding.stateMainTitleTextView.text?.toString()) {
                        if (it is Success<*>)
                            showInputConfirmationDialog()
                        else
                            it.message?.let { msgRes -> toastMe(getString(msgRes)) }
                    }
                }

                setPositiveButton(requireContext().getString(R.string.id_255004)) { _, _ ->
                    editMenuItem?.isVisible = false
                    binding.stateMainTitleTextView.visibility = View.GONE
                    binding.stateMainTitleInputInclude.editTextGeneric.setText(binding.stateMainTitleTextView.text)

                    // isEdit true makes the empty-titles branch skip the read-only display and
                    // open the input, unless a pending review takes priority.
                    setTitlesView(null, true)
                }

                setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
                    dialog.dismiss()
                }
            }

            true
        }
    }

    /**
     * A null or empty title hides the header line; the subtitle is assigned in every case, even
     * when null.
     */
    private fun setViewTitle(title: String?, subtitle: String?) {
        with(binding) {
            if (title.isNullOrEmpty()) {
                viewGroupMainTitleInclude.textViewTitleReg.visibility = View.GONE
            } else {
                viewGroupMainTitleInclude.textViewTitleReg.visibility = View.VISIBLE
                viewGroupMainTitleInclude.textViewTitleReg.text = title
            }

            viewGroupMainTitleInclude.textViewSubTextReg.text = subtitle
        }
    }

    /**
     * The branches are checked in order: a pending title request wins over a pending removal
     * request, which wins over the title count. For example, three titles with no reviews lead to
     * the radio list, while one title leads to a read-only title.
     */
    fun setTitlesView(titles: List<String>? = null, isEdit: Boolean = false) {
        val numberOfTitles = titles?.size

        val titleReview = DataManager.currentSession?.user?.inReview?.firstOrNull {
            it.id == InReviewDataTypes.ProTitle.id && it.state == state
        }
        val removalReview = DataManager.currentSession?.user?.inReview?.firstOrNull {
            it.id == InReviewDataTypes.ProTitleRemoval.id && it.state == state
        }

        when {
            titleReview != null -> showInReviewView(titleReview.title)
            removalReview != null -> showTitleRemovalInReviewView(removalReview.title)
            numberOfTitles == null || numberOfTitles == 0 -> {
                // With no titles, the session's current state title is shown read-only with edit
                // enabled. When that title is null or isEdit is set, the input view opens instead.
                if (DataManager.currentSession?.user?.currentStateData?.title != null && !isEdit) {
                    val subtitle = requireContext().getString(R.string.id_251247)
                    this.setViewTitle(null, subtitle)
                    editMenuItem?.isVisible = true

                    binding.stateMainTitleTextView.visibility = View.VISIBLE
                    binding.stateMainTitleTextView.text = DataManager.currentSession?.user?.currentStateData?.title
                } else {
                    showInputView(null)
                    editMenuItem?.isVisible = false
                }
            }
            numberOfTitles == 1 -> {
                // The edit action is offered only when the user holds no license whose type equals
                // the single title. Both branches below set the same header strings.
                val currentlyHavingTitle = DataManager.currentSession?.user?.currentStateData?.licenses?.filter {
                    it.type == titles?.firstOrNull()
                }

                if (!currentlyHavingTitle.isNullOrEmpty()) {
                    val title = requireContext().getString(R.string.id_251060)
                    val subtitle = requireContext().getString(R.string.id_251061)

                    this.setViewTitle(title, subtitle)
                    editMenuItem?.isVisible = false
                } else {
                    val title = requireContext().getString(R.string.id_251060)
                    val subtitle = requireContext().getString(R.string.id_251061)

                    this.setViewTitle(title, subtitle)
                    editMenuItem?.isVisible = true
                }

                binding.stateMainTitleTextView.visibility = View.VISIBLE
                binding.stateMainTitleTextView.text = titles?.firstOrNull()
            }
            else -> {
                val title = requireContext().getString(R.string.id_251241)
                val subtitle = requireContext().getString(R.string.id_221227)

                this.setViewTitle(title, subtitle)
                setRadioGroupView(titles)
                editMenuItem?.isVisible = false
            }
        }
    }

    /**
     * Asks for confirmation only when the typed text is non-blank and differs from both the
     * current title and any pending title. With current "A" and nothing pending, typing "B" shows
     * the dialog, while typing "A" or leaving it blank pops right away.
     */
    private fun showDiscardDialog() {
        val currentTitle = DataManager.currentSession?.user?.stateOperating?.get(state)?.title

        val titleInReview = DataManager.currentSession?.user?.inReview?.firstOrNull {
            it.id == InReviewDataTypes.ProTitle.id && it.state == state
        }?.title

        val newTitle = binding.stateMainTitleInputInclude.editTextGeneric.text.toString()

        if (newTitle.isNotBlank() && newTitle != currentTitle && (titleInReview == null || newTitle != titleInReview))
            requireContext().modalDialog {
                setTitle(getString(R.string.dialog_title_cancel_edit_add))
                setMessage(getString(R.string.dialog_message_cancel_edit_add))

                setDestructiveButton(getString(R.string.id_105017)) { dialog, _ ->
                    dialog.dismiss()
                    findNavController().popBackStack()
                }
                setPositiveButton(getString(R.string.id_101024)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        else
            findNavController().popBackStack()
    }

    /**
     * Shows the pending title read-only with the footer buttons. Edit reopens the input prefilled
     * with it, and remove asks for confirmation before deleteTitleInReview.
     */
    private fun showInReviewView(title: String?) {
        val subtitle = requireContext().getString(R.string.id_251248, title)
        this.setViewTitle(null, subtitle)

        editMenuItem?.isVisible = false

        binding.stateMainTitleTextView.visibility = View.VISIBLE
        binding.stateMainTitleTextView.text = title

        binding.titleDetailFooterLayout.visibility = View.VISIBLE
        binding.btnEditUpdate.setOnClickListener { _ ->
            showInputView(title)
        }
        binding.btnRemoveRequest.setOnClickListener { _ ->
            requireContext().modalDialog {
                setMessage(requireContext().getString(R.string.remove_item_title))

                setDestructiveButton(requireContext().getString(R.string.id_251205)) { _, _ ->
                    deleteTitleInReview(title)
                }

                setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Like showInReviewView, but the edit button is hidden, so only withdrawing the removal
     * request is offered.
     */
    private fun showTitleRemovalInReviewView(title: String?) {
        val subtitle = requireContext().getString(R.string.id_251249, title)
        this.setViewTitle(null, subtitle)

        editMenuItem?.isVisible = false

        binding.btnEditUpdate.visibility = View.GONE

        binding.stateMainTitleTextView.visibility = View.VISIBLE
        binding.stateMainTitleTextView.text = title

        binding.titleDetailFooterLayout.visibility = View.VISIBLE
        binding.btnRemoveRequest.setOnClickListener { _ ->
            requireContext().modalDialog {
                setMessage(requireContext().getString(R.string.remove_item_title))

                setDestructiveButton(requireContext().getString(R.string.id_251205)) { _, _ ->
                    deleteRemovalRequest(title)
                }

                setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * On success, clears the stored rejected title for this state and shows a dialog that leaves
     * the screen. On failure, a toast is shown only if the response carries a message resource.
     */
    private fun deleteTitleInReview(title: String?) {
        DataManager.deleteTitleRequest(state, title) { response ->
            if (response is Success<*>) {
                val handleRejectedData = HandleRejectedData(requireContext())
                handleRejectedData.removeTitleFromSharedPrefs(state)
                showDialogRequestRemoved()
            } else
                response.message?.let { msgRes -> toastMe(getString(msgRes)) }
        }
    }

    private fun deleteRemovalRequest(title: String?) {
    }

    /**
     * Cannot be cancelled, so the user must tap the button, which pops the back stack. The message
     * is formatted with mainTitle.
     */
    private fun showDialogRequestRemoved(message: Int = R.string.id_255008) {
        requireContext().modalDialog {
            setCancelable(false)

            setTitle(getString(R.string.id_255006))
            setMessage(getString(message, mainTitle))

            setPositiveButton(getString(R.string.id_101028)) { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
        }
    }

    /**
     * The setup is posted to the root view so it runs after the current layout pass. Focus and the
     * keyboard wait another 50 ms.
     */
    private fun showInputView(title: String?) {
        with(binding) {
            root.post {
                val inputTitle = requireContext().getString(R.string.id_251246)
                val subtitle = requireContext().getString(R.string.id_221227)
                setViewTitle(inputTitle, subtitle)

                stateMainTitleInputInclude.root.visibility = View.VISIBLE
                stateMainTitleInputInclude.editTextGeneric.imeOptions = EditorInfo.IME_ACTION_DONE
                stateMainTitleInputInclude.editTextGeneric.inputType = InputType.TYPE_CLASS_TEXT
                stateMainTitleInputInclude.editTextGeneric.hint = getString(R.string.id_221006)
                stateMainTitleInputInclude.editTextGeneric.showSoftInputOnFocus = true
                // Text is replaced only for a non-blank title, so text already copied in by the
                // edit action stays when this is called with null.
                if (!title.isNullOrBlank())
                    stateMainTitleInputInclude.editTextGeneric.setText(title)

                stateMainTitleTextView.visibility = View.GONE
                titleDetailFooterLayout.visibility = View.GONE

                stateMainTitleInputInclude.editTextGeneric.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // An empty field shows the required error and returns false, so the Done
                        // action stays unhandled and nothing is sent.
                        if (stateMainTitleInputInclude.editTextGeneric.text.isNullOrEmpty()) {
                            stateMainTitleInputInclude.textLayoutGeneric.isErrorEnabled = true
                            stateMainTitleInputInclude.textLayoutGeneric.error =
                                getString(R.string.title_field_is_required)
                            return@setOnEditorActionListener false
                        }
                        stateMainTitleInputInclude.textLayoutGeneric.isErrorEnabled = false

                        sendTitleForApproval(stateMainTitleInputInclude.editTextGeneric.text.toString())

                        return@setOnEditorActionListener true
                    }

                    false
                }

                // Request focus on the EditText
                Handler(Looper.getMainLooper()).postDelayed({
                    stateMainTitleInputInclude.editTextGeneric.requestFocus()

                    // Show keyboard
                    stateMainTitleInputInclude.editTextGeneric.showSoftKeyboard(requireContext())
                }, 50)
            }
        }
    }

    /**
     * state!! throws when no state argument was given. On success the title becomes mainTitle, so
     * the confirmation step saves it.
     */
    private fun sendTitleForApproval(title: String?) {
        DataManager.sendStateTitleToApprove(state!!, title) { response ->
            if (response !is Success<*>)
                response.message?.let { msgRes -> toastMe(requireContext().getString(msgRes)) }
            else {
                mainTitle = title
                showInputConfirmationDialog()
            }
        }
    }

    /**
     * Adds one full-width button per title, each with a generated id, to the radio group. The
     * button whose text equals mainTitle starts checked and is recorded as both lastChecked and
     * selected.
     */
    private fun setRadioGroupView(titles: List<String>) {
        for (title in titles) {
            val radioButton = MaterialRadioButton(requireContext())

            radioButton.id = View.generateViewId()
            radioButton.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            radioButton.textSize = 28f
            radioButton.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
            radioButton.text = title


            binding.stateMainTitlesRadioGroup.addView(radioButton)

            mainTitle?.let {
                if (it == title) {
                    radioButton.isChecked = true
                    lastCheckedRadioButton = radioButton
                    selectedTitle = mainTitle
                }
            }


            // Tapping the already confirmed button does nothing; tapping any other one starts a
            // change.
            radioButton.setOnClickListener { _ ->
                if (lastCheckedRadioButton != radioButton)
                    showTitleChangeDialog(title, radioButton)
            }
        }

        binding.stateMainTitlesRadioGroup.visibility = View.VISIBLE
    }

    /**
     * If show returns a dialog, then after 3000 ms the code dismisses it, clears the rejected
     * title for the state, stores mainTitle for the state and leaves the screen. If show returns
     * null, none of this runs.
     */
    private fun showInputConfirmationDialog() {
        MSPromptDialog.show(
            parentFragmentManager,
            title = requireContext().getString(R.string.id_251193),
            message = requireContext().getString(R.string.id_251194)
        )?.let { dialog ->
            delay(3000) {
                dialog.dismiss()

                val handleRejectedData = HandleRejectedData(requireContext())
                handleRejectedData.removeTitleFromSharedPrefs(state)

                val handleData = HandleRejectedData(requireContext())
                handleData.addMainTitleInSharedPrefs(mainTitle, state)

                findNavController().popBackStack()
            }
        }
    }

    /**
     * With no current mainTitle, the change is sent at once. Otherwise a dialog naming the old and
     * new titles asks first, and dismissing it by back press or the neutral button restores the
     * previous check.
     */
    private fun showTitleChangeDialog(title: String, radioButton: MaterialRadioButton) {
        if (mainTitle == null) {
            selectedTitle = title
            changeStateProTitle(title, radioButton)
        } else {
            val customView = CustomTitleViewBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            customView.customTextField.text = requireContext().getString(R.string.id_255008_2, mainTitle, title)

            requireContext().modalDialog {
                setCustomTitle(customView.root)
                setMessage(requireContext().getString(R.string.id_255009))

                setOnCancelListener {
                    titleChangeCanceled()
                }

                setNeutralButton(requireContext().getString(R.string.id_101024)) { dialog, _ ->
                    titleChangeCanceled()
                    dialog.dismiss()
                }

                // The dialog is dismissed only from the callback, after the server responds, and
                // selectedTitle changes in the same step.
                setPositiveButton(requireContext().getString(R.string.id_101028)) { dialog, _ ->
                    changeStateProTitle(title, radioButton) {
                        selectedTitle = title
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * On success, the title and button become the confirmed choice; on failure, the previous check
     * is restored and a toast is shown. The callback runs in both cases.
     */
    private fun changeStateProTitle(title: String, radioButton: MaterialRadioButton, callback: (() -> Unit)? = null) {
        try {
            DataManager.changeStateMainTitle(state!!, title) { response ->
                if (response is Success<*>) {
                    mainTitle = title
                    lastCheckedRadioButton = radioButton
                } else {
                    titleChangeCanceled()
                    response.message?.let { msgRes -> toastMe(requireContext().getString(msgRes)) }
                }
                callback?.invoke()
            }
        } catch (ex:Exception) {
            titleChangeCanceled()
            ex.message?.let { toastMe(it) }
            callback?.invoke()
        }

    }

    /**
     * In a RadioGroup, re-checking the last confirmed button unchecks the one just tapped. With no
     * confirmed button, all checks are cleared.
     */
    private fun titleChangeCanceled() {
        val lastChecked = lastCheckedRadioButton
        if (lastChecked != null)
            lastChecked.isChecked = true
        else
            binding.stateMainTitlesRadioGroup.clearCheck()
    }
}
