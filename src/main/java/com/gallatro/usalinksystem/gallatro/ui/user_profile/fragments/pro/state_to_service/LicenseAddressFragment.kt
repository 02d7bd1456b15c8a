/*
 * Lets the user pick the license address for the state already chosen in this flow, either by
 * switching to their own profile address or by choosing a place through the Places autocomplete
 * flow that CurrentAddressCommon drives. The address is stored in the StateRequestRepository's
 * stateModel, which is shared across the pro_state_to_service navigation graph, so the next step
 * reads it from there. onCreate wires the helper's callbacks, onCreateView hands the helper the
 * binding, and onViewCreated prefills the fields and attaches listeners. An autocomplete result is
 * stored only when its state matches stateModel.state, and Next then moves on to the
 * travel-distance input.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCurrentAddressBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.ui.common.CurrentAddressCommon
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.parseAddressComponent
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class LicenseAddressFragment : BaseFragment() {
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null
    private var _binding: FragmentCurrentAddressBinding? = null
    /**
     * Scoped to the pro_state_to_service graph, so every fragment in that graph gets the same
     * instance and stateModel outlives this fragment's view.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)
    private var currentAddressCommon: CurrentAddressCommon? = null
    private var fragmentView: View? = null
    /**
     * Updated on every switch change, whether the user pressed the switch or code set it.
     */
    private var isChecked = false
    private var latLngForState: LatLng? = null

    private val TAG = "LicenseAddressFragment"

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding
        get() = _binding!!


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement the delegate, this stays null and onResume skips
        // the toolbar title.
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }

    }

    override fun onResume() {
        super.onResume()
        proStateToServiceActivityDelegate?.setToolbarTitle(getString(R.string.id_221202))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The save-enabled callback drives the Next button through binding, so the helper must not
        // invoke it before onCreateView has run.
        currentAddressCommon = CurrentAddressCommon(this).apply {
            isSaveActionEnabled = {
                isNextButtonEnabled(it)
            }
        }
        // Handles the autocomplete result. A missing intent or missing latLng throws
        // NullPointerException, a RuntimeException, which is swallowed, so the stored address
        // stays unchanged. Result codes other than these two, such as a cancel, do nothing.
        currentAddressCommon?.onActivityResult = { resultCode, data ->
            when (resultCode) {
                Activity.RESULT_OK -> {

                    try {
                        val parsedAddress = parseAddressComponent(
                            Autocomplete.getPlaceFromIntent(data!!).addressComponents,
                            Autocomplete.getPlaceFromIntent(data).latLng!!
                        )
                        parseLicenseAddress(parsedAddress, Autocomplete.getPlaceFromIntent(data).latLng!!)
                    } catch (ex: RuntimeException) {

                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    // An error result is expected to carry data; its status message may be
                    // absent, in which case an empty message is logged.
                    val status = Autocomplete.getStatusFromIntent(data!!)
                    Log.e(TAG, status.statusMessage.orEmpty())
                    // The dialog only dismisses, leaving any previously stored address in place.
                    showInvalidAddressDialog {
                        it.dismiss()
                    }
                }
            }
        }

    }

    // Override the onCreateView method to inflate the layout and return the root view of the fragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout using the binding object and the inflate method
        _binding = FragmentCurrentAddressBinding.inflate(inflater, container, false)
        // Pass the binding to the address helper
        currentAddressCommon?.binding = binding
        // Assign the root view of the layout to the class variable
        fragmentView = binding.root
    return fragmentView

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the keyboard as soon as the view is created.
        hideSoftKeyboard(view,requireContext())
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {

            // Taps on Next are ignored until an address has been stored.
            if(stateViewModel.stateModel.address != null){
                performNextAction()
            }

        }
        initView()
    }

    private fun performNextAction() {
        stateViewModel.stateModel.apply {

            // Replaces the stored address with whatever the helper returns from getChangedAddress
            // before navigating.
            this.address = currentAddressCommon?.getChangedAddress()
        }
        // The step argument passes 1 to the travel-distance input fragment.
        findNavController().navigateWithAnimation(
            R.id.travelDistanceRegularInputFragment, bundleOf("step" to 1)
        )
    }

    /**
     * The button hands the dialog to the action, so each caller chooses whether it only dismisses
     * or restarts autocomplete.
     */
    private fun showInvalidAddressDialog(action: (DialogInterface) -> Unit) {
        requireContext().modalDialog {
            setTitle(getString(R.string.id_105019))
            setMessage(getString(R.string.id_105020))
            setPositiveButton(getString(R.string.id_101028)) { dialog, _ ->
                action(dialog)
            }
        }
    }

    private fun initView() {

        // The helper's own view setup runs first, so the title and visibility changes below
        // override its defaults.
        currentAddressCommon?.onViewCreated()

        binding.includeAddressFull.textViewHint.text = getString(R.string.id_221207)

        currentAddressCommon?.setViewTitles(getString(R.string.id_111015), null)

        // The profile-address block stays hidden unless the prefill check below shows it.
        binding.includeAddressFull.root.isGone = true
        binding.dividerAddress.isInvisible = true

        // Prefill with the user's own address when it lies in the selected state
        DataManager.currentSession?.user?.address?.let { address ->
            if (address.state.isNotEmpty() && address.state == stateViewModel.stateModel.state) {
                // The switch starts checked only when the stored address equals the profile
                // address. It is set before the listener is attached below, so this change does
                // not trigger it.
                binding.includeAddressFull.switchViewgroupTextfield.isChecked = address == stateViewModel.stateModel.address

                binding.includeAddressFull.root.isGone = false
                binding.dividerAddress.isGone = true

                currentAddressCommon?.setFullAddress(
                    address.address, "${address.city}, ${address.state} ${address.zip}"
                )
            }
        }

        // Restores an address chosen earlier, for example when the user comes back to this screen,
        // because the view model outlives the view.
        stateViewModel.stateModel.address?.let { address ->
            currentAddressCommon?.setChangedAddress(address)
            currentAddressCommon?.loadAddressFields(address)
        }

        // Next is enabled only when isNotAddressSetted() returns false; if the helper is null, the
        // comparison yields false and Next stays disabled.
        currentAddressCommon?.isSaveActionEnabled?.invoke(currentAddressCommon?.isNotAddressSetted() == false)

        binding.includeAddressFull.switchViewgroupTextfield.setOnCheckedChangeListener { buttonView, isChecked ->
            this@LicenseAddressFragment.isChecked = isChecked

            // Changes made by code rather than by a press only update isChecked and leave the
            // address alone.
            if (!buttonView.isPressed) return@setOnCheckedChangeListener

            if (isChecked) {
                // With no session, switching on changes nothing.
                val session = DataManager.currentSession ?: return@setOnCheckedChangeListener

                currentAddressCommon?.setChangedAddress(session.user?.address)
                currentAddressCommon?.loadAddressFields(session.user?.address)

                stateViewModel.stateModel.address = session.user?.address

                currentAddressCommon?.isSaveActionEnabled?.invoke(true)


            } else {
                // Switching off clears the stored address and the fields and disables Next, so an
                // autocomplete pick is needed again.
                stateViewModel.stateModel.address =  null
                currentAddressCommon?.setChangedAddress(null)
                currentAddressCommon?.setApartmentFieldEnabledState(false)

                currentAddressCommon?.clearAddressFields()


                currentAddressCommon?.isSaveActionEnabled?.invoke(false)
            }
        }

    }


    private fun isNextButtonEnabled(isEnabled: Boolean) {
        // _isEnabled is the button's own property for its enabled state.
        binding.includeNextBtnLayout.buttonNext._isEnabled = isEnabled
    }

    /**
     * Not cancelable, so the user has to tap the button to close it.
     */
    private fun showErrorAddressInput(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.MSDialog).setCancelable(false)
            .setTitle(title).setMessage(message)
            .setPositiveButton(getString(R.string.id_101028)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Checks a parsed autocomplete address against the selected state before storing it. A null
     * address shows the invalid-address dialog.
     */
    private fun parseLicenseAddress(address: Address?, latLng: LatLng) {

        val state = stateViewModel.stateModel.state

        if (address == null) {
            showInvalidAddressDialog {
                it.dismiss()
            }
        } else {

            // For example, with state "TX" and a picked address in "CA", the error dialog shows
            // "TX" in its title and nothing is stored.
            if(address.state != state){
                showErrorAddressInput(
                    getString(R.string.id_225000,state),
                    getString(R.string.id_225001)
                )

            } else {
                // If loading throws NullPointerException, the dialog's button restarts
                // autocomplete so the user can pick again.
                try {
                    stateViewModel.stateModel.address = address
                    currentAddressCommon?.setChangedAddress(stateViewModel.stateModel.address)
                    currentAddressCommon?.loadAddressFields(stateViewModel.stateModel.address)
                    latLngForState = latLng
                } catch (ex: NullPointerException) {
                    showInvalidAddressDialog {
                        currentAddressCommon?.startAutocompleteIntent()
                    }
                }

                // Next follows whether an address is now stored.
                binding.includeNextBtnLayout.buttonNext._isEnabled =
                    stateViewModel.stateModel.address != null
            }

        }
    }
}
