/*
 * Shows the opening screen of the pro registration flow. It fills a title block and three bulleted
 * items from string resources, and its Get started button moves on to hearAboutFragment. The
 * toolbar back arrow is removed each time the screen resumes and put back when the view is
 * destroyed, so this first step has no back navigation but later steps do.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProFirstBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class ProRegFirstFragment : ProRegBaseFragment() {

    private var _binding: FragmentProFirstBinding? = null
    /**
     * Throws if it is read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the arrow stays hidden even after returning from another
        // screen; if there is no delegate, nothing changes.
        proRegActivityDelegate?.getToolbar()?.navigationIcon = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts the arrow back for the registration steps that follow, which rely on back
        // navigation.
        proRegActivityDelegate?.getToolbar()?.navigationIcon =
            requireContext().getDrawableCompat(R.drawable.ic_arrow_back_24px)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProFirstBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            includeRegistrationTitle.textViewTitleReg.text = requireContext().getString(R.string.id_221012)
            includeRegistrationTitle.textViewSubTextReg.text =
                requireContext().getString(R.string.id_221013)
            includeRegistrationTitle.textViewSubTextDetailReg.text =
                requireContext().getString(R.string.id_221014)
            includeRegistrationTitle.textViewSubTextDetailReg.visibility = View.VISIBLE

            includeTextview1.titletext.text = "\u2022 " + getString(R.string.id_221016)

            includeTextview2.titletext.text = "\u2022 " + getString(R.string.id_221017)
            // Two lines joined with newlines, with one trailing newline after the second line.
            includeTextview2.subtext.text =
                getString(R.string.id_221018) + "\n" +
                        getString(R.string.id_221019) + "\n"

            includeTextview3.titletext.text = "\u2022 " + getString(R.string.id_221020)
            includeTextview3.subtext.text = getString(R.string.id_221021)

            textViewBottomTextProfirst.text = getString(R.string.id_221022)

            buttonGetstartedProFirst.setOnClickListener {
                view.findNavController().navigateWithAnimation(R.id.hearAboutFragment)
            }
        }
    }

    override fun getActionBarTitle(): String =
        getString(R.string.id_221000)

    /**
     * Shows Cancel in the action bar and hides Finish later.
     */
    override fun showCancelMenuActionBar() = true

    override fun showFinishLaterMenuActionBar() = false
}
