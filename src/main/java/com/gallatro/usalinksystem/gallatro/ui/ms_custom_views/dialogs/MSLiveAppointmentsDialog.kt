/*
 * Shows a full-screen list of bookings and opens the chosen appointment through navigation. show()
 * opens at most one copy per fragment manager by looking for a fragment with its tag. It keeps the
 * bookings in a companion field shared by all instances. The dialog is handed to
 * SimpleAppointmentAdapter as both of its callback types and answers getItemCount and getItem from
 * that field. Clicking an appointment navigates by a deep link carrying its id and then dismisses
 * the dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.LiveAppointmentsDialogLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.ApptAdapterDelegate
import com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.ParentAdapterCallback
import com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.SimpleAppointmentAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class MSLiveAppointmentsDialog : DialogFragment(), ParentAdapterCallback, ApptAdapterDelegate {

    private var _binding: LiveAppointmentsDialogLayoutBinding? = null
    /**
     * This getter is nullable, so every access in this class goes through ?. or let and does
     * nothing when no layout is inflated.
     */
    private val binding get() = _binding
    companion object {
        const val TAG = "MSLiveAppointmentsDialog"
        /**
         * Read by getItemCount and getItem; replaced only when show() actually opens a new dialog.
         */
        private var bookings: Array<Booking>? = null
        private fun newInstance() = MSLiveAppointmentsDialog()

        fun show(
            supportFragmentManager: FragmentManager,
            bookings: Array<Booking>
        ): MSLiveAppointmentsDialog? {
            // When a fragment tagged TAG is already in the manager, nothing is shown, the stored
            // bookings stay as they were and null is returned.
            val shownDialog= supportFragmentManager.fragments.find { fragment ->
                fragment.tag == TAG
            }
            if (shownDialog == null) {
                val dialog = newInstance()
                MSLiveAppointmentsDialog.bookings = bookings
                dialog.show(supportFragmentManager, TAG)
                return dialog
            }
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.also {
            // Stretches the dialog window to fill the screen in both directions on every resume,
            // once the window exists.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setStyle(STYLE_NO_FRAME, R.style.MSDialog)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = LiveAppointmentsDialogLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding?.let { dataBinding ->
            val adapter = SimpleAppointmentAdapter(this, this)
            dataBinding.apptRecycler.setupRecyclerView(false)
            dataBinding.apptRecycler.adapter = adapter
        }
    }

    private fun setupToolbar() {
        binding?.let { dataBinding ->
            dataBinding.toolbar?.also {
                it.menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
                    dialog?.dismiss()
                    true
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero when no bookings have been stored, so the list renders empty.
        return bookings?.size ?: 0
    }

    override fun getItem(position: Int): Booking? {
        // Null only when bookings is unset; a position outside the array throws instead.
        return bookings?.get(position)
    }

    override fun onClickAppointment(apptId: String, selectedApptIndex: Int) {
        // Navigation happens first, then the dialog dismisses itself.
        findNavController().navigate(Uri.parse("https://app/appointment/$apptId"))
        dismiss()
    }


}
