/*
 * Shows a user's ratings as two tabs, received and given, in a nested navigation host that the
 * toggle group switches between. Arguments read in onCreate pick the starting tab and the
 * destination the close button returns to. Taps on a rating go through the outer navigation
 * controller to the rating detail screen, so the detail screen covers this whole screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentRatingsAllBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.StatsBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class RatingsAllFragment : StatsBaseFragment(),
    MaterialButtonToggleGroup.OnButtonCheckedListener, RatingAllFragmentListener {

    private lateinit var childNavHost: NavController
    private var _binding: FragmentRatingsAllBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * At -1, neither branch in onViewCreated navigates, so the child host stays on its graph's
     * start destination.
     */
    private var reviewType = -1
    /**
     * The close button pops back to this destination and leaves it on the stack. It falls back to
     * proProfileFragment when the argument is absent.
     */
    private var popToDestinationId = R.id.proProfileFragment

    companion object {
        @JvmStatic
        fun newInstance(
        ) = RatingsAllFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both fields keep their defaults.
        arguments?.let {
            reviewType = it.getInt("reviewType", -1)
            popToDestinationId = it.getInt("popToDestinationId", R.id.proProfileFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRatingsAllBinding.inflate(inflater, container, false)
        return binding.root
    }


    // Override the class name property
    override fun getClassName(): String {
        return this.javaClass.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        statsViewModel.destId = 0

        val fragment = childFragmentManager.findFragmentById(R.id.childNavHostFragment)
        // The cast throws if childNavHostFragment does not hold a NavHostFragment.
        childNavHost = (fragment as NavHostFragment).findNavController()

        // With selection required, tapping the active button cannot leave both buttons unchecked.
        binding.btnToggleGroup.isSelectionRequired = true
        binding.btnToggleGroup.addOnButtonCheckedListener(this)

        if (reviewType == ReviewType.Received().id)
            childNavHost.navigateWithAnimation(R.id.receivedRatingsFragment)
        else if (reviewType == ReviewType.Given().id) {
            // Checking the given button also fires onButtonChecked, which navigates too; the
            // explicit navigate below runs only if that has not already happened.
            binding.btnToggleGroup.check(binding.givenSelection.id)
            if (childNavHost.currentDestination?.id != R.id.givenRatingsFragment)
                childNavHost.navigateWithAnimation(R.id.givenRatingsFragment)
        }
    }

    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Switching tabs fires an uncheck for the old button and a check for the new one. Only the
        // check navigates, so each switch navigates once.
        if (isChecked) {
            when (checkedId) {
                R.id.received_selection ->
                    childNavHost.navigateWithAnimation(R.id.receivedRatingsFragment)
                R.id.given_selection ->
                    childNavHost.navigateWithAnimation(R.id.givenRatingsFragment)
            }
        }
    }

    /**
     * Uses this fragment's own controller, not childNavHost, and passes reviewType through
     * unchanged.
     */
    override fun onClickToRatingDetails(review: UserReview, reviewType: Int) {
        findNavController().navigateWithAnimation(R.id.userRatingDetailFragment,
            bundleOf("userReview" to review, "reviewType" to reviewType))
    }

    private fun initToolbar() {
        binding.ratingsToolbar.also {
            // The back arrow pops a single entry from the controller found from the toolbar's
            // view.
            it.setNavigationOnClickListener { _ ->
                it.findNavController().popBackStack()
            }
            val menu = it.menu
            menu.findItem(R.id.close_btn).setOnMenuItemClickListener { _ ->
                val navController = it.findNavController()
                val navGraph = navController.graph
                // If popToDestinationId is not on the back stack, popBackStack returns false and
                // nothing is popped.
                navController.popBackStack(popToDestinationId, false)
                true
            }
        }
    }
}
