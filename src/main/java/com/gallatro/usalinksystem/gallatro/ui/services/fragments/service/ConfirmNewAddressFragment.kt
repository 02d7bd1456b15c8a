/*
 * Shows an address passed in by the caller as a full-screen dialog, lets the user add an apartment
 * or suite, and checks the shopping cart against that address before accepting it. show() puts the
 * address into the arguments, and onViewCreated reads it back and fills the fields. The confirm
 * button runs matchCartWithAddress, which asks DataManager for three checks. Any failure offers to
 * empty the cart and confirm anyway, while success confirms and keeps the cart. updateFilters then
 * stores the address as the current location and reacts once the user acknowledges.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentConfirmNewBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.domain.models.ProFilterModel
import com.gallatro.usalinksystem.gallatro.domain.view_model.service.ServiceSharedViewModel
import com.gallatro.usalinksystem.gallatro.ui.ShoppingCartDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showDialogWithType

class ConfirmNewAddressFragment : FullScreenBaseDialogFragment()  {

    /**
     * Throws IllegalStateException if read before onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding : FragmentConfirmNewBinding? = null
    /**
     * Stays null when the arguments hold no usable address; the form is then left empty and
     * confirming does nothing.
     */
    private var address : Address? = null
    private val sharedServiceModel by activityViewModels<ServiceSharedViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmNewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getSerializable overload exists only from API 33. Older versions use the
        // untyped call, where the safe cast turns a non-Address value into null.
        address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arguments?.getSerializable("address", Address::class.java)
        }else{
            arguments?.getSerializable("address") as? Address
        }
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

            address?.let {
            binding.textViewZipCode.setText(it.zip)
            binding.textViewCity.setText(it.city)
            binding.textViewState.setText(it.state)
            binding.textViewStreet.setText(it.address)
        }
        binding.btnConfirmAddress.setOnClickListener {
            matchCartWithAddress()
        }


    }

    private fun matchCartWithAddress(){
        address?.let {
            // The checks run in a fixed order: state allowed, then travel distance, then state
            // service. Only the first one that fails shows a dialog, because each branch returns
            // early.
            DataManager.checkUserCartAddress(it) { stateAllowed, isWithinTravelDistance, isWithinStateService ->
                if (!stateAllowed){

                    // Continuing empties the cart and confirms the address with a back-stack reset.
                    // Dismissing closes the dialog and leaves both the cart and the current location
                    // unchanged.
                    showDialogWithType(requireContext(), ShoppingCartDialog.NotAllowedState,
                        continueCallback = {
                            LocalCartManager.localCart.resetCart()
                            updateFilters(true)
                        },
                        dismissCallback = {

                        })
                    return@checkUserCartAddress
                }
                // Continuing behaves as in the state check above: the cart is emptied and the
                // address is confirmed with a back-stack reset.
                if (!isWithinTravelDistance){

                    showDialogWithType(requireContext(), ShoppingCartDialog.InvalidTravelDistance,
                        continueCallback = {
                            LocalCartManager.localCart.resetCart()
                            updateFilters(true)
                        },
                        dismissCallback = {


                        })
                    return@checkUserCartAddress
                }
                // Handled in the same way as the two checks above, with its own dialog type.
                if (!isWithinStateService){

                    showDialogWithType(requireContext(), ShoppingCartDialog.ProhibitsStateService,
                        continueCallback = {
                            LocalCartManager.localCart.resetCart()
                            updateFilters(true)
                        },
                        dismissCallback = {

                        })
                    return@checkUserCartAddress
                }
                // All three checks passed, so the address is confirmed and the cart and back stack
                // are kept.
                updateFilters(false)
            }
        }
    }


    /**
     * The flag does not empty the cart itself. It only decides whether to navigate back to a fresh
     * service destination after acknowledgement.
     */
    private fun updateFilters(resetCart : Boolean = true){
        // Writes the trimmed apartment text into the address's suite before storing it, so an
        // empty field sets an empty suite.
        address?.suite = binding.editTextApartment.text.toString().trim()
        ProFilterModel.instance.userCurrentLocation = address

        requireContext().modalDialog {
            setTitle("Address Confirmation")
            setMessage("Your address has been confirmed")
            setPositiveButton(getString(R.string.id_101028)){dialog, _ ->
                sharedServiceModel.locationChanged?.invoke()
                // Services are reloaded only when the new state differs from the primary address's
                // state. If both states are null, they count as equal and nothing is reloaded.
                if (ProFilterModel.instance.userCurrentLocation?.state != DataManager.primaryAddress?.state){
                    DataManager.loadServices(ProFilterModel.instance.userCurrentLocation?.state)
                    {

                    }
                }
                if (resetCart){
                    // popUpTo with inclusive true removes the existing service entry from the back
                    // stack, so navigation recreates it rather than stacking a second one.
                    findNavController().navigate(R.id.service, null, NavOptions.Builder().setPopUpTo(R.id.service, true).build())
                }

                dismiss()
            }
        }

    }


    companion object {

        val TAG = "ConfirmNewAddressFragment"
        private fun newInstance(): ConfirmNewAddressFragment {
            return ConfirmNewAddressFragment()
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, address: Address): ConfirmNewAddressFragment? {
            // If a fragment with this tag is already attached, nothing is shown and null is
            // returned, so two instances cannot stack.
            if (fragmentManager.fragments.find { it.tag == TAG } != null) {
                // Only display one fragment at a time.

            } else {
                val confirmNewAddressFragment = newInstance()
                confirmNewAddressFragment.arguments = bundleOf("address" to address)
                confirmNewAddressFragment.show(fragmentManager, TAG)
                return confirmNewAddressFragment
            }
            return null
        }

    }





}
