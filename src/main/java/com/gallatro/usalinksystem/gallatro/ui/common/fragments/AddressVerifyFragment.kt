/*
 * Full-screen dialog that shows the address held by a LocationViewCommand for confirmation and
 * lets the user edit only the apartment/suite line. Save copies that line back into the command's
 * address and asks the command to check the cart. A passing check saves a new address (Add view
 * type) or applies the existing one through updateAddress. A failing check shows an
 * invalid-address prompt that can clear the cart and go on. Results reach the host only through
 * onSavedAddress or onCartCleared, each followed by dismissing the dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentAddressVerifyBinding
import com.gallatro.usalinksystem.gallatro.ui.ShoppingCartDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationImportance
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView.LocationViewCommand
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView.LocationViewType
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.SaveAddressTypeFragment
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showDialogWithType
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class AddressVerifyFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy, so reading binding outside that window throws
     * through the !!.
     */
    private var _binding: FragmentAddressVerifyBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Read from the arguments in onCreate with a safe cast, but the methods that use it
     * dereference it with !!, so a missing or mistyped argument fails at the first
     * setupViewBinding call.
     */
    private var command: LocationViewCommand? = null
    private var locationImportance: LocationImportance? = null
    private var locationViewType: LocationViewType? = null
    /**
     * Host callbacks. Which one fires depends on the rewriteCart flag in updateAddress, and both
     * are optional.
     */
    var onCartCleared: (() -> Unit)? = null
    var onSavedAddress: (() -> Unit)? = null

    /**
     * Created in onCreate with this fragment; only processAddress uses it, to save addresses that
     * already carry a location type.
     */
    private var locationViewUtils: LocationViewUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)

        command = requireArguments().getSerializable(ARGS_COMMAND) as? LocationViewCommand
        this.locationViewUtils = LocationViewUtils(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAddressVerifyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewBinding()

        locationViewType = arguments?.getSerializable(ARGS_LOCATION_VIEW_TYPE) as? LocationViewType
        // Edit maps to Primary and anything else, including a null type, maps to Temporary. For
        // example, Edit makes updateAddress save the address as primary, while Add or null only
        // notifies the host.
        locationImportance = when (locationViewType) {
            LocationViewType.Edit -> LocationImportance.Primary
            else -> LocationImportance.Temporary
        }

        // Suite is the only editable field, so its text is written into the address before
        // validation; the safe call skips this when address is null.
        binding.btnSave.setOnClickListener {
            command!!.address?.suite =
                binding.includeApartmentInput.editTextGeneric.text.toString()
            dialogForPrimaryOrFavoriteLocation()
        }
       // Cancel closes the dialog without changing the command or calling any callback.
       binding.toolbarAddState.menu.findItem(R.id.cancel_action).setOnMenuItemClickListener {
           dismiss()
            true
       }
    }

    private fun setupViewBinding() {

        //Preenchimento dos layouts.
        binding.run {

            includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_341077)
            includeRegistrationTitle.textViewSubTextReg.text = getString(R.string.id_341078)

            //Display address line 1.
            includeStreetInput.textLayoutGeneric.hint = getString(R.string.id_101011)
            // Street, city, state and zip show an empty string when the address or field is null,
            // and are made non-focusable so only the suite can be changed here.
            includeStreetInput.editTextGeneric.setText(
                command!!.address?.address ?: ""
            )
            includeStreetInput.editTextGeneric.isSaveEnabled =
                false //Necessário para evitar que o campo use o valor que inseriu anteriomente,
            //mesmo que o valor atual, após atualização do texto, seja vazio.
            includeStreetInput.editTextGeneric.isFocusable = false

            //Display address line 2.
            includeApartmentInput.textLayoutGeneric.hint = getString(R.string.id_101012)
            includeApartmentInput.editTextGeneric.setText(
                command!!.address?.suite ?: ""
            )
            includeApartmentInput.editTextGeneric.isSaveEnabled =
                false //Necessário para evitar que o campo use o valor que inseriu anteriomente,
            //mesmo que o valor atual, após atualização do texto, seja vazio.
            includeApartmentInput.editTextGeneric.filters =
                arrayOf(InputFilter.LengthFilter(10)) // Limit to 10 characters

            //Display address city.
            includeCityInput.textLayoutGeneric.hint = getString(R.string.id_101013)
            includeCityInput.editTextGeneric.setText(
                command!!.address?.city ?: ""
            )
            includeCityInput.editTextGeneric.isSaveEnabled =
                false //Necessário para evitar que o campo use o valor que inseriu anteriomente,
            //mesmo que o valor atual, após atualização do texto, seja vazio.
            includeCityInput.editTextGeneric.isFocusable = false

            //Display address state.
            includeStateInput.textLayoutGeneric.hint = getString(R.string.id_101014)
            includeStateInput.editTextGeneric.setText(
                command!!.address?.state ?: ""
            )
            includeStateInput.editTextGeneric.isSaveEnabled =
                false //Necessário para evitar que o campo use o valor que inseriu anteriomente,
            //mesmo que o valor atual, após atualização do texto, seja vazio.
            includeStateInput.editTextGeneric.isFocusable = false

            //Display address zip.
            includeZipInput.textLayoutGeneric.hint = getString(R.string.id_101015)
            includeZipInput.editTextGeneric.setText(command!!.address?.zip ?: "")
            includeZipInput.editTextGeneric.isSaveEnabled =
                false //Necessário para evitar que o campo use o valor que inseriu anteriomente,
            //mesmo que o valor atual, após atualização do texto, seja vazio.
            includeZipInput.editTextGeneric.isFocusable = false
        }
    }

    /**
     * An address that already has a location type is saved straight away, followed by the success
     * prompt; without one, the user is first asked for the type.
     */
    private fun processAddress() {
        command!!.address?.locationType?.let {
            locationViewUtils!!.saveAddress(command!!) { title, message ->
                showSuccessDialog(title, message)
            }
        } ?: run { displayLocationTypeView() }
    }

    private fun displayLocationTypeView() {
        // The type dialog is shown on the parent manager rather than as a child of this dialog;
        // show returns a nullable instance, hence the safe calls.
        SaveAddressTypeFragment.show(parentFragmentManager, -1, command!!).apply {
            this?.setFinishAddAddress {
                onSavedAddress?.let { it() }
                // Qualified: a bare dismiss() here would close the type dialog, not this one
                this@AddressVerifyFragment.dismiss()
            }
            // The cart-cleared handler calls dismiss() before notifying, which is the reverse of
            // the finish handler's order.
            this?.setOnCartCleared {
                dismiss()
                onCartCleared?.let { it() }
            }
        }
    }

    /**
     * Runs the cart check. On success, Add goes to processAddress and every other view type goes
     * to updateAddress. On error, the returned title and message pick which prompt is shown.
     */
    private fun dialogForPrimaryOrFavoriteLocation() {
        command!!.checkCart(
            success = {
                // An added location is kept as a favorite: its type (and name) is asked, then saved
                if (locationViewType == LocationViewType.Add) processAddress() else updateAddress()
            },
            error = { title, message, show ->
                if (title != null && message != null) {
                    // Both resource ids are present, so a prompt is shown that can clear the cart.
                    // Otherwise the generic InvalidAddressForService dialog is shown, and this
                    // method does not dismiss the fragment.
                    showInvalidAddressDialog(title, message)
                } else {
                    showInvalidAddressDialog()
                }
            }
        )
    }

    /**
     * Final step for the non-Add path. Each branch ends by calling onCartCleared when rewriteCart
     * is true, or onSavedAddress when it is false, and then dismisses. Only a usable address with
     * Primary importance is first saved with isPrimary = true, and the callback and dismiss then
     * run in the save's completion. Example: Edit view, usable address, rewriteCart false gives
     * save, then onSavedAddress, then dismiss.
     */
    private fun updateAddress(rewriteCart: Boolean = false) {

        command!!.address.let { address ->
            if (command!!.canUseAddress(address!!)) {
                if (locationImportance == LocationImportance.Temporary) {
                    if (rewriteCart) {
                        onCartCleared?.let { it() }
                    } else {
                        onSavedAddress?.let { it() }
                    }
                    dismiss()
                } else {
                    // message is a string resource id and must be non-null here; the error handler
                    // itself only shows a toast.
                    command!!.save(isPrimary = true, onError = { message ->
                        requireContext().getString(message!!).toastMe()
                    }) {
                        if (rewriteCart) {
                            onCartCleared?.let { it() }
                        } else {
                            onSavedAddress?.let { it() }
                        }
                        dismiss()
                    }
                }
            } else {
                // When canUseAddress rejects the address, nothing is saved, yet the host is still
                // notified and the dialog closes.
                if (rewriteCart) {
                    onCartCleared?.let { it() }
                } else {
                    onSavedAddress?.let { it() }
                }
                dismiss()
            }
        }
    }

    private fun showSuccessDialog(title: String, message: String) {
        // The prompt goes on childFragmentManager, so it lives inside this dialog and is removed
        // when the dismiss after MSPromptDialog.TIMER closes it.
        MSPromptDialog.show(childFragmentManager, title, message)
        delay(MSPromptDialog.TIMER) {
            onSavedAddress?.let { it() }
            dismiss()
        }
    }

    private fun showInvalidAddressDialog() {
        showDialogWithType(requireContext(), ShoppingCartDialog.InvalidAddressForService)
    }

    private fun showInvalidAddressDialog(title: Int, message: Int) {

        modalDialog(requireContext()) {

            setTitle(getString(title))
            setMessage(getString(message))

            // Confirming accepts losing the cart. updateAddress runs with rewriteCart = true so
            // the host gets onCartCleared, and the local cart is reset only after that call
            // returns, which for a Primary save can be before the save completes.
            setPositiveButton(R.string.id_101028) { dialogInterface, _ ->
                dialogInterface.dismiss()
                updateAddress(rewriteCart = true)
                LocalCartManager.getLocalCart().resetCart()
            }

            // Declining closes both the prompt and this fragment without notifying the host.
            setNegativeButton(R.string.id_101024) { dialogInterface, _ ->
                dialogInterface.dismiss()
                dismiss()
            }
        }
    }

    companion object {

        /**
         * Used both to show the dialog and to find an instance that is already shown.
         */
        private const val TAG = "MSEditCommentDialog"
        private const val ARGS_COMMAND = "command"
        private const val ARGS_ADDRESS_MODEL = "addressModel"
        private const val ARGS_LOCATION_VIEW_TYPE = "locationViewType"

        private fun newInstance() = AddressVerifyFragment()

        fun show(
            fragmentManager: FragmentManager,
            command: LocationViewCommand?,
            addressModel: AddressModel?,
            locationViewType: LocationViewType,
        ): AddressVerifyFragment {
            // An existing fragment with this tag is returned as it is, so the new command, address
            // model and view type passed here are not applied to it.
            val fragment = fragmentManager.fragments.find {
                it.tag.equals(TAG)
            } as AddressVerifyFragment?

            return if (fragment != null) {
                fragment
            } else {
                val newFragment = AddressVerifyFragment.newInstance().apply {
                    // Values must be storable in a Bundle; onCreate and onViewCreated read the
                    // command and view type back by these keys.
                    arguments = bundleOf(
                        ARGS_COMMAND to command,
                        ARGS_ADDRESS_MODEL to addressModel,
                        ARGS_LOCATION_VIEW_TYPE to locationViewType
                    )
                }
                newFragment.show(fragmentManager, TAG)
                newFragment
            }
        }
    }
}
