/*
 * Shows the intro screen for the bio questions. Next opens the screen of the first BioAndQA
 * question, passing that question and the Registration scenario as arguments. The fragment stores
 * no answers itself; it only records its id in proStackToRestore.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddBioBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Pro registration step opening the bio questions; Next starts them at the first question.
 */
class AddBioFragment : ProRegBaseFragment() {

    private var _binding: FragmentAddBioBinding? = null
    private val binding get() = _binding!!

    override fun getActionBarTitle(): String = getString(R.string.id_221011)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Appends this destination's id to the shared proStackToRestore collection on every
        // creation.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.addBioFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The heading uses the same string as the action bar title, and the subtext line is
        // hidden.
        binding.includeTitleAddBio.textViewTitleReg.text = getString(R.string.id_221011)
        binding.includeTitleAddBio.textViewSubTextReg.visibility = View.GONE
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            // The destination comes from the question's screenId, so the first screen is whichever
            // one Education maps to.
            val firstQA = BioAndQA.Education
            findNavController().navigateWithAnimation(
                firstQA.screenId,
                bundleOf("qa" to firstQA, "bioUseScenario" to BioInputCommonFragment.BioUseScenario.Registration)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy at onDestroyView, while the fragment may live on in the back
        // stack.
        _binding = null
    }
}
