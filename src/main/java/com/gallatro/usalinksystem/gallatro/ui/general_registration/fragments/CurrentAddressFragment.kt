/*
 * Collects the registration user's current address, either reusing the driver's license address
 * once it geocodes or taking a place picked through Google Places autocomplete. The address state
 * lives in DataManager.preRegUser. CurrentAddressCommon shares this fragment's view binding, fills
 * the address fields, and hands autocomplete results back through proceedActivityResult. The
 * switch in the full-address panel picks the source: checked means the license address, unchecked
 * launches autocomplete. Next copies the helper's chosen address into preRegUser, shows a success
 * prompt, and after a timer navigates to email input.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCurrentAddressBinding
import com.gallatro.usalinksystem.gallatro.ui.common.CurrentAddressCommon
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.parseAddressComponent
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class CurrentAddressFragment : GenRegBaseFragment() {

    private val TAG: String = "CurrentAddressFragment"

    /**
     * These getters read DataManager on every access, so they always see the current preRegUser
     * instead of a copy taken at creation.
     */
    private val preRegUser get() = DataManager.preRegUser
    private val driverLicense get() = preRegUser.driversLicense
    /**
     * True only when the license has an address and the stored address compares equal to it with
     * ==, not by identity.
     */
    private val isAddressFromId: Boolean
        get() {
            return driverLicense?.address != null && preRegUser.address == driverLicense?.address
        }

    private var currentAddressCommon: CurrentAddressCommon? = null

    private var _binding: FragmentCurrentAddressBinding? = null
    /**
     * Throws if used while _binding is null, that is, before onCreateView or after onDestroy has
     * cleared it.
     */
    private val binding get() = _binding!!

    override fun getActionBarTitle() = requireContext().getString(R.string.id_111039)

    //region Fragment overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds this destination to the restore stack each time onCreate runs, including when the
        // fragment is recreated.
        DataManager.preRegUser.helperRequestModel().genRegStackToRestore.add(R.id.currentAddressFragment)

        this.currentAddressCommon = CurrentAddressCommon(this).apply {
            // Routes the helper's autocomplete activity results into proceedActivityResult.
            this.onActivityResult = { resultCode, intent -> this@CurrentAddressFragment.proceedActivityResult(resultCode, intent) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCurrentAddressBinding.inflate(inflater, container, false)
        // The helper writes to the same binding, so both references are set here and both are
        // cleared in onDestroy.
        currentAddressCommon?.binding = this.binding
        return this.binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        currentAddressCommon?.binding = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //check if address was already loaded from DL
        if (preRegUser.address == null)
            checkFillAddressFromId()

        preRegUser.address?.let { it -> currentAddressCommon?.loadAddressFields(it) }

        // The license lines fill the full-address panel whenever the license has an address,
        // whichever source ends up being used.
        driverLicense?.address?.let { it ->
            currentAddressCommon?.setFullAddress(it.fullAddressLine1, it.fullAddressLine2)
        }

        // For example, an address saved on an earlier visit makes Next usable right away.
        setNextButtonEnabledState(preRegUser.address != null)

        setAddressIdViewEnabledState(isAddressFromId)
        currentAddressCommon?.setChangedAddress(preRegUser.address)
        currentAddressCommon?.toggleAddressFieldsVisibility(true)
        currentAddressCommon?.setViewTitles(
            getString(R.string.id_111015),
            getString(R.string.id_111016)

        )
        currentAddressCommon?.registerGoogleAutomcompleteIntent()
        currentAddressCommon?.setupAddressInputs()

        // The switch is reset before its listener is attached below, so this reset does not
        // trigger autocomplete or a refill.
        binding.includeAddressFull.root.visibility = View.GONE
        binding.includeAddressFull.switchViewgroupTextfield.isChecked = false

        //?include next btn layout
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            navigateToNextFragment(view)
        }
        binding.includeAddressFull.switchViewgroupTextfield.setOnCheckedChangeListener { _, isChecked ->
            this.setAddressIdViewEnabledState(isChecked)
            // Unchecking disables Next until proceedActivityResult accepts a parsed place.
            if (!isChecked) {
                this.setNextButtonEnabledState(false)
                this.currentAddressCommon?.startAutocompleteIntent()
            } else {
                currentAddressCommon?.toggleAddressFieldsVisibility(false)
                // Checking drops the stored address and re-runs the license lookup, which enables
                // Next only if geocoding succeeds.
                preRegUser.address = null
                checkFillAddressFromId()
            }
        }
    }
    //endregion

    private fun setNextButtonEnabledState(isEnabled: Boolean) {
        binding.includeNextBtnLayout.buttonNext._isEnabled = isEnabled
    }

    private fun navigateToNextFragment(view: View) {
        // The helper's current address replaces the stored one; a null result or a blank address
        // line leads to the error dialog instead.
        preRegUser.address = currentAddressCommon?.getChangedAddress()
        if (preRegUser.address?.let { it.address.isNotBlank() } == true) {

            // Apartment text overwrites suite only when it is non-empty, so an empty field leaves
            // any existing suite as it was.
            if (binding.includeApartmentInput.editTextGeneric.text.toString().isNotEmpty()) {
                preRegUser.address!!.suite = binding.includeApartmentInput.editTextGeneric.text.toString()
            }

            hideSoftKeyboard(this.requireView(), requireContext())

            //?show modal dialog success fillAddress modal
            val msPromptDialog = MSPromptDialog.show(
                parentFragmentManager,
                view.context.getString(R.string.id_111051),
                view.context.getString(R.string.id_111052)
            )
            // If show returns null, neither the dismissal nor the navigation happens.
            msPromptDialog?.let { it ->
                delay(MSPromptDialog.TIMER) {
                    it.dismiss()

                    this@CurrentAddressFragment.findNavController()
                        .navigateWithAnimation(R.id.emailInputFragment)
                }
            }
        } else {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        modalDialog(requireContext()) {
            this.setTitle(getString(R.string.id_105019))
            this.setMessage(getString(R.string.id_105020))
            this.setPositiveButton(getString(R.string.id_101028)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }
    }

    private fun setAddressIdViewEnabledState(isEnabled: Boolean) {
        // One color applies to the title, subtitle and hint: primary when enabled, gray when
        // disabled.
        val textColor = if (isEnabled) R.color.colorPrimary else R.color.addressFullGray

        this.binding.includeAddressFull.textViewTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                textColor
            )
        )
        this.binding.includeAddressFull.textViewSubtitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                textColor
            )
        )
        this.binding.includeAddressFull.textViewHint.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                textColor
            )
        )
    }

    private fun checkFillAddressFromId() { //if license has an address, use it as the current address once geocoded
        driverLicense?.address?.let { address ->
            DataManager.geocodeAddressToLatLng(requireContext(), address.fullAddressLine1) {
                currentAddressCommon?.setChangedAddress(address)
                this.setNextButtonEnabledState(true)
            }
        }
    }

    private fun proceedActivityResult(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            AutocompleteActivity.RESULT_OK -> {
                try {
                    // A null intent or a place with no latLng throws, and the empty catch below
                    // swallows it, leaving the fields and Next as they were.
                    val addressComponents = Autocomplete.getPlaceFromIntent(intent!!).addressComponents
                    val location = Autocomplete.getPlaceFromIntent(intent).latLng!!
                    val address = parseAddressComponent(addressComponents, location)
                    if (address != null) {
                        this.setNextButtonEnabledState(true)
                        this.currentAddressCommon?.setApartmentFieldEnabledState(true)
                        this.currentAddressCommon?.setChangedAddress(address)

                        // The parsed address is stored immediately, so Next will also pick it up
                        // through getChangedAddress.
                        this.preRegUser.address = address
                        // Every call to getPlaceFromIntent reads the same intent, so placeId
                        // matches the parsed components.
                        this.preRegUser.address?.placeId = Autocomplete.getPlaceFromIntent(intent).id
                        this.preRegUser.address?.let { currentAddressCommon?.loadAddressFields(it) }
                    } else {
                        this.showErrorDialog()
                    }
                } catch (e: RuntimeException) {
                }
            }
            // Any other result code, such as a cancelled search, matches no branch and changes
            // nothing.
            AutocompleteActivity.RESULT_ERROR -> {
                val status = Autocomplete.getStatusFromIntent(intent!!)
                // A missing statusMessage falls back to the status text for logging; the user sees
                // only the invalid-address toast.
                Log.e(TAG, status.statusMessage ?: status.toString())
                // The toast shows a fixed message no matter what the status held.
                toastMe(getString(R.string.invalid_address))
            }
        }
    }
}
