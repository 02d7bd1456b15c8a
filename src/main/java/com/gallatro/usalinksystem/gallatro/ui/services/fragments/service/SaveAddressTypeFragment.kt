/*
 * A full-screen dialog lets the user mark an address as home, work or custom by writing into the
 * address held by a LocationView command that arrives through the fragment arguments. show()
 * creates and displays the dialog, onCreate reads the command back and builds a LocationViewUtils
 * bound to this fragment, and onViewCreated wires the three selection tiles and the bottom-right
 * button. That button runs giveLocationName, then saveAddress, then showSuccessDialog, which
 * blocks cancelling, waits 3000 ms, runs the finishAddAddress callback and dismisses.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentSaveAddressTypeBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.LocationViewUtils
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationImportance
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationType
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view.LocationView
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.setColor
import com.gallatro.usalinksystem.gallatro.utils.setImage
import com.gallatro.usalinksystem.gallatro.utils.setTitle

class SaveAddressTypeFragment : DialogFragment() {

    companion object {
        const val TAG = "SaveAddressTypeFragment"

        @JvmStatic
        private fun newInstance(): SaveAddressTypeFragment {
            return SaveAddressTypeFragment()
        }

        // Returns null when a fragment with this tag is already present.
        fun show(
            fragmentManager: FragmentManager,
            addressType: Int,
            command: LocationView.LocationViewCommand
        ): SaveAddressTypeFragment? {
            // The lookup scans the fragments currently held by this manager for the tag, so
            // calling show again while the dialog is attached creates nothing and returns null.
            if (fragmentManager.fragments.find { it.tag == TAG } == null) {
                val newFragment = newInstance()
                val bundle = Bundle()
                bundle.putInt("addressType", addressType)
                bundle.putSerializable("command", command)
                newFragment.arguments = bundle
                newFragment.show(fragmentManager, TAG)
                return newFragment
            }

            return null
        }
    }

    private var _binding: FragmentSaveAddressTypeBinding? = null
    /**
     * Throws if read before onCreateView inflates the layout or after onDestroy sets the backing
     * field to null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreate only when arguments exist; show always sets them, and since newInstance
     * is private, show is the only way in from outside this class.
     */
    internal lateinit var command: LocationView.LocationViewCommand
    internal lateinit var locationViewUtils: LocationViewUtils

    private var onCartCleared: (() -> Unit)? = null
    private var finishAddAddress: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.MSDialogFullScreen)
        arguments?.run {
            // Reads back the Serializable command that show stored under the same key.
            command = requireArguments().getSerializable("command") as LocationView.LocationViewCommand
        }
        locationViewUtils = LocationViewUtils(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this point any access through binding throws.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveAddressTypeBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeBottomToolbar.leftButton.visibility = View.GONE
        binding.includeBottomToolbar.centerButton.visibility = View.GONE
        // The button keeps this first label until a tile is tapped, which swaps it to a different
        // string.
        binding.includeBottomToolbar.rightButton.text = getString(R.string.id_101045)

        // Primary importance selects one set of toolbar and heading strings; any other importance
        // selects the second set.
        if (command.locationImportance == LocationImportance.Primary) {
            binding.toolbar.title = getString(R.string.id_191044)
            binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_191030)
            binding.includeRegistrationTitle.textViewSubTextReg.text =
                "Lorem upsum dolor et sit amet Lorem upsum dolor et sit amet..."
        } else {
            binding.toolbar.title = getString(R.string.id_191045)
            binding.includeRegistrationTitle.textViewTitleReg.text = getString(R.string.id_191031)
            binding.includeRegistrationTitle.textViewSubTextReg.text =
                "Lorem upsum dolor et sit amet Lorem upsum dolor et sit amet..."
        }

        setTitle(binding.homeAddress, getString(R.string.id_191023))
        setTitle(binding.workAddress, getString(R.string.id_191024))
        setTitle(binding.customAddress, getString(R.string.id_191025))

        setImage(binding.homeAddress, R.drawable.ic_home_1)
        setImage(binding.workAddress, R.drawable.ic_work_1)
        setImage(binding.customAddress, R.drawable.ic_favoriteactive_1)

        // All three tiles start gray, so none looks selected until the user taps one.
        setColor(binding.homeAddress, R.color.gray, R.drawable.thumbs_round_background_gray)
        setColor(binding.workAddress, R.color.gray, R.drawable.thumbs_round_background_gray)
        setColor(binding.customAddress, R.color.gray, R.drawable.thumbs_round_background_gray)

        // Each tile handler writes its type into the command's address, highlights itself and
        // grays the other two, so only the last tapped tile shows as selected. The non-null
        // assertion throws if the command carries no address.
        binding.homeAddress.root.setOnClickListener {
            command.address!!.locationType = LocationType.Home
            // Home and Work also overwrite the address title, while the custom tile below leaves
            // the existing title unchanged.
            command.address!!.title = "Home"
            setColor(binding.homeAddress, R.color.colorPrimary, R.drawable.thumbs_round_background_black)
            binding.includeBottomToolbar.rightButton.text = getString(R.string.id_101031)
            setColor(binding.workAddress, R.color.gray, R.drawable.thumbs_round_background_gray)
            setColor(binding.customAddress, R.color.gray, R.drawable.thumbs_round_background_gray)
        }

        binding.workAddress.root.setOnClickListener {
            command.address!!.locationType = LocationType.Work
            command.address!!.title = "Work"
            setColor(binding.workAddress, R.color.colorPrimary, R.drawable.thumbs_round_background_black)
            binding.includeBottomToolbar.rightButton.text = getString(R.string.id_101031)
            setColor(binding.homeAddress, R.color.gray, R.drawable.thumbs_round_background_gray)
            setColor(binding.customAddress, R.color.gray, R.drawable.thumbs_round_background_gray)
        }

        binding.customAddress.root.setOnClickListener {
            // The custom choice is stored as LocationType.None.
            command.address!!.locationType = LocationType.None
            setColor(binding.customAddress, R.color.colorPrimary, R.drawable.thumbs_round_background_black)
            binding.includeBottomToolbar.rightButton.text = getString(R.string.id_101031)
            setColor(binding.workAddress, R.color.gray, R.drawable.thumbs_round_background_gray)
            setColor(binding.homeAddress, R.color.gray, R.drawable.thumbs_round_background_gray)
        }

        binding.toolbar.menu.findItem(R.id.cancel_action)
            .setOnMenuItemClickListener {
                // Cancelling clears any type chosen in this dialog before dismissing, so the
                // command leaves with a null locationType.
                command.address!!.locationType = null
                dismiss()
                true
            }

        // Saving is chained: saveAddress starts only from giveLocationName's completion, and the
        // success dialog only from saveAddress's (title, message) callback. Pressing without
        // tapping a tile sends the command with whatever locationType it arrived with.
        binding.includeBottomToolbar.rightButton.setOnClickListener {
            locationViewUtils.giveLocationName(command) {
                locationViewUtils.saveAddress(command) { title: String, message: String ->
                    showSuccessDialog(title, message)
                }
            }
        }
    }

    internal fun showSuccessDialog(title: String, message: String) {
        MSPromptDialog.show(childFragmentManager, title, message)
        // Turning off cancelling stops back presses and outside taps from closing the dialog
        // during the 3000 ms wait.
        isCancelable = false
        delay(3000) {
            // The callback runs before dismiss; if none was set, the safe call skips it and the
            // dialog still closes.
            finishAddAddress?.invoke()
            dismiss()
        }
    }

    /**
     * Plain accessor pair for the completion callback; a value set at any point before the delayed
     * block runs is the one invoked.
     */
    fun getFinishAddAddress(): (() -> Unit)? {
        return finishAddAddress
    }

    fun setFinishAddAddress(value: (() -> Unit)?) {
        finishAddAddress = value
    }

    /**
     * Accessor pair for a second callback that is only stored here.
     */
    fun getOnCartCleared(): (() -> Unit)? {
        return onCartCleared
    }

    fun setOnCartCleared(value: (() -> Unit)?) {
        onCartCleared = value
    }
}
