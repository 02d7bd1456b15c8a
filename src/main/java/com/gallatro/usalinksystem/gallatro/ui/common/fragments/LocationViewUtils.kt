/*
 * Runs the save-address flow for a host fragment. A bottom dialog picks how to keep an address. A
 * name prompt fills in the title of an address whose location type is None. A save step then acts
 * on the command's stored importance and sends a title and message pair back to the caller. All
 * three methods resolve strings through the fragment's context, so they need the fragment to be
 * attached.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupInputTextGenericBinding
import com.gallatro.usalinksystem.gallatro.domain.entities.AddressType
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationImportance
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationType
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.ProProfileFragment
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

/**
 * The inflater below reads context while the object is built, so construct this only while the
 * fragment is attached, because requireContext throws otherwise.
 */
class LocationViewUtils(private val fragment: Fragment) {

    /**
     * Each read calls requireContext again, so any use after the fragment detaches throws.
     */
    val context: Context
        get() = fragment.requireContext()
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * True only when the parent fragment is a ProProfileFragment; the dialog then drops its
     * temporary-save action.
     */
    private val profileEdit: Boolean
        get() = fragment.parentFragment is ProProfileFragment

    fun showDialogSaveAddress(
        address: Address?,
        callback: (LocationImportance) -> Unit
    ) {

        // A logged-out user gets Temporary at once and never sees the dialog.
        if (!DataManager.isLogged) {
            callback(LocationImportance.Temporary)
            return
        }

        // If init returns null, nothing is shown and the callback never runs. The final cancel
        // action also closes the dialog without calling the callback.
        MSCustomDialog.init(address?.toString(), gravity = Gravity.BOTTOM)?.apply {
            addAction(DialogAction(this@LocationViewUtils.context.getString(R.string.id_155015), leadingIcon = R.drawable.ic_location_black) { dialog ->

                dialog.dismiss()

                // Primary needs a second confirmation; the negative button does nothing, so
                // declining leaves the callback uncalled.
                this@LocationViewUtils.context.modalDialog {
                    setTitle(context.getString(R.string.id_155002))
                    setMessage(context.getString(R.string.id_155003) + "\n" + context.getString(R.string.id_155004))
                    setNegativeButton(context.getString(R.string.id_101024)) { _, _ -> }
                    setPositiveButton(context.getString(R.string.make_primary)) { _, _ ->
                        callback(LocationImportance.Primary)
                    }
                }
            })

            addAction(DialogAction(this@LocationViewUtils.context.getString(R.string.id_195004), leadingIcon = R.drawable.ic_favoriteactive_1) { dialog ->
                dialog.dismiss()
                callback(LocationImportance.Favorite)
            })

            if (!profileEdit) {
                addAction(
                    DialogAction(this@LocationViewUtils.context.getString(R.string.id_195005)) { dialog ->
                        dialog.dismiss()
                        callback(LocationImportance.Temporary)
                    }
                )
            }

            addAction(DialogAction(this@LocationViewUtils.context.getString(R.string.id_101024)) { dialog ->
                dialog.dismiss()
            })

        }?.show(fragment.childFragmentManager, "MSCustomDialog")
    }

    fun giveLocationName(
        command: LocationView.LocationViewCommand,
        onLocationNameAdded: () -> Unit
    ) {
        // The address must be non-null here. Only a None location type asks for a name; any other
        // type goes straight to the callback.
        if (command.address!!.locationType == LocationType.None) {

            val binding = ViewgroupInputTextGenericBinding.inflate(layoutInflater)
            val dialog = context.modalDialog {

                setTitle(context.getString(R.string.id_155046))
                setMessage(context.getString(R.string.id_155001))
                binding.editTextValueInput.apply {
                    // Names are capped at 30 characters as they are typed.
                    this.filters = arrayOf(InputFilter.LengthFilter(30))
                }
                setView(binding.root)

                setNegativeButton(context.getString(R.string.id_101024)) { _, _ -> }
                setPositiveButton(context.getString(R.string.id_101236)) { _, _ ->
                    command.address!!.apply { this.title = binding.editTextValueInput.text.toString() }
                    onLocationNameAdded()
                }
            }

            // The positive button label changes once a name has been typed
            binding.editTextValueInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                        // Empty input shows the first label, and any typed text switches to the
                        // second.
                        text = if (s.isNullOrEmpty()) context.getString(R.string.id_101236) else context.getString(R.string.id_101028)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        } else {
            onLocationNameAdded()
        }

    }

    fun saveAddress(command: LocationView.LocationViewCommand, callback: (String, String) -> Unit) {

        // An address the command rejects is not saved; the caller gets the same pair as a
        // Temporary save.
        if (!command.canUseAddress(command.address!!)) {
            callback(context.getString(R.string.location_updated), context.getString(R.string.id_191035))
            return
        }

        // The importance comes from the command itself, not from the dialog callback in this
        // class.
        when (command.locationImportance) {

            LocationImportance.Temporary -> {
                callback(context.getString(R.string.location_updated), context.getString(R.string.id_191035))
            }

            LocationImportance.Favorite -> {
                // False is passed for favorites. On failure the resource id in res is shown as a
                // toast and the callback is skipped.
                command.save(false, onError = { res ->
                    context.getString(res!!).toastMe()
                }, onSuccess = {

                    val resId = when {

                        // Type is compared against a freshly built instance. Work is checked
                        // before home, home before a custom title, and the generic message comes
                        // last. For example, a home address titled Gym yields id_191041, because
                        // the type matches before the title is checked.
                        command.address?.type == AddressType.WorkAddress() -> R.string.id_191042

                        command.address?.type == AddressType.HomeAddress() -> R.string.id_191041

                        !command.address?.title.isNullOrBlank() -> R.string.id_191043

                        else -> R.string.id_191040
                    }
                    callback(context.getString(resId), context.getString(R.string.id_191035))
                })
            }

            LocationImportance.Primary -> {
                // True is passed for primary. The message order matches the favorite branch but
                // uses its own set of strings.
                command.save(true, onError = { res ->
                    context.getString(res!!).toastMe()
                }, onSuccess = {

                    val resId = when {

                        command.address?.type == AddressType.WorkAddress() -> R.string.id_191549
                        command.address?.type == AddressType.HomeAddress() -> R.string.id_191548
                        !command.address?.title.isNullOrBlank() -> R.string.id_191550
                        else -> R.string.id_191547
                    }
                    callback(context.getString(resId), context.getString(R.string.id_191035))
                })
            }
        }

    }

}
