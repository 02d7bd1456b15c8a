/*
 * Shows a full-screen, non-cancelable filter screen for services. It edits a working copy of the
 * shared ProFilterModel instance and writes that copy back only when the user applies or resets.
 * onCreate takes the copy, and onViewCreated wires the toolbar, location, ASAP switch, date and
 * time pickers and price slider. It then hooks the copy's change callbacks to the views before
 * calling init on the copy. Date and time choices all pass through checkDateForAsap, which may
 * first ask the user to confirm an ASAP switch. Save and reset set a flag so that onDismiss
 * publishes a "filter_update" fragment result; closing without either publishes nothing.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.ViewPoolRequestFiltersBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.ui.ShoppingCartDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSTimePickerDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.showActionDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView
import com.gallatro.usalinksystem.gallatro.utils.DateTimeHelper
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.isAsapTime
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showDialogWithType
import org.joda.time.DateTime

class ServicesFilterDialog : DialogFragment(), View.OnClickListener {
    /**
     * Nullable view binding that is cleared in onDismiss, so every view access goes through safe
     * calls and does nothing once the dialog is gone.
     */
    private val binding get() = _binding
    private var _binding: ViewPoolRequestFiltersBinding? = null
    private var resetBtn: MenuItem? = null
    private lateinit var addressModel: AddressModel
    /**
     * Working copy that the screen edits; the shared instance stays unchanged until applyFilters,
     * resetFilters or the location view's cart-cleared path writes to it.
     */
    var filterCopy: ProFilterModel? = null
    var dateTimeHelper: DateTimeHelper? = null
    /**
     * Set by applyFilters and resetFilters; onDismiss checks it to decide whether to send the
     * "filter_update" result.
     */
    private var isUpdateNeeded = false
    /**
     * Compares the shared instance with the working copy using !=, so it turns true as soon as an
     * edit makes the copy unequal and false again if the edits are undone.
     */
    private val filterChanged get() = ProFilterModel.Companion.getInstance() != filterCopy

    /**
     * The result under "filter_update" carries an empty Bundle, so listeners learn only that
     * filters changed, not what they are.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
        if (isUpdateNeeded) {
            setFragmentResult("filter_update", Bundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
        isCancelable = false
        // The copy must exist before onViewCreated, because every listener and callback set up
        // there reads or writes it.
        filterCopy = ProFilterModel.Companion.getInstance().copy()
        val sharedPref = LocalPropertiesClient.getSharedPref(requireContext())
        addressModel = AddressModel(sharedPref)
        dateTimeHelper = DateTimeHelper()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Keeps the full-screen layout from resizing when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        _binding = ViewPoolRequestFiltersBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetBtn = binding?.toolbarAddFilter?.menu?.findItem(R.id.reset)
        // Save starts disabled and the slider starts at 2, the same fallback priceTagChanged uses
        // when the copy has no price tag.
        binding?.btnSaveFilters?._isEnabled = false
        binding?.sliderPrice?.value = 2F
        initToolbar()
        initLocationView()
        initASAPToggle()
        initSpecificTimeListeners()
        initPriceView()
        initApplyButton()
        // These callbacks are assigned before filterCopy.init() runs, so the views follow the copy
        // from then on; each copy change re-evaluates the Save button and the reset item.
        filterCopy?.onFilterChanged = {
            binding?.btnSaveFilters?._isEnabled = filterChanged
            setResetMenuItemState()
        }
        // Date and time labels come from the helper; when the new start is an ASAP time, the time
        // label is replaced by the ASAP title.
        filterCopy?.dateChanged = {
            binding?.includeSpecificTime?.txtSelectDate?.textViewTitlePoolreq?.text =
                dateTimeHelper?.getDateTitleFrom(it)
            binding?.includeSpecificTime?.txtSelectTime?.textViewTitlePoolreq?.text =
                dateTimeHelper?.getTimeTitleFrom(it)
            if (it != null && it.isAsapTime()) {
                binding?.includeSpecificTime?.txtSelectTime?.textViewTitlePoolreq?.text =
                    dateTimeHelper?.getAsapTitleFrom(it)
            }
        }
        filterCopy?.asapChanged = {
            binding?.btnSwitchAsap?.isChecked = it
        }
        filterCopy?.priceTagChanged = {
            binding?.sliderPrice?.value = it?.toFloat() ?: 2F
        }
        filterCopy?.init()
    }

    /**
     * Handles the toolbar navigation icon. With unsaved edits it asks first: the destructive
     * button dismisses and drops the copy, while the positive button applies it. With no edits it
     * simply dismisses.
     */
    override fun onClick(v: View?) {
        if (filterChanged) {
            requireContext().modalDialog {
                setTitle(getString(R.string.id_195036))
                setMessage(getString(R.string.id_195038))
                setDestructiveButton(getString(R.string.id_105017)) { dialog, _ ->
                    dismiss()
                }
                setPositiveButton(getString(R.string.id_195037)) { dialog, _ ->
                    applyFilters()
                }
            }
        } else dismiss()
    }

    private fun initToolbar() = binding?.run {
        setResetMenuItemState()
        toolbarAddFilter.setNavigationOnClickListener(this@ServicesFilterDialog)
        toolbarAddFilter.setNavigationIconTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorAccent
            )
        )
        // Before resetting, the cart's address is checked against the primary address. In each of
        // the three failure cases a dialog is shown whose callback empties the local cart and then
        // resets. Only when all checks pass does it reset directly, and returning true consumes
        // the menu click.
        resetBtn?.setOnMenuItemClickListener {
            DataManager.checkUserCartAddress(DataManager.primaryAddress!!) { isSelectedAddressValid, isTravelDistanceValid, isServiceForPrimaryAddress ->
                when {
                    !isSelectedAddressValid -> {
                        requireContext().showDialogWithType(ShoppingCartDialog.NotAllowedState) {
                            LocalCartManager.getLocalCart().resetCart()
                            resetFilters()
                        }
                    }
                    !isTravelDistanceValid -> {
                        requireContext().showDialogWithType(ShoppingCartDialog.InvalidTravelDistance) {
                            LocalCartManager.getLocalCart().resetCart()
                            resetFilters()
                        }
                    }
                    !isServiceForPrimaryAddress -> {
                        requireContext().showDialogWithType(ShoppingCartDialog.ProhibitsStateService) {
                            LocalCartManager.getLocalCart().resetCart()
                            resetFilters()
                        }
                    }
                    else -> {
                        resetFilters()
                    }
                }
            }
            true
        }
    }

    /**
     * Resets the shared instance first, then compares its location with the copy's not-yet-reset
     * location; if they differ, services are reloaded for the reset location's state. Only after
     * that is the copy reset, and the location label and ASAP switch are refreshed from the shared
     * instance.
     */
    fun resetFilters() {
        isUpdateNeeded = true
        ProFilterModel.Companion.getInstance().resetData()
        // This comparison must run before filterCopy.resetData(), otherwise it would compare
        // against the already reset copy.
        if (ProFilterModel.Companion.getInstance().userCurrentLocation != filterCopy?.userCurrentLocation) {
            (DataManager).loadServices(ProFilterModel.Companion.getInstance().userCurrentLocation?.state) {}
        }
        filterCopy?.resetData()
        binding?.apply {
            txtFilterLocation.textViewTitlePoolreq.text =
                ProFilterModel.Companion.getInstance().userCurrentLocation?.address?.trim()
            btnSwitchAsap.isChecked = ProFilterModel.Companion.getInstance().isAsap
        }
    }

    private fun initLocationView() {
        binding?.let { view ->
            view.txtFilterLocation.textViewTitlePoolreq.text =
                ProFilterModel.Companion.getInstance().userCurrentLocation?.address?.trim()
            view.txtFilterLocation.buttonEditCardPoolReq.setOnClickListener {
                // While the location view is open, reset and back navigation are disabled.
                // onDismiss turns back navigation on again and re-evaluates the reset item.
                val locationView = LocationView(this, addressModel, LocationView.LocationViewType.Select)
                    .apply {
                        onDismiss = {
                            setResetMenuItemState()
                            view.apply {
                                toolbarAddFilter.setNavigationOnClickListener(this@ServicesFilterDialog)
                                toolbarAddFilter.setNavigationIconTint(
                                    getColorCompat(
                                        requireContext(),
                                        R.color.colorAccent
                                    )
                                )
                            }
                        }
                        // A saved address goes only into the working copy, so it reaches the
                        // shared instance only when the user applies.
                        onSave = {
                            it?.let {
                                filterCopy?.userCurrentLocation = it
                                view.txtFilterLocation.textViewTitlePoolreq.text =
                                    filterCopy?.userCurrentLocation?.address?.trim()
                            }
                        }
                        // Unlike onSave, this writes the location straight to the shared instance.
                        // It then navigates to the service destination with segmentId 1, popping
                        // the existing service entry inclusively so that destination is rebuilt.
                        onCartCleared = {
                            it?.let {
                                ProFilterModel.Companion.getInstance().userCurrentLocation = it
                            }
                            val builder = NavOptions.Builder()
                            builder.setPopUpTo(R.id.service, true)
                            val params = bundleOf("segmentId" to 1)
                            findNavController().navigate(R.id.service, params, builder.build())
                        }
                    }
                locationView.show()
                // Paired with onDismiss above, which restores the navigation listener and tint and
                // recomputes the reset item.
                resetBtn?.disable(requireContext())
                view.toolbarAddFilter.setNavigationOnClickListener(null)
                view.toolbarAddFilter.setNavigationIconTint(
                    getColorCompat(
                        requireContext(),
                        R.color.colorAccentDisabled
                    )
                )
            }
        }
    }

    private fun initASAPToggle() {
        binding?.apply {
            btnSwitchAsap.isChecked = ProFilterModel.Companion.getInstance().isAsap
            // A click proposes the opposite of the copy's current ASAP value. After the user
            // confirms, turning ASAP on sets the start to the helper's ASAP start date, and
            // turning it off clears the start to null.
            btnSwitchAsap.setOnClickListener {
                handleAsap(
                    !filterCopy!!.isAsap
                ) { isOn ->
                    val timeStart = if (isOn) dateTimeHelper?.asapStartDate else null
                    filterCopy?.updateDates(timeStart)
                }
            }
        }
    }

    private fun initApplyButton() {
        binding?.apply {
            btnSaveFilters._isEnabled = filterChanged
            btnSaveFilters.setOnClickListener {
                applyFilters()
            }
        }
    }

    fun setResetMenuItemState() {
        // Reset is enabled when the shared instance already counts changed filters or the copy
        // differs from it, so a fresh screen with unchanged filters shows it disabled.
        if (ProFilterModel.Companion.getInstance().countFilterChanged > 0 || filterChanged) {
            resetBtn?.enable(requireContext())
        } else {
            resetBtn?.disable(requireContext())
        }
    }

    /**
     * Asks for confirmation, with a title and message chosen by asapOn. Only the confirm path
     * writes isAsap and runs completion, so declining leaves the copy's dates untouched. Nothing
     * is shown if the binding is gone.
     */
    private fun handleAsap(asapOn: Boolean, completion: ((Boolean) -> Unit)? = null) {
        binding?.let {
            showActionDialog(requireContext(),
                requireContext().getString(getAsapHandleDialogTitle(asapOn)),
                requireContext().getString(getAsapHandleDialogMessage(asapOn)),
                { dialog, _ ->
                    this.filterCopy?.apply { isAsap = asapOn }
                    completion?.invoke(asapOn)
                    dialog.dismiss()
                }, { dialog, _ ->
                    // Re-applies the current ASAP value when the change is declined
                    this.filterCopy!!.apply { isAsap = this.isAsap }
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * Saves the copy into the shared instance and sets the flag before dismiss, so onDismiss sees
     * the flag and sends the result.
     */
    private fun applyFilters() {
        filterCopy?.apply {
            isUpdateNeeded = true
            ProFilterModel.Companion.getInstance().saveFiltersFrom(this)
        }
        dismiss()
    }

    /**
     * Routes every picked date or time. If ASAP is on and a non-ASAP time is picked, it asks to
     * turn ASAP off and then uses that time. If ASAP is on and an ASAP time is picked, it silently
     * uses the ASAP start. If ASAP is off and a non-ASAP time is picked, it applies the time
     * directly. Every other case, including a null date or an ASAP time while ASAP is off, asks to
     * turn ASAP on and then uses the ASAP start.
     */
    fun checkDateForAsap(dateTime: DateTime?) {
        when {
            filterCopy?.isAsap == true && dateTime != null && !dateTime.isAsapTime() -> {
                handleAsap(asapOn = false) {
                    filterCopy?.updateDates(dateTime)
                }
            }
            filterCopy?.isAsap == true && dateTime != null && dateTime.isAsapTime() -> {
                val time = dateTimeHelper?.asapStartDate
                filterCopy?.updateDates(time)
            }
            dateTime != null && !dateTime.isAsapTime() -> {
                filterCopy?.updateDates(dateTime)
            }
            else -> {
                handleAsap(asapOn = true) {
                    val time = dateTimeHelper?.asapStartDate
                    filterCopy?.updateDates(time)
                }
            }
        }
    }

    private fun initSpecificTimeListeners() {
        binding?.let {
            it.includeSpecificTime.txtSelectDate.root.setOnClickListener {
                showDatePicker { year, month, day ->
                    val currentTime = DateTime.now()
                    // Combines the picked day with the current hour and minute, with seconds set
                    // to zero, before rounding through roundToNextHalfHour.
                    val date = DateTime(
                        year, month, day,
                        currentTime.hourOfDay, currentTime.minuteOfHour, 0
                    )
                    val dateTimeRounded = dateTimeHelper?.roundToNextHalfHour(date, 4)
                    checkDateForAsap(dateTimeRounded)
                }
            }
            it.includeSpecificTime.txtSelectTime.root.setOnClickListener {
                showTimePicker { hour, minutes ->
                    val date = DateTime(filterCopy?.startTimeUnix)
                        .withHourOfDay(hour)
                        .withMinuteOfHour(minutes)
                    checkDateForAsap(date)
                }
            }
        }
    }

    private fun initPriceView() {
        binding?.let {
            it.sliderPrice?.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    filterCopy?.price = value.toInt()
                }
            }
        }
    }

    private fun showDatePicker(onDateSelected: (Int, Int, Int) -> Unit) {
        val dateTime = DateTime(filterCopy?.startTimeUnix)

        val year = dateTime.year
        // Joda months run 1 to 12 and DatePickerDialog months run 0 to 11, so March is passed as 2
        // here and the listener adds 1 back.
        val month = dateTime.monthOfYear - 1
        val day = dateTime.dayOfMonth

        val datePickerDialog = DatePickerDialog(requireContext(),
            { _, selectYear, selectedMonth, selectedDay ->
                onDateSelected(selectYear, selectedMonth + 1, selectedDay)
            }, year, month, day)

        // The minimum is the current instant, so past days cannot be chosen, and the maximum is
        // measured from that same instant (365 × 86,400,000 ms = 31,536,000,000).
        val minDate = DateTime.now().millis
        datePickerDialog.datePicker.minDate = minDate
        // Allows picking up to 365 days ahead
        datePickerDialog.datePicker.maxDate = minDate + 31536000000L

        datePickerDialog.show()
    }

    private fun showTimePicker(onTimeSelect: (Int, Int) -> Unit) {
        var dateTime = DateTime(filterCopy?.startTimeUnix)
        // Without a stored start, the picker opens at the current time rounded by
        // roundToNextHalfHour rather than the raw current time.
        if (filterCopy?.startTimeUnix == null) {
            dateTime = dateTimeHelper!!.roundToNextHalfHour(dateTime, 4)
        }
        MSTimePickerDialog(requireContext(), dateTime) { hour, minutes, _ ->
            onTimeSelect(hour, minutes)
        }.show()
    }

    private fun getAsapHandleDialogMessage(asapOn: Boolean) =
        if (asapOn) R.string.id_195032 else R.string.id_195033

    private fun getAsapHandleDialogTitle(asapOn: Boolean) =
        if (asapOn) R.string.id_255015_2 else R.string.id_255016_2

    companion object {
        private const val TAG = "ServicesFilterDialog"
        private fun newInstance() = ServicesFilterDialog()

        /**
         * Opens the dialog only when no fragment with this tag is present, so repeated calls don't
         * stack copies. It returns the new dialog, or null when one is already showing.
         */
        fun show(supportFragmentManager: FragmentManager) =
            if (supportFragmentManager.fragments.firstOrNull { it.tag == TAG } == null)
                newInstance().apply {
                    isCancelable = false
                    show(supportFragmentManager, TAG)
                }
            else null
    }
}
