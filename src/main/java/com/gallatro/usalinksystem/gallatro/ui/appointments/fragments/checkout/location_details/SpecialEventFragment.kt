/*
 * Runs a multi-step dialog that records one answer per step in the OrderDetails model shared
 * across the checkout graph. displayData rebuilds the list of checkboxes for the current step from
 * mapOfLocationItems, and setCheckedView lets only one box stay checked. Checking an InputField or
 * PickerField item inserts an EditText or NumberPicker right below its box. saveData reads the
 * checked box and its extra input, then stores an AdditionalFieldInfo or null for the step. The
 * bottom buttons save and move between steps, the save menu item commits to the booking, and
 * cancel asks before discarding edits.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.location_details

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import androidx.navigation.navGraphViewModels
import com.google.android.material.checkbox.MaterialCheckBox
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalLocationInformation.AdditionalFieldInfo
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSpecialEventBinding
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.LocationDetailModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.LocationDetailModel.LocationItem
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.OrderDetails
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.fadeLeftToRightAnimation
import com.gallatro.usalinksystem.gallatro.utils.fadeRightToLeftAnimation
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard

/**
 * Shown through the companion show method, which prevents a second copy with the same tag.
 */
class SpecialEventFragment : FullScreenBaseDialogFragment() {

    private var _binding: FragmentSpecialEventBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws.
     */
    private val binding: FragmentSpecialEventBinding get() = _binding!!

    /**
     * navGraphViewModels scopes the model to the R.id.checkout graph, so every destination in that
     * graph gets the same instance and the same answers.
     */
    val orderDetails: OrderDetails by navGraphViewModels(R.id.checkout)

    /**
     * The checkbox currently selected on this step, or null when nothing is selected; saveData
     * decides what to store from it.
     */
    private var checkedView: MaterialCheckBox? = null
    /**
     * Current step index, used as the key into mapOfHeaders, mapOfLocationItems and the stored
     * values.
     */
    private var step: Int = 0

    /**
     * Unchecks the previous box before replacing it, which gives single-choice behaviour. The
     * uncheck fires that box's listener synchronously, so its extra input is removed before the
     * new box's listener works out where to insert its own.
     */
    private fun setCheckedView(value: MaterialCheckBox?) {
        if (checkedView != value)
            checkedView?.isChecked = false
        checkedView = value
    }

    /**
     * Set when an extra input is added to the list and cleared when one is removed.
     */
    private var hasAdditionalField: Boolean = false

    private var saveMenuItem: MenuItem? = null

    /**
     * Notified on every dismiss, whether it comes from save, cancel or discard.
     */
    var onDismissFragmentListener: OnDismissFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to step 0 when there are no arguments or no "step" key.
        step = arguments?.getInt("step", 0) ?: 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissFragmentListener?.onDismissFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSpecialEventBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores a copy of the current location details before any edit made on this screen; the
        // copy is null when locationDetails is null.
        orderDetails.apply { locationDetailModelCopy = locationDetails?.copy() }

        with(binding) {

            // Kept in a field so updateCancelMenuState can enable or disable it.
            saveMenuItem = toolbar.menu.findItem(R.id.save_btn)

            includeBottomToolbar.apply {
                leftButton.text = getString(R.string.id_101029)
                rightButton.text = getString(R.string.id_101045)
                leftButton.visibility = if (step != 0) View.VISIBLE else View.GONE
                // Going back does not save the current step. Trace for a None item:
                // setCheckedView(null) unchecks the box, its listener runs saveData while
                // checkedView still points at it, and so its selection stays stored.
                leftButton.setOnClickListener {
                    setCheckedView(null)
                    step--
                    fadeRightToLeftAnimation(mainView)
                    fadeLeftToRightAnimation(mainView)
                    displayData()
                }

                centerButton.text = getString(R.string.id_131023)
                centerButton.setOnClickListener {
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:${requireContext().getString(R.string.id_131010)}")
                    }
                    startActivity(intent)
                }

                // saveData must run before setCheckedView(null), because unchecking the box
                // removes the extra input that saveData reads.
                rightButton.setOnClickListener {
                    saveData()
                    setCheckedView(null)
                    step++
                    fadeLeftToRightAnimation(mainView)
                    fadeRightToLeftAnimation(mainView)
                    displayData()
                }
            }

            // Commits the model's details to the booking and closes; returning true consumes the
            // click.
            saveMenuItem?.setOnMenuItemClickListener {
                orderDetails.saveDataToBooking()
                dismiss()
                true
            }

            toolbar.menu.findItem(R.id.cancel_btn)?.setOnMenuItemClickListener {

                // Asks for confirmation only when the details were edited. The negative button
                // dismisses, and the positive button leaves the dialog open.
                if (orderDetails.locationDetailEdited)
                    requireContext().modalDialog {
                        setTitle(getString(R.string.id_225012))
                        setMessage(getString(R.string.discarded_dialog_message))
                        setNegativeButton(getString(R.string.id_101028)) { _, _ ->
                            dismiss()
                        }
                        setPositiveButton(getString(R.string.id_101024)) { _, _ -> }
                    }
                else
                    dismiss()
                true
            }

        }
        displayData()
    }

    /**
     * With no box checked, stores null for the step. Otherwise it looks up the item by the
     * checkbox tag, which is its list index, and stores a value according to the item's input
     * type. When mapOfLocationItems has no entry for the step, nothing is stored and the menu
     * state is not refreshed.
     */
    private fun saveData() {
        if (checkedView == null) {
            orderDetails.setLocationDetailsValue(step, null)
            updateCancelMenuState()
            return
        }

        orderDetails.locationDetailModel.mapOfLocationItems[step]?.get(checkedView!!.tag as Int)
            ?.let { options ->
                when (options.inputType) {
                    // A plain choice stores only the item's title string.
                    LocationDetailModel.LocationInputType.None -> {
                        orderDetails.setLocationDetailsValue(
                            step,
                            AdditionalFieldInfo(getString(options.title))
                        )
                    }

                    LocationDetailModel.LocationInputType.InputField -> {
                        // The EditText carries the item's title string as its tag (see
                        // makeInputField). Only the checked box has an extra view, so the lookup
                        // finds that one.
                        val inputBox = requireView().findViewWithTag<EditText>(
                            getString(options.title)
                        )
                        // Empty text counts as no answer: typing and then clearing the field
                        // stores null for the step.
                        val isFilled = inputBox.text.isNullOrEmpty().not()
                        orderDetails.setLocationDetailsValue(
                            step,
                            if (isFilled)
                                AdditionalFieldInfo(
                                    getString(options.title), inputBox.text.toString()
                                )
                            else null
                        )
                    }

                    // Picker index 0 counts as no choice. For example, value 2 stores the string
                    // of availableValue[2] as the first argument, and value 0 stores null.
                    LocationDetailModel.LocationInputType.PickerField -> {
                        val picker = requireView().findViewWithTag<NumberPicker>(
                            getString(options.title)
                        )
                        val selectedIdx = picker.value
                        val titleStringRes = if (selectedIdx > 0)
                            options.availableValue?.get(selectedIdx)
                        else null
                        orderDetails.setLocationDetailsValue(
                            step,
                            titleStringRes?.let {
                                AdditionalFieldInfo(
                                    getString(titleStringRes), null
                                )
                            }
                        )
                    }
                }
                updateCancelMenuState()
            }
    }

    /**
     * Rebuilds the whole step from the model, so it must run after every change of step.
     */
    private fun displayData() {
        with(binding) {
            toolbar.title =
                orderDetails.locationDetailModel.mapOfHeaders[step]?.toolbarTitle?.let { getString(it) }

            orderDetails.locationDetailModel.mapOfHeaders[step]?.title?.let { title ->
                txtTitle.setText(getString(title))
                txtSubtitle.setText(getString(title))
            }

            includeBottomToolbar.rightButton.text = getString(R.string.id_101045)

            // Clears the previous step's boxes together with any extra input still attached.
            rbgSpecialEvents.removeAllViews()

            var selectedIdx: Int? = null
            // An item is preselected when its title string equals the stored selection. If several
            // match, the last one wins.
            orderDetails.locationDetailModel.mapOfLocationItems[step]?.forEachIndexed { idx, value ->
                if (
                    getString(value.title) == orderDetails.getLocationDetailsValue(step)?.selection
                )
                    selectedIdx = idx

                makeRadioButton(value, idx)
            }

            // The box is checked only after all boxes exist. Checking it fires its listener, which
            // recreates and prefills the extra input, or calls saveData for a None item.
            selectedIdx?.let {
                binding.rbgSpecialEvents[it].apply {
                    (this as MaterialCheckBox).isChecked = true
                }
            }

            includeBottomToolbar.apply {
                leftButton.visibility = if (step != 0) View.VISIBLE else View.GONE
                // The forward button is hidden from step 5 onward, so no step beyond that is
                // reached through it.
                rightButton.visibility =
                    if (step >= 5)
                        View.GONE
                    else View.VISIBLE
            }
        }
        updateCancelMenuState()
    }

    /**
     * Ties the save item's enabled state to whether the model reports edits.
     */
    private fun updateCancelMenuState() {
        if (orderDetails.locationDetailEdited)
            saveMenuItem?.enable(requireContext())
        else
            saveMenuItem?.disable(requireContext())
    }

    /**
     * Appends one checkbox for an item of the current step. Its tag holds the item's index, and
     * inserted extra views never change that tag.
     */
    private fun makeRadioButton(locationDetail: LocationItem, index: Int) {

        val radioButton =
            MaterialCheckBox(requireContext()).apply {

                id = View.generateViewId()

                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                tag = index
                textSize = 28f
                buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )

                // Right-to-left layout puts the check mark on the opposite side of the text.
                layoutDirection = View.LAYOUT_DIRECTION_RTL
                text = getString(locationDetail.title)
                // Calls setCheckedView first, so a previously checked box and its extra view are
                // cleared before the insert position below is computed.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    setCheckedView(this)

                    // Chooses between the two labels: the first only when the group reports no
                    // checked id and this box is being unchecked.
                    binding.includeBottomToolbar.rightButton.text =
                        if (binding.rbgSpecialEvents.checkedRadioButtonId < 0 && !isChecked)
                            getString(R.string.id_101045)
                        else getString(R.string.id_101022)

                    // The additional input is placed right below its checkbox
                    val idx = binding.rbgSpecialEvents.indexOfChild(buttonView) + 1

                    when (locationDetail.inputType) {
                        // No extra input exists, so the choice, or its removal, is saved right
                        // away.
                        LocationDetailModel.LocationInputType.None -> {
                            saveData()
                        }

                        LocationDetailModel.LocationInputType.InputField -> {
                            // Checking adds the field right under the box; unchecking removes the
                            // view at that same position.
                            if (isChecked) makeInputField(locationDetail, idx)
                            else removeAdditionalView(idx)
                        }

                        LocationDetailModel.LocationInputType.PickerField -> {
                            if (isChecked) makePickerInput(locationDetail, idx)
                            else removeAdditionalView(idx)
                        }
                    }

                    // When this box itself was unchecked, the selection is cleared so a later
                    // saveData stores null.
                    if (checkedView == this && isChecked.not()) {
                        setCheckedView(null)
                        updateCancelMenuState()
                    }
                }
                // A click arrives after the box has toggled. When a tap unchecks it, checkedView
                // is already null, so saveData stores null for the step.
                setOnClickListener {
                    if (!isChecked) saveData()
                }
            }

        binding.rbgSpecialEvents.apply {
            addView(radioButton)
        }

    }

    /**
     * Creates a text field for an InputField item at the given child index, restores any stored
     * text and saves on every later edit.
     */
    private fun makeInputField(locationDetail: LocationItem, indexOfView: Int) {
        val inputField =
            EditText(requireContext()).apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textSize = 28f
                tag = getString(locationDetail.title)
                backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.color_state_list_textlayout)
                hint = locationDetail.hint?.let { getString(it) }
                isFocusable = true
                isFocusableInTouchMode = true
                textCursorDrawable =
                    context.getDrawableCompat(R.drawable.cursor_drawable_black)
            }.also {
                hasAdditionalField = true
                binding.rbgSpecialEvents.addView(it, indexOfView)
                it.requestFocus()
                it.showSoftKeyboard(requireContext())

                // Enables the forward button only while the field has text.
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                        binding.includeBottomToolbar.rightButton._isEnabled =
                            (s ?: "").isNotEmpty()
                    }

                    override fun afterTextChanged(s: Editable?) {}

                })

                // Setting empty text fires the first watcher and disables the forward button until
                // text is restored or typed.
                it.setText("")

                // Restores the stored text only when the stored selection belongs to this item.
                orderDetails.getLocationDetailsValue(step)?.let { value ->
                    value.input?.let { info ->
                        if (
                            value.selection == getString(locationDetail.title)
                        )
                            it.setText(info)
                    }
                }

                // Added after the restore, so filling in the stored text does not call saveData;
                // only later edits do.
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        saveData()
                    }

                })
            }
    }

    /**
     * Creates a picker over the item's availableValue strings, which must be non-null. It starts
     * at index 0, which counts as no choice, with the forward button disabled.
     */
    private fun makePickerInput(locationDetail: LocationItem, indexOfView: Int) {
        val picker =
            NumberPicker(requireContext()).apply {
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                displayedValues = locationDetail.availableValue!!.map {
                    getString(it)
                }.toTypedArray()
                minValue = 0
                maxValue = locationDetail.availableValue.size - 1
                wrapSelectorWheel = false
                tag = getString(locationDetail.title)
                value = 0
            }.also {
                hasAdditionalField = true
                binding.rbgSpecialEvents.addView(it, indexOfView)

                binding.includeBottomToolbar.rightButton._isEnabled = false

                orderDetails.getLocationDetailsValue(step)?.apply {
                    input?.let { title ->
                        if (
                            selection == getString(locationDetail.title)
                        ) {
                            // Restores the stored value by matching strings. If the stored input
                            // is found at index 3, the picker moves to 3 and the button is
                            // enabled; if there is no match, indexOf gives -1 and nothing changes.
                            val searchedItem = locationDetail.availableValue?.firstOrNull { value ->
                                getString(value) == title
                            }
                            val itemIdx =
                                locationDetail.availableValue?.indexOf(searchedItem) ?: -1
                            if (itemIdx != -1) {
                                binding.includeBottomToolbar.rightButton._isEnabled = true
                                it.value = itemIdx
                            }
                        }
                    }
                }

                // Saves on every change and enables the forward button only for a real choice,
                // meaning an index above 0.
                it.setOnValueChangedListener { picker, oldVal, newVal ->
                    saveData()
                    binding.includeBottomToolbar.rightButton._isEnabled = newVal > 0
                }

            }
    }

    /**
     * Expects the extra view to sit at index, right after its checkbox, and re-enables the forward
     * button after removing it.
     */
    private fun removeAdditionalView(index: Int) {
        with(binding.rbgSpecialEvents) {
            removeView(get(index))
            hasAdditionalField = false
            binding.includeBottomToolbar.rightButton._isEnabled = true
        }
    }

    companion object {
        private const val TAG = "SpecialEventFragment"

        /**
         * Returns null when a fragment with this tag is already in the manager. Otherwise it shows
         * a new non-cancelable instance, which only the toolbar actions can close.
         */
        @JvmStatic
        fun show(supportFragmentManager: FragmentManager): SpecialEventFragment? {
            val isVisible = supportFragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }?.let { true } ?: false
            if (!isVisible) {
                return SpecialEventFragment().apply {
                    isCancelable = false
                    show(supportFragmentManager, TAG)
                }
            }
            return null
        }
    }
}
