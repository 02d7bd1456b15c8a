/*
 * Runs the phone and password login screen. It sends the credentials through DataManager and
 * routes each response to a dialog or to the next screen. After a successful login it saves the
 * session token, checks the session and compares the user's agreed Terms & Conditions version with
 * the server's, then opens the dashboard or a T&C agreement dialog. Child dialogs report back
 * through the "TC_AGREE" and "PHONE_READY" fragment results registered in onViewCreated. The
 * per-phone attemptLogin counter is the only state kept across login attempts.
 */
package com.gallatro.usalinksystem.gallatro.ui.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.AccountStatusError
import com.gallatro.usalinksystem.gallatro.data.handlers.CredentialsError
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.LoginAttemptsError
import com.gallatro.usalinksystem.gallatro.data.handlers.LoginSuccess
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.data.network.VersionsData
import com.gallatro.usalinksystem.gallatro.data.repository.UserRepository
import com.gallatro.usalinksystem.gallatro.databinding.FragmentLoginBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.LoadActivityListener
import com.gallatro.usalinksystem.gallatro.ui.common.activities.dashboard.AuthorizedDashboardActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSTcAgreeDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.general_registration.activities.RegistrationGeneralActivity
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText
import com.gallatro.usalinksystem.gallatro.ui.user_profile.activities.ResetPasswordActivity
import com.gallatro.usalinksystem.gallatro.utils.getValueFromFormattedPhone
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setShowHideBtn
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class LoginFragment : BaseFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView, and the binding getter below
     * throws if it is read while this is null.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!

    /**
     * These four are assigned in onViewCreated from the two included input layouts. Reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneEditText: MSTextInputEditText
    private lateinit var phoneEditTextLayout: TextInputLayout
    private lateinit var passwordEditText: MSTextInputEditText
    private lateinit var passwordEditTextLayout: TextInputLayout

    /**
     * Set only when the host implements LoadActivityListener. Otherwise it stays null and the safe
     * calls on it are skipped.
     */
    private var loadActivityListener: LoadActivityListener? = null

    /**
     * Counts failed attempts per phone string, in memory, for the life of this fragment instance.
     * The key is the unformatted value passed to loginRequest, so "5551234567" tried three times
     * maps to 3.
     */
    private val attemptLogin = mutableMapOf<String, Int>()

    /**
     * Read from the "hideToolbar" argument and defaults to false when there are no arguments.
     */
    private var hideToolbar = false

    companion object {
        fun newInstance() = LoginFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so the listener is already set here if the host supports
        // it.
        loadActivityListener?.setUnauthorizedStateMessage(
            getString(R.string.id_131002),
            getString(R.string.id_131004)
        )

        arguments?.let {
            hideToolbar = it.getBoolean("hideToolbar", false)
        }

        // Copies the finish-later flag from shared preferences into DataManager's global state
        // when the fragment is created.
        DataManager.finishRegLater =
            LocalPropertiesClient.getFinishLater(
                LocalPropertiesClient.getSharedPref(requireContext())
            )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoadActivityListener) loadActivityListener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getClassName(): String {
        return javaClass.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.clearFocus()

        // Both inputs inflate the same included layout, so their editTextGeneric and
        // textLayoutGeneric views would carry identical ids. Giving each a fresh id keeps their
        // saved view state and lookups apart.
        val phoneEditTextId = View.generateViewId()
        val passwordEditTextId = View.generateViewId()
        val phoneLayoutId = View.generateViewId()
        val passwordLayoutId = View.generateViewId()

        // Set data in bindings
        binding.apply {
            toolbarLogin.isVisible = !hideToolbar

            includePhoneInput.editTextGeneric.id = phoneEditTextId
            includePhoneInput.textLayoutGeneric.id = phoneLayoutId
            phoneEditText = includePhoneInput.editTextGeneric
            phoneEditTextLayout = includePhoneInput.textLayoutGeneric

            phoneEditTextLayout.hint = getString(R.string.id_101010)
            phoneEditText.contentDescription = getString(R.string.ac_phone_input)
            phoneEditText.msPhoneNumber()

            includePasswordInput.editTextGeneric.id = passwordEditTextId
            includePasswordInput.textLayoutGeneric.id = passwordLayoutId
            passwordEditTextLayout = includePasswordInput.textLayoutGeneric
            passwordEditText = includePasswordInput.editTextGeneric
            passwordEditTextLayout.hint = getString(R.string.id_101017)
            passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            // The password variation only masks input when it is combined with the text class, so
            // both flags are set together.
            passwordEditText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            passwordEditText.contentDescription = getString(R.string.ac_password_input_field)
            includePasswordInput.passwordViewHideBtn.text = getString(R.string.id_101008)
            includePasswordInput.passwordViewHideBtn.isVisible = true

            // Biometric login is hidden
            textView16.isInvisible = true
            loginWithBiometricData.isInvisible = true
        }

        // Registered on the child fragment manager, the same one MSTcAgreeDialog is shown on.
        // Receiving this result moves the user to the authorized dashboard.
        childFragmentManager.setFragmentResultListener("TC_AGREE", viewLifecycleOwner) { _, _ ->
            DataManager.startAuthStateActivity(AuthorizedDashboardActivity::class.java, (activity as BaseActivity))
        }

        // Expects a "phone" string in the result bundle; a missing value is ignored. The phone is
        // sent as raw digits, and only a Success response opens ResetPasswordActivity. Any other
        // response shows its message resource as a toast, if it has one.
        childFragmentManager.setFragmentResultListener("PHONE_READY", viewLifecycleOwner) { _, result ->
            result.getString("phone")?.let {
                DataManager.resetPassword(it.getValueFromFormattedPhone()) { response ->
                    when (response) {
                        is Success<*> -> {
                            performResetPassword(it.getValueFromFormattedPhone())
                        }
                        else -> {
                            response.message?.let { messageRes -> getString(messageRes).toastMe() }
                        }
                    }
                }
            }
        }
        // Set initial input values
        resetTextInputs()
        setClickListeners()
    }

    /**
     * Clears both fields each time the view is created, so a recreated view starts with empty
     * inputs.
     */
    private fun resetTextInputs() {
        passwordEditText.setText("")
        phoneEditText.setText("")
    }

    private fun setClickListeners() {
        binding.apply {
            // Toggles password visibility and swaps the button label between the two given
            // strings.
            includePasswordInput.passwordViewHideBtn.setOnClickListener {
                passwordEditText.setShowHideBtn(
                    binding.includePasswordInput.passwordViewHideBtn,
                    getString(R.string.id_101008),
                    getString(R.string.id_171017))
            }

            signUp.setOnClickListener {
                signUpAction()
            }

            forgotPassword.setOnClickListener {
                showResetPasswordActivity()
            }

            // Login is triggered only by the keyboard's Done action on the password field.
            // Returning true consumes it, while other actions return false and get default
            // handling.
            passwordEditText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        loginRequest(phoneEditText.getValueFromFormattedPhone(), passwordEditText.text.toString())
                        return@setOnEditorActionListener true
                    }
                    else -> false
                }
            }
        }
    }

    private fun signUpAction() {
        RegistrationGeneralActivity.startGenRegFlow(requireContext())
    }

    private fun showResetPasswordActivity() {
        // Asks for confirmation first. The positive button opens MSResetPasswordDialog on the
        // child manager, where the PHONE_READY listener waits for its result.
        requireContext().modalDialog {
            setTitle(requireContext().getString(R.string.id_131021))
            setMessage(requireContext().getString(R.string.id_131022))
            setNegativeButton(getString(R.string.id_101024)) { d, _ -> d.dismiss() }
            setPositiveButton(getString(R.string.id_101028)) { d, _ ->
                d.dismiss()
                MSResetPasswordDialog.show(childFragmentManager)
            }
        }
    }

    /**
     * The phone number travels to ResetPasswordActivity as the "phoneNumber" extra.
     */
    fun performResetPassword(phoneNumber: String) {
        val resetIntent = Intent(activity, ResetPasswordActivity::class.java)
        resetIntent.putExtra("phoneNumber", phoneNumber)
        requireContext().startActivity(resetIntent)
    }

    /**
     * Branches on the response type. On LoginSuccess it saves the token, runs checkSelf, then
     * fetches versions. Attempt errors and a failed checkSelf both feed the attempt counter.
     * Account status errors go to the block dialogs, and credential or any other errors prompt a
     * password reset.
     */
    private fun loginRequest(phone: String, password: String) {
        DataManager.login(phone, password) { response ->
            when(response) {
                is LoginSuccess -> {
                    // The token is saved only when DataManager holds a current session.
                    DataManager.currentSession?.let {
                        UserRepository().saveToken(it, requireContext())
                    }
                    // A login that succeeds but fails this self check still counts as a failed
                    // attempt for the phone.
                    DataManager.checkSelf(requireContext()) { isAuthenticated ->
                        if (isAuthenticated) {
                            DataManager.getVersions() { versionResponse ->
                                if (versionResponse is Success<*>) {
                                    // T&C dialog example: an agreed version of 2 against a server
                                    // tc.version of "3" gives 2 < 3, so the agreement dialog
                                    // appears. If either value is null, the user goes straight to
                                    // the dashboard.
                                    val versions = versionResponse.responseValue as VersionsData?
                                    val tcAgreed = DataManager.currentSession?.user?.tcAgreed
                                    // Check if Terms & Conditions needs to be agreed
                                    if (versions != null &&
                                            tcAgreed != null && tcAgreed.version < versions.tc.version.toInt()
                                        ) {
                                        // Show Terms & Conditions to agree
                                        MSTcAgreeDialog.show(childFragmentManager)
                                    } else {
                                        DataManager.startAuthStateActivity(AuthorizedDashboardActivity::class.java, (activity as BaseActivity))
                                    }
                                } else {
                                    // If fetching versions fails, the user stays on this screen
                                    // and only sees the message resource as a toast, if one is
                                    // given.
                                    versionResponse.message?.let { messageRes -> getString(messageRes).toastMe() }
                                }
                            }
                        } else {
                            checkLoginAttempts(phone)
                        }
                    }
                }
                is LoginAttemptsError -> { checkLoginAttempts(phone) }
                is AccountStatusError -> {
                    // An AccountStatusError without a status value produces no feedback at all.
                    response.responseValue?.let { accountStatus ->
                        showBlockState(accountStatus, phone, password)
                    }
                }
                is CredentialsError -> { askForResetPassword() }
                else -> { askForResetPassword() }
            }
        }
    }

    /**
     * Increments the counter before choosing a dialog. Only the count of exactly 8 shows the
     * attempts dialog, so counts 1–7 and 9 onward fall back to the generic reset prompt. For
     * example, the 8th failure shows the attempts dialog and the 9th shows the reset prompt again.
     */
    fun checkLoginAttempts(phone: String) {
        attemptLogin[phone] = (attemptLogin[phone] ?: 0) + 1

        val onClick = { _: DialogInterface, button: Int ->
            when(button) {
                // The positive button chains into the reset prompt, and the negative one just
                // closes the dialog.
                DialogInterface.BUTTON_POSITIVE -> { askForResetPassword() }
                DialogInterface.BUTTON_NEGATIVE -> { }
            }
        }

        when(attemptLogin[phone]) {
            8 -> {
                requireContext()
                    .modalDialog {
                        setTitle(getString(R.string.id_101040))
                        setMessage(getString(R.string.id_135003))
                        setPositiveButton(getString(R.string.id_135012), onClick)
                        setNegativeButton(getString(R.string.id_135005), onClick)
                    }
            }
            else -> { askForResetPassword() }
        }
    }

    /**
     * The button sides are swapped compared with checkLoginAttempts. Here the negative button,
     * labelled id_135012, leads on to the reset confirmation, and the positive button only closes
     * the dialog.
     */
    private fun askForResetPassword() {
        val onClick = { _: DialogInterface, button: Int ->
            when(button) {
                DialogInterface.BUTTON_POSITIVE -> { }
                DialogInterface.BUTTON_NEGATIVE -> { showResetPasswordActivity() }
            }
        }

        requireContext()
            .modalDialog {
                setTitle(getString(R.string.id_135009))
                setMessage(getString(R.string.id_135011))
                setNegativeButton(getString(R.string.id_135012), onClick)
                setPositiveButton(getString(R.string.id_135005), onClick)
        }
    }

    /**
     * Status 4 gets the email verification dialog; every other status gets the locked-account
     * dialog.
     */
    private fun showBlockState(accountStatus: Int, phone: String, password: String) {
        when (accountStatus) {
            4 -> emailVerificationBlockState(phone, password)
            else -> showBlockedStateActivity()
        }
    }

    /**
     * Shown on the activity's fragment manager, not the child manager. If show returns null, no
     * retry hook is attached. Otherwise "try again" reruns loginRequest with the same phone and
     * password.
     */
    private fun emailVerificationBlockState(phone: String, password: String) {
        MSEmailHandlerDialog.show(
            requireActivity().supportFragmentManager,
            title = getString(R.string.id_135014),
            message = getString(R.string.id_135015),
            image = R.drawable.ic_email_black_24dp,
            phone = phone,
            password = password
        )?.onClickTryAgain = {
            loginRequest(phone, password)
        }
    }

    private fun showBlockedStateActivity() {
        // The message joins three strings with single spaces.
        MSLockedAccountDialog.show(
            requireActivity().supportFragmentManager,
            title = getString(R.string.id_131014),
            message = getString(R.string.id_131015) + " " +
                    getString(R.string.id_131010) + " " +
                    getString(R.string.id_131011),
            image = R.drawable.ic_lock
        )
    }

    override fun onDetach() {
        super.onDetach()
        // The action bar is hidden when this fragment detaches from an AppCompatActivity.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar!!.hide()
        }
    }
}
