/*
 * Lets the user change the services on a live appointment and save them. DataManager.getSinglePro
 * loads the service provider, the booking's services are copied into editedServices, and an
 * expandable grouped list is built in which edits change that list. Booked services the provider
 * does not offer in the booking's state are shown in a separate custom group, and a custom-service
 * screen can add more through the "ADD CUSTOM SERVICE" fragment result. On tapping done, the total
 * is range-checked and sent with modifyServiceLiveAppt, then didFinishEditService is posted with
 * an empty bundle and the screen pops.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.EditServicesLayoutBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceGroup
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceGroupData
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.BaseAppointmentModuleDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.common.ServiceEditItemViewFactory
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.ExpandableServiceController
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnCheckedListener
import com.gallatro.usalinksystem.gallatro.utils.deepEqual
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.prepareServiceNodes
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditServicesFragment : BaseAppointmentModuleDialogFragment<EditServicesLayoutBinding>(),
    OnCheckedListener {

    companion object {
        /**
         * Result key posted to the parent both when the toolbar navigation button is tapped and
         * after a successful save, so the parent cannot tell from it whether anything was saved.
         */
        const val didFinishEditService: String = "DID FINISH EDIT SERVICES"
    }

    /**
     * Taken from the toolbar menu in initToolbar, which runs before anything else can use it;
     * every enable or disable call goes through a safe call.
     */
    var doneBtn: MenuItem? = null
    /**
     * Working copy of the services that the item factory and the custom-service result change; it
     * stays null until the provider loads, and setupServices and updateCart use it with !!, so
     * they must only run after that.
     */
    var editedServices: ArrayList<ProRegServiceModel>? = null
    /**
     * The booking's services as loaded, kept as the baseline that editedServices is compared
     * against.
     */
    var bookingServices: ArrayList<ProRegServiceModel>? = null
    private var pro: ProUserFull? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EditServicesLayoutBinding {
        return EditServicesLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        setupServicesRecycler()

        binding.btnAddCustomService.setOnClickListener {
            requireContext().modalDialog {
                setTitle(getString(R.string.hold_on_there))
                setMessage(getString(R.string.add_custom_service_message))
                setNegativeButton(getText(R.string.id_101024)) { _, _ -> }
                setPositiveButton(getString(R.string.id_261014)) { _, _ ->
                    findNavController().navigateWithAnimation(
                        R.id.action_editServicesFragment_to_customServiceFragment
                    )
                }
            }
        }

        // On API 33 (TIRAMISU) and later the typed getSerializable is used, and older versions
        // fall back to a cast. A result that arrives before the provider has loaded is dropped,
        // because editedServices is still null.
        setFragmentResultListener("ADD CUSTOM SERVICE") { _, bundle ->
            val newService = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("newService", ProRegServiceModel::class.java)
            } else {
                bundle.getSerializable("newService") as? ProRegServiceModel
            }

            if (editedServices == null) return@setFragmentResultListener
            if (newService != null) {
                editedServices?.add(newService)
            }

            setupServices()
            // Enable the done button
            doneBtn?.enable(requireContext())
        }
    }

    private fun setupServicesRecycler() {
        // With no booking nothing loads, so editedServices stays null and later custom-service
        // results are ignored.
        val booking = viewModel.booking ?: return
        DataManager.getSinglePro(booking.serviceProvider) {
            when (it) {
                is Success<*> -> {
                    pro = it.responseValue as ProUserFull
                    bookingServices = booking.services
                    // A list already held in editedServices is kept, so edits are not replaced by
                    // the booking's services when this runs again while the fragment instance
                    // survives.
                    editedServices = editedServices ?: bookingServices?.toCollection(ArrayList())
                    setupServices()
                }
                else -> it.message?.let { messageRes -> toastMe(getString(messageRes)) }
            }
        }
    }

    private fun setupServices() {
        val booking = viewModel.booking ?: return
        binding.apply {
            // Requires the provider, its stateOperating map, the booking location and an entry for
            // that state; only a null services list is tolerated, and it becomes empty.
            val services = pro!!.stateOperating!![booking.location!!.state]!!.services ?: arrayListOf()

            // Booked services the pro doesn't offer in this state are custom ones
            val customServices = editedServices!!.subtract(services.toSet()).toCollection(arrayListOf())
            customServices.forEach {
                // subtract compares by ProRegServiceModel equality. For example, edited [A, B, X]
                // against offered [A, B, C] gives [X], and the flag is set on that same object
                // inside editedServices.
                it.custom = true
            }

            val recyclerView = servicesRecycler
            recyclerView.setupRecyclerView(false)

            DataManager.groupService(services = services) { response ->
                if (customServices.isNotEmpty()) {
                    val customServiceGroup = ServiceGroup(
                        groupData = ServiceGroupData(getString(R.string.id_191669), getString(R.string.id_191816)),
                        hashMapOf("" to customServices)
                    )

                    // Any group from the grouped response that already has the custom group's name
                    // is removed first, so only this rebuilt group, holding every custom service
                    // under a single empty-string key, is shown.
                    response.services.removeAll { it.groupData?.groupName == getString(R.string.id_191669) }
                    response.services.add(customServiceGroup)
                }
                val servicesList = response.prepareServiceNodes()

                ExpandableServiceController(
                    recyclerView, servicesList
                ).apply {
                    setupAdapter(
                        ServiceEditItemViewFactory(
                            editedServices!!,
                            bookingServices!!
                        ) {
                            // Runs after each item change. The done button is disabled when the
                            // edited list matches the booking under ServiceCustomComparator and
                            // enabled otherwise, and an empty list then forces it disabled, so a
                            // list that differs from the booking but is empty still cannot be
                            // saved.
                            if (editedServices!!.deepEqual(
                                    bookingServices,
                                    ServiceCustomComparator()
                                )
                            ) {
                                doneBtn?.disable(requireContext())
                            } else {
                                doneBtn?.enable(requireContext())
                            }

                            if (editedServices!!.isEmpty()) {
                                doneBtn?.disable(requireContext())
                            }

                            updateCart()
                        }
                    )
                    expandService(editedServices!!)
                }
            }
            // Runs right after the grouping request is made, not inside its callback, so the cart
            // totals appear without waiting for the grouped list.
            updateCart()
        }
    }

    fun updateCart() {
        // A null quantity counts as 0, so quantities 2, null and 1 show 3.
        val totalServices = editedServices!!.sumOf { item ->
            item.quantity ?: 0
        }
        binding.editServicesCart.apply {
            txtServicesQuantity.text = getString(R.string.services_quantity_amount, totalServices)
            txtServicesAmount.text = editedServices!!.sumOf { it.amount() }.getFormattedTotal()
        }
    }

    private fun initToolbar() {
        binding.toolbarEditServices.apply {
            setNavigationOnClickListener {
                // Posts the finish result even when nothing was saved.
                setFragmentResult(didFinishEditService, Bundle())
                findNavController().popBackStack()
            }

            doneBtn = menu.findItem(R.id.close_btn)
            doneBtn?.title = getString(R.string.id_101031)
            // Starts disabled; only the item-change callback and a returned custom service enable
            // it.
            doneBtn?.disable(requireContext())

            doneBtn?.setOnMenuItemClickListener {
                // Sends the edited list only when the total passes the range check; a failed save
                // shows a toast and leaves the screen open.
                validateAppointmentAmount({
                    DataManager.modifyServiceLiveAppt(
                        viewModel.booking?.id,
                        editedServices
                    ) {
                        when (it) {
                            is Success<*> -> {
                                setFragmentResult(didFinishEditService, Bundle())
                                findNavController().popBackStack()
                            }
                            else -> it.message?.let { messageRes -> toastMe(getString(messageRes)) }
                        }
                    }
                }, {
                    showWarningDialog(
                        R.string.error_appointment_amount,
                        if (it == ValidationFailedApptAmountType.MaxAmount)
                            R.string.appt_max_limit
                        else
                            R.string.appt_min_limit
                    )
                })
                // Returning true marks the menu tap as handled.
                return@setOnMenuItemClickListener true
            }
        }
    }

    fun showWarningDialog(title: Int, message: Int) {
        requireContext().modalDialog {
            setTitle(context.getString(title))
            setMessage(context.getString(message))
            setPositiveButton(context.getString(R.string.id_101028)) { _, _ -> }
            // The dialog can only be closed with its button.
            setCancelable(false)
        }
    }

    // The total, ASAP surcharge included, must stay between the minimum and maximum appointment amount
    private fun validateAppointmentAmount(
        onSuccess: () -> Unit,
        onError: (ValidationFailedApptAmountType) -> Unit
    ) {
        // A null list counts as 0.0. For example, services of 25.0 plus a 10.0 surcharge give
        // 35.0, which is accepted, while 4990.0 plus 20.0 gives 5010.0 and fails with MaxAmount.
        val total = (editedServices?.sumOf { it.amount() } ?: 0.0) +
            viewModel.booking!!.asapSurcharge.toDollars()
        val isBelowMax = total <= 5000.0
        val isAboveMin = total >= 30.0
        // Both bounds are inclusive, so exactly 30.0 or 5000.0 passes; since the minimum is below
        // the maximum, at most one check can fail.
        when {
            isBelowMax && isAboveMin -> onSuccess()
            !isBelowMax -> onError(ValidationFailedApptAmountType.MaxAmount)
            !isAboveMin -> onError(ValidationFailedApptAmountType.MinAmount)
        }
    }

    override fun onCheckedFinish(status: Boolean) {
    }

}
