/*
 * Shows a "Past locations" screen with a back-navigating toolbar and a list whose adapter starts
 * empty. The dashboard bottom bar is hidden for the fragment's whole life. onAttach stores the
 * host as dashboardActivityDelegate, onCreate hides the bar, and onDestroy shows it again. Because
 * onAttach runs before onCreate, the delegate is set by the time the bar is hidden.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPastLocationsBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.PastLocationsAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class PastLocationsFragment : BaseFragment() {
    private var _binding: FragmentPastLocationsBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun getClassName(): String {
        return javaClass.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when the host does not implement DashboardActivityDelegate, since the delegate
        // then stays unset.
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Restores the bar that onCreate hid.
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPastLocationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The delegate is only assigned when the host implements the interface.
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarLocations.title = "Past locations"
        binding.toolbarLocations.setNavigationOnClickListener {
            this.findNavController().popBackStack()
        }

        // Starts with an empty list, so the screen opens with no rows.
        binding.pastLocationsRv.adapter = PastLocationsAdapter(requireContext(), arrayListOf())
        binding.pastLocationsRv.setupRecyclerView()
    }
}
