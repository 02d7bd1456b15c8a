/*
 * Lets the user change their vibe selection from the profile, inside a navigation graph. The
 * VibesSelection view runs in its ProfileUpdate case. Its next button sends selectedVibes to
 * DataManager.updateVibes. On Success it navigates on to the Education bio question with the
 * ProProfile scenario; otherwise it toasts the returned message. The dashboard bottom bar is
 * hidden on each resume and shown again when the fragment is destroyed.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.bio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentVibesSelectionBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.bio.VibesSelection
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio.BioInputCommonFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA

class UpdateVibesFragment : BaseFragment() {

    private var _binding: FragmentVibesSelectionBinding? = null
    /**
     * Throws if read before onCreateView sets _binding. The binding is never cleared here, so it
     * stays readable after that point.
     */
    private val binding: FragmentVibesSelectionBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVibesSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bar is restored on onDestroy, not on onPause. It therefore stays hidden while this
        // fragment sits on the back stack behind the Education screen.
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            visibility = View.VISIBLE
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_24px)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        binding.vibesSelection.apply {
            vibesSelectionCase = VibesSelection.VibesSelectionCase.ProfileUpdate
            setupAdapter(null)
            onClickNextButton = {
                selectedVibes?.let {
                    DataManager.updateVibes(it) { data ->
                        if (data is Success<*>) {
                            // The Education question supplies both the destination id and the "qa"
                            // argument. The ProProfile scenario tells the next screen it was
                            // reached from the profile.
                            val qa = BioAndQA.Education
                            findNavController().navigateWithAnimation(
                                qa.screenId,
                                bundleOf(
                                    "qa" to qa,
                                    "bioUseScenario" to BioInputCommonFragment.BioUseScenario.ProProfile
                                )
                            )
                        } else {
                            // Any result other than Success must carry a string resource id in
                            // message. A null message throws here.
                            requireContext().getString(data.message!!).toastMe()
                        }
                    }
                }
            }
        }
    }
}
