/*
 * Shows a one-time introduction screen for scheduling, with every label filled from string
 * resources. The view binding is created in onCreateView and then filled in onViewCreated, so it
 * must exist before any text is set. The Get Started button moves to the master-schedule editor
 * through the navigation graph. The toolbar's navigation icon closes the whole host activity.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentFirstTimeScheduleBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment

import kotlin.jvm.JvmStatic

class FirstTimeSchedule : BaseFragment() {
    private var _binding: FragmentFirstTimeScheduleBinding? = null
    /**
     * Throws a NullPointerException if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the fragment host attaches the returned root itself.
        _binding = FragmentFirstTimeScheduleBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            txtFooter2.text = getString(R.string.id_281013)
            txtRequirement.text = getString(R.string.id_281005)

            includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_281002)
            // Two strings are joined with a blank line between them to form the single subtitle.
            includeRegistrationTitle.textViewSubTextReg.text =
                getString(R.string.id_281003) + "\n\n" + getString(R.string.id_281004)
            includeTextview1.titletext.text = getString(R.string.id_281006)
            // Each subtext starts with a newline, which leaves one empty line at the top of that
            // text view, below its title.
            includeTextview1.subtext.text = "\n${getString(R.string.id_281007)}"
            includeTextview2.titletext.text = getString(R.string.id_281008)
            includeTextview2.subtext.text = "\n${getString(R.string.id_281009)}"
            includeTextview3.titletext.text = getString(R.string.id_281010)
            includeTextview3.subtext.text = "\n${getString(R.string.id_281011)}"
            // The fourth block gets only a title, so its subtext keeps whatever the layout
            // defines.
            includeTextview4.titletext.text = getString(R.string.id_281012)
            btnGetStarted.text = getString(R.string.id_101046)

            btnGetStarted.setOnClickListener {
                // Works only while this fragment is the current destination that owns this action;
                // otherwise Navigation throws IllegalArgumentException.
                findNavController().navigate(R.id.action_FirstTimeSchedule_to_EditMasterFragment)
            }

            // Ends the host activity instead of popping the back stack.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
        }
    }

    companion object {
        /**
         * Lets Java callers call newInstance as a static method.
         */
        @JvmStatic
        fun newInstance() = FirstTimeSchedule()
    }
}
