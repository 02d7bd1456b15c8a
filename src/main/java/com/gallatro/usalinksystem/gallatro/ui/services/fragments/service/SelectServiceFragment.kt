package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSelectServiceBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.common.MSAuthDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragmentBinding
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.SelectServiceAdapter
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data.ServiceSelectionListener
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItem
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.SuggestionItemType
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectServiceFragment : BaseFragmentBinding<FragmentSelectServiceBinding>(), ServiceSelectionListener {
    /**
     * Assigned in onCreate rather than per view, so the same adapter and its selection state
     * outlive view recreation on back navigation.
     */
    private var selectServiceAdapter by Delegates.notNull<SelectServiceAdapter>()
    private val deselectAll get() = binding.toolbar.menu.findItem(R.id.action_deselect_all)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectServiceAdapter = SelectServiceAdapter(this, ShoppingRequestType.POOL.requestType)
    }

    override fun onResume() {
        super.onResume()
        dashboardActivityDelegate?.hideBottomBar()
    }

    override fun onDestroy() {
        // The local cart is emptied only when the fragment itself is destroyed, not when its view
        // is, so returning from the cart keeps the selection.
        LocalCartManager.localCart.resetCart()
        super.onDestroy()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSelectServiceBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // refresh
        updateCartView()
        binding.textViewEmptyResult.isVisible = false
        binding.buttonCancel.isVisible = false

        // recycler
        binding.recyclerViewServices.setupRecyclerView(false)
        binding.recyclerViewServices.adapter = selectServiceAdapter

        deselectAll.setOnMenuItemClickListener {
            LocalCartManager.localCart.clearServices()
            updateCartView()
            selectServiceAdapter.notifyDataSetChanged()
            true
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.buttonCart.setOnClickListener {
            // The cart screen opens only when at least one service is in the cart. Otherwise a
            // dialog is shown and the user stays on this screen.
            if (LocalCartManager.localCart.totalServices > 0)
                findNavController().navigate(Uri.parse("app://cart_fragment"))
            else requireContext().modalDialog {
                setTitle("No service selected")
                setMessage("Please add services")
                setPositiveButton(R.string.id_101028) { _, _ -> }
            }
        }
        // Both posts delay the swap until the field and the list have finished handling the focus
        // change. With focus the list shows services only; without it the full grouped data comes
        // back. A null autosuggestion binds an empty list in either case.
        binding.tvGenericAutosuggestion.setOnFocusChangeListener { _, hasFocus ->
            binding.tvGenericAutosuggestion.post {
                binding.recyclerViewServices.post {
                    binding.buttonCancel.isVisible = hasFocus
                    if (hasFocus) {
                        selectServiceAdapter.setupDataServiceOnly(DataManager.serviceAutosuggestion?.services ?: ArrayList())
                    } else {
                        // bind the originals
                        selectServiceAdapter.setupData(DataManager.serviceAutosuggestion?.services ?: ArrayList())
                    }
                }
            }
        }
        binding.tvGenericAutosuggestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                binding.clearText.isVisible = binding.tvGenericAutosuggestion.text.isNotEmpty()
                // Filtering runs only while the field has focus. Setting the text to null after
                // focus is lost therefore leaves the restored grouped list unfiltered.
                if (binding.tvGenericAutosuggestion.hasFocus()) selectServiceAdapter.filter.filter(text?.toString())
            }
        })
        // Clearing the text before clearing focus lets the empty-query filter run while focus is
        // still held, and only then restores the originals.
        binding.buttonCancel.setOnClickListener {
            binding.tvGenericAutosuggestion.setText(null)
            binding.clearText.isVisible = false
            binding.tvGenericAutosuggestion.clearFocus()
            binding.tvGenericAutosuggestion.hideSoftKeyboard(requireContext())
        }
        binding.clearText.setOnClickListener { binding.tvGenericAutosuggestion.setText(null) }

        // The cart-cleared result comes from a child fragment, while cart-edited arrives on the
        // parent manager. Both must redraw the rows and the cart summary.
        childFragmentManager.setFragmentResultListener("cartCleared", viewLifecycleOwner) { _, _ ->
            selectServiceAdapter.notifyDataSetChanged()
            updateCartView()
        }
        setFragmentResultListener("cartEdited") { _, _ ->
            updateCartView()
            selectServiceAdapter.notifyDataSetChanged()
        }

        DataManager.loadServices(ProFilterModel.instance.userCurrentLocation?.state) {
            // Runs the flattening off the main thread. Only the final setupData call touches the
            // adapter, so it must stay inside the Main context below.
            CoroutineScope(Dispatchers.IO).launch {
                DataManager.serviceAutosuggestion = it

                // proTitles is created here only when null and is then appended to, never
                // replaced. A second load of this screen adds the same suggestions again, so
                // duplicates can build up.
                if (DataManager.proTitles == null) DataManager.proTitles = arrayListOf()
                val suggestions = ArrayList<SuggestionItem>()
                it?.services?.let { servicesGroup ->
                    for (serviceCategory in servicesGroup) {
                        for (serviceList in serviceCategory.services.values) {
                            // A null inner list is skipped, but a null pro name throws inside
                            // this coroutine and the adapter is never given data.
                            serviceList?.forEach { service -> suggestions.add(SuggestionItem(SuggestionItemType.Service, service.name!!, service.id)) }
                        }
                    }
                }
                DataManager.proTitles?.addAll(suggestions)

                withContext(Dispatchers.Main) {
                    // A null result still binds an empty list, so the adapter always leaves its
                    // initial state once loading finishes.
                    if (it != null) selectServiceAdapter.setupData(it.services)
                    else selectServiceAdapter.setupData(ArrayList())
                }
            }
        }
    }

    override fun beforeRemoveService(function: () -> Unit) {
        super<ServiceSelectionListener>.beforeRemoveService(function)
    }

    override fun dismissSelection() {
        findNavController().popBackStack()
    }

    override fun showAuthDialog() {
        MSAuthDialog.show(parentFragmentManager)
    }

    override fun moveToUserProfile() {
        findNavController().navigate(R.id.profile)
    }

    override fun beforeSelectService(): Boolean {
        // check if is logged or address is already selected
        if (!DataManager.isLogged && ProFilterModel.instance.userCurrentLocation == null) {
            PickAddressFragment.show(childFragmentManager)
            return false
        }
        return true 
    }

    override fun updateView() {
        selectServiceAdapter.notifyDataSetChanged()
        updateCartView()
    }

    override fun removeService() {
        selectServiceAdapter.notifyDataSetChanged()
        updateCartView()
    }

    override fun filterResult(totalItems: Int) {
        super<ServiceSelectionListener>.filterResult(totalItems)
        // Exactly one of the list and the empty-result text is visible after each filter pass.
        binding.recyclerViewServices.isVisible = totalItems > 0
        binding.textViewEmptyResult.isVisible = totalItems == 0
    }

    private fun updateCartView() {
        // Zero and one both use the singular, giving "0 service selected" and "1 service
        // selected", while 2 gives "2 services selected".
        val s = if (LocalCartManager.localCart.totalServices <= 1) "service" else "services"
        binding.textViewServiceSelected.text = "${LocalCartManager.localCart.totalServices} $s selected"

        if (ProFilterModel.instance.isAsap){
            binding.textViewPriceTag.text = "$" + "$ + 20% ASAP fee"
        }else{
            binding.textViewPriceTag.text = "$" + "$"
        }
        // The deselect-all item is enabled only while at least one service is in the cart. It is
        // looked up from the toolbar menu on each access.
        if (LocalCartManager.localCart.totalServices > 0) deselectAll.enable(requireContext()) else deselectAll.disable(requireContext())
    }

    companion object {
        @JvmStatic
        fun newInstance() = SelectServiceFragment()
    }
}
