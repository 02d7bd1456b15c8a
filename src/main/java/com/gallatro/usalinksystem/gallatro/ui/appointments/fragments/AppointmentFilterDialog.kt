/*
 * A full-screen dialog where the user edits appointment filters on a working copy kept in the
 * nav-graph-scoped AppointmentViewModel. onCreateView copies originalFilter into viewModel.filter,
 * then sets up the toolbar, the user-type toggles and one status row per entry of
 * Booking.apptStatuses, and every control writes straight into that copy. The toolbar's close item
 * saves the copy, invalidates the paged list and posts an empty fragment result under
 * applyFilterCallback. The back key and the navigation icon both go through confirmCloseFilter,
 * which clears the copy and first asks the user when isFilterEdited reports changes.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentTimeLineFiltersBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupStatusBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.view_model.appointment.AppointmentViewModel
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setStartCompoundDrawables

class AppointmentFilterDialog : DialogFragment() {

    /**
     * Set to null in onDismiss; every access goes through the nullable binding, so a callback that
     * fires after dismissal does nothing.
     */
    private var _binding: FragmentTimeLineFiltersBinding? = null
    /**
     * Scoped to the appointment_auth navigation graph, so filter and originalFilter outlive this
     * dialog and are shared with the screens of that graph.
     */
    private val viewModel: AppointmentViewModel by navGraphViewModels(R.id.appointment_auth)
    private val binding get() = _binding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutInflater = requireActivity().layoutInflater
        _binding = FragmentTimeLineFiltersBinding.inflate(layoutInflater)
        // Edits go to a copy so originalFilter stays untouched until saveFilters runs; this must
        // come before the init calls because they read viewModel.filter to set each control's
        // state.
        viewModel.filter = viewModel.originalFilter.copy()
        initToolbar()
        initFilterView()
        generateStatusCheckboxes()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back key asks for confirmation instead of closing; all key events are consumed
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                // Reacting only to ACTION_UP runs the confirmation once per press rather than on
                // both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK) confirmCloseFilter()
            }
            true
        }
    }

    private fun initFilterView() {
        // The client/pro section and its divider and label show only when the current session's
        // user is a professional; a missing session or user hides them.
        binding?.apply {
            // region Secondary Nav client, pro selection
            llUserType.visibility =
                if (DataManager.currentSession?.user?.professional == true) VISIBLE else GONE
            divider8.visibility =
                if (DataManager.currentSession?.user?.professional == true) VISIBLE else GONE
            text.visibility =
                if (DataManager.currentSession?.user?.professional == true) VISIBLE else GONE

            actionPending.title.text = getString(R.string.action_pending)
            actionPending.subTitle.text = getString(R.string.bookings)

            asClient.title.text = getString(R.string.as_client)
            asClient.subTitle.text = getString(R.string.appointments)

            asPro.subTitle.text = getString(R.string.bookings)

            // asPro is three-valued: true checks the pro box, false checks the client box, and
            // null leaves both unchecked.
            when (viewModel.filter?.asPro) {
                true -> {
                        binding?.asPro?.selectedType?.isChecked = true
                }
                false -> binding?.asClient?.selectedType?.isChecked = true
                else -> {
                }
            }

        // A null filter or a null actionPending shows as unchecked.
        actionPending.selectedType.isChecked = viewModel.filter?.actionPending ?: false
        actionPending.selectedType.setOnClickListener {
            viewModel.filter?.actionPending = actionPending.selectedType.isChecked
        }

            // The two boxes act as an optional radio pair: checking pro unchecks client and sets
            // asPro to true, and unchecking whichever box is checked sets asPro back to null,
            // meaning no user-type filter.
            asPro.selectedType.setOnClickListener(View.OnClickListener {
                if (asPro.selectedType.isChecked) {
                    asClient.selectedType.isChecked = false
                    viewModel.filter?.asPro = true
                } else {
                    viewModel.filter?.asPro = null
                }
            })
            asClient.selectedType.setOnClickListener(View.OnClickListener {
                if (asClient.selectedType.isChecked) {
                    asPro.selectedType.isChecked = false
                    viewModel.filter?.asPro = false
                } else {
                    viewModel.filter?.asPro = null
                }
            })

            // endregion
        }
    }

    private fun initToolbar() {
        binding?.apply {
            toolbarAppointmentFilter?.apply {
                // This menu item is the only path that saves: it dismisses the dialog and applies
                // the working copy.
                with(menu.findItem(R.id.close_btn)) {
                    title = context.getString(R.string.id_195037)
                    setOnMenuItemClickListener {
                        dismiss()
                        applyFilters()
                        true
                    }
                }

                // The toolbar's navigation icon behaves like the back key.
                setNavigationOnClickListener { confirmCloseFilter() }
            }
        }
    }

    private fun confirmCloseFilter() {
        if (viewModel.isFilterEdited()) {
            // Only edited filters prompt; the negative button discards the copy and closes, and
            // the positive button does nothing, so the dialog stays open.
            requireContext().modalDialog {
                setTitle(getString(R.string.q_want_to_close))
                setNegativeButton(
                    getString(R.string.id_101028),
                ) { _, _ ->
                    viewModel.filter = null
                    dismiss()
                }
                setPositiveButton(getString(R.string.id_101024)) { _, _ -> }
            }
        } else {
            // With no edits, the copy is discarded without a prompt.
            viewModel.filter = null
            dismiss()
        }
    }

    private fun applyFilters() {
        // Saves the edited copy, then invalidates the paged list so it reloads with the new
        // filter.
        viewModel.saveFilters(viewModel.filter)
        viewModel.pagedListController?.invalidate()
        // The bundle is empty; listeners only need the applyFilterCallback key as a signal that
        // filters changed.
        setFragmentResult(applyFilterCallback, bundleOf())
    }

    private fun generateStatusCheckboxes() {
        binding?.apply {
                for (statusFilter in Booking.apptStatuses) {
                    val checkboxStatusBinding =
                        ViewgroupStatusBinding.inflate(requireActivity().layoutInflater)
                    checkboxStatusBinding.statusName.text = statusFilter.title
                    // The description stays blank when the status group has no description
                    // resource.
                    checkboxStatusBinding.statusDescription.text = ""
                    statusFilter.description?.let {
                        checkboxStatusBinding.statusDescription.text = requireContext().getString(it)
                    }
                    checkboxStatusBinding.statusName.setStartCompoundDrawables(statusFilter.indicator)
                    checkboxStatusBinding.checkboxStatus.apply {
                        // The checkbox ignores touches, so every tap lands on the row's root
                        // listener, which toggles it and the check image together.
                        isClickable = false
                        isFocusable = false
                    }
                    checkboxStatusBinding.root.setOnClickListener {
                        checkboxStatusBinding.checkboxStatus.isChecked =
                            !checkboxStatusBinding.checkboxStatus.isChecked
                        checkboxStatusBinding.imageChecked.visibility =
                            if (checkboxStatusBinding.checkboxStatus.isChecked) VISIBLE else GONE
                        // Checking a row adds every status in its group to the filter, and
                        // unchecking removes them all.
                        if (checkboxStatusBinding.checkboxStatus.isChecked)
                            viewModel.filter?.status?.addAll(statusFilter.statuses)
                        else
                            viewModel.filter?.status?.removeAll(statusFilter.statuses.toSet())
                    }
                    // A row starts checked only if the filter holds every status of its group, for
                    // example a group of two statuses with only one in the filter starts
                    // unchecked; a null filter or status set also starts unchecked.
                    checkboxStatusBinding.checkboxStatus.isChecked =
                        viewModel.filter?.status?.containsAll(statusFilter.statuses) ?: false
                    checkboxStatusBinding.imageChecked.visibility =
                        if (checkboxStatusBinding.checkboxStatus.isChecked) VISIBLE else GONE
                    statusesLayout.addView(checkboxStatusBinding.root)
                }
        }
    }

    companion object {
        private const val TAG = "AppointmentFilterDialog"
        /**
         * Fragment result key that callers listen on to learn that filters were applied.
         */
        const val applyFilterCallback = "APPLY_FILTER"

        private fun newInstance(): AppointmentFilterDialog {
            return AppointmentFilterDialog()
        }

        fun show(supportFragmentManager: FragmentManager): AppointmentFilterDialog? {
            // Looks up fragments by TAG so a second dialog is not stacked on one already showing.
            if (supportFragmentManager.fragments.none { it.tag == TAG }) {
                val dialogFragment = newInstance()
                dialogFragment.show(supportFragmentManager, TAG)
                return dialogFragment
            }
            // Returns null when a dialog with this tag already exists.
            return null
        }
    }
}
