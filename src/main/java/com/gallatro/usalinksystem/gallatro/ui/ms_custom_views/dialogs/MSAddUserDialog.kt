/*
 * Shows a full-screen, non-cancelable form for adding a sub-user: a name, a gender picked from a
 * dropdown, an under-13 checkbox and a multi-choice list of accessibility needs. show() creates
 * and displays the dialog, and onCreateView wires the toolbar. Back sends (null, null) to the
 * InputUserListener and closes the dialog. The add item builds a SubUser, then asks whether to
 * keep it for future use (code 1) or for this booking only (code 0) before closing. The listener
 * is force-unwrapped, so setInputUserListener must be called before any of these buttons can be
 * tapped.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ServiceAddUserDialogBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.SubUser
import com.gallatro.usalinksystem.gallatro.utils.modalDialog

class MSAddUserDialog() : DialogFragment() {

    private var addUserListener : InputUserListener? = null
    /**
     * Set only when the session has a user id, so otherwise it keeps its earlier value (null on
     * the first tap) and that is what the listener gets.
     */
    private var subUser: SubUser? = null

    companion object {
        private const val TAG = "MSAddUserDialog"

        private fun newInstance() = MSAddUserDialog()

        fun show(supportFragmentManager: FragmentManager): MSAddUserDialog {
            val dialog = newInstance()
            // Back presses and outside touches do nothing, so the toolbar paths are the only way
            // to close the dialog.
            dialog.isCancelable = false

            dialog.show(supportFragmentManager, TAG)
            // Returning the instance lets the caller attach the listener after showing it.
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog and its window exist by then; both are
        // force-unwrapped.
        dialog!!.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        dialog!!.window!!.setStatusBarColor(Color.BLACK)
    }

    private var inputManager : InputMethodManager? = null

    // Resolved lazily: string resources are not reachable before the fragment is attached
    private val genderList by lazy {
        arrayOf(
            getString(R.string.id_221231),
            getString(R.string.id_221077),
            getString(R.string.id_221078),
            getString(R.string.id_221079)
        )
    }

    /**
     * Each model holds its own isChecked flag, so earlier selections reappear when the picker is
     * reopened in the same fragment instance.
     */
    val accessibilityList by lazy {
        arrayOf(
            AccessibilityModel(getString(R.string.id_151285)),
            AccessibilityModel(getString(R.string.id_151286)),
            AccessibilityModel(getString(R.string.id_151287)),
            AccessibilityModel(getString(R.string.id_151288))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = ServiceAddUserDialogBinding.inflate(inflater)
        inputManager = activity?.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        val editInputSubUserName = binding.editInputSubUserName
        val checkboxUnder13 = binding.checkboxUnder13
        val toolbarAddUser = binding.toolbarAddUser
        val spinnerInput = binding.includeSpinnerGenderInput.spinnerInput
        val txtSelectedAccessibility = binding.txtSelectedAccessibility

        // Fills the gender dropdown and preselects its first entry.
        setDataSourceSpinnerMenu(spinnerInput, genderList, requireContext(), R.layout.generic_material_spinner_item)

        toolbarAddUser.setNavigationOnClickListener {
            addUserListener!!.onAddUser(null,null)
            dismiss()
        }

        toolbarAddUser.menu.findItem(R.id.add).setOnMenuItemClickListener {
            // The accessibility field shows "None" as a placeholder, and that is stored as an
            // empty string rather than as text.
            DataManager.currentSession?.user?.userId?.let { userId ->
                subUser = SubUser(
                    userId,
                    editInputSubUserName.text.toString(),
                    spinnerInput.text.toString(),
                    checkboxUnder13.isChecked,
                    if(txtSelectedAccessibility.text.toString()!="None") txtSelectedAccessibility.text.toString() else ""
                )
            }
            // dismiss is passed as the callback, so the form closes only after one of the two save
            // choices is picked.
            showTypeUserAlertDialog(requireContext()) {
            dismiss() }
            true
        }

        txtSelectedAccessibility.setOnClickListener {
            requireContext().modalDialog {
                setTitle("Select accessibility")
                setMultiChoiceItems(accessibilityList.map { it.name }.toTypedArray(), accessibilityList.map { it.isChecked }.toBooleanArray())
                { dialogInterface, i, checked ->
                    accessibilityList[i].isChecked = checked
                    // Rebuilt on every toggle: with the second and fourth items checked it shows
                    // those two names joined by ", ", and with nothing checked it shows "None".
                    val selectedItems = if(accessibilityList.none { it.isChecked }) "None" else accessibilityList.filter { it.isChecked }.joinToString(", ") { it.name }
                    txtSelectedAccessibility.setText(selectedItems)
                }
                setNegativeButton(requireContext().getString(R.string.id_101024)) { _, _ -> }

                // Both buttons only close the picker, because each toggle has already updated the
                // models and the text field.
                setPositiveButton(requireContext().getString(R.string.accept)){ _, _ ->
            }
            }
        }

        return binding.root
    }

    private fun setDataSourceSpinnerMenu(menu: AutoCompleteTextView, data: Array<String>, context: Context, layout:Int) {
        // Assumes data is non-empty, since data[0] throws on an empty array.
        menu.setText(data[0])
        val adapter = ArrayAdapter(
            context,
            layout,
            data
        )
        menu.setAdapter(adapter)
    }

    private fun showTypeUserAlertDialog(context: Context, callback: () -> Unit) {
        context.modalDialog {
            setTitle(context.getString(R.string.save_this_profile))
            // The Int sent with the sub-user says how long to keep it: 1 for future use, 0 for
            // this booking only.
            setNeutralButton(R.string.for_future_use) {dialog,which ->
                addUserListener!!.onAddUser(subUser,1)
                callback()
            }
            setPositiveButton(R.string.only_for_this_booking) { dialog, which ->
                addUserListener!!.onAddUser(subUser,0)
                callback()
            }
            // Cancelling here closes only this prompt and keeps the add-user dialog open.
            setNegativeButton(R.string.id_101024) { dialog, which ->
                dialog.dismiss()
            }
        }
    }

    fun setInputUserListener(addUserListener: InputUserListener){
        this.addUserListener = addUserListener
    }
}
