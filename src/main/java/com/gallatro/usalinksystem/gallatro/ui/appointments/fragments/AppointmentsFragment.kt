/*
 * Shows the signed-in user's appointments as a paged list and switches the screen between list,
 * empty and blocked layouts. The data comes from a view model scoped to the navigation graph. The
 * fragment collects its appointmentState while resumed, and each state either redraws the list,
 * patches one row in the shared pagedListController, or swaps in an empty or blocked panel.
 * Tapping a row stores its index before the detail screen opens. When the fragment resumes, that
 * index decides between reloading and reusing cached data, and an "update" result refreshes just
 * that row. Scrolling keeps a floating day header in sync with the top row.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.BadHttpCodeInterceptor
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAppointmentBinding
import com.gallatro.usalinksystem.gallatro.domain.models.AppointmentStatus
import com.gallatro.usalinksystem.gallatro.domain.models.Booking
import com.gallatro.usalinksystem.gallatro.domain.view_model.appointment.AppointmentViewModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.AppointmentsAdapterV2
import com.gallatro.usalinksystem.gallatro.ui.appointments.adapters.ApptAdapterDelegate
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view.ContactUsType
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.contactUs
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.shareProfile
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Acts as the adapter's delegate, so row taps from AppointmentsAdapterV2 come back through
 * onClickAppointment.
 */
class AppointmentsFragment : BaseFragment(), ApptAdapterDelegate {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so every view access has to
     * handle null.
     */
    private var _binding: FragmentAppointmentBinding? = null
    private val binding get() = _binding

    /**
     * Built in onCreate rather than with the view, so the same adapter outlives view recreation;
     * it is attached in onViewCreated and detached in onDestroyView.
     */
    private lateinit var paginingAdapter: AppointmentsAdapterV2
    /**
     * Scoped to the appointment_auth graph, so this view model and its pagedListController are
     * shared with other destinations in that graph and survive moves between them.
     */
    private val viewModel: AppointmentViewModel by navGraphViewModels(R.id.appointment_auth)

    private var filterMenuItem: MenuItem? = null

    /**
     * Set when a row is tapped and cleared in onResume; while set, it marks a return from the
     * detail screen and names the row the "update" result should refresh.
     */
    private var selectedApptIndex: Int? = null
    /**
     * Starts true and is cleared after the first Loaded state, so the automatic scroll happens
     * once per fragment instance, not on every reload.
     */
    private var scrollToNearestAppointment = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paginingAdapter = AppointmentsAdapterV2(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        binding?.appointmentsList?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Returning from a tapped appointment reuses cached pages so the list keeps its place; any
     * other resume reloads from scratch. Clearing the index afterwards makes the next plain resume
     * reload again.
     */
    override fun onResume() {
        super.onResume()
        if (selectedApptIndex == null) {
            viewModel.pagedListController?.invalidate()
        } else {
            viewModel.pagedListController?.cachedData()
        }
        selectedApptIndex = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAppointmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets a shared static flag on the interceptor each time this view is created.
        BadHttpCodeInterceptor.showErrorDialog = true

        binding?.let { binding ->
            val toolbar = binding.toolbarAppointment
            val menu = toolbar.menu
            filterMenuItem = menu?.findItem(R.id.action_filter)

            val recyclerView = binding.appointmentsList
            recyclerView.setupRecyclerView()

            // The spinner is dismissed at once; the reloaded data arrives later through
            // appointmentState. The header is hidden until the next scroll places it again.
            binding.refreshAppointment.setOnRefreshListener {
                binding.appointmentsList.isEnabled = false
                viewModel.pagedListController?.invalidate()
                binding.refreshAppointment.isRefreshing = false
                binding.appointmentsList.isEnabled = true
                binding.appointmentDate.visibility = View.GONE
            }

            // Starts in the list layout until the first state picks the real one.
            binding.emptyViewLayout.visibility = View.GONE
            binding.appointmentsList.visibility = View.VISIBLE
            binding.appointmentsList.adapter = paginingAdapter
        }

        filterMenuItem?.setOnMenuItemClickListener {
            AppointmentFilterDialog.show(childFragmentManager)
            true
        }

        binding?.appointmentsList?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                setupDateTimeLayout()
            }
        })

        // Runs when the detail screen posts "update". It re-requests only the booking at the
        // remembered position, and does nothing if no row was tapped or that position has no item
        // or id.
        setFragmentResultListener("update") { _, _ ->
            selectedApptIndex?.let { i ->
                paginingAdapter.getItem(i)?.id?.let { id ->
                    viewModel.getSingleItem(id, i)
                }
            }
        }

        // repeatOnLifecycle stops collecting when the fragment pauses and starts again on each
        // resume, so states are never applied to a paused screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.appointmentState.collect { state ->
                    binding?.let { binding ->
                        paginingAdapter.pagedListController = viewModel.pagedListController

                        when (state) {
                            AppointmentViewModel.AppointmentState.BeforeLoad -> {
                                // RecyclerView throws if notified while it is computing a layout,
                                // so this refresh is skipped in that window.
                                if (!binding.appointmentsList.isComputingLayout) {
                                    paginingAdapter.notifyDataListChanged()
                                }
                            }

                            AppointmentViewModel.AppointmentState.None -> Unit

                            AppointmentViewModel.AppointmentState.BlockedState -> {
                                setupBlockedState()
                            }

                            AppointmentViewModel.AppointmentState.EmptyState -> {
                                setupEmptyState()
                            }

                            is AppointmentViewModel.AppointmentState.Loaded -> {
                                setupFilledState()
                                setupDateTimeLayout()
                                // Hidden last, so the header that setupFilledState and
                                // setupDateTimeLayout may have shown stays off until the user
                                // scrolls.
                                binding.appointmentDate.visibility = View.GONE

                                paginingAdapter.notifyDataListChanged()
                                if (scrollToNearestAppointment) {
                                    scrollToNearestAppt(state.bookings.bookings)
                                    scrollToNearestAppointment = false
                                }
                            }

                            is AppointmentViewModel.AppointmentState.LoadedAttentionNeeded -> {
                                binding.appointmentDate.visibility = View.GONE
                            }

                            is AppointmentViewModel.AppointmentState.Refresh -> {
                                setupFilledState()
                                // The controller is changed before the adapter is notified, so the
                                // rebind reads the new booking; only that one row redraws.
                                viewModel.pagedListController?.replaceAt(state.index, state.booking)
                                paginingAdapter.notifyItemChanged(state.index)
                            }

                            is AppointmentViewModel.AppointmentState.RemovedAppointment -> {
                                setupFilledState()
                                // Same order as a refresh: drop the item from the shared list
                                // first, then let the adapter animate its removal.
                                viewModel.pagedListController?.removeAt(state.index)
                                paginingAdapter.notifyItemRemoved(state.index)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The header shows the day of the top row only while that row is partly scrolled off. For
     * example, if row 3 is half visible and row 4 is the first full row, row 3's day is shown.
     * When the first visible row is also fully visible, the header is left as it was. The "today"
     * badge appears whenever dayRepresentation, a string resource id, is set.
     */
    private fun setupDateTimeLayout() {
        binding?.let { binding ->
            val recyclerViewLayoutManager = binding.appointmentsList.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = recyclerViewLayoutManager.findFirstVisibleItemPosition()
            val firstCompletelyVisibleItemPosition = recyclerViewLayoutManager.findFirstCompletelyVisibleItemPosition()
            val model = paginingAdapter.getItem(firstVisibleItemPosition)

            if (firstVisibleItemPosition != firstCompletelyVisibleItemPosition) {
                if (binding.appointmentDate.visibility != View.VISIBLE) {
                    binding.appointmentDate.visibility = View.VISIBLE
                }
                model?.let { model ->
                    binding.appointmentDayOfWeek.text = model.appointmentDayTitle
                    binding.isToday.visibility = if (model.dayRepresentation == null) View.GONE else View.VISIBLE

                    binding.textViewDayRepresentation.text = model.dayRepresentation?.let { value ->
                        requireContext().getString(value)
                    }
                }
            }
        }
    }

    /**
     * Each booking must have startDate and status set. Worked trace with offsets from now of +2h,
     * -1h, -3h, +4h, none completed: +2h is not below 0; -1h is below +2h, giving index 1; -3h is
     * below -1h, giving index 2; +4h is not below -3h. The result is 2. The scroll is posted so it
     * runs after the layout queued by the preceding notifyDataListChanged.
     */
    private fun scrollToNearestAppt(bookings: List<Booking>) {
        val currentDate = DateTime.now().millis
        var nearestApptIndex = -1
        var minDateDifference: Long = 0

        // Keeps the last uncompleted booking that starts earlier than the one before it (the first one: earlier than now)
        bookings.forEachIndexed { index, booking ->
            val dateDifference = booking.startDate!! - currentDate
            if (dateDifference < minDateDifference && (booking.status!! < AppointmentStatus.CompletedAppointment.id)) {
                nearestApptIndex = index
            }
            minDateDifference = dateDifference
        }

        if (nearestApptIndex > -1) {
            if (nearestApptIndex <= bookings.lastIndex) {
                binding?.appointmentsList?.post {
                    binding?.appointmentsList?.scrollToPosition(nearestApptIndex)
                }
            }
        }
    }

    /**
     * Hides the list and disables the filter. The button opens a contact chooser offering email,
     * SMS and phone, and the detail text depends on whether the session user is a professional.
     */
    private fun setupBlockedState() {
        val listContacts = listOf(
            ContactUsType.Email,
            ContactUsType.SMS,
            ContactUsType.Phone
        )

        val user = DataManager.currentSession?.user

        binding!!.emptyViewLayout.visibility = View.VISIBLE
        binding!!.appointmentsList.visibility = View.GONE
        binding!!.appointmentDate.visibility = View.GONE

        filterMenuItem?.isEnabled = false
        filterMenuItem?.icon = requireContext().getDrawableCompat(R.drawable.ic_appointment_filter_off)
        binding!!.textviewNoAppointmentsTitle.text = getString(R.string.id_191775)

        binding!!.textviewNoAppointmentsDetail.text = getString(if (user?.professional == true) R.string.id_191781 else R.string.id_191780)

        binding!!.btnShareProfile.text = getString(R.string.id_131023)
        binding!!.btnShareProfile.setOnClickListener {
            requireContext().contactUs(parentFragmentManager, listContacts)
        }
    }

    /**
     * The filter stays usable only if a filter is already applied, so an empty filtered result can
     * still reach the filter dialog. Professionals get a button that shares their profile by
     * userId, and it does nothing without an id. Everyone else gets a button that navigates by a
     * deep-link URI.
     */
    private fun setupEmptyState() {
        val user = DataManager.currentSession?.user

        binding!!.emptyViewLayout.visibility = View.VISIBLE
        binding!!.appointmentsList.visibility = View.GONE
        binding!!.appointmentDate.visibility = View.GONE

        filterMenuItem?.isEnabled = viewModel.isFilterApplied
        filterMenuItem?.icon = if (viewModel.isFilterApplied) {
            requireContext().getDrawableCompat(R.drawable.ic_appointment_filter)
        } else {
            requireContext().getDrawableCompat(R.drawable.ic_appointment_filter_off)
        }
        if (user?.professional == true) {
            binding!!.textviewNoAppointmentsTitle.text = getString(R.string.id_191288) + "\n" + getString(R.string.id_191289)
            binding!!.textviewNoAppointmentsDetail.text = getString(R.string.id_191290)
            binding!!.btnShareProfile.text = getString(R.string.id_251105)

            binding!!.btnShareProfile.setOnClickListener {
                user.userId?.let { id -> requireContext().shareProfile(id) }
            }
        } else {
            binding!!.textviewNoAppointmentsTitle.text = getString(R.string.id_191385)
            binding!!.textviewNoAppointmentsDetail.text = getString(R.string.id_191386)
            binding!!.btnShareProfile.text = getString(R.string.id_191065)

            binding!!.btnShareProfile.setOnClickListener {
                this.findNavController().navigate(Uri.parse("myapp://deep_link_to_service"))
            }
        }
    }

    /**
     * Shows the list and the day header, and the filter icon tells whether a filter is currently
     * applied.
     */
    private fun setupFilledState() {
        binding!!.emptyViewLayout.visibility = View.GONE
        binding!!.appointmentsList.visibility = View.VISIBLE
        binding!!.appointmentDate.visibility = View.VISIBLE

        filterMenuItem?.isEnabled = true
        filterMenuItem?.icon = if (viewModel.isFilterApplied) {
            requireContext().getDrawableCompat(R.drawable.ic_appointment_filter)
        } else {
            requireContext().getDrawableCompat(R.drawable.ic_appointment_filter_off)
        }
    }

    /**
     * The index is stored before navigating so that onResume and the "update" listener can later
     * find this row. The detail destination gets the id under the "appt_id" key.
     */
    override fun onClickAppointment(apptId: String, selectedApptIndex: Int) {
        this.selectedApptIndex = selectedApptIndex

        val bundle = bundleOf("appt_id" to apptId)
        findNavController().navigate(R.id.action_appointmentsFragment_to_appt_single, bundle)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AppointmentsFragment = AppointmentsFragment()
    }
}
