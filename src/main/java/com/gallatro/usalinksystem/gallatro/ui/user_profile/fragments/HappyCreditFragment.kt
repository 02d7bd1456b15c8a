/*
 * Shows the signed-in user's balance and a list of credit entries, loaded five at a time, in a
 * full-screen dialog without a title. onCreate sets the dialog style and onCreateView inflates the
 * binding. onViewCreated then fills in the total, attaches the adapter, and builds the paged list
 * controller with its page callback. It gives that controller to the adapter and invalidates it,
 * in that order. After each page the callback shows either the empty view or the content layout.
 * The binding lives in a nullable field that onDestroy clears, so every view access uses safe
 * calls.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.data_source.HappyCreditDataSource
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.UserHappyCredit
import com.gallatro.usalinksystem.gallatro.databinding.FragmentHappyCreditBinding
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedListController
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.HappyCreditAdapter
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

class HappyCreditFragment : DialogFragment() {

    /**
     * Set in onCreateView and set back to null in onDestroy; it is null before inflation.
     */
    private var _binding: FragmentHappyCreditBinding? = null

    private val adapter = HappyCreditAdapter()

    /**
     * Nullable accessor, so callers use safe calls and do nothing when no view exists.
     */
    private val binding: FragmentHappyCreditBinding?
        get() = _binding

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog style has to be set before the dialog is created, which is why this runs in
        // onCreate.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.MSDialogFullScreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHappyCreditBinding.inflate(
            layoutInflater,
            container,
            false
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.txtTotal?.let {
            it.text = getFormattedTotal(DataManager.currentSession?.user?.balance as Double)
        }

        binding?.rvHappyCredits?.let {
            it.setupRecyclerView(false)
        }

        binding?.rvHappyCredits?.adapter = adapter

        // Pages of 5 happy credit entries
        val pagedListController = MSPagedListController(
            5,
            HappyCreditDataSource()
        )

        // Runs after each page loads and picks which layout to reveal from what the controller
        // holds so far.
        pagedListController.addLoadDataCallback(object :
            MSPagedListController.PagedListListener<UserHappyCredit>() {
            override fun onPageLoaded(response: MSWrapperPagingResponse<UserHappyCredit>) {
                // Checks the controller's list rather than the page in the response, so the empty
                // view appears only when nothing at all has loaded.
                if (pagedListController.list.isEmpty()) {
                    setupEmptyView()
                } else {
                    // The adapter reads its entries through the controller, so a notify is enough
                    // to redraw the new rows.
                    adapter.notifyDataListChanged()

                    binding?.happyCreditContentLayout?.visibility = View.VISIBLE
                }
            }
        })

        // Wired before invalidate so the adapter can already reach the controller's list when the
        // first page callback fires.
        adapter.pagedListController = pagedListController

        pagedListController.invalidate()

        binding?.toolbarHappyCreditDialog?.setNavigationOnClickListener {
            // Closes the dialog by popping the navigation back stack rather than calling dismiss.
            findNavController().popBackStack()
        }
    }

    /**
     * Fills the shared title block with the two empty-state strings and shows the empty layout;
     * the content layout is left as it was.
     */
    private fun setupEmptyView() {
        binding?.includeTitleLayout?.let {
            it.textViewTitleReg.text = getString(R.string.id_151370)
            it.textViewSubTextReg.text = getString(R.string.id_151371)
        }

        binding?.happyCreditEmptyLayout?.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance() = HappyCreditFragment()
    }
}
