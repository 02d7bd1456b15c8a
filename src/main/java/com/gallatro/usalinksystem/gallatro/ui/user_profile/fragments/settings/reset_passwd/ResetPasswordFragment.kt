/*
 * Collects the new password for a password reset session and submits it. onCreate takes the
 * session id from the arguments, and onViewCreated sets up the password inputs view. Its done
 * callback sends the session id and password to DataManager.finishResetPasswordAsync. On success,
 * a dialog whose confirmation clears authorized data and closes the host activity is shown. A
 * same-password result shows an inline error, and any other result toasts its message.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.reset_passwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.SamePasswdError
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.FragmentCreatePasswordBinding
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.GenRegBaseFragment
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.password.PasswordInputs
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class ResetPasswordFragment: GenRegBaseFragment() {
    private var _binding: FragmentCreatePasswordBinding? = null
    private val binding: FragmentCreatePasswordBinding? get() = _binding

    /**
     * Set only when the "sessionId" argument is present, yet read in the done callback, so it must
     * be in the arguments before the user submits a password.
     */
    private lateinit var sessionId: String

    override fun getActionBarTitle(): String {
        return getString(R.string.id_131017)
    }

    override fun hasCancelButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().getString("sessionId")?.let { sessionId = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCreatePasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.passwordInputs?.let { passwordInputs ->
            passwordInputs.initResetCreatePasswordView()
            // The second callback argument is ignored; only the entered password is sent along
            // with the session id.
            passwordInputs.onActionListenerDone = { password, _ ->
                DataManager.finishResetPasswordAsync(sessionId, password) { result ->
                    if (result is Success<*>) {
                        passwordInputs.showSuccessRegDialog(parentFragmentManager, getString(R.string.id_171032), getString(R.string.password_updated_dialog_message)) {
                            afterSuccessAction()
                        }
                    } else if (result is SamePasswdError) {
                        passwordInputs.showSamePasswordError()
                    } else {
                        // The message is used as a string resource id for getString; when it is
                        // null, nothing is shown.
                        result.message?.let {
                            getString(it).toastMe()
                        }
                    }
                }
            }
            passwordInputs.onFragmentViewCreated()
        }

    }

    /**
     * Runs only from the success dialog's action, after the server accepted the new password.
     */
    fun afterSuccessAction(){
        // The cast requires the hosting activity to be a BaseActivity, and the data is released
        // before the activity is finished.
        DataManager.deallocateAuthorizedData(requireActivity() as BaseActivity )
        requireActivity().finish()
    }
}
