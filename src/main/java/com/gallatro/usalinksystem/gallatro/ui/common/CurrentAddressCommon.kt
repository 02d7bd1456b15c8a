/*
 * Drives a fragment's current-address form. Street, city, state and zip are filled only from a US
 * address search screen of the Places SDK, while the apartment is typed by hand. The owner sets
 * binding and the callbacks, then calls onViewCreated, which builds the search intent, wires the
 * inputs, loads initialAddress and then any changed address. Tapping a search-filled field
 * launches the search through the launcher registered at construction, and the raw result goes to
 * onActivityResult. changedAddress takes the apartment text each time it is read, and
 * isSaveActionEnabled is told whether the form differs from initialAddress.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCurrentAddressBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.utils.MSStartActivityForResult

/**
 * Must be constructed while the fragment is attached, because requireContext throws otherwise, and
 * before the fragment is past creation, because the init block registers an activity-result
 * launcher.
 */
class CurrentAddressCommon(fragment: Fragment) {
    private val context: Context = fragment.requireContext()
    private lateinit var  googleAddressAutocompleteIntent: Intent
    /**
     * Place data the search screen returns with the chosen place; any field not listed here is
     * absent from the result.
     */
    private val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG)

    /**
     * All view work is skipped while this is null, so it must be set before onViewCreated for
     * anything to show.
     */
    var binding: FragmentCurrentAddressBinding? = null
    var initialAddress: Address? = null
    private var changedAddress: Address? = null
    /**
     * Receives true when the shown address differs from initialAddress; called from
     * loadAddressFields and from each apartment edit.
     */
    var isSaveActionEnabled: ((Boolean) -> Unit)? = null
    /**
     * Gets the raw result code and data of the search screen; this class never reads the result
     * itself, so building an Address from it happens in the callback.
     */
    var onActivityResult:  ((resultCode: Int, data: Intent?) -> Unit)? = null

    private var startForResult: ActivityResultLauncher<Intent>? = null

    fun setChangedAddress(address: Address?) {
        changedAddress = address
    }
    /**
     * Copies the current apartment text, trimmed, into the stored address's suite on every call,
     * so the result includes what was typed; returns null if no changed address was set.
     */
    fun getChangedAddress(): Address? {
        changedAddress?.suite = binding?.includeApartmentInput?.editTextGeneric?.text.toString().trim()
        return changedAddress
    }

    fun setViewTitles(title: String, subtitle: String?) {
        binding?.includeRegistrationTitle?.apply {
            this.textViewTitleReg.text = title
            this.textViewSubTextReg.text = subtitle

            // A null or empty subtitle hides the subtitle view so it takes no space.
            this.textViewSubTextReg.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

            this.root.visibility = View.VISIBLE
        }
    }

    fun setFullAddress(title: String, subtitle: String) {
        binding?.apply {
            this.includeAddressFull.textViewTitle.text = title
            this.includeAddressFull.textViewSubtitle.text = subtitle
        }
    }


    init {
        // The Places SDK has to be initialized before the autocomplete intent is built in
        // registerGoogleAutomcompleteIntent.
        Places.initialize(fragment.requireActivity(), "YOUR_GOOGLE_PLACES_API_KEY")

        // Registration happens here rather than on demand because the activity-result API only
        // accepts it before the fragment is created; the result is forwarded unchanged.
        startForResult =
            fragment.registerForActivityResult(MSStartActivityForResult()) {
                onActivityResult?.invoke(it.resultCode, it.data)
            }
    }

    /**
     * Must run before startAutocompleteIntent, since the intent is lateinit and launching before
     * it is built throws.
     */
    fun registerGoogleAutomcompleteIntent() {
            // Full-screen search limited to address results in the US.
            googleAddressAutocompleteIntent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN,
                fields
            )
                .setTypeFilter(TypeFilter.ADDRESS)
                .setCountry("US")
                .build(context).apply {
                    // Clear-top and single-top reuse a search screen already at the top of the
                    // task instead of stacking another on repeated taps.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
    }

    fun setupAddressInputs() {
        // Ids are renewed before the fields are configured; see regenerateViewsIds.
        regenerateViewsIds()

        setFields()
    }

    /**
     * Order matters: the intent must exist before any tap, the inputs are configured before text
     * is loaded, and a changed address is loaded last so it overrides initialAddress.
     */
    fun onViewCreated() {
        registerGoogleAutomcompleteIntent()

        setupAddressInputs()

        initialAddress?.let {
            loadAddressFields(it)
        }

        // The getter copies the apartment text shown at this point into the changed address before
        // it is loaded, so that text, not the suite stored earlier, is what gets displayed.
        getChangedAddress()?.let {
            loadAddressFields(it)
        }
    }

    fun toggleAddressFieldsVisibility(isVisible: Boolean) {
        binding?.apply {
            this.includeStreetInput.textLayoutGeneric.visibility = if (isVisible) View.VISIBLE else View.GONE
            this.includeApartmentInput.textLayoutGeneric.visibility = if (isVisible) View.VISIBLE else View.GONE
            this.includeCityInput.textLayoutGeneric.visibility = if (isVisible) View.VISIBLE else View.GONE
            this.includeStateInput.textLayoutGeneric.visibility = if (isVisible) View.VISIBLE else View.GONE
            this.includeZipInput.textLayoutGeneric.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun clearAddressFields() {
        binding?.apply {
            this.includeStreetInput.editTextGeneric.text?.clear()
            this.includeCityInput.editTextGeneric.text?.clear()
            this.includeStateInput.editTextGeneric.text?.clear()
            this.includeZipInput.editTextGeneric.text?.clear()
            this.includeApartmentInput.editTextGeneric.text?.clear()
        }
    }

    /**
     * Clears first so no text from a previous address remains, then reports the save state and
     * fills the four search fields; the apartment field becomes editable only when an address is
     * given.
     */
    fun loadAddressFields(address: Address?) {
        toggleAddressFieldsVisibility(true)
        binding?.let {
            clearAddressFields()

            // Loading initialAddress itself reports false, loading null reports false, and any
            // address not equal to initialAddress reports true.
            isSaveActionEnabled?.invoke(address != null && initialAddress != address)

            if (address != null) {
                val addresComponent = address
                it.includeStreetInput.editTextGeneric.text = SpannableStringBuilder(addresComponent.address)
                it.includeCityInput.editTextGeneric.text = SpannableStringBuilder(addresComponent.city)
                it.includeStateInput.editTextGeneric.text = SpannableStringBuilder(addresComponent.state)
                it.includeZipInput.editTextGeneric.text = SpannableStringBuilder(addresComponent.zip)

                setApartmentFieldEnabledState(true)

                // A null or empty suite leaves the apartment field as cleared above.
                addresComponent.suite?.takeIf { suite -> suite.isNotEmpty() }?.let { suite ->
                    it.includeApartmentInput.editTextGeneric.text = SpannableStringBuilder(suite)
                }
            } else {
                setApartmentFieldEnabledState(false)
            }
        }
    }

    /**
     * When disabled, the apartment field behaves like the search fields: it takes no focus, shows
     * no cursor, and a tap opens the address search. When enabled, the tap listener is removed so
     * it accepts typed text.
     */
    fun setApartmentFieldEnabledState(isEnabled: Boolean) {
        binding?.apply {
            this.includeApartmentInput.editTextGeneric.isLongClickable = isEnabled
            this.includeApartmentInput.editTextGeneric.isCursorVisible = isEnabled
            this.includeApartmentInput.editTextGeneric.isSaveEnabled = isEnabled
            this.includeApartmentInput.editTextGeneric.isFocusable = isEnabled
            this.includeApartmentInput.editTextGeneric.isFocusableInTouchMode = isEnabled
            if(isEnabled)
                this.includeApartmentInput.editTextGeneric.setOnClickListener(null)
            else
                this.includeApartmentInput.editTextGeneric.setClickListeners()
        }
    }

    fun startAutocompleteIntent() {
        // Does nothing if the launcher is null; otherwise opens the search, whose result reaches
        // onActivityResult.
        startForResult?.launch(googleAddressAutocompleteIntent)
    }

    /**
     * True only when street, city, state and zip are all empty; the apartment field is ignored,
     * and with no binding the answer is false.
     */
    fun isNotAddressSetted() =
        binding?.let {
            it.includeStreetInput.editTextGeneric.text.isNullOrEmpty() &&
                    it.includeCityInput.editTextGeneric.text.isNullOrEmpty() &&
                    it.includeStateInput.editTextGeneric.text.isNullOrEmpty() &&
                    it.includeZipInput.editTextGeneric.text.isNullOrEmpty()
        } ?: false

    /**
     * The five inputs expose children under the same binding names, so they share ids; fresh
     * unique ids keep their saved view state from colliding.
     */
    private fun regenerateViewsIds() {
        binding?.apply {
            this.includeStreetInput.textLayoutGeneric.id = View.generateViewId()
            this.includeApartmentInput.textLayoutGeneric.id = View.generateViewId()
            this.includeCityInput.textLayoutGeneric.id = View.generateViewId()
            this.includeStateInput.textLayoutGeneric.id = View.generateViewId()
            this.includeZipInput.textLayoutGeneric.id = View.generateViewId()
            this.includeStreetInput.editTextGeneric.id = View.generateViewId()
            this.includeApartmentInput.editTextGeneric.id = View.generateViewId()
            this.includeCityInput.editTextGeneric.id = View.generateViewId()
            this.includeStateInput.editTextGeneric.id = View.generateViewId()
            this.includeZipInput.editTextGeneric.id = View.generateViewId()
        }
    }

    /**
     * The apartment field is left out here because its editable state is set by
     * setApartmentFieldEnabledState.
     */
    private fun disableCursorAndLongClickOnEditsText() {
        binding?.apply {
            this.includeStreetInput.editTextGeneric.isLongClickable = false
            this.includeStreetInput.editTextGeneric.isCursorVisible = false

            this.includeCityInput.editTextGeneric.isLongClickable = false
            this.includeCityInput.editTextGeneric.isCursorVisible = false

            this.includeStateInput.editTextGeneric.isLongClickable = false
            this.includeStateInput.editTextGeneric.isCursorVisible = false

            this.includeZipInput.editTextGeneric.isLongClickable = false
            this.includeZipInput.editTextGeneric.isCursorVisible = false
        }
    }

    private fun setFields() {
        binding?.apply {
            disableCursorAndLongClickOnEditsText()

            // StreetFiled
            this.includeStreetInput.textLayoutGeneric.hint = context.getString(R.string.id_101011)
            // Tags number the fields 1 to 5, with the apartment as 2; nothing in this class reads
            // them.
            this.includeStreetInput.editTextGeneric.tag = 1
            // With state saving off and focus off, the text comes only from loadAddressFields, and
            // a tap opens the search instead of a keyboard.
            this.includeStreetInput.editTextGeneric.isSaveEnabled = false
            this.includeStreetInput.editTextGeneric.isFocusable = false
            this.includeStreetInput.editTextGeneric.setClickListeners()

            // CityField
            this.includeCityInput.textLayoutGeneric.hint = context.getString(R.string.id_101013)
            this.includeCityInput.editTextGeneric.tag = 3
            this.includeCityInput.editTextGeneric.isSaveEnabled = false
            this.includeCityInput.editTextGeneric.isFocusable = false
            this.includeCityInput.editTextGeneric.setClickListeners()

            // StateField
            this.includeStateInput.textLayoutGeneric.hint = context.getString(R.string.id_101014)
            this.includeStateInput.editTextGeneric.tag = 4
            this.includeStateInput.editTextGeneric.isSaveEnabled = false
            this.includeStateInput.editTextGeneric.isFocusable = false
            this.includeStateInput.editTextGeneric.setClickListeners()

            // ZipField
            this.includeZipInput.textLayoutGeneric.hint = context.getString(R.string.id_101015)
            this.includeZipInput.editTextGeneric.tag = 5
            this.includeZipInput.editTextGeneric.isSaveEnabled = false
            this.includeZipInput.editTextGeneric.isFocusable = false
            this.includeZipInput.editTextGeneric.setClickListeners()

            // ApartmentField
            this.includeApartmentInput.textLayoutGeneric.hint = context.getString(R.string.id_101012)
            this.includeApartmentInput.editTextGeneric.tag = 2

            // Single line with a Next action, so the keyboard moves focus on instead of adding a
            // new line.
            this.includeApartmentInput.editTextGeneric.maxLines = 1
            this.includeApartmentInput.editTextGeneric.imeOptions = EditorInfo.IME_ACTION_NEXT
            this.includeApartmentInput.editTextGeneric.inputType = InputType.TYPE_CLASS_TEXT

            // If the search fields are empty at this point the apartment field starts disabled;
            // loadAddressFields later enables it once an address is loaded.
            setApartmentFieldEnabledState(!isNotAddressSetted())
            // Each apartment edit recomputes the save state.
            this.includeApartmentInput.editTextGeneric.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // getChangedAddress stores the new suite on every call. The save action is enabled
                // when that address differs from initialAddress, or when the two are equal but
                // initialAddress's suite differs from the text. With an initial suite of 4B and
                // text of 4C, the second part is true.
                override fun afterTextChanged(s: Editable?) {
                    isSaveActionEnabled?.invoke(
                        getChangedAddress() != initialAddress ||
                                getChangedAddress() == initialAddress && initialAddress?.suite != s.toString())
                }
            })
        }
    }

    /**
     * Shared tap handler: every field given it opens the address search.
     */
    private fun EditText.setClickListeners() {
        this.setOnClickListener {
            startAutocompleteIntent()
        }
    }
}
