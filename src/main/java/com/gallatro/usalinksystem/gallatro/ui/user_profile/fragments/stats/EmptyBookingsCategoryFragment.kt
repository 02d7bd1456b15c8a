/*
 * Shows an empty-state screen for one bookings category, with the subtitle taken from the
 * categoryName navigation argument. After the toolbar is wired, the current session decides the
 * content. For a professional user the texts are replaced and the button shares the user's
 * profile. Otherwise the layout's own texts stay, and the button opens the service destination.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentEmptyBookingsCategoryBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.shareProfile

class EmptyBookingsCategoryFragment : BaseFragment() {
    private var _binding: FragmentEmptyBookingsCategoryBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView has set it.
     */
    private val binding get() = _binding!!
    private val navArgs: EmptyBookingsCategoryFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmptyBookingsCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        val session = DataManager.currentSession
        // A missing session or user counts as non-professional, since comparing null with true
        // gives false.
        val isProView = session?.user?.professional == true
        when(true) {
            isProView -> initProView()
            else -> {
                binding.btnShareProfile.setOnClickListener {
                    // Popping up to and including any service entry already on the back stack
                    // leaves a single service destination instead of stacking another.
                    val builder = NavOptions.Builder().setPopUpTo(R.id.service, true)
                    val navOptions = builder.build()
                    findNavController().navigate(R.id.service, null, navOptions)

                }
            }
        }
    }

    private fun initProView() {
        binding.emptyViewTitle.text = getString(R.string.id_251103)
        binding.emptyViewMessage.text = getString(R.string.id_251291)
        binding.btnShareProfile.text = getString(R.string.id_251105)
        binding.btnShareProfile.setOnClickListener {
            // Nothing is shared when there is no session, user or user id.
            DataManager.currentSession?.user?.userId?.let {
                shareProfile(requireContext(), it)
            }
        }
    }

    private fun initToolbar() {
        binding.bookingsToolbar.run {
            // A null category name leaves the subtitle as the layout defines it.
            navArgs.categoryName?.let { subtitle = it }
            setNavigationOnClickListener { findNavController().popBackStack() }
            menu.findItem(R.id.close_btn).setOnMenuItemClickListener {
                // Close returns to proProfileFragment and keeps it on the stack, because inclusive
                // is false. Returning true marks the menu click as handled.
                findNavController().popBackStack(R.id.proProfileFragment, false)
                true
            }
        }
    }


}
