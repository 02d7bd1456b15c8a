package com.gallatro.usalinksystem.gallatro.ui.common.activities.stripe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ActivityAddPaymentMethodBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.utils.getCountries
import com.gallatro.usalinksystem.gallatro.utils.getCountryISOName
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.launch
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.Address
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CvcEditText

/**
 * An activity that has a combined submit credit card form and billing address one
 */
class AddPaymentMethodActivity : BaseActivity() {
	companion object {
		/**
		 * Request code passed to the launch helper along with the intent when the activity is
		 * started for a result.
		 */
		const val REQUEST_CODE = 101010

		/**
		 * Does nothing when the launcher is null, so callers without a registered launcher never
		 * open this screen.
		 */
		fun startForResult(context: Context, startForResult: ActivityResultLauncher<Intent>?){
			val intent = Intent(context, AddPaymentMethodActivity::class.java)
			startForResult?.let {
				launch(it, intent, REQUEST_CODE)
			}
		}
	}

	private var binding: ActivityAddPaymentMethodBinding? = null
	private val countryItems = getCountries()
	private var isCardValid = false
	private var cvcEditText: CvcEditText? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityAddPaymentMethodBinding.inflate(layoutInflater)
		setContentView(binding?.root)

		binding?.apply {
			cardLayout.setShouldShowPostalCode(false)
			cardLayout.requestFocus()
			cardPhoneInput.imeOptions = EditorInfo.IME_ACTION_NEXT
			// Read after requestFocus so the keyboard is shown only when focus actually landed on
			// the card number field.
			val tempFocus = currentFocus
			if (tempFocus is CardNumberEditText) {
				// The 400 ms delay lets the window attach before the soft keyboard is requested.
				tempFocus.postDelayed({ showSoftKeyboard(tempFocus, this@AddPaymentMethodActivity) }, 400)
			}
			cardLayout.setCardInputListener(object : CardInputListener{
				override fun onCardComplete() {
				}

				override fun onExpirationComplete() {
				}

				override fun onCvcComplete() {
				}

				override fun onPostalCodeComplete() {
				}

				override fun onFocusChange(focusField: CardInputListener.FocusField) {
					// Keeps a reference to the CVC field the first time focus reaches it, since
					// the card widget does not expose it directly.
					if (focusField == CardInputListener.FocusField.Cvc && currentFocus is CvcEditText) {
						cvcEditText = currentFocus as CvcEditText
					}
					// The listener is set again on each focus change, which replaces the previous
					// one rather than stacking listeners.
					if (currentFocus != null && currentFocus is CvcEditText && cvcEditText != null) {
						cvcEditText?.setOnFocusChangeListener { _, hasFocus ->
							val enteredCvc = cvcEditText!!.text.toString()
							// A CVC shorter than three digits is flagged only once the field loses
							// focus, so typing is not interrupted.
							if (!hasFocus && enteredCvc.length < 3) {
								cvcEditText?.shouldShowError = true
								cvcEditText?.hint = ""
							} else if (hasFocus) {
								cvcEditText?.hint = ""
							}
						}
					}
				}
			})

			setCardTextWatchers()
			setupCountryField()
			setupTextListener()
			setupToolbar()
		}
	}

	/**
	 * Setup the toolbar of the activity
	 */
	private fun setupToolbar(){
		binding?.toolbar?.apply {
			setNavigationOnClickListener {
				onBackPressed()
			}
			menu?.findItem(R.id.action_done)?.apply {
				title = getString(R.string.id_101031)
				setOnMenuItemClickListener {
					saveCard()
					true
				}
			}
		}
	}

	/**
	 * Sets up the country field to use an auto-complete view
	 */
	private fun setupCountryField(){
		binding?.apply {
			val adapter = ArrayAdapter(this@AddPaymentMethodActivity,
					R.layout.country_list_item, countryItems)

			// The first country is filled in by default, so an empty list would throw here.
			cardCountryAutocomplete.setText(countryItems[0])
			cardCountryAutocomplete.setAdapter(adapter)

			// The dropdown is shown in a post so it opens after the focus change has finished
			// being handled.
			cardCountryAutocomplete.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
				if (hasFocus == true) {
					cardCountryAutocomplete.post {
						cardCountryAutocomplete.showDropDown()
					}
				}
			}
		}
	}

	/**
	 * Sets ups text listeners for text fields
	 */
	private fun setupTextListener(){
		binding?.apply {
			setTextWatcher(cardCountryInputLayout)
			setTextWatcher(cardAddressInputLayout)
			setTextWatcher(cardNameInputLayout)
			setTextWatcher(cardCityInputLayout)
			setTextWatcher(cardStateInputLayout)
			setTextWatcher(cardZipInputLayout)
			setTextWatcher(cardPhoneInputLayout)

			cardPhoneInput.setOnEditorActionListener { _, actionId, _ ->
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					// IME_ACTION_NEXT is set on the phone field in onCreate, so this handler is
					// what closes the keyboard instead of moving focus on.
					hideSoftKeyboard(cardPhoneInput, applicationContext)
					root.clearFocus()
					true
				} else {
					false
				}
			}

			cardZipInput.setOnFocusChangeListener { _, hasFocus ->
				if (!hasFocus && cardZipInput.length() != 5){
					cardZipInputLayout.isErrorEnabled = true
					cardZipInputLayout.error = getString(R.string.invalid_zip_code)
				}
			}
		}
	}

	/**
	 * Clears the error of the layout once its text is edited
	 */
	private fun setTextWatcher(inputLayout: TextInputLayout){
		inputLayout.editText?.doAfterTextChanged {
			// Editing any watched field hides its error until the next validation.
			inputLayout.isErrorEnabled = false
		}
	}

	/**
	 * Validates if all the address ui fields are valid
	 * @param showErrors determines if errors should be shown for invalid fields
	 * @return if the fields are valid or not
	 */
	private fun validateAddressFields(showErrors: Boolean = true): Boolean{
		binding?.apply {
			// Every validator runs before the result is checked, so all invalid fields show errors
			// together instead of stopping at the first failure.
			val fieldStates = arrayOf(
					validateCountryField(showErrors),
					validateRequiredState(cardNameInputLayout, getString(R.string.name_hint), showErrors),
					validateRequiredState(cardAddressInputLayout, getString(R.string.id_221202), showErrors),
					validateRequiredState(cardCityInputLayout, getString(R.string.city_title), showErrors),
					validateRequiredState(cardStateInputLayout, getString(R.string.state_title), showErrors),
					validateRequiredState(cardZipInputLayout, getString(R.string.zip_code_title), showErrors)
			)

			return !fieldStates.contains(false)
		}

		return false
	}

	/**
	 * Makes sure the country field is a valid entry
	 * @param showErrors determines if errors should be shown for invalid fields
	 * @return if the fields are valid or not
	 */
	private fun validateCountryField(showErrors: Boolean = false): Boolean{
		binding?.apply {
			val countries = getCountries()
			val enteredCountry = cardCountryAutocomplete.text.toString()

			if (showErrors) {
				// The error text is always set, but it is only displayed when the country is not
				// an exact match in the list.
				cardCountryInputLayout.error = getString(R.string.invalid_country)
				cardCountryInputLayout.isErrorEnabled = !countries.contains(enteredCountry)
			}

			return countries.contains(enteredCountry)
		}
		return false
	}

	/**
	 * Checks that a required field is filled in and shows an error for that field if it is empty
	 * @param inputLayout the [TextInputLayout] to show the error on
	 * @param fieldName the name of the field for the error msg
	 * @param showErrors determines if errors should be shown for invalid fields
	 * @return if the field is valid or not
	 */
	private fun validateRequiredState(inputLayout: TextInputLayout, fieldName: String,
									  showErrors: Boolean = false): Boolean{
		// Only empty text counts as missing; a value made of spaces passes.
		val error = inputLayout.editText?.text?.length == 0
		if (showErrors) {
			inputLayout.error = getString(R.string.required_msg, fieldName)
			inputLayout.isErrorEnabled = error
		}
		return !error
	}

	/**
	 * Creates the card for the use if all the fields are valid
	 */
	private fun saveCard(){
		// Posting to the view queue runs validation after any pending focus-change handlers have
		// set their field errors.
		binding?.root?.post {
			binding?.apply {
				// This local value is separate from the isCardValid field that the text watchers
				// update.
				val isCardValid = cardLayout.validateAllFields()
				val isAddressValid = validateAddressFields()

				if (isCardValid && isAddressValid) {
					progressBar.visibility = View.VISIBLE
					cardLayout.cardParams
					val cardParam = cardLayout.cardParams

					cardParam?.let {
						// The country is stored as the ISO name derived from the displayed country
						// name. The apartment line is sent even when it is empty.
						val billingAddress = Address.Builder()
								.setCountry(getCountryISOName(cardCountryAutocomplete.text.toString()))
								.setCity(cardCityInput.text.toString())
								.setLine1(cardAddressInput.text.toString())
								.setLine2(cardAptInput.text.toString())
								.setState(cardStateInput.text.toString())
								.setPostalCode(cardZipInput.text.toString())
								.build()
						val billingDetails = PaymentMethod.BillingDetails.Builder()
								.setName(cardNameInput.text.toString())
								.setPhone(cardPhoneInput.text.toString())
								.setAddress(billingAddress)
								.build()

						// createCard is used only to get the card part of the params, which is
						// then joined with the billing details.
						val createdCard = PaymentMethodCreateParams.createCard(cardParam).card
						val params = PaymentMethodCreateParams
								.create(createdCard!!, billingDetails)
						// The client is built from the publishable key held by
						// PaymentConfiguration, so that configuration must be set up before this
						// call.
						Stripe(applicationContext, PaymentConfiguration
								.getInstance(applicationContext).publishableKey)
								.createPaymentMethod(params,
										callback = SaveCardCallback(this, this@AddPaymentMethodActivity))
					}
				}
			}
		}
	}

	/**
	 * Sets watchers for the card fields to check for validation
	 */
	private fun setCardTextWatchers() {
		binding?.cardLayout?.apply {
			val textWatcher = object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {
					// A single watcher is shared by number, expiry and CVC, so this flag reflects
					// whichever field changed last.
					isCardValid = !(s == null || s.isBlank())
				}

				override fun beforeTextChanged(
						s: CharSequence?,
						start: Int,
						count: Int,
						after: Int
				) { }

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				}
			}
			setCardNumberTextWatcher(textWatcher)
			setExpiryDateTextWatcher(textWatcher)
			setCvcNumberTextWatcher(textWatcher)
		}
	}

	fun showErrorDialog(errorMessage: String = getString(R.string.something_wrong_message)){
		modalDialog(this, ErrorDialogHandler(errorMessage, this))
	}
}
