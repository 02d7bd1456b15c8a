/*
 * Shows a full-screen dialog where the user picks an address in one of two ways: by typing into a
 * search field, or by taking the device's current location. Each edit to the search field is
 * trimmed and sent to the suggestion adapter's filter. When the user picks a suggestion, the
 * adapter calls back into this fragment, which opens a confirmation fragment as a child. The
 * current-location path checks the fine location permission first, then whether location services
 * are on. Only then does it start a location listener, whose fixes are geocoded into
 * currentAddress and written into the search field.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.location.LocationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionPriority
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionType
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionsManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPickAddressBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.service.MSLocationListener
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.FullScreenBaseDialogFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.GoogleAddressSuggestion
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.GoogleAddressSuggestionListener
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.isPermissionGranted
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView

import java.util.Locale

class PickAddressFragment : FullScreenBaseDialogFragment(),
    GoogleAddressSuggestionListener {

    /**
     * Set in onCreateView; the binding getter throws if it is read before that point.
     */
    private var _binding: FragmentPickAddressBinding? = null
    private val binding: FragmentPickAddressBinding get() = _binding!!

    /**
     * Last address geocoded from a device location; it stays null until a geocode returns a
     * non-null address.
     */
    private var currentAddress: Address? = null

    /**
     * Lazy, so requireContext runs only after the fragment is attached. It initializes the Places
     * SDK with the map key and US locale unless that was already done, then creates a client.
     */
    private val placeClient by lazy {
        if (Places.isInitialized().not()) Places.initialize(
            requireContext(),
            requireContext().getString(R.string.google_maps_key),
            Locale.US
        )
        Places.createClient(requireContext())
    }
    /**
     * First touched in onViewCreated, which is also when the Places client gets created; this
     * fragment receives the adapter's callbacks.
     */
    private val suggestionAdapter by lazy {
        GoogleAddressSuggestion(placeClient, this)
    }
    /**
     * Looked up from the toolbar menu on every access, so it is usable only while the binding is
     * set.
     */
    private val cancelMenuItem: MenuItem
        get() = binding.toolbar.menu.findItem(R.id.cancel_action)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the parent container; its root becomes the dialog's view.
        _binding = FragmentPickAddressBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs on every resume, so the label is refreshed after the user returns from a permission
     * prompt or from system settings.
     */
    override fun onResume() {
        super.onResume()

        // Check whether the fine location permission is granted.
        if (!requireContext().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            binding.textViewCurrentLocation.isVisible = true
            binding.textViewCurrentLocation.text = requireContext().getString(R.string.id_341076)
        } else {

            // With the permission granted, the label is hidden and made clickable again.
            binding.textViewCurrentLocation.isVisible = false
            binding.textViewCurrentLocation.isClickable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // All three views start the same current-location flow.
            layoutCurrentLocation.setOnClickListener {
                onClickCurrentLocation()
            }
            textView1.setOnClickListener {
                onClickCurrentLocation()
            }
            textViewCurrentLocation.setOnClickListener {
                onClickCurrentLocation()
            }
            recyclerViewAddressSuggestion.adapter = suggestionAdapter
            recyclerViewAddressSuggestion.setupRecyclerView(false)
            // For example, typing "  12 Main " filters by "12 Main". Whitespace-only input trims
            // to empty, which hides the clear button.
            tvGenericAutosuggestion.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val typingString = s.toString().trim()
                    suggestionAdapter.filter.filter(typingString)
                    clearText.isVisible = typingString.isNotEmpty()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            clearText.setOnClickListener {
                // Clearing the text fires afterTextChanged with an empty string, which resets the
                // filter and hides this button.
                tvGenericAutosuggestion.text = null
            }
        }
        // Returning true consumes the click after the dialog is dismissed.
        cancelMenuItem.setOnMenuItemClickListener {
            dismiss()
            true
        }
    }


    companion object {
        val TAG = "PickAddressFragment"

        /**
         * Creates and shows a new dialog only if no fragment in the manager already carries TAG,
         * so a double tap does not stack two copies. It returns null when one already exists.
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager): PickAddressFragment? {
            if (fragmentManager.fragments.firstOrNull { fragment ->
                    fragment.tag == TAG
                } == null) {
                val fragment = newInstance()
                fragment.show(fragmentManager, TAG)
                return fragment
            }
            return null
        }

        private fun newInstance() = PickAddressFragment()
    }

    override fun onResultChanged(resultCount: Int) {

    }

    /**
     * Clearing the field also resets the filter through the text watcher. The confirmation is
     * opened in childFragmentManager, so it is tied to this dialog.
     */
    override fun onSelectSuggestedAddress(address: Address) {
        binding.tvGenericAutosuggestion.text = null
        hideSoftKeyboard(binding.tvGenericAutosuggestion, requireContext())
        ConfirmNewAddressFragment.show(childFragmentManager, address)
    }

    private fun onClickCurrentLocation() {
        performGetCurrentUserLocation()
    }

    private var msLocationListener: MSLocationListener? = null
    /**
     * The steps run in order: permission, then location services, then the listener. isInitialLoad
     * is only passed through to loadCurrentLocationAddress, and the shown caller uses the default
     * false.
     */
    private fun performGetCurrentUserLocation(isInitialLoad: Boolean = false) {
        requestLocationPermission {
            // The label is shown in both branches; only its text differs.
            binding.textViewCurrentLocation.isVisible = true
            if (isLocationEnabled) {
                binding.textViewCurrentLocation.text =
                    requireContext().getString(R.string.id_341042)
                // Each call builds a new listener and replaces the stored reference.
                msLocationListener = MSLocationListener(
                    object : MSLocationListener.LocationReceivedListener {
                        // Each location is converted to a LatLng and geocoded. A null address
                        // leaves currentAddress and the search field unchanged.
                        override fun onNewLocationReceived(location: Location?) {
                            val latLng =
                                LatLng(location!!.latitude, location.longitude)
                            DataManager.geocodeFromLatLng(latLng) { address ->
                                if (address != null) {
                                    currentAddress = address
                                    loadCurrentLocationAddress(isInitialLoad)
                                }
                            }
                        }
                    },
                    requireContext(),
                    true
                )
            } else {
                // With location services off, the label shows the GPS prompt and a dialog offers
                // to open settings.
                binding.textViewCurrentLocation.text =
                    requireContext().getString(R.string.enable_gps_title)
                showDisabledLocationDialog()
            }
        }
    }

    /* ----- Location Permission And Services ------*/
    private fun requestLocationPermission(onPermissionGiven: (() -> Unit)? = null) {
        if (!requireContext().isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionsManager.performPermissionRequest(
                this,
                PermissionType.Location(PermissionPriority.High),
                false
            )
        } else {
            onPermissionGiven?.invoke()
        }
    }

    private val isLocationEnabled: Boolean
        private get() {
            // Read fresh on every access; LocationManagerCompat covers API levels where
            // LocationManager lacks isLocationEnabled.
            val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return LocationManagerCompat.isLocationEnabled(lm)
        }

    private fun showDisabledLocationDialog() {
        requireContext().modalDialog {
            setTitle(getString(R.string.enable_gps_title))
            // Opens the system location settings; onResume refreshes the label when the user comes
            // back.
            setPositiveButton(getString(R.string.id_101028)) { dialog, _ ->
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).also {
                    requireContext().startActivity(it)
                }
                dialog.dismiss()
            }
            // Declining makes the label clickable again, so the user can retry.
            setNegativeButton(getString(R.string.id_101024)) { dialog, _ ->
                binding.textViewCurrentLocation.isClickable = true
                dialog.dismiss()
            }
        }
    }

    /**
     * Hides the label and writes currentAddress's text into the search field, which also filters
     * suggestions by that text. A null address writes an empty string.
     */
    fun loadCurrentLocationAddress(isInitialLoad: Boolean = false) {
        binding.textViewCurrentLocation.isVisible = false

        binding.tvGenericAutosuggestion.setText(currentAddress?.toString() ?: "")

        binding.textViewCurrentLocation.isClickable = true
    }
}
