/*
 * Registration step where the pro picks services for the current state. onCreate makes sure
 * licensesForCurrentState has a services list and keeps a reference to it in serviceRef. The same
 * list object is handed to the item view factory and the grouped adapter, and the Next button
 * state is judged by its size. Earlier picks from serviceToProvide seed temptServiceList, which
 * goes into service grouping. After the view is created, services for currentStateKey are loaded
 * through a callback that builds the expandable list. onCheckedFinish then enables Next whenever
 * at least one service is held.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceSelectionBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.common.ServiceItemProRequestViewFactory
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.ExpandableViewController
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnCheckedListener
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.GroupedServiceAdapter
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.prepareServiceNodes
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import java.util.ArrayList
import java.util.HashSet

/**
 * Registration step where the pro selects the services they provide in the current state.
 */
class ServicesSelectionFragment : ProRegBaseFragment(), OnCheckedListener {

    /**
     * Earlier selections. As a HashSet it drops entries that the model's equals treats as
     * duplicates, and it is copied into an ArrayList before grouping.
     */
    private val temptServiceList = HashSet<ProRegServiceModel>()
    private var groupServiceAdapter: GroupedServiceAdapter? = null
    private var expandableViewController: ExpandableViewController? = null
    /**
     * Same list object as licensesForCurrentState.services. It stays null when
     * licensesForCurrentState is null.
     */
    private var serviceRef: ArrayList<ProRegServiceModel>? = null

    private var _binding: FragmentServiceSelectionBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataManager
            .preRegProUser
            .helperProRequestModel()
            .proStackToRestore.add(R.id.servicesSelectionFragment)
        // Creates an empty list when none exists, so serviceRef is non-null whenever
        // licensesForCurrentState exists. If licensesForCurrentState is null, every safe call here
        // is skipped.
        if (DataManager.preRegProUser.licensesForCurrentState?.services == null)
            DataManager.preRegProUser.licensesForCurrentState?.services = ArrayList()
        DataManager.preRegProUser.licensesForCurrentState?.services.also { serviceRef = it }
        DataManager.preRegProUser.helperProRequestModel()
            .serviceToProvide?.let { list -> temptServiceList.addAll(list) }
        // The adapter receives the same serviceRef list, so its onChangeData hook below checks the
        // same selections.
        groupServiceAdapter = GroupedServiceAdapter("", true, serviceRef)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServiceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.clearFocus()
        // Sets the initial Next state before any data loads. For example, two stored services give
        // size 2 and enable Next, while a null list counts as 0 and disables it.
        onCheckedFinish((serviceRef?.size ?: 0) > 0)
        binding.apply {
            services.setupRecyclerView(false)
            // The list is only built once loadServices calls back, so expandableViewController
            // stays null until then.
            DataManager.loadServices(DataManager.preRegProUser.helperProRequestModel().currentStateKey, false) { serviceRoot ->
                DataManager.groupService(serviceRoot, temptServiceList.toCollection(arrayListOf())) { nodeServiceHeader ->
                    expandableViewController = ExpandableViewController(
                        services,
                        prepareServiceNodes(nodeServiceHeader),
                        true
                    ).apply {
                        // The factory gets this fragment as its OnCheckedListener, so item changes
                        // come back through onCheckedFinish.
                        setupAdapter(
                            ServiceItemProRequestViewFactory(
                                requireActivity().supportFragmentManager,
                                this@ServicesSelectionFragment,
                                serviceRef,
                                true
                            )
                        )
                    }
                    // Opens the first top-level group so its services are visible straight away.
                    expandableViewController?.expandTopLevelGroupAtIndex(0)
                }
            }
            groupServiceAdapter.apply {
                // Recomputes the Next state from serviceRef whenever the adapter reports changed
                // data.
                this?.onChangeData = { onCheckedFinish((serviceRef?.size ?: 0) > 0) }
            }
            includeNextBtnLayout.buttonNext.setOnClickListener {
                view.findNavController().navigateWithAnimation(R.id.licenseAddressFragment)
            }

            // With no earlier selection Next is enabled here only when serviceRef already holds
            // at least one service.
            if (temptServiceList.size == 0 && (serviceRef?.size ?: 0) > 0)
                includeNextBtnLayout.buttonNext.enable()
        }
    }

    override fun getActionBarTitle(): String =
        getString(R.string.id_221007)

    /**
     * Shared by the initial check, the adapter hook and item callbacks: true enables Next and
     * false disables it.
     */
    override fun onCheckedFinish(status: Boolean) {
        if (status)
            binding.includeNextBtnLayout.buttonNext.enable()
        else
            binding.includeNextBtnLayout.buttonNext.disable()
    }
}
