/*
 * Looks up one state's address in the session user's stateOperating map and shows it in five
 * labelled preview fields, with a toolbar edit action. The state key is read from the arguments
 * once, in onCreate. It is used both for the lookup and as the argument passed on to the edit
 * destination. The toolbar is wired once per view in onViewCreated. The field contents are
 * rewritten from the session in onResume.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentStateAddressBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupPreviewTextGenericBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

/**
 * Read-only view of the address stored for the state passed as "state"; the edit action opens
 * EditStateAddressFragment for the same state.
 */
class StateAddressFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the view is not kept after it
     * is destroyed.
     */
    private var _binding: FragmentStateAddressBinding? = null
    /**
     * Throws if read outside that window, so it is used only from view callbacks.
     */
    private val binding get() = _binding!!
    private var currentState: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the "state" argument is missing; the lookup then finds nothing and every
        // field shows empty text.
        currentState = arguments?.getString("state")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStateAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
    }

    /**
     * The fields are filled on every resume, so an address saved in the edit screen shows on
     * return.
     */
    override fun onResume() {
        super.onResume()
        loadStateAddress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initToolbar() {
        binding.toolbar.title = getString(R.string.id_251185)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_24px)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // The safe call means that if the menu has no action_edit item, no listener is attached
        // and nothing happens.
        binding.toolbar.menu.findItem(R.id.action_edit)?.setOnMenuItemClickListener {
            findNavController().navigateWithAnimation(
                R.id.action_stateAddressFragment_to_editStateAddressFragment,
                bundleOf("state" to currentState)
            )
            // Returning true marks the menu click as handled.
            true
        }
    }

    private fun loadStateAddress() {
        // Any missing link (no session, no user, no map, no entry for the key, no address) yields
        // null, and all five fields are filled with empty text.
        val address = DataManager.currentSession?.user?.stateOperating?.get(currentState)?.address
        setField(binding.includeStreetInput, R.string.id_101011, address?.address)
        setField(binding.includeApartmentInput, R.string.id_101012, address?.suite)
        setField(binding.includeCityInput, R.string.id_101013, address?.city)
        setField(binding.includeStateInput, R.string.id_101014, address?.state)
        setField(binding.includeZipInput, R.string.id_101015, address?.zip)
    }

    private fun setField(field: ViewGroupPreviewTextGenericBinding, label: Int, value: String?) {
        field.textLayoutGeneric.text = getString(label)
        // A null value becomes empty text, so text from an earlier resume is overwritten rather
        // than left in place.
        field.editTextGeneric.text = value ?: ""
    }
}
