/*
 * Lets a professional choose the services that go with a state license, either while editing a
 * license still under review or while adding or registering one. The chosen services live in
 * serviceRef, which is handed to the list's adapter or view factory, while a
 * StateRequestRepository scoped to the navigation graph carries the state, licenses and mode flags
 * between screens. onCreate resolves that repository and, for in-review edits, builds the adapter
 * and starts loading the license's services, so it must run before onViewCreated. The Next button
 * either submits every license through DataManager.addNewLicense or stores the selection and moves
 * on to the address step.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController as findNavControllerOf
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.StateLicenseInfo
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceSelectionBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.common.HandleRejectedData
import com.gallatro.usalinksystem.gallatro.ui.common.ServiceItemProRequestViewFactory
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.ExpandableViewController
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnCheckedListener
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.GroupedServiceAdapter
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.prepareServiceNodes
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also serves as the OnCheckedListener for the service rows, so row checks reach onCheckedFinish
 * and toggle the Next button.
 */
class ServicesSelectionFragment : BaseFragment(), OnCheckedListener {

    private var _binding: FragmentServiceSelectionBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private var adapter: GroupedServiceAdapter? = null
    /**
     * Stays null when the host activity does not implement StandartActivityDelegate, which turns
     * the toolbar calls in onResume into no-ops.
     */
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null

    /**
     * The current selection, shared with the adapter or view factory and copied into
     * stateModel.services on Next; in in-review mode it can become null when no matching review
     * entry exists.
     */
    var serviceRef: ArrayList<ProRegServiceModel>? = arrayListOf()

    /**
     * Gathers serviceToProvide into a set, so duplicates collapse under the model's equality and
     * the original order is not kept.
     */
    private val temptServiceList = HashSet<ProRegServiceModel>()

    /**
     * A separate copy of the in-review services taken in onCreate, so changes to serviceRef's list
     * leave it untouched for the cancel comparison.
     */
    private var serviceRefOriginal = arrayListOf<ProRegServiceModel>()

    var stateViewModel: StateRequestRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing graphId or a value of 0 falls back to R.id.pro_state_to_service; any other id
        // picks that graph's store, so every fragment in the same graph shares one repository
        // instance.
        stateViewModel = ViewModelProvider(
            findNavController().getViewModelStoreOwner(
                arguments?.getInt("graphId")?.takeIf { it != 0 } ?: R.id.pro_state_to_service
            )
        )[StateRequestRepository::class.java]

        // Guarantees the state model has a non-null services list before later steps write to it.
        if (stateViewModel?.stateModel?.services == null) {
            stateViewModel?.stateModel?.services = arrayListOf()
        }

        val state = stateViewModel?.stateModel?.state

        if (stateViewModel?.editLicenseInReview == true) {
            // Matches the in-review record by type id, by state and by the number of the first
            // license, and copies its services into a fresh list.
            val data =
                DataManager.currentSession?.user?.inReview?.firstOrNull {
                    it.id == InReviewDataTypes.BeautyLicense.id
                            && it.state == stateViewModel?.stateModel?.state
                            && it.license?.number == stateViewModel?.stateModel?.licenses?.get(0)?.number
                }?.services?.let { ArrayList(it) }

            serviceRef = data
            if (data != null) {
                serviceRefOriginal.addAll(data)
            }

            val editLicense = stateViewModel?.stateModel?.licenses?.get(0)

            // The adapter is built here, before any view exists, and onViewCreated attaches it
            // later.
            adapter = GroupedServiceAdapter(state.orEmpty(), serviceRef = serviceRef)
            // Loads every license type for the state, but the loop below keeps only the entry
            // whose key equals the edited license's type; for example, if the state returns three
            // types, the adapter receives a single group.
            DataManager.getStateLicenses(state) { result ->
                when (result) {
                    is Success<*> -> {
                        val data = HashMap<String, List<ProRegServiceModel>?>()
                        (result.responseValue as HashMap<*, *>?)?.entries?.forEach {
                            if (it.key == editLicense?.type) {
                                data.put(
                                    it.key as String,
                                    (it.value as StateLicenseInfo).data?.toList()
                                )
                            }
                        }

                        adapter?.setData(data)
                    }

                    else -> {
                        // A failure without a message resource shows nothing.
                        result.message?.let {
                            getString(it).toastMe()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with showBottomBar in onDestroy, so the bar stays hidden for as long as this
        // screen is on top.
        dashboardActivityDelegate?.hideBottomBar()
        proStateToServiceActivityDelegate?.hideToolbar(false)
        proStateToServiceActivityDelegate?.setToolbarTitle(getString(R.string.id_341040))
    }

    override fun onDestroy() {
        super.onDestroy()

        dashboardActivityDelegate?.showBottomBar()
    }

    /**
     * Each delegate is set only when the host activity implements its interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = context
        }

        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServiceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.clearFocus()
        binding.services.setupRecyclerView(false)

        if (stateViewModel?.hasOwnToolbar == true) {
            binding.toolbar.visibility = View.VISIBLE

            // serviceRef == serviceRefOriginal uses list equality, which compares elements one by
            // one in order, so a reordered list counts as changed and brings up the dialog.
            binding.toolbar.menu.findItem(R.id.cancel_action).setOnMenuItemClickListener {
                // Unchanged in-review services close directly; anything else asks for confirmation
                if (stateViewModel?.editLicenseInReview == true && (stateViewModel?.editLicenseInReview != true || serviceRef == serviceRefOriginal)) {
                    findNavController().popBackStack()
                    return@setOnMenuItemClickListener true
                }

                requireContext().modalDialog {
                    setTitle(getString(R.string.dialog_title_cancel_edit_add))
                    setMessage(getString(R.string.dialog_message_cancel_edit_add))
                    setDestructiveButton(getString(R.string.id_105017)) { _, _ ->
                        findNavController().popBackStack()
                    }
                    setNeutralButton(getString(R.string.id_101024)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                true
            }
        }

        // A null repository also takes this branch, which then attaches the adapter from onCreate,
        // or null if it was never built.
        if (stateViewModel?.editLicenseInReview != false) {
            binding.services.adapter = adapter
        } else {

            stateViewModel?.serviceToProvide?.let {
                temptServiceList.addAll(it)
            }

            // In the other modes the list is built from serviceToProvide: the services are
            // grouped, turned into expandable nodes, and rendered by a factory that receives
            // serviceRef and this fragment as the check listener.
            CoroutineScope(Dispatchers.Main).launch {
                DataManager.groupService(
                    services = ArrayList(temptServiceList)
                ) {
                    val nodes = it.prepareServiceNodes()
                    val controller =
                        ExpandableViewController(binding.services, nodes, true)

                    controller.setupAdapter(
                        ServiceItemProRequestViewFactory(
                            requireActivity().supportFragmentManager, this@ServicesSelectionFragment,
                            serviceRef, true
                        )
                    )
                    // Opens the first top-level group so some services are visible straight away.
                    controller.expandTopLevelGroupAtIndex(0)
                }
            }
        }

        if (stateViewModel?.isAddLicense == true) {
            binding.includeNextBtnLayout.buttonNext.text = getString(R.string.id_251198)
        }

        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            if (stateViewModel?.isAddLicense == true) {
                // Sends one request per license, each carrying the same state and the same
                // serviceRef selection.
                stateViewModel?.stateModel?.licenses?.forEachIndexed { index, license ->
                    DataManager.addNewLicense(
                        stateViewModel?.stateModel?.state!!,
                        license,
                        serviceRef
                    ) {
                        when (it) {
                            is Success<*> -> {
                                // The shared-prefs record and the success dialog are only
                                // triggered by a successful callback for the last license in the
                                // list.
                                if (index == stateViewModel?.stateModel?.licenses?.lastIndex) {
                                    HandleRejectedData(requireContext()).addReviewLicenseInSharedPrefs(
                                        InReviewDataTypes.AddNewRejected.id,
                                        license,
                                        stateViewModel?.stateModel?.state!!
                                    )
                                    showSuccessDialog(view)
                                }
                            }

                            else -> {
                                // A toast appears only when the failure carries a message.
                                it.message?.let { msg ->
                                    getString(msg).toastMe()
                                }
                            }
                        }
                    }
                }

            } else {
                // Outside add-license mode nothing is sent here; the selection is saved into the
                // shared model for the address screen to use.
                stateViewModel?.stateModel?.services = serviceRef
                view.findNavControllerOf()
                    .navigateWithAnimation(R.id.licenseAddressFragment)
            }
        }

        // The adapter's flag is inverted: false enables Next and true disables it.
        adapter?.onChangeData = {
            onCheckedFinish(it.not())
        }

        // Starts disabled in add-license mode, and otherwise whenever the adapter is missing or
        // its serviceRef is empty, because the missing count defaults to 0.
        binding.includeNextBtnLayout.buttonNext._isEnabled =
            !stateViewModel!!.isAddLicense && (adapter?.serviceRef?.size ?: 0) != 0
    }

    /**
     * Called both by the adapter callback above and by the row factory through OnCheckedListener.
     */
    override fun onCheckedFinish(status: Boolean) {
        if (status) {
            binding.includeNextBtnLayout.buttonNext.enable()
        } else {
            binding.includeNextBtnLayout.buttonNext.disable()
        }
    }

    internal fun showSuccessDialog(view: View) {
        MSPromptDialog.show(
            parentFragmentManager,
            view.context?.getString(R.string.id_251216),
            view.context?.getString(R.string.id_251217)
        )?.also {
            // After 3000 ms the prompt closes; an in-review edit, or a missing repository, pops
            // back within the graph, while any other case finishes the whole activity.
            delay(3000L) {
                it.dismiss()
                if (stateViewModel?.editLicenseInReview != false) {
                    findNavController().popBackStack()
                } else {
                    requireActivity().finish()
                }
            }
        }
    }
}
