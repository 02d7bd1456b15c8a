/*
 * Lets a user edit which services they offer in one state. onCreate reads the state argument,
 * takes the session user's services for that state as a baseline, and copies them into an editable
 * list. onViewCreated fetches the state's available services, groups them into an expandable list,
 * and hands the editable list to the item view factory, which reports changes through
 * onCheckedFinish. That callback compares the edited list with the baseline to enable or disable
 * Save. Save sends the edited list to DataManager and goes back on success; the bottom bar stays
 * hidden from onResume until onDestroy.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.services

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEditServiceBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.common.ServiceItemProRequestViewFactory
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.ExpandableViewController
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnCheckedListener
import com.gallatro.usalinksystem.gallatro.utils.deepEqual
import com.gallatro.usalinksystem.gallatro.utils.isEqual
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.prepareServiceNodes
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.gallatro.usalinksystem.gallatro.utils.camera_utils.DeepComparator

class EditServiceFragment : BaseFragment(), OnCheckedListener {

    private var _binding: FragmentEditServiceBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding
        get() = _binding!!

    /**
     * When true, the cancel action asks for confirmation before leaving; when false it leaves at
     * once.
     */
    private var doDiscard = false

    /**
     * Working copy handed to the view factory and compared against userService in onCheckedFinish.
     */
    private var editedServices: ArrayList<ProRegServiceModel>? = null

    private var state: String? = null
    /**
     * Baseline from the session; onCheckedFinish sorts this list in place, so the session's own
     * list gets reordered.
     */
    private var userService: ArrayList<ProRegServiceModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The argument key is itself a string resource; if the argument is missing, state is null
        // and the lookup below uses a null key.
        state =
            requireArguments().getString(getString(R.string.state_lowercase))

        userService = DataManager.currentSession?.user?.stateOperating?.get(state)?.services

        // A new list, so adding or removing entries does not change userService, though both lists
        // hold the same model objects.
        editedServices = ArrayList(userService ?: emptyList())
    }

    override fun onResume() {
        super.onResume()
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.clearFocus()
        // Save starts disabled and only becomes enabled once onCheckedFinish finds a difference.
        binding.save.disable()
        setupRecyclerView(binding.recyclerViewGroupedService, nestedScrollingEnabled = false)

        DataManager.getAvailableStateServices(state) { stateService ->
            if (stateService is Success<*>) {
                // Any result that is not Success, or a null list, leaves the list empty with no
                // message shown.
                val services = stateService.responseValue as List<ProRegServiceModel>?
                services?.let {
                    DataManager.groupService(services = it.toCollection(ArrayList())) { groupedServices ->
                        val controller = ExpandableViewController(
                            binding.recyclerViewGroupedService,
                            prepareServiceNodes(groupedServices),
                            true,
                            true
                        )
                        controller.setupAdapter(
                            ServiceItemProRequestViewFactory(
                                requireActivity().supportFragmentManager,
                                this,
                                editedServices,
                                true
                            ),
                        )
                        // Opens the first top-level group so some services are visible right away.
                        controller.expandTopLevelGroupAtIndex(0)
                    }
                }
            }
        }

        binding.toolbar.menu.findItem(R.id.cancel_action).setOnMenuItemClickListener {
            if (doDiscard) {
                modalDialog(requireContext()) {
                    setTitle(getString(R.string.dialog_title_cancel_edit_add))
                    setMessage(getString(R.string.dialog_message_cancel_edit_add))
                    setDestructiveButton(getString(R.string.id_105017)) { _, _ ->
                        findNavController().popBackStack()
                    }
                    setPositiveButton(getString(R.string.id_101024)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
            } else {
                findNavController().popBackStack()
            }
            true
        }

        binding.save.setOnClickListener {
            state?.let { currentState ->
                DataManager.updateServices(currentState, editedServices) { update ->
                    if (update is Success<*>) {
                        findNavController().popBackStack()
                    } else {
                        // The failure message is a string resource id, resolved here before it is
                        // shown.
                        toastMe(getString(update.message!!))
                    }
                }
            }
        }
    }

    override fun onCheckedFinish(status: Boolean) {
        // Both lists are sorted by name so that matching services sit in the same order when they
        // are compared below.
        editedServices?.let { if (it.size > 1) it.sortBy { s -> s.name } }

        userService?.let { if (it.size > 1) it.sortBy { s -> s.name } }

        // For example, if the user checks a service and then unchecks it, both lists hold the same
        // services again, so Save is disabled.
        if (editedServices!!.deepEqual(userService, EditServiceComparator())) {
            binding.save.disable()
        } else {
            binding.save.enable()
        }

        // An empty selection is never saveable, even when it differs from the baseline.
        if (editedServices!!.isEmpty()) {
            binding.save.disable()
        }
    }

    /**
     * Treats two services as the same when id, price, duration, age, gender and requirements all
     * match.
     */
    private class EditServiceComparator : DeepComparator<ProRegServiceModel> {
        override fun areContentSame(
            leftValue: ProRegServiceModel,
            rightValue: ProRegServiceModel
        ): Boolean {
            // A null age, gender or requirements on the left side makes the result false, even
            // when the right side is also null; so two otherwise identical services with no age
            // still count as changed and keep Save enabled.
            return (leftValue.id == rightValue.id) && (leftValue.priceCents == rightValue.priceCents) &&
                    (leftValue.age?.isEqual(rightValue.age) ?: false) &&
                    (leftValue.duration == rightValue.duration) &&
                    (leftValue.gender?.isEqual(rightValue.gender) ?: false) &&
                    (leftValue.requirements?.isEqual(rightValue.requirements) ?: false)
        }
    }
}
