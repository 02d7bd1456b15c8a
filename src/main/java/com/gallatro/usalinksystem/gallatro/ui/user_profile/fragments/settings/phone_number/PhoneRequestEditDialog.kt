/*
 * Shows a full-screen dialog where the signed-in user submits a new phone number together with
 * their current password. The embedded PhoneRequestLayout reports the entered number through its
 * phoneReady callback. The dialog then checks the password and compares the number against the
 * session's, calls DataManager.changePhone, and on success opens PhoneEditVerificationDialog with
 * the companion's isEdit flag. The binding exists only from onCreateView until onDismiss, so every
 * use goes through the nullable getter.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.phone_number

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentPhoneRequestBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views.PhoneRequestLayout
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class PhoneRequestEditDialog: DialogFragment() {

    /**
     * Cleared in onDismiss so the dialog holds no views once closed; the nullable getter turns
     * later accesses into no-ops.
     */
    private var _binding: FragmentPhoneRequestBinding? = null
    private val binding get() = _binding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ADJUST_NOTHING keeps the full-screen window from resizing or panning when the keyboard
        // opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        _binding = FragmentPhoneRequestBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.phoneRequestLayout?.setPhoneInput(PhoneRequestLayout.PhoneRequestCase.Settings)

        binding?.phoneRequestLayout?.setFragmentManager(parentFragmentManager)

        binding?.apply {
            // Runs each time the layout hands over a number; a missing password stops here with a
            // field error and sends no request.
            phoneRequestLayout.phoneReady = { phone ->

                val pass = phoneRequestLayout.getPassword()

                if(pass.isNullOrEmpty()) {
                    phoneRequestLayout.showPasswordError(R.string.id_111046)
                } else {
                    val logPhone = DataManager.currentSession?.user?.phone

                    when {
                        // Matching the session's number fails locally with the same dialog the
                        // server's use_new_phone_number reply gets. When there is no session,
                        // logPhone is null, so only a null phone matches.
                        logPhone == phone -> {
                            // Show Error Dialog
                            phoneRequestLayout.showErrorDialog(R.string.id_115009, R.string.id_101018)
                        }
                        else -> {
                            // A null number sends no request.
                            phone?.let {
                                // The reply can arrive after the dialog is gone, so it returns
                                // early unless the fragment is still added before touching views
                                // or resources.
                                DataManager.changePhone(phone, pass) { response ->
                                    if (!isAdded) return@changePhone

                                    // message is a string resource id; two known ids map to
                                    // specific error dialogs.
                                    when(response.message) {
                                        R.string.use_new_phone_number -> {
                                            // Show Error Dialog
                                            phoneRequestLayout.showErrorDialog(R.string.id_115009, R.string.id_101018)
                                        }
                                        R.string.incorrect_current_password -> {
                                            phoneRequestLayout.showErrorDialog(R.string.id_175005, R.string.id_175006)
                                        }
                                        else -> {
                                            // A null message means the change was accepted and
                                            // verification follows; any other id is shown as a
                                            // toast.
                                            if(response.message == null) {
                                                PhoneEditVerificationDialog.show(parentFragmentManager, phone, isEdit, pass)
                                            } else {
                                                toastMe(getString(response.message))
                                            }
                                        }
                                    }


                                }
                            }
                        }
                    }
                }

            }
        }

        setEditView()
    }

    private fun setEditView() {
        setToolbarForEditView()

        binding?.phoneRequestLayout?.initEditView()
    }

    // #########  SUPPORT FUNCTIONS ############
    private fun setToolbarForEditView() {
        binding?.let { binding ->

            binding.toolbarProfileSettings.title = getString(R.string.id_171008)
            binding.toolbarProfileSettings.setNavigationIcon(R.drawable.ic_close_black_24dp)

            // The menu item only resets the form, while the navigation icon closes the dialog.
            val item = binding.toolbarProfileSettings.menu.findItem(R.id.close_btn)
            item.title = getString(R.string.id_341050)
            item.setOnMenuItemClickListener {
                binding.phoneRequestLayout.clearView()
                true
            }

            binding.toolbarProfileSettings.setNavigationOnClickListener {
                // The keyboard is hidden first so it does not stay open over the screen beneath.
                hideSoftKeyboard(requireView(), requireContext())
                dismiss()
            }

            binding.toolbarProfileSettings.visibility = View.VISIBLE
        }
    }

    companion object {

        private const val TAG = "PhoneRequestEditDialog"

        /**
         * Held in the companion, so one value is shared by all instances. show writes it before
         * creating the dialog, and it is read when the verification dialog opens.
         */
        var isEdit = false

        private fun newInstance(): PhoneRequestEditDialog = PhoneRequestEditDialog()

        fun show(supportFragmentManager: FragmentManager, isEdit: Boolean = false): PhoneRequestEditDialog? {
            // An already-attached dialog with this tag makes show return null without stacking a
            // second copy or changing isEdit.
            val existingDialog =
                supportFragmentManager.fragments.firstOrNull { it.tag == TAG }
            if (existingDialog != null) {
                return null
            }
            this.isEdit = isEdit
            val dialog = newInstance()
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, TAG)
            return dialog
        }
    }
}
