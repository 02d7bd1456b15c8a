/*
 * Collects the address for the license of the state now being registered and stores it on that
 * license in DataManager.preRegProUser before moving on to the travel distance screen. The address
 * comes either from the signed-in user's own address, through a switch, or from a place
 * autocomplete result. CurrentAddressCommon shows the fields and launches autocomplete. This
 * fragment sets its callbacks in onCreate, gives it the binding in onCreateView, and only then
 * lets initView call its onViewCreated. The Next button stays enabled only while the current
 * license holds an address.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.gms.maps.model.LatLng
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCurrentAddressBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.ui.common.CurrentAddressCommon
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.parseAddressComponent
import com.gallatro.usalinksystem.gallatro.utils.changeStyle
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class LicenseAddressFragment : ProRegBaseFragment() {
    private val TAG = "LicenseAddressFragment"

    private var _binding: FragmentCurrentAddressBinding? = null
    /**
     * Throws until onCreateView has assigned _binding, so anything reaching binding, including the
     * isSaveActionEnabled callback, must run after view creation.
     */
    private val binding get() = _binding!!

    private var fragmentView: View? = null
    /**
     * Mirrors the switch state on every change, including changes made by code rather than by
     * touch.
     */
    private var isChecked: Boolean = false
    private var currentAddressCommon: CurrentAddressCommon? = null
    /**
     * Holds the coordinates of the last autocomplete place that passed the state check.
     */
    private var latLngForState: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this destination's id to the request model's proStackToRestore each time the
        // fragment is created.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(R.id.licenseAddressFragment)
        
        // The helper reports enablement through this callback, which toggles the Next button and
        // therefore needs the binding to exist.
        currentAddressCommon = CurrentAddressCommon(this).apply {
            isSaveActionEnabled = { isEnabled ->
                this@LicenseAddressFragment.binding.includeNextBtnLayout.buttonNext._isEnabled = isEnabled
            }
        }

        // Autocomplete result callback
        currentAddressCommon?.onActivityResult = { resultCode, data ->
            data?.let {
                when(resultCode) {
                    Activity.RESULT_OK -> {
                        try {
                            // The place's latLng is forced non-null; if it is missing, the
                            // NullPointerException is a RuntimeException, so the empty catch below
                            // swallows it and the stored address stays as it was.
                            val address = Autocomplete.getPlaceFromIntent(it).addressComponents.parseAddressComponent(Autocomplete.getPlaceFromIntent(it).latLng!!)
                            parseLicenseAddress(address, Autocomplete.getPlaceFromIntent(it).latLng!!)
                        } catch (_: RuntimeException) {

                        }
                    }

                    // On an autocomplete error, the status is logged and a dialog whose button
                    // only dismisses is shown; any other result code, such as a cancel, is
                    // ignored.
                    AutocompleteActivity.RESULT_ERROR -> {
                        Autocomplete.getStatusFromIntent(it).let { error ->

                            Log.e(TAG, error.statusMessage ?: "")
                            showInvalidAddressDialog {
                                it.dismiss()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCurrentAddressBinding.inflate(inflater, container, false)
        fragmentView = binding.root

        // The helper needs this binding before initView calls its onViewCreated and
        // loadAddressFields.
        currentAddressCommon?.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.hideSoftKeyboard(requireContext())

        // The starting state comes from the saved license address, so returning to this screen
        // with an address already chosen keeps Next usable.
        binding.includeNextBtnLayout.buttonNext._isEnabled = DataManager.preRegProUser.getLicensesForCurrentState()?.address != null

        initView()


        //  NAVIGATE TO TRAVEL DISTANCE
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            // The click checks the address again, so nothing happens if the license is missing or
            // has no address, even when the button is enabled.
            DataManager.preRegProUser.getLicensesForCurrentState()?.let {
                if (it.address != null) {
                    performNextAction()
                }
            }
        }
    }

    override fun getActionBarTitle(): String {
        return "Address"
    }

    private  fun performNextAction() {

        // The forced non-null is reached only from the click handler, which has already confirmed
        // the license exists; the helper's changed address becomes the license address.
        DataManager.preRegProUser.getLicensesForCurrentState()!!.apply {
            address = currentAddressCommon?.getChangedAddress()
        }


        DataManager.preRegProUser.helperProRequestModel().apply {
            travelDistanceType = 1
        }

        findNavController().navigateWithAnimation(R.id.travelDistanceRegularInputFragment)
    }

    private fun initView() {

        binding.includeAddressFull.textViewHint.text = requireContext().getString(R.string.id_221207)

        //  COMMON ACTION SETTINGS
        currentAddressCommon?.onViewCreated()

        //  SET ADDRESS INPUT VIEW TITLES
        currentAddressCommon?.apply {
            setViewTitles(getString(R.string.id_221205), getString(R.string.id_221206))
        }

        // The own-address row starts hidden and appears only when the user's address is in the
        // state being licensed.
        binding.includeAddressFull.root.visibility = View.GONE
        binding.dividerAddress.visibility = View.INVISIBLE

        binding.includeAddressFull.switchViewgroupTextfield.changeStyle(requireContext())


        //  SHOW THE USER'S OWN ADDRESS IF IT IS IN THE CURRENT STATE
        DataManager.currentSession?.user?.let { user ->
            user.address?.let { address ->
                if (address.state.isNotEmpty() && address.state == DataManager.preRegProUser.helperProRequestModel().currentStateKey) {

                    // The switch starts checked only when the user's address equals the saved
                    // license address; the listener is attached afterwards, so this does not
                    // trigger it.
                    binding.includeAddressFull.switchViewgroupTextfield.isChecked = address == DataManager.preRegProUser.getLicensesForCurrentState()?.address

                    binding.includeAddressFull.root.visibility = View.VISIBLE
                    binding.dividerAddress.visibility = View.GONE

                    currentAddressCommon?.setFullAddress(address.address, "${address.city}, ${address.state} ${address.zip}")
                }
            }
        }

        // Loads any saved license address into the helper and the fields. It runs after the
        // own-address row is set up, so the saved choice is what the fields show.
        DataManager.preRegProUser.getLicensesForCurrentState()?.address?.let {
            currentAddressCommon?.apply {
                setChangedAddress(it)
                loadAddressFields(address = it)
            }
        }

        binding.includeAddressFull.switchViewgroupTextfield.setOnCheckedChangeListener { btn, isChecked ->
            this@LicenseAddressFragment.isChecked = isChecked

            // Code-driven changes, such as the restore above, update isChecked but leave the
            // stored data alone; only a real touch continues.
            if (!btn.isPressed) return@setOnCheckedChangeListener


            // Checking copies the user's address into the helper and the license and enables Next.
            // If the user or their address is null, the switch turns on but nothing is stored.
            if (isChecked) {
                DataManager.currentSession?.user?.let { user ->
                    user.address?.let {

                        currentAddressCommon?.apply {
                            setChangedAddress(it)
                            loadAddressFields(address = it)
                        }

                        DataManager.preRegProUser.getLicensesForCurrentState()!!.address = it

                        currentAddressCommon?.isSaveActionEnabled?.invoke(true)
                    }
                }
            } else {
                // Unchecking clears the license address and the fields, and disables Next.
                DataManager.preRegProUser.getLicensesForCurrentState()!!.address = null
                currentAddressCommon?.apply {
                    setChangedAddress(null)
                    loadAddressFields(address = null)
                }

                currentAddressCommon?.isSaveActionEnabled?.invoke(false)
            }

        }
    }


    /**
     * Shows a dialog that can't be dismissed by tapping outside and has one button that dismisses
     * it; it is used when the chosen place is in the wrong state.
     */
    private fun showErrorAddressInput(title: String, message: String) {
        requireContext().modalDialog {
            setCancelable(false)
            setTitle(title)
            setMessage(message)
            setPositiveButton(
                requireContext().getString(R.string.id_101028)
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }
    }

    /**
     * Accepts a parsed place only when its state matches currentStateKey. For example, with key TX
     * and a place in CA, the title is built from TX, nothing is stored, and Next keeps its current
     * state. A null address shows the invalid-address dialog instead.
     */
    private fun parseLicenseAddress(address: Address?, latLng: LatLng) {
        val currentLicenseStateKey = DataManager.preRegProUser.helperProRequestModel().currentStateKey

        if (address == null) {
            showInvalidAddressDialog {
                it.dismiss()
            }

            return
        } else if (address.state != currentLicenseStateKey) {
            showErrorAddressInput(
                getString(R.string.id_225000, currentLicenseStateKey),
                getString(R.string.id_225001)
            )

            return
        }

        // A NullPointerException here, such as no license for the current state, shows the
        // invalid-address dialog, whose button relaunches autocomplete.
        try {
            DataManager.preRegProUser.getLicensesForCurrentState()!!.address = address
            currentAddressCommon?.setChangedAddress(address)

            currentAddressCommon?.loadAddressFields(address = address)

            latLngForState = latLng

        } catch (e: NullPointerException) {

            showInvalidAddressDialog {
                currentAddressCommon?.startAutocompleteIntent()
            }
        }

        // Next follows whether the license now holds an address, whichever branch ran above.
        currentAddressCommon?.isSaveActionEnabled?.invoke(DataManager.preRegProUser.getLicensesForCurrentState()!!.address != null)

    }


    /**
     * The button passes the dialog to action, so each caller chooses either to dismiss it or to
     * restart autocomplete.
     */
    private fun showInvalidAddressDialog(action: (DialogInterface)->Unit) {
        requireContext().modalDialog {
            setTitle(getString(R.string.id_105019))
            setMessage(getString(R.string.id_105020))
            val btnTitle = getString(R.string.id_101028)
            setPositiveButton(btnTitle) {it, _ ->
                action.invoke(it)
            }
        }
    }


}
