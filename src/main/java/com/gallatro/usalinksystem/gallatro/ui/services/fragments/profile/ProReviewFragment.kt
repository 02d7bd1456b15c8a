/*
 * Lists a professional's reviews in a full-screen dialog. show stores the pro's id in the
 * arguments under "proId". onViewCreated sets up the list and asks DataManager for that id's
 * reviews. The callback fills ProReviewsAdapter when the result is a Success holding a list.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProReviewBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserReview
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.services.adapters.ProReviewsAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class ProReviewFragment : FullScreenBaseDialogFragment() {

    private var _binding: FragmentProReviewBinding? = null
    /**
     * Throws if read while _binding is null, as it is before onCreateView runs.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment and attached to the RecyclerView in each onViewCreated.
     */
    private val adapter = ProReviewsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProReviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val proId = arguments?.getString("proId", "") ?: ""
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.recyclerViewReviews.setupRecyclerView(false)
        binding.recyclerViewReviews.adapter = adapter
        DataManager.getProReviewsData(proId) {
            // Any result that is not a Success, or whose value is not a list, leaves the adapter
            // unchanged.
            if (it is Success<*>) {
                val response = it.responseValue
                // filterIsInstance drops every element that is not a UserReview, so a mixed or
                // wrongly typed list still yields only reviews.
                if (response is List<*>)
                    // Copies the list into a new ArrayList because that is the collection type
                    // reviews holds.
                    adapter.reviews = response.filterIsInstance<UserReview>().toCollection(ArrayList())
            }
        }
    }

    companion object {
        val TAG = "ProReviewFragment"

        private fun newInstance() = ProReviewFragment()

        @JvmStatic
        fun show(fragmentManager: FragmentManager, proId: String): ProReviewFragment? {
            // Returns null without showing anything when a fragment tagged TAG is already present,
            // so repeated taps open only one dialog.
            val fragment = fragmentManager.fragments.find { it.tag == TAG }
            return if (fragment == null) {
                val reviewFragment = newInstance()
                reviewFragment.arguments = bundleOf("proId" to proId)
                reviewFragment.show(fragmentManager, TAG)
                reviewFragment
            } else null
        }
    }
}
