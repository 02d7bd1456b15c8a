/*
 * Full-screen dialog that lets the user toggle accessibility options, one checkbox per entry of
 * accessibilityList, and save the chosen indices. onCreate copies the session's list into a
 * working list and a separate baseline. Each toggle edits the working list, and comparing it with
 * the baseline through isEqual drives both the Save button and the prompt shown on leaving. On
 * Success, Save writes the working list to the session, shows a prompt and closes later. Callers
 * open the dialog through show() and may set onCompletion, which fires when the fragment is
 * destroyed.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.CheckButtonViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAccessibilityBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.DialogAction
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.DialogStyle
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSCustomDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.utils.constants.accessibilityList
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.isEqual
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditAccessibility: FullScreenBaseDialogFragment() {

    private val TAG = "EditAccessibility"

    private var _binding: FragmentAccessibilityBinding? = null
    /**
     * The !! throws outside the span between onCreateView and onDestroy.
     */
    private val binding get() = _binding!!

    /**
     * Invoked from onDestroy whether the user saved or left without saving, so it does not tell
     * the caller which outcome happened.
     */
    var onCompletion: (() -> Unit)? = null

    /**
     * Baseline of the indices loaded in onCreate. It is only filled there, so the Save state and
     * the leave prompt compare against what the user started with.
     */
    private var accessibilityOriginal: ArrayList<Int>? = arrayListOf()
    /**
     * Working set of selected indices into accessibilityList. Toggles add or remove values here,
     * and this list is what Save sends.
     */
    private var accessibility: ArrayList<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copies the session list so edits stay local until the update succeeds; the session value
        // is written back only in the Success branch. A user without a list starts from none.
        accessibility = ArrayList(DataManager.currentSession?.user?.accessibility ?: arrayListOf())

        // Copies element by element into a different list object, so later edits to accessibility
        // leave the baseline unchanged.
        accessibility?.forEach {
            accessibilityOriginal?.add(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        accessibility = null
        accessibilityOriginal = null
        onCompletion?.invoke()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccessibilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null list makes the comparison false, so the button starts disabled. It also starts
        // disabled when isEqual reports a match.
        isSaveButtonEnabled(accessibility?.isEqual(accessibilityOriginal) == false)

        binding.apply {
            toolbar.apply {
                visibility = View.VISIBLE
                title = getString(R.string.id_151281)
            }
            includeNewProfileLayout.includeNewProfileTitle.textViewTitleReg.text =
                getString(R.string.id_151200)
            includeNewProfileLayout.includeNewProfileTitle.textViewSubTextReg.text = getString(R.string.id_151382)
            includeNewProfileLayout.radioGroupTitle.text = getString(R.string.id_151284)

            textViewAccessibilityFooter.text = getString(R.string.id_151381)

            secondaryProfileFooter.isVisible = false
            llSkipFooter.isVisible = false
            llSaveChangesFooter.isVisible = true
            llEditFooter.isVisible = true

            // Clears the included layout so the LinearLayout added below is its only content.
            includeNewProfileLayout.newProfileScrollView.removeAllViews()

            //Linear layout for check boxes
            val container = requireView().findViewById<ViewGroup>(android.R.id.content)
            val linearLayout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
            }

            // Each checkbox is tied to its position in accessibilityList: the index becomes the
            // view tag and is the value kept in accessibility. For example, the third entry is
            // stored as 2.
            accessibilityList.forEachIndexed { index, strId ->
                val checkBinding = CheckButtonViewBinding.inflate(layoutInflater, container, false)
                // Each inflated copy of the same layout gets its own generated id, so the
                // checkboxes do not share one id.
                val checkboxId = View.generateViewId()

                checkBinding.checkbox.apply {
                    id = checkboxId
                    tag = index
                    text = getString(strId)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // The checked state is set before the listener is attached, so this initial
                    // assignment does not run it.
                    isChecked = accessibility?.contains(index) == true

                    //Detect when the button is changed
                    setOnCheckedChangeListener { button, isChecked ->
                        if(!button.isPressed) return@setOnCheckedChangeListener
                        val tag = button.tag as Int
                        if (isChecked) {
                            accessibility?.add(tag)
                        } else {
                            accessibility?.remove(tag)
                        }
                        // Re-evaluated after every toggle, so checking and then unchecking the
                        // same box can bring Save back to disabled.
                        isSaveButtonEnabled(accessibility?.isEqual(accessibilityOriginal) == false)
                    }
                }

                linearLayout.addView(checkBinding.root)
            }

            //Add the check box container to the scroll view
            binding.includeNewProfileLayout.newProfileScrollView.addView(linearLayout)

            toolbar.setNavigationOnClickListener {
                // `!= false` treats a null list like an unchanged one. With no difference the
                // dialog closes at once; otherwise the user must confirm discarding the edits.
                if (accessibility?.isEqual(accessibilityOriginal) != false) {
                    dismiss()
                } else {
                    val dialog = MSCustomDialog.init(getString(R.string.id_155045), null, Gravity.BOTTOM)
                    dialog?.addAction(
                        DialogAction(getString(R.string.id_105018), DialogStyle.Destructive) {
                            it.dismiss()
                            dismiss()
                        }
                    )
                    dialog?.addAction(
                        DialogAction(getString(R.string.id_101024), DialogStyle.Cancelable) {
                            // Closes only the prompt and keeps the edits.
                            it.dismiss()
                        }
                    )
                    dialog?.show(childFragmentManager, "MSCustomDialog")
                }
            }

            btnSave.text = getString(R.string.id_101031)
            btnSave.setOnClickListener {
                //API Call to update accessibility
                DataManager.updateAccessibility(accessibility) { response ->
                    if (response is Success<*>) {
                        //Update session
                        DataManager.currentSession?.user?.accessibility = accessibility
                        MSPromptDialog.show(
                            childFragmentManager,
                            getString(R.string.id_151299),
                            getString(R.string.id_151300)
                        )
                        // dismiss runs inside the delayed block, so the success prompt is seen
                        // before the dialog closes and onDestroy fires onCompletion.
                        delay(3000) {
                            dismiss()
                        }
                    } else {
                        // The message is used as a string resource id. When it is null no toast
                        // appears, and the dialog stays open with the edits intact.
                        response.message?.let { toastMe(getString(it)) }
                    }
                }
            }
        }
    }

    /**
     * Background colour and enabled state come from one flag.
     */
    private fun isSaveButtonEnabled(isEnabled: Boolean) {
        binding.btnSave.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (isEnabled) R.color.colorPrimary else R.color.gray
            )
        )
        if (isEnabled) binding.btnSave.enable() else binding.btnSave.disable()
    }

    companion object {
        fun show(supportFragmentManager: FragmentManager): EditAccessibility {
            // If a fragment with this tag is already attached, that instance is returned instead
            // of showing a second copy.
            supportFragmentManager.fragments.firstOrNull {
                it.tag == "EditAccessibility"
            }?.let {
                return supportFragmentManager.fragments.find {
                    it.tag == "EditAccessibility"
                } as EditAccessibility
            }

            val dialog = EditAccessibility()
            // Back presses and outside taps do not close it. Leaving goes through the toolbar
            // prompt or a successful save.
            dialog.isCancelable = false

            supportFragmentManager.let {
                dialog.show(it, "EditAccessibility")
            }

            return dialog
        }
    }
}
