/*
 * Lets a client pick an appointment time from a pro's weekly availability in a full-screen dialog,
 * then either returns to the screen that opened it or moves on to the cart. The nav args carry
 * scheduleInfo, whose preset time seeds the shared CalendarModel. An AvaClient wraps the binding
 * and that model, loads the pro's schedule and holds the current selection in selectedSchedule. A
 * time-tick receiver is registered in onResume and removed in onPause, and each tick refreshes the
 * AvaClient's view. Save writes the choice both to the checkout-scoped OrderDetails and to
 * LocalCartManager, and onDestroy tears down the CalendarModel instance.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentClientProScheduleBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.ui.appointments.AvaClient
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model.OrderDetails
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.data.CalendarModel
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import java.lang.ref.WeakReference

class ClientProScheduleFragment : FullScreenBaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws if it is read while
     * this is null.
     */
    private var _binding: FragmentClientProScheduleBinding? = null

    private val binding get() = _binding!!

    private val navArgs: ClientProScheduleFragmentArgs by navArgs()

    /**
     * Scoped to the checkout nav graph, so professionalId, professionalName and selectedTime
     * written here are visible to the other checkout screens.
     */
    val orderDetails by navGraphViewModels<OrderDetails>(R.id.checkout)

    private var proDetails: ProUserFull? = null

    private var proId: String = ""

    private var avaClient: AvaClient? = null

    /**
     * The same instance is handed to AvaClient, and CalendarModel.destroy() in onDestroy ends it.
     */
    private val calendarModel = CalendarModel.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This initial time is the baseline that handleOnCloseTap compares against to decide
        // whether the selection was changed.
        navArgs.scheduleInfo?.selectedTime?.let {
            calendarModel.avaWeekDataOptions.unscheduledSelectedTime = it
        }
        // Built once and paired with register in onResume and unregister in onPause; unregistering
        // a receiver that is not registered throws IllegalArgumentException.
        broadCastTimer = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                avaClient?.refreshView()
            }
        }
    }

    private var broadCastTimer: BroadcastReceiver? = null

    override fun onPause() {
        super.onPause()
        broadCastTimer?.let {
            requireContext().unregisterReceiver(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CalendarModel.destroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A time of -1 means no preset selection; with a real time the buttons start enabled, so
        // the existing choice can be saved or reset at once.
        if (navArgs.scheduleInfo?.selectedTime != null &&
            navArgs.scheduleInfo?.selectedTime != -1L
        ) {
            binding.btnReset.enable()
            binding.btnSave.enable()
        }
        avaClient?.refreshView()
        broadCastTimer?.let {
            requireContext().registerReceiver(it, IntentFilter(Intent.ACTION_TIME_TICK))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClientProScheduleBinding.inflate(inflater)
        // A new AvaClient is made for each view, and it holds the binding only through a weak
        // reference.
        avaClient = AvaClient(WeakReference(binding), calendarModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        avaClient?.onViewCreated()
        // Without a proId nothing else is set up: no save listener, no close handler, no schedule
        // load and no appointmentSaved collector.
        if (navArgs.scheduleInfo?.proId == null) return
        lifecycleScope.launch {
            // Closes the dialog whenever the shared OrderDetails reports that an appointment was
            // saved.
            orderDetails.appointmentSaved.collectLatest {
                if (it) dismiss()
            }
        }
        // From Tiramisu on, the typed getParcelable overload is used; older releases fall back to
        // the untyped call.
        proDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(keyPro, ProUserFull::class.java)
        } else {
            arguments?.getParcelable(keyPro)
        }
        with(binding) {
            calendarModel.startDate = DateTime.now()
            calendarModel.allAval = navArgs.scheduleInfo?.allAval ?: false
            // Cannot be null here because of the early return above.
            proId = navArgs.scheduleInfo?.proId!!
            orderDetails.professionalId = proId
            orderDetails.professionalName = navArgs.scheduleInfo?.proName
            toolbar.title =  getString(R.string.id_191186, navArgs.scheduleInfo?.proName)
            // The ASAP cell is shown unless scheduleInfo explicitly turns it off.
            avaWeekView.displayASAPCell = navArgs.scheduleInfo?.proAsapOn ?: true

            btnSave.setOnClickListener {
                // Tapping Save does nothing until a time has been selected.
                avaClient?.selectedSchedule?.let {
                    orderDetails.selectedTime = it
                    LocalCartManager.localCart.isAsap = calendarModel.clientAsap
                    LocalCartManager.localCart.selectedTime = it
                    val isFromCartFragment =
                        findNavController().previousBackStackEntry?.destination?.id == R.id.cartFragment
                    // An edit (editSchedule, from the cart or the request confirmation) returns
                    // to the screen that opened it.
                    if (isFromCartFragment || navArgs.scheduleInfo?.editSchedule == true) {
                        // The result and the pop wait until the fragment is resumed, so they are
                        // not run while it is paused.
                        lifecycleScope.launchWhenResumed {
                            // The cart reads "scheduleUpdated" and the confirmation onSaveSchedule
                            // to learn that the time changed; the bundle is empty because the
                            // time itself is already in LocalCartManager and orderDetails.
                            setFragmentResult(if (isFromCartFragment) "scheduleUpdated" else onSaveSchedule, bundleOf())
                            findNavController().popBackStack()
                        }
                    } else {
                        // Reached when the schedule was not opened for an edit. The cart is
                        // opened with the same pro under "keyPro", and this screen is popped
                        // inclusively, so Back from the cart skips it.
                        findNavController().navigate(
                            R.id.cartFragment, bundleOf(
                                "keyPro" to proDetails
                            ), NavOptions.Builder().setPopUpTo(
                                R.id.clientProScheduleFragment,
                                true
                            ).build()
                        )
                    }
                }
            }

            avaClient?.onCloseHandler = {
                handleOnCloseTap()
            }
            // Once the schedule has loaded, the week view jumps to the week that holds the preset
            // time; -1 or any other negative value leaves it at the start.
            avaClient?.retrieveProSchedule(proId) {
                navArgs.scheduleInfo?.selectedTime?.let { selectedTime ->
                    if (selectedTime > -1) {
                        avaWeekView.setWeek(calendarModel.getWeekIndexForDay(selectedTime))
                    }
                }
            }
        }
    }

    /**
     * The discard prompt appears only when the selection differs from the initial time. For
     * example, if the dialog opened with time T and the user picks T again, it closes without
     * asking.
     */
    private fun handleOnCloseTap() {
        if (avaClient?.selectedSchedule != null &&
            avaClient?.selectedSchedule != calendarModel.avaWeekDataOptions.unscheduledSelectedTime
        ) {
            modalDialog(requireContext()) {
                setTitle(getString(R.string.id_225012))
                setMessage(getString(R.string.discarded_dialog_message))
                // Confirming pops the screen and drops the selection, while the negative button
                // only closes the prompt.
                setPositiveButton(getString(R.string.id_101028)) { _, _ ->
                    dismissDialog()
                }
                setNegativeButton(getString(R.string.id_101024)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        } else {
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Used as the show() tag and as the lookup key for an already shown instance.
         */
        private const val TAG = "CartFragment"

        /**
         * Bundle key under which show() stores the pro for onViewCreated to read.
         */
        private const val keyPro = "pro"

        /**
         * Result key that the request confirmation screen listens on after an edit.
         */
        const val onSaveSchedule = "onSaveSchedule"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            pros: ProUserFull?,
            scheduleInfo: ScheduleInfo?
        ): ClientProScheduleFragment? {
            // A fragment already in the manager under TAG blocks a second one, and show() then
            // returns null.
            val existingFragment = fragmentManager.fragments.firstOrNull {
                it.tag == TAG
            }
            // one time only show fragment
            if (existingFragment == null) {
                return newInstance().also {
                    // Arguments, including scheduleInfo, are always set; the pro entry is null
                    // when no pro is given.
                    it.arguments = bundleOf(
                        keyPro to pros,
                        "scheduleInfo" to scheduleInfo
                    )
                    // The dialog cannot be dismissed by Back or by an outside touch, so closing
                    // goes through the AvaClient close handler and its discard check.
                    it.isCancelable = false
                    it.show(fragmentManager, TAG)
                }
            }
            return null
        }

        private fun newInstance() = ClientProScheduleFragment()
    }
}
