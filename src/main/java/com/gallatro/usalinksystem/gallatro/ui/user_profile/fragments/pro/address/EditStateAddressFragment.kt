/*
 * Lets the user edit the address stored for one operating state, named by the "state" argument,
 * and save it through DataManager. onCreate reads the stored state address into a
 * CurrentAddressCommon helper, which keeps the initial and changed address and receives Places
 * Autocomplete results. onCreateView gives the helper the binding, and onViewCreated then fills
 * the fields and wires up the toolbar and a switch that can copy in the user's main address.
 * Saving sends the changed address to DataManager, updates the in-memory session on success, and
 * closes the screen after a short prompt.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCurrentAddressBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.ui.common.CurrentAddressCommon
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.changeStyle
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.parseAddressComponent
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditStateAddressFragment : BaseFragment() {

	/**
	 * Set in onCreateView; reading binding before that throws a NullPointerException through the
	 * getter below.
	 */
	private var _binding: FragmentCurrentAddressBinding? = null
	private val binding: FragmentCurrentAddressBinding
		get() = _binding!!
	/**
	 * State key from the arguments, used to look up stateOperating and to reject autocomplete
	 * picks from other states.
	 */
	private var currentState: String? = null
	/**
	 * The address stored for the state when the screen opened; later compared with the changed
	 * address to detect unsaved edits.
	 */
	private var stateAddress: Address? = null
	private var currentAddressCommon: CurrentAddressCommon? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The helper is built before any view exists; its binding is assigned in onCreateView and
		// its onViewCreated is called from this fragment's onViewCreated.
		currentAddressCommon = CurrentAddressCommon(this).apply {
			arguments?.let {
				currentState = it.getString("state")
				stateAddress = DataManager.currentSession?.user?.stateOperating?.get(currentState)?.address
				initialAddress = stateAddress
				// The changed address starts as a copy of the stored one, so the close button does
				// not ask for confirmation until something changes.
				setChangedAddress(stateAddress?.copy())
			}
			isSaveActionEnabled = {
				this@EditStateAddressFragment.isSaveActionEnabled(it)
			}
			onActivityResult = { resultCode, data ->
				when (resultCode) {
					Activity.RESULT_OK -> {
						try {
							// A null intent or a null latLng throws here, and so does any parsing
							// failure; the catch below shows the invalid-address dialog instead.
							val addressComponents = Autocomplete.getPlaceFromIntent(data!!).addressComponents
							val latLng = Autocomplete.getPlaceFromIntent(data).latLng!!
							val rawAddress = parseAddressComponent(addressComponents, latLng)
							// A null rawAddress has a null state, so when currentState is set it
							// takes the out-of-state toast branch rather than being loaded.
							if(rawAddress?.state != currentState) { // check if user selected the address in the current state, if not show toast
								toastMe(getString(R.string.out_of_state))
							} else {
								// Unchecking first fires the switch listener if it was checked,
								// which clears the changed address and fields; loading the picked
								// address after that keeps it from being wiped.
								this@EditStateAddressFragment.binding.includeAddressFull.switchViewgroupTextfield.isChecked = false
								loadAddressFields(rawAddress)  // set other fields
								setChangedAddress(rawAddress)
							}
						} catch (e: Exception) {
							requireContext().modalDialog {
								setTitle(getString(R.string.invalid_address))
								setPositiveButton(getString(R.string.id_101028)) { _, _ -> }
							}
						}
					}
					Activity.RESULT_CANCELED -> {
						// The user canceled the operation.
					}
					AutocompleteActivity.RESULT_ERROR -> {
						// Autocomplete reported an error.
						toastMe(requireContext().getString(R.string.autocomplete_error))
					}
				}
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// window!! throws if the activity has no window; the slide animation and black status bar
		// are reapplied on every start.
		requireActivity().window!!.apply {
			setWindowAnimations(R.style.AppTheme_Slide)
			statusBarColor = Color.BLACK
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = FragmentCurrentAddressBinding.inflate(inflater, container, false)
		currentAddressCommon?.binding = binding
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		currentAddressCommon?.onViewCreated()
		initView()
		loadCurrentStateAddress()
		// Save starts disabled even though the fields are filled.
		currentAddressCommon?.isSaveActionEnabled?.invoke(false)
	}

    private fun initView() {
	    binding.includeStreetInput.editTextGeneric.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
	    binding.includeAddressFull.switchViewgroupTextfield.changeStyle(
		    requireContext()
	    )
	    // The switch starts checked only when the state address equals the user's main address;
	    // the section shows only when that address lies in the current state.
	    if (DataManager.currentSession?.user?.address?.state == currentState) {
		    binding.includeAddressFull.root.visibility = View.VISIBLE
			// let yields a nullable Boolean, and == true treats a missing state address as no
			// match. The check listener is attached later, in loadCurrentStateAddress, so this
			// initial check does not trigger it.
			if (DataManager.currentSession?.user?.stateOperating?.get(currentState)?.address?.let { it == DataManager.currentSession?.user?.address } == true) {
				binding.includeAddressFull.switchViewgroupTextfield.isChecked = true
			}
	    } else {
		    binding.includeAddressFull.root.visibility = View.GONE
	    }

	    binding.includeAddressFull.root.setPadding(0, resources.getDimension(R.dimen.standard_padding).toInt(), 0, 0)
	    binding.includeNextBtnLayout.buttonNext.visibility = View.GONE
	    binding.footerText.visibility = View.VISIBLE
	    binding.includeAddressFull.textViewHint.text = getString(R.string.use_address_on_id)

	    binding.toolbarAddState.title = requireContext().getString(R.string.id_251185)
	    binding.toolbarAddState.visibility = View.VISIBLE
	    binding.toolbarAddState.setNavigationOnClickListener {
		    // Asks before closing only when a changed address exists and differs from the stored
		    // one; a null changed address, for example after unchecking the switch, closes
		    // straight away.
		    if (stateAddress != currentAddressCommon?.getChangedAddress() && currentAddressCommon?.getChangedAddress() != null) {
			    showDialogOnCloseEdit()
		    } else {
			    findNavController().popBackStack()
		    }
	    }
	    binding.toolbarAddState.setNavigationIcon(getDrawableCompat(requireContext(), R.drawable.ic_close_24px))
	    binding.toolbarAddState.setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.colorAccent))
	    binding.toolbarAddState.menu.findItem(R.id.action_edit).setOnMenuItemClickListener {
		    // Returns false when nothing is changed, so the click is not consumed and no save
		    // starts.
		    return@setOnMenuItemClickListener if(currentAddressCommon?.getChangedAddress() != null) {
		        provideSaveClick()
			    true
		    } else {
			    false
		    }
	    }
    }

	private fun showDialogOnCloseEdit() {
		requireContext().modalDialog {
			setTitle(getString(R.string.dialog_title_cancel_edit_add))
			setMessage(getString(R.string.dialog_message_cancel_edit_add))
			setDestructiveButton(getString(R.string.id_105017)) { dialog, _ ->
				dialog.dismiss()
				findNavController().popBackStack()
			}
			setNeutralButton(getString(R.string.id_101024)) { dialog, _ ->
				dialog.dismiss()
			}
		}
	}

    /**
     * Sets both the enabled state and the title colour, so a disabled save item also looks
     * disabled.
     */
    private fun isSaveActionEnabled(isEnabled: Boolean) {
	    val item = binding.toolbarAddState.menu.findItem(R.id.action_edit)
	    val save = SpannableString(requireContext().getString(R.string.id_101031))
	    save.setSpan(
		    ForegroundColorSpan(ContextCompat.getColor(
			    requireContext(),
			    if (isEnabled)
				    R.color.colorAccent
				else
				    R.color.colorAccentDisabled
		    )),
		    0,
		    save.length,
		    0
	    )
	    item.isEnabled = isEnabled
	    item.title = save
    }

	private fun loadCurrentStateAddress() {
		currentState?.let {
			// The !! throws if the session has no stored address for currentState. Fields are
			// filled from the session here, not from stateAddress.
			currentAddressCommon?.loadAddressFields(DataManager.currentSession?.user?.stateOperating?.get(it)?.address!!)
		}
		// Without a main address the method returns before the switch listener is attached, so
		// toggling the switch then changes nothing.
		val fullAddress = DataManager.currentSession?.user?.address ?: return
		currentAddressCommon?.setFullAddress(fullAddress.address, "${fullAddress.city}, ${fullAddress.state} ${fullAddress.zip}")
		binding.includeAddressFull.switchViewgroupTextfield.setOnCheckedChangeListener { _, isChecked ->
			val changedAddress =  currentAddressCommon?.getChangedAddress()
			if (isChecked) {
				// The apartment field is enabled only when there was no changed address and the
				// main address differs from the stored state address.
				currentAddressCommon?.setApartmentFieldEnabledState(changedAddress == null && fullAddress != stateAddress)
				currentAddressCommon?.setChangedAddress(fullAddress)
				currentAddressCommon?.loadAddressFields(fullAddress)
			} else {
				currentAddressCommon?.setChangedAddress(null)
				currentAddressCommon?.loadAddressFields(null)
			}
			// Example: the stored state address differs from the main address and the switch is
			// turned on, so the first clause is true and save is enabled. If the two are equal and
			// the earlier changed address equals the main address, both clauses are false and save
			// stays disabled.
			currentAddressCommon?.isSaveActionEnabled?.invoke(
				(isChecked && stateAddress != fullAddress)
				|| (changedAddress != null && changedAddress != fullAddress)
			)
		}
	}

	private fun provideSaveClick() {
		val newAddress = currentAddressCommon?.getChangedAddress()
		// This is reached only from the menu item when a changed address exists; currentState!!
		// still throws if the "state" argument was missing.
		DataManager.updateStateAddress(currentState!!, newAddress!!) { response ->
			if (response is Success<*>) {
				try {
					// The cached session is updated only after the server reports Success, so the
					// next open of this screen reads the new address.
					DataManager.currentSession?.user?.stateOperating?.get(currentState)?.address = newAddress
					showSuccessDialog()
				} catch (e: Exception) {
					toastMe(requireContext().getString(R.string.something_wrong_message))
				}
			} else {
				// The response message is used as a string resource id, and !! throws when it is
				// null.
				toastMe(getString(response.message!!))
			}
		}
	}

	private fun showSuccessDialog() {
		val dialog = MSPromptDialog.show(
			requireActivity().supportFragmentManager,
			requireContext().getString(R.string.main_address_updated),
			requireContext().getString(R.string.travel_distance_will_be_updated_to_match)
		)
		// If show returns null, nothing closes the screen automatically.
		if (dialog != null) {
			// After 3000 ms the prompt is dismissed and the screen is popped, returning to the
			// previous destination.
			delay(3000) {
				dialog.dismiss()
				findNavController().popBackStack()
			}
		}
	}
}
