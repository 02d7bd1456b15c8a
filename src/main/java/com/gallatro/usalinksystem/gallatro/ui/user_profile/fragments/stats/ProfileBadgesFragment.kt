/*
 * Shows the profile badges screen in one of two layouts, chosen by the isAllStats argument read in
 * onCreate. The toolbar's back and close actions are always wired. When isAllStats is true, the
 * toolbar is hidden, the container's padding is cleared and the badge image is set to 90 dp tall.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProfileBadgesBinding
import com.gallatro.usalinksystem.gallatro.utils.dpToPx

class ProfileBadgesFragment : StatsBaseFragment() {
    private var _binding: FragmentProfileBadgesBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays false when the arguments or the key are missing, which keeps the default layout with
     * the toolbar.
     */
    private var isAllStats = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            isAllStats = it.getBoolean("isAllStats", false)
        }
    }

    /**
     * _binding is cleared on detach, after which reading binding throws.
     */
    override fun onDetach() {
        super.onDetach()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBadgesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        statsViewModel.destId = 0
        if (isAllStats) {
            binding.badgesToolbar.visibility = View.GONE
            binding.badgesContainer.setPadding(0,0,0,0)
            // The existing layout params are changed and reassigned so the view lays out again at
            // the new height. The 90 is in dp and is converted to pixels by dpToPx.
            binding.badgeImg.layoutParams = binding.badgeImg.layoutParams.apply {
                height = 90.dpToPx().toInt()
            }
        }
    }

    private fun initToolbar() {
        binding.badgesToolbar.run {
            setNavigationOnClickListener { findNavController().popBackStack() }
            menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
                // Close returns to proProfileFragment without removing it; returning true consumes
                // the click.
                findNavController().popBackStack(R.id.proProfileFragment, false)
                true
            }
        }
    }

    override fun getClassName(): String = javaClass.simpleName



}
