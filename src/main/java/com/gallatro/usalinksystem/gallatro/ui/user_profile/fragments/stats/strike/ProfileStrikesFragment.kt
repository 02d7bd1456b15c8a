/*
 * Shows a list of strikes in the profile stats area, split into active and inactive ones. On view
 * creation it sets up the toolbar, starts collecting the shared stats view model's strike and
 * error flows, and only then asks that view model to load strikes. Each emitted list either shows
 * the empty state or fills two recycler views. Their info buttons open a strike detail screen, and
 * a footer button opens a mail app.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.strike

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.network.StrikeInfo
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProfileStrikesBinding
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.StrikesAdapter
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.StatsBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import kotlinx.coroutines.launch

class ProfileStrikesFragment : StatsBaseFragment() {

    private var _binding: FragmentProfileStrikesBinding? = null
    /**
     * The binding is null until onCreateView runs, so every use below goes through a safe call.
     */
    internal val binding get() = _binding
    override fun getClassName(): String = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentProfileStrikesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        statsViewModel.destId = 0
        setupDataHandlers()
        statsViewModel.getUserStrikes()
    }

    private fun setupDataHandlers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // relaunches them when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    statsViewModel.strikesInfo.collect { strikes ->

                        binding?.run {

                            // A null list and an empty list both show the empty state. The footer
                            // and nstd are left at whatever visibility they already have.
                            if (strikes.isNullOrEmpty()) {

                                strikeEmptyView.visibility = View.VISIBLE
                                img.setImageResource(R.drawable.ic_success_corn)

                            } else {

                                strikeEmptyView.visibility = View.GONE
                                footerContactUs.visibility = View.VISIBLE
                                nstd.visibility = View.VISIBLE

                                context?.run {

                                    // The partition keeps the original order, so [A active, B
                                    // inactive, C active] gives active [A, C] and passive [B].
                                    val (activeStrikes, passiveStrikes) = strikes.partition { it.isActive }

                                    setStrikesAdapter(strikesStatisticsInclude.strikesActiveRecycler, activeStrikes)
                                    setStrikesAdapter(strikesStatisticsInclude.strikesForgivenRecycler, passiveStrikes)
                                }
                                // The listener is set again on each non-empty emission and
                                // replaces the previous one.
                                btnContactUs.setOnClickListener { contactUsByEmail() }
                            }
                        }
                    }
                }
                // Errors arrive as string resource ids, and null emissions show nothing.
                launch { statsViewModel.strikesErrorMsg.collect { it?.run { requireContext().getString(it).toastMe() } } }
            }
        }
    }

    private fun initToolbar() {
        binding?.strikesToolbar?.run {

            setNavigationOnClickListener { findNavController().popBackStack() }
            menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
                // With inclusive set to false, proProfileFragment stays on the back stack and
                // becomes the top destination.
                findNavController().popBackStack(R.id.proProfileFragment, false)
                true
            }
        }
    }

    private fun contactUsByEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:" + getString(R.string.id_131010))
        }
        // When no installed app handles the mailto intent, the exception is swallowed and the tap
        // does nothing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can handle the email intent.
        }
    }

    private fun setStrikesAdapter(strikeRecyclerView: RecyclerView?, userStrikes: List<StrikeInfo>) {
        strikeRecyclerView?.run {

            setupRecyclerView()
            // Each call builds a new adapter from the given list. An info click passes the clicked
            // item to strikeInfoFragment under the "strike" key.
            adapter = StrikesAdapter(userStrikes).apply {
                onInfoBtnCLick = { findNavController().navigateWithAnimation(R.id.strikeInfoFragment, bundleOf("strike" to it)) }
            }
        }
    }
}
