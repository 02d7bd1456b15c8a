/*
 * Shows the user's promo codes in a full-screen dialog, loaded page by page through a paged-list
 * controller that feeds the adapter. After each page loads, the divider and help text switch
 * between an empty and a non-empty state. The list reloads by invalidating the controller: once
 * when the view is created, when a "PromoCodesUpdated" fragment result arrives, and when the
 * detail dialog reports an update. Tapping a code opens that detail dialog, and the toolbar menu
 * item navigates to the add-code screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.data_source.PromoCodeDataSource
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPromoCodesBinding
import com.gallatro.usalinksystem.gallatro.domain.models.UserPromoCodes
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSPagedListController
import com.gallatro.usalinksystem.gallatro.ui.common.ms_paged_list.MSWrapperPagingResponse
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.PromoCodeAdapter
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import org.joda.time.DateTime
import kotlin.jvm.JvmStatic

class PromoCodesFragment : DialogFragment(), PromoCodeDelegate {

    companion object {
        @JvmStatic
        fun newInstance() = PromoCodesFragment()
    }

    private var _binding: FragmentPromoCodesBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    private var pagedListController: MSPagedListController<UserPromoCodes>? = null
    /**
     * Passing this fragment as delegate routes row taps to onSelectPromoCode.
     */
    private val adapter = PromoCodeAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromoCodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val toolbarMenu = toolbar.menu
            val addPromoCodeMenuItem: MenuItem = toolbarMenu.findItem(R.id.add_promo_code)

            rvPromoCodes.setupRecyclerView(false)
            rvPromoCodes.adapter = adapter
            // Stays hidden until a loaded page leaves the adapter with at least one item.
            divider2.isVisible = false

            val pagedListSource = PromoCodeDataSource()
            // The listener is attached here, before invalidate below, so the first load is
            // observed.
            pagedListController = MSPagedListController(100, pagedListSource).apply {
                addLoadDataCallback(object : MSPagedListController.PagedListListener<UserPromoCodes>() {
                    override fun onPageLoaded(response: MSWrapperPagingResponse<UserPromoCodes>) {
                        adapter.notifyDataListChanged()
                        divider2.isVisible = adapter.itemCount > 0
                        // With 0 items the divider hides and id_151316 is shown; with, say, 3
                        // items the divider shows and id_151320 is used.
                        helpTxt.text = if (adapter.itemCount < 1) {
                            getString(R.string.id_151316)
                        } else {
                            getString(R.string.id_151320)
                        }
                    }
                })
            }
            // The adapter shares this controller, which onSelectPromoCode and the result listeners
            // also invalidate.
            adapter.pagedListController = pagedListController
            // Starts the first load now that adapter and listener are wired.
            pagedListController?.invalidate()

            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            addPromoCodeMenuItem.setOnMenuItemClickListener {
                findNavController().navigate(R.id.action_promoCodesFragment_to_addPromoCodeFragment)
                // Returning true marks the click as consumed.
                return@setOnMenuItemClickListener true
            }

            // Keys must match those used by the fragments that send results; "PromoCodesUpdated"
            // reloads and "PromoCodesClose" dismisses this dialog.
            setFragmentResultListener("PromoCodesUpdated") { _, _ ->
                pagedListController?.invalidate()
            }
            setFragmentResultListener("PromoCodesClose") { _, _ ->
                dismiss()
            }
        }
    }

    /**
     * A null code or null exp becomes 0L, so the flag is false; an exp one second ahead of now
     * gives true.
     */
    override fun onSelectPromoCode(promoCode: UserPromoCodes?) {
        PromoCodeDetailFragment.show(
            parentFragmentManager,
            promoCode,
            (promoCode?.exp ?: 0L) > DateTime.now().millis)?.apply {
            // Attached only when show returns a fragment; on null no update callback is set.
            onPromoCodeUpdated = {
                pagedListController?.invalidate()
            }
        }
    }
}
