/*
 * Shows one professional license from the session user's license list for a chosen state and lets
 * the user step through that state's licenses with up and down toolbar arrows. From this screen
 * the user can ask for an update or a removal, or cancel one that is pending. onCreate reads the
 * arguments to pick the license list and the starting index. onViewCreated wires the toolbar,
 * buttons and toggle group, while onResume and each arrow press redraw the license and then call
 * checkLicenseState to match the view against the session's in-review entries. A shared step field
 * records which of three modes the footer buttons are in, and the click handlers branch on it;
 * DataManager calls report back through callbacks that either redraw the screen or leave it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.licenses

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentProLicensesDetailBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.HandleRejectedData
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.utils.asDateString
import com.gallatro.usalinksystem.gallatro.utils.loadUrl
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.toastMe
import org.joda.time.DateTime

class ProLicensesDetailFragment : BaseFragment() {

    private var _binding: com.gallatro.usalinksystem.gallatro.databinding.FragmentProLicensesDetailBinding? =
        null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView has assigned the
     * binding.
     */
    private val binding get() = _binding!!
    /**
     * Position of the shown license in licenses: null when there are no arguments or no list for
     * the state, and -1 when no license matches the requested number.
     */
    private var currentLicenseIndex: Int? = null
    /**
     * Key for the in-review lookups and for the removal and cancel calls, so it must be kept in
     * step with currentLicenseIndex.
     */
    private var currentLicenseNumber: String? = null
    var rejectedDataHandler: HandleRejectedData? = null;
    private var showLicenseReviewTab = false
    private var licenses: ArrayList<ProRegLicenseModel>? = null;
    private var state: String? = null
    // 0: current license shown, 1: update in review shown, 2: removal pending
    private var step = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach has already run by this point, so the delegate is set when the host implements
        // DashboardActivityDelegate; onDestroy shows the bar again.
        dashboardActivityDelegate?.hideBottomBar()
        arguments?.let { bundle ->
            state = bundle.getString(getString(R.string.state_lowercase), null)
            currentLicenseNumber = bundle.getString("licenseNumber", null)
            // The license list comes from the session user's stateOperating entry for the state
            // argument. The apply block runs only when that list exists, so rejectedDataHandler
            // and the index stay null otherwise. Example: licenses [A, B, C] with B's number gives
            // index 1.
            licenses = state?.let { DataManager.currentSession?.user?.stateOperating?.get(it)?.licenses }?.apply {
                rejectedDataHandler = HandleRejectedData(requireContext())
                currentLicenseIndex = this.indexOfFirst {currentLicenseNumber == it.number}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentProLicensesDetailBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An index of -1 means the number was not in the list, so the user is told and the screen
        // is popped.
        currentLicenseIndex?.let { index ->
            if ((currentLicenseIndex ?: 0) >= 0)
                setCurrentLicenseInView(licenses?.get(index))
            else {
                this.getString(R.string.license_not_found).toastMe()
                findNavController().popBackStack()
            }
        }
        binding.btnToggleGroup.isSelectionRequired = true
        binding.toolbarLicenseDetail.subtitle = licenses?.get(currentLicenseIndex!!)?.type
        binding.includeLicenseDetailTitle.detailsGenericTitle.text = this.getString(R.string.id_221069)
        binding.includeLicenseDetailName.detailsGenericTitle.text = this.getString(R.string.id_251229)
        binding.includeLicenseDetailExp.detailsGenericTitle.text = this.getString(R.string.id_221066)
        binding.includeLicenseDetailNumber.detailsGenericTitle.text = this.getString(R.string.id_221064)
        binding.toolbarLicenseDetail.setNavigationOnClickListener { findNavController().popBackStack() }

        val arrowUpMenuItem = binding.toolbarLicenseDetail.menu.findItem(R.id.license_arrow_up).apply {
            // The up arrow is enabled everywhere except on the first license.
            isEnabled = currentLicenseIndex == null || currentLicenseIndex != 0
            icon = getMenuItemDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp, isEnabled)
        }
        arrowUpMenuItem.setOnMenuItemClickListener {
            // Moves one license up, for example from 2 to 1. onLicenseChanged(0, ...) then
            // disables the up arrow once index 0 is reached.
            currentLicenseIndex = if (currentLicenseIndex == null || currentLicenseIndex != 0) currentLicenseIndex!! - 1 else 0
            onLicenseChanged(0, arrowUpMenuItem, R.drawable.ic_keyboard_arrow_up_black_24dp)
            setViewForCurrentLicense()
            checkLicenseState()
            // Any step up leaves the last position, so the down arrow is enabled again and
            // re-tinted.
            if (currentLicenseIndex != licenses?.lastIndex) binding.toolbarLicenseDetail.menu.findItem(R.id.license_arrow_down).apply {
                isEnabled = currentLicenseIndex != licenses?.lastIndex
                icon = getMenuItemDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp, isEnabled)
            }
            return@setOnMenuItemClickListener true
        }

        val arrowDownMenuItem = binding.toolbarLicenseDetail.menu.findItem(R.id.license_arrow_down).apply {
            isEnabled = currentLicenseIndex != licenses?.lastIndex
            icon = getMenuItemDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp, isEnabled)
        }

        arrowDownMenuItem.setOnMenuItemClickListener {
            // Moves one license down. With three licenses (lastIndex 2), index 1 becomes 2, and
            // onLicenseChanged then disables the down arrow because it is now at the boundary.
            currentLicenseIndex = if (currentLicenseIndex != licenses?.lastIndex) currentLicenseIndex!! + 1 else licenses?.lastIndex
            onLicenseChanged(licenses?.lastIndex, arrowDownMenuItem, R.drawable.ic_keyboard_arrow_down_black_24dp)
            setViewForCurrentLicense()
            checkLicenseState()
            // indexOf finds the first occurrence, so the first license resolves to 0, and this
            // re-enables the up arrow whenever the new index is not 0.
            if (currentLicenseIndex != licenses?.first()?.let { licenses?.indexOf(it) })
                binding.toolbarLicenseDetail.menu.findItem(R.id.license_arrow_up).apply {
                    isEnabled = currentLicenseIndex !=  licenses?.first()?.let { licenses?.indexOf(it) }
                    icon = getMenuItemDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp, isEnabled)
            }

            return@setOnMenuItemClickListener true
        }

        // In step 0 this asks to remove the license and collects a reason; in step 1 it withdraws
        // the pending update after confirmation. Step 2 hides this button, so there is no branch
        // for it.
        binding.btnRemoveLicense.setOnClickListener {
            when(step) {
                0 -> deleteCurrentLicense()
                1 -> confirmDialogOnCancelRequest {
                    deleteInReviewLicense()
                }
            }
        }

        // In steps 0 and 1 this opens the update screen with the state and index. In step 2 the
        // button is relabelled and cancels the pending removal.
        binding.btnUpdateLicense.setOnClickListener {
            when(step) {
                0, 1 -> {
                    showLicenseReviewTab = true
                    findNavController().navigate(R.id.action_proLicensesDetailFragment_to_updateLicenseActivity,
                        bundleOf("state" to state, "currentLicenseIndex" to currentLicenseIndex))
                }
                2 -> confirmDialogOnCancelRequest {
                    cancelRemovalRequest()
                }
            }
        }

        // The group reports unchecks as well as checks, so only the newly checked button drives
        // the view. isSelectionRequired keeps one button checked at all times.
        binding.btnToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) {
                return@addOnButtonCheckedListener
            }
            when (checkedId) {
                R.id.current -> setViewForCurrentLicense()
                R.id.inReview -> setViewForInReviewLicense()
            }
        }
    }

    /**
     * Redrawing on resume picks up in-review entries created while the update screen was open.
     */
    override fun onResume() {
        super.onResume()
        setViewForCurrentLicense()
        checkLicenseState()
    }

    /**
     * index is the boundary for the arrow that was pressed: 0 for up and lastIndex for down. It
     * also refreshes currentLicenseNumber, which the in-review lookups key on, so it has to run
     * before checkLicenseState.
     */
    private fun onLicenseChanged(
        index: Int?,
        menuItem: MenuItem,
        drawable: Int) {
        menuItem.isEnabled = currentLicenseIndex != index
        menuItem.icon = getMenuItemDrawable(drawable, menuItem.isEnabled)
        binding.toolbarLicenseDetail.subtitle = licenses?.get(currentLicenseIndex!!)?.type
        currentLicenseNumber = licenses?.get(currentLicenseIndex!!)?.number
        currentLicenseIndex?.let {index ->
            setCurrentLicenseInView(licenses?.get(index))
        }
    }

    private fun getLicenseReviewUpdate(): ProRegLicenseModel? {
        // Matches in-review entries by update type, license number and state, and returns the
        // submitted license data of the first match, or null.
        return DataManager.currentSession?.user?.inReview?.filter { it.id == InReviewDataTypes.BeautyLicenseUpdate.id &&
                it.license?.number == currentLicenseNumber && it.state == state
        }?.map { it.license }?.firstOrNull()
    }

    private fun getLicenseRemoval(): ProRegLicenseModel? {
        // Same lookup as getLicenseReviewUpdate, but for removal entries.
        return DataManager.currentSession?.user?.inReview?.filter { it.id == InReviewDataTypes.BeautyLicenseRemoval.id &&
                it.license?.number == currentLicenseNumber && it.state == state
        }?.map { it.license }?.firstOrNull()
    }

    internal fun checkLicenseState() {
        // The block runs inside the callback passed to DataManager.checkSelf. The removal view is
        // applied after the toggle group, so a pending removal overrides whatever step the toggle
        // selected.
        DataManager.checkSelf(this.requireContext()) {
            val underUpdate = getLicenseReviewUpdate()
            val pendingRemoveLicense = getLicenseRemoval()
            showToggleButtonGroup(underUpdate != null)
            if (pendingRemoveLicense != null) {
                setViewForRemovalLicense()
            }
        }
    }

    private fun showToggleButtonGroup(show: Boolean) {
        // Checking inReview fires the group's checked listener, which switches to the in-review
        // view (step 1). When there is no pending update, the group and its divider are hidden.
        when (show) {
            true -> {
                binding.current.isChecked = false
                binding.inReview.isChecked = true
                binding.btnToggleGroup.visibility = View.VISIBLE
                binding.dividerDetailsGeneric.visibility = View.VISIBLE
            }
            false -> {
                binding.btnToggleGroup.visibility = View.GONE
                binding.dividerDetailsGeneric.visibility = View.GONE
            }
        }
    }

    private fun setViewForRemovalLicense() {
        // Hiding the remove button leaves the update button, relabelled here, as the only action,
        // and in step 2 it cancels the removal.
        step = 2
        binding.licenseDetailFooterText.visibility = View.VISIBLE
        // currentLicenseIndex falls back to 0 for the license type in the footer text.
        binding.licenseDetailFooterText.text = this.getString(R.string.removal_license_text, "${licenses?.get(currentLicenseIndex ?: 0)?.type}")
        binding.btnRemoveLicense.visibility = View.GONE
        binding.btnUpdateLicense.text = this.getString(R.string.id_251242)
    }

    private fun setViewForCurrentLicense() {
        // Resets both buttons to their default labels and visibility, which undoes the changes
        // made by the in-review and removal views.
        step = 0
        binding.btnUpdateLicense.text = this.getString(R.string.id_251203)
        binding.btnRemoveLicense.text = this.getString(R.string.id_251204)
        binding.licenseDetailFooterText.visibility = View.GONE
        binding.btnRemoveLicense.visibility = View.VISIBLE
        binding.btnUpdateLicense.visibility = View.VISIBLE
        currentLicenseIndex?.let { index ->
            setCurrentLicenseInView(licenses?.get(index))
        }
    }

    private fun setViewForInReviewLicense() {
        step = 1
        binding.btnUpdateLicense.text = this.getString(R.string.id_251244)
        binding.btnRemoveLicense.text = requireContext().getString(R.string.id_251245)
        binding.licenseDetailFooterText.visibility = View.VISIBLE
        binding.licenseDetailFooterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        binding.licenseDetailFooterText.text = this.getString(R.string.id_251240, "${licenses?.get(currentLicenseIndex ?: 0)?.type}")
        // Fills the detail rows from the submitted update rather than the stored license, so the
        // user sees what is under review.
        setCurrentLicenseInView(getLicenseReviewUpdate())
    }

    /**
     * A null license leaves the view unchanged. The expiry date turns red when its millisecond
     * value is at or before the current time, and shows the primary colour otherwise.
     */
    private fun setCurrentLicenseInView(currentLicense: ProRegLicenseModel?) {
        currentLicense?.let {
            binding.licenseDetailImage.loadUrl("https://media-bucket.example/${it.image}")
            binding.includeLicenseDetailTitle.detailsGenericText.text = it.type
            binding.includeLicenseDetailName.detailsGenericText.text = it.licenseName
            binding.includeLicenseDetailExp.detailsGenericText.text = it.exp!!.asDateString("M/d/yyyy")
            binding.includeLicenseDetailNumber.detailsGenericText.text = it.number
            if (it.exp!! <= DateTime.now().millis)
                binding.includeLicenseDetailExp.detailsGenericText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_ms))
            else
                binding.includeLicenseDetailExp.detailsGenericText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        }
    }

    /**
     * Removal takes two steps: a confirmation dialog, then ReasonRemovalLicenseFragment to collect
     * the reason. On success the removal entry is recorded through rejectedDataHandler, and
     * checkLicenseState then switches the view to step 2.
     */
    private fun deleteCurrentLicense() {
        val btnCancel = DialogInterface.OnClickListener { dialog, id -> dialog.dismiss() }
        val confirmRemoval = DialogInterface.OnClickListener { dialog, id ->
            ReasonRemovalLicenseFragment.show(childFragmentManager)?.apply {
                onSuccessRemove = {
                    currentLicenseIndex?.let { index ->
                        rejectedDataHandler?.addReviewLicenseInSharedPrefs(InReviewDataTypes.BeautyLicenseRemoval.id ,licenses?.get(index), this@apply.state)
                    }
                    checkLicenseState()
                }
                // Passes the fragment's state and the current license number on to the reason
                // sheet.
                state = this@ProLicensesDetailFragment.state
                licenseNumber = currentLicenseNumber
            }
        }
        showDialog(requireContext().getString(R.string.id_255001, licenses?.get(currentLicenseIndex!!)?.type), requireContext().getString(R.string.id_255002),
            confirmRemoval, btnCancel)
    }


    /**
     * onDeleteRequest runs only from the destructive button; the neutral button just dismisses the
     * dialog.
     */
    private fun confirmDialogOnCancelRequest(onDeleteRequest: () -> Unit) {
        requireContext().modalDialog {
            setTitle(this@ProLicensesDetailFragment.getString(R.string.id_255030))
            setMessage(this@ProLicensesDetailFragment.getString(R.string.id_225008))
            setDestructiveButton(requireContext().getString(R.string.id_251205)) { _, _ ->
                onDeleteRequest()
            }
            setNeutralButton(this@ProLicensesDetailFragment.getString(R.string.id_101024)) { dialog, _ -> dialog.dismiss() }
        }
    }

    internal fun cancelRemovalRequest() {
        // On success this deletes the locally stored removal entry, whose key is built from type
        // id, state and number, and leaves the screen. On failure, message is used as a string
        // resource id for the toast.
        DataManager.cancelRemoveLicense(currentLicenseNumber, state) {
            if (it is Success<*>) {
                requireContext().getSharedPreferences("CREDENTIALS", Context.MODE_PRIVATE).edit().apply {
                    remove("${InReviewDataTypes.BeautyLicenseRemoval.id}_${state}_${currentLicenseNumber}")
                    apply()
                }
                findNavController().popBackStack()
            } else {
                this.getString(it.message!!).toastMe()
            }
        }
    }
    internal fun deleteInReviewLicense() {
        // On success the screen returns to step 0 and then rechecks in-review state, which hides
        // the toggle group once the update entry is gone.
        DataManager.cancelUpdateLicense(currentLicenseNumber, state) {
            if (it is Success<*>) {
                setViewForCurrentLicense()
                checkLicenseState()
            } else {
                this.getString(it.message!!).toastMe()
            }
        }
    }

    /**
     * btnTitle and btnTitle2 replace the default cancel and confirm labels when given. The title
     * uses a custom inflated view instead of setTitle.
     */
    private fun showDialog(title: String, message: String, clickListener: DialogInterface.OnClickListener, cancelClickListener: DialogInterface.OnClickListener, btnTitle: String? = null, btnTitle2: String? = null) {
        val titleInflater = LayoutInflater.from(this.requireContext())
        val dialogView = CustomTitleViewBinding.inflate(titleInflater, null, false)
        dialogView.customTextField.text = title
        this.requireContext().modalDialog {
            setCustomTitle(dialogView.root)
            setMessage(message)
            setNeutralButton(btnTitle ?: this@ProLicensesDetailFragment.getString(R.string.id_101024), cancelClickListener)
            setDestructiveButton(btnTitle2 ?: this@ProLicensesDetailFragment.getString(R.string.id_105018), clickListener)
        }
    }

    /**
     * Tints the icon with the accent colour when enabled and with the transparent accent colour
     * when disabled, so a disabled arrow looks faded.
     */
    private fun getMenuItemDrawable(drawable: Int, isEnabled: Boolean): Drawable? {
        val drawableItem = requireContext().getDrawableCompat(drawable)
        drawableItem?.setTint(ContextCompat.getColor(requireContext(),
            if (isEnabled) R.color.colorAccent else R.color.colorAccentTransparent))

        return drawableItem
    }
}
