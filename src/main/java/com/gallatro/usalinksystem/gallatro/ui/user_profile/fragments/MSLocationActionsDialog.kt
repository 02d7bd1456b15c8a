/*
 * Shows a dialog fragment that offers actions for one saved address: rename it, mark it as home or
 * work, edit it, make it primary, remove it, or cancel. onCreateDialog reads the location id, the
 * primary flag and the AddressModel from the fragment arguments. It then looks up the Address,
 * from the session user for the primary location or through the AddressModel by id for any other.
 * That Address fills the heading, button labels and click handlers. Most actions open a follow-up
 * confirmation or input dialog, call into the AddressModel, and end by dismissing the menu, which
 * reaches the listener through onDismiss.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.LocationActionsDialogBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupInputTextGenericBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.AddressModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationType
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

/**
 * The fields below keep their defaults until onCreateDialog reads the arguments, and every helper
 * reads them afterwards, so no helper may run before that.
 */
class MSLocationActionsDialog(private val locationsDialogListener: LocationsDialogListener? = null): DialogFragment() {
    private var locationId: Long? = null
    private var isPrimary: Boolean = false
    private var addressModel: AddressModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater: LayoutInflater = requireActivity().layoutInflater
        val view: LocationActionsDialogBinding =
            LocationActionsDialogBinding.inflate(inflater)
        // With no arguments, isPrimary stays false and addressModel stays null, so the lookup
        // below finds nothing and the layout is shown unfilled.
        arguments?.let {
            // Bundle.getLong returns 0 rather than null for an absent key, so locationId is
            // non-null whenever arguments exist.
            locationId = it.getLong("locationId")
            isPrimary = it.getBoolean("isPrimary",false)
            // The safe cast leaves addressModel null if the stored value is missing or of another
            // type.
            addressModel = it.getSerializable("addressModel") as? AddressModel
        }
        // The primary location comes from the session user, not the AddressModel list; if either
        // lookup yields null, no titles, labels or listeners are set.
        if (isPrimary) {
            val savedLocation = DataManager.currentSession?.user?.address
            savedLocation?.let { location ->
                setTitles(location, view)
                setButtonsTitles(location, view)
                setButtonsListeners(location, view)
            }
        } else {
            addressModel?.getAddressById(locationId)?.let { location ->
                setTitles(location, view)
                setButtonsTitles(location, view)
                setButtonsListeners(location, view)
            }
        }
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.MSDialog)
        alertDialogBuilder.setView(view.root)
        val alertDialog =  alertDialogBuilder.create()
        // The transparent window background leaves the MSDialog style and the layout to draw the
        // visible shape; the !! assumes create() has given the dialog a window.
        alertDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT))
        return alertDialog
    }
    /**
     * Every path that closes the fragment's dialog ends here, so the listener hears about closure
     * exactly once per dismissal, whichever button started it. A dialog the fragment manager
     * recreated (no-argument constructor) has no listener to tell.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        locationsDialogListener?.onDialogClose()
    }
    /**
     * Picks the heading in this order: a custom title first, then fixed strings for Home or Work,
     * and otherwise the street address placed into the same template that custom titles use.
     * Primary and non-primary locations draw from separate string sets.
     */
    private fun setTitles(location: Address, view: LocationActionsDialogBinding){
        if (isPrimary) {
            view.singleLocationTitle.text = if (!location.title.isNullOrEmpty()) {
                getString(R.string.id_155056, location.title)
            } else {
                if (location.locationType == LocationType.Home)
                    getString(R.string.id_155054)
                else if (location.locationType == LocationType.Work)
                    getString(R.string.id_155055)
                else
                    getString(R.string.id_155056, location.address)
            }
        } else {
            view.singleLocationTitle.text = if (!location.title.isNullOrEmpty()) {
                getString(R.string.id_155017, location.title)
            } else {
                if (location.locationType == LocationType.Home)
                    getString(R.string.id_155052)
                else if (location.locationType == LocationType.Work)
                    getString(R.string.id_155053)
                else
                    getString(R.string.id_155017, location.address)
            }
        }
    }
    /**
     * For the primary location, the rename, home and work labels follow the AddressModel's primary
     * getters rather than the passed location, and the make-primary button is removed. For any
     * other location the labels follow its own type and title. For example, a non-primary location
     * of type Work gets the Work-specific label on btnSetAsWork and the generic label on
     * btnSetAsHome.
     */
    private fun setButtonsTitles(location: Address, view: LocationActionsDialogBinding){
        if (isPrimary) {
            val locationType: LocationType? = addressModel?.getPrimaryAddressLocationType()
            val title = addressModel?.getPrimaryAddressTitle()
            view.btnRenameLocation.text =
                if (title.isNullOrEmpty())
                    getString(R.string.id_155018)
                else
                    getString(R.string.id_155022)
            view.btnSetAsHome.text =
                if (locationType == LocationType.Home)
                    getString(R.string.id_155020)
                else
                    getString(R.string.id_155016)
            view.btnSetAsWork.text =
                if (locationType == LocationType.Work)
                    getString(R.string.id_155049)
                else
                    getString(R.string.id_155021)
            view.btnMakePrimary.visibility = View.GONE
        } else {
            view.btnSetAsHome.text =
                if (location.locationType == LocationType.Home)
                    getString(R.string.id_155020)
                else
                    getString(R.string.id_155016)
            view.btnSetAsWork.text =
                if (location.locationType == LocationType.Work)
                    getString(R.string.id_155049)
                else
                    getString(R.string.id_155021)
            view.btnRenameLocation.text =
                if (location.title.isNullOrEmpty())
                    getString(R.string.id_155057)
                else
                    getString(R.string.id_155051)
        }
    }
    private fun setButtonsListeners(location: Address, view: LocationActionsDialogBinding){
        view.btnSetAsHome.setOnClickListener { setLocationType(location, LocationType.Home) }
        view.btnSetAsWork.setOnClickListener { setLocationType(location, LocationType.Work) }
        view.btnRenameLocation.setOnClickListener { showDialogAddressInput(location) }
        // Edit reports the id to the listener before closing the menu; the !! needs locationId to
        // have been read from the arguments.
        view.btnEditAddress.setOnClickListener { locationsDialogListener?.onEditLocation(locationId!!);dialog!!.dismiss() }
        view.btnCancelLocation.setOnClickListener { dialog?.dismiss() }
        // Remove is hidden for the primary location, and the remove and make-primary handlers are
        // wired only for non-primary ones.
        view.btnRemoveLocation.visibility = if (isPrimary) View.GONE else View.VISIBLE
        if (!isPrimary) {
            // The menu is hidden, not dismissed, so it stays attached while the confirmation is
            // open. The cancel button closes it, and the OK path closes it from inside
            // setPrimaryLocation. In showDialog's parameter order, no_thanks is the cancel label
            // and the next string is the OK label.
            view.btnMakePrimary.setOnClickListener { dialog?.hide()
                val title = getString(R.string.id_155002)
                val message = "${getString(R.string.id_155003)}\n${getString(R.string.id_155004)}"
                showDialog(
                    title,
                    message,
                    getString(R.string.no_thanks),
                    getString(R.string.id_155015),
                    { dialogInterface, _ ->
                        setPrimaryLocation(location)
                        dialogInterface.dismiss()
                    },
                    { dialogInterface, _ -> dialogInterface.dismiss(); dialog?.dismiss() })
            }
            // The address is fetched again by id at click time, so removal acts on the
            // AddressModel's current entry; if that lookup yields null, the click does nothing.
            view.btnRemoveLocation.setOnClickListener { addressModel?.getAddressById(locationId)?.let { addressToRemove ->
                dialog?.hide()
                val message = getString(R.string.id_155059, addressToRemove.address)
                showDialog(message,
                    okClickListener = { dialogInterface, _ ->
                        if (addressModel?.removeAddress(addressToRemove) == true){
                            dialogInterface.dismiss()
                            modalDialog(requireContext()) {
                                setTitle(requireContext().getString(R.string.id_155060, addressToRemove.address))
                                setCancelable(false)
                                setPositiveButton(requireContext().getString(R.string.id_101028)) { removedDialog, _ ->
                                    removedDialog.dismiss()
                                    // The label makes explicit that the fragment's dialog is
                                    // meant, not anything on the block's receiver.
                                    this@MSLocationActionsDialog.dialog?.dismiss()
                                }
                            }
                        } else {
                            dialogInterface.dismiss()
                            dialog?.dismiss()
                        }
                    },
                    cancelClickListener = { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        dialog?.dismiss()
                    })
            } }
        }
    }
    /**
     * storePrimaryAddress receives two callbacks. The first turns a string resource id into a
     * toast. The second removes the entry for locationId from the list and closes the menu, so the
     * menu is closed only from that second callback.
     */
    private fun setPrimaryLocation(location: Address){
        addressModel?.storePrimaryAddress(location, { messageRes -> toastMe(getString(messageRes)) }, {
            addressModel?.removeAddress(locationId!!)
            dialog?.dismiss()
        })
    }
    /**
     * Hides the menu and asks for confirmation before changing the type. For example, tapping Home
     * on a location already of type Home uses the same-type Home title and sets None, while
     * tapping Home on a Work location uses the other Home title and sets Home.
     */
    private fun setLocationType(location: Address, locationType: LocationType) {
        dialog?.hide()
        val isSameLocationType = location.locationType == locationType
        val title = when(locationType) {
             LocationType.Home -> if (isSameLocationType) getString(R.string.id_155009, location.toString()) else getString(R.string.id_155006, location.toString())
             LocationType.Work -> if (isSameLocationType) getString(R.string.id_155041, location.toString()) else getString(R.string.id_155040, location.toString())
            else -> getString(R.string.fav_loc_capitalized)
        }
        val message = getString(R.string.id_155007)
        // Choosing the type the location already has clears it
        val locationTypeToSet = if (isSameLocationType) LocationType.None else locationType
            showDialog(title,
                message,
                okClickListener = { dialogInterface, _ ->
                    if (isPrimary)
                        addressModel?.setPrimaryAddressType(locationTypeToSet)
                    else {
                        location.locationType = locationTypeToSet
                        addressModel?.updateAddressTypeAndTitle(location)
                    }
                    dialog?.dismiss()
                    dialogInterface.dismiss()
                },
                cancelClickListener = { dialogInterface, _ -> dialog?.dismiss(); dialogInterface.dismiss() })
    }
    /**
     * Builds and shows a confirmation with a custom title view. The neutral button carries the
     * cancel action and the positive button the OK action, each with a default label when none is
     * given. The message is set only when non-empty, so null or an empty string yields a
     * title-only dialog.
     */
    private fun showDialog(title: String,
                           message: String? = null,
                           cancelTitle: String? = null,
                           okTitle: String? = null,
                           okClickListener: DialogInterface.OnClickListener,
                           cancelClickListener: DialogInterface.OnClickListener) {
        val binding: CustomTitleViewBinding =
            CustomTitleViewBinding.inflate(layoutInflater, null,false)
        binding.customTextField.text = title
        val mBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.MSDialog)
            .setCustomTitle(binding.root)
            .setNeutralButton(cancelTitle ?: getString(R.string.id_101024), cancelClickListener)
            .setPositiveButton(okTitle ?:getString(R.string.id_101028), okClickListener)
        if (message.isNullOrEmpty().not())
            mBuilder.setMessage(message)
        mBuilder.show()
    }
    /**
     * The menu is not hidden here, so the rename prompt opens on top of it; both prompt buttons
     * close the menu afterwards.
     */
    private fun showDialogAddressInput(location: Address){
        modalDialog(requireContext()) {
            val title = if (isPrimary) {
                if (location.title.isNullOrEmpty())
                    getString(R.string.id_155010)
                else
                    getString(R.string.id_155011)
            } else
                "Rename your ${if (location.title.isNullOrEmpty())
                    "Favorite Location"
                else
                    "${location.title} Location"}"
            setTitle(title)
            setMessage(getString(R.string.id_155012))
            val viewLayout =
                ViewgroupInputTextGenericBinding.inflate(layoutInflater, null, false)
            val input =  viewLayout.editTextValueInput
            // The 30-character LengthFilter also applies to the setText below, so an existing
            // title longer than 30 characters is shown cut down to 30.
            input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
            input.setText(location.title)
            setView(viewLayout.root)
            setPositiveButton(getString(R.string.id_101031)) { _, _ ->
                location.title = input.text.toString()
                if (isPrimary)
                    addressModel?.setPrimaryAddressTitle(location.title)
                else {
                    // A non-primary location is updated only when locationId is non-null.
                    locationId?.let {addressModel?.updateAddressTypeAndTitle(location)}
                }
                this@MSLocationActionsDialog.dialog?.dismiss()
            }
            setNegativeButton(
                requireContext().getString(R.string.id_101024)
            ) { inputDialog, _ ->
                inputDialog.cancel()
                this@MSLocationActionsDialog.dialog?.dismiss()
            }
        }
    }
    companion object {
        private const val TAG = "MSLocationActions"
        /**
         * Private factory, used only by show.
         */
        private fun newInstance(listener: LocationsDialogListener): MSLocationActionsDialog =
            MSLocationActionsDialog(listener)
        // Shows a new dialog only when none with this tag is already added; returns null otherwise
        fun show(supportFragmentManager: FragmentManager,
                 listener: LocationsDialogListener
        ): MSLocationActionsDialog? {
            // The check scans fragments already added to this manager by tag, so a second tap
            // while the menu is up returns null instead of stacking another copy.
            val msDialog = supportFragmentManager.fragments.find { it.tag == TAG}
            return if (msDialog == null) {
                val fragment = newInstance(listener)
                fragment.show(supportFragmentManager, TAG)
                fragment
            } else null
        }
    }
    /**
     * Implemented by the host: onDialogClose is called from onDismiss, and onEditLocation from the
     * edit button with the id read from the arguments.
     */
    interface LocationsDialogListener {
        fun onDialogClose()
        fun onEditLocation(locationId: Long)
    }
}
