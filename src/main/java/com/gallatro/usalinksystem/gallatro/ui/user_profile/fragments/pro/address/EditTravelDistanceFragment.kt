/*
 * Shows a state's address on a map inside a full-screen dialog, with a circle for the travel
 * radius, and lets the user view and edit either the regular or the event maximum distance.
 * onCreate reads the state key and distance type from the arguments and loads the address and both
 * distances from the current session. onMapReady keeps the map and, once it has loaded, draws the
 * circle for the selected type. The Edit menu item shows a number picker that redraws the circle
 * as it moves; Save confirms, calls DataManager.updateTravelDistance and, on success, goes back to
 * view mode through cancelHandler. Each lifecycle callback is forwarded to the MapView, and
 * dismissing the dialog posts a "DISMISS_DIALOG" fragment result.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.address

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.TravelDistanceBody
import com.gallatro.usalinksystem.gallatro.databinding.FragmentDistanceEditBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.DashboardActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getZoomLevel
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class EditTravelDistanceFragment : DialogFragment(), OnMapReadyCallback {

    /**
     * Event radius in miles, taken from the session and replaced after a successful save;
     * updateMap turns it into meters.
     */
    private var maxDistanceEvents: Int? = null
    private var dashboardActivityDelegate: DashboardActivityDelegate? = null
    private var stateAddress: Address? = null
    private var maxDistance: Int? = null
    /**
     * 0 selects the regular distance and 1 the event distance. It decides which value the picker,
     * the map and the save request use.
     */
    private var distanceType: Int = 0
    /**
     * True from the Edit click until cancelHandler runs; the navigation button checks it to choose
     * between dismissing and leaving edit mode.
     */
    private var editMode = false
    private var menuEdit: MenuItem? = null
    private var menuCancel: MenuItem? = null
    private var menuSave: MenuItem? = null
    private var _binding: FragmentDistanceEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroy, which clears _binding.
     */
    private val binding get() = _binding!!
    private var mGoogleMap: GoogleMap? = null
    private var mMap: MapView? = null
    private var circleOptions = CircleOptions()
    private var marker: Marker? = null
    private var circle: Circle? = null
    private var state: String? = null
    /**
     * Set in onMapReady, falling back to 0.0, 0.0 when there is no address; updateMap
     * force-unwraps it, so it needs onMapReady first.
     */
    private var latLng: LatLng? = null
    /**
     * Meters per mile, used to turn picker miles into a circle radius in meters; for example, 10
     * miles gives 16093.4 m.
     */
    private val METTER_IN_MILE = 1609.34
    /**
     * ARGB value: alpha 0x44 over pure red, which gives a translucent red fill.
     */
    private val shadeColor = 0x44ff0000
    val strokeColor = Color.GRAY

    companion object {
        private const val TAG = "EditTravelDistanceFragment"

        /**
         * Returns null when a fragment with TAG is already attached, so this path never stacks a
         * second dialog; otherwise it creates, shows and returns a cancelable one.
         */
        fun show(supportFragmentManager: FragmentManager): EditTravelDistanceFragment? =
            supportFragmentManager.fragments.find {
                it.tag == TAG
            }.let {
                if (it == null) {
                    val frag = newInstance()
                    frag.isCancelable = true
                    frag.show(supportFragmentManager, TAG)
                    return@let frag
                } else return null
            }

        private fun newInstance(): EditTravelDistanceFragment {
            return EditTravelDistanceFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the full-screen style
        // to apply.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.MSDialogFullScreen
        )
        // onAttach runs before onCreate, so the delegate is already set when the activity
        // implements DashboardActivityDelegate; onDestroy shows the bar again.
        dashboardActivityDelegate?.hideBottomBar()
        state = requireArguments().getString("state")
        distanceType = requireArguments().getInt("distanceType")
        val currentSession = DataManager.currentSession
        // The lookup uses "" when no state was passed; if the session, user or entry is missing,
        // the address and both distances stay null.
        val model = currentSession?.user?.stateOperating?.get(state ?: "")
        stateAddress = model?.address
        maxDistance = model?.maxDistance
        maxDistanceEvents = model?.maxDistanceEvents
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivityDelegate) {
            dashboardActivityDelegate = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView's destroy is forwarded here, and the binding is also released here rather
        // than in onDestroyView.
        mMap?.onDestroy()
        _binding = null
        dashboardActivityDelegate?.showBottomBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDistanceEditBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog starts in view mode: Cancel and Save are hidden, Save is disabled, and the
        // picker and its label are gone.
        binding.toolbar.menu.findItem(R.id.action_edit).also {
            menuEdit = it
        }
        binding.toolbar.menu.findItem(R.id.action_cancel).also {
            menuCancel = it
        }.also {
            it?.isVisible = false
        }
        binding.toolbar.menu.findItem(R.id.action_save).also {
            menuSave = it
        }?.let {
            it.disable(requireContext())
        }
        menuSave?.isVisible = false

        binding.textViewTravelDistanceEvent.visibility = View.GONE
        binding.pickerMiles.visibility = View.GONE
        mMap = binding.mapViewTravelDistanceEvent

        // The MapView needs onCreate with the saved state before getMapAsync; the overrides below
        // forward the rest of the lifecycle.
        mMap?.onCreate(savedInstanceState)

        mMap?.getMapAsync(this)

        // NumberPicker needs the distance array to hold at least ten entries for indices 0 to 9.
        binding.pickerMiles.displayedValues =
            requireContext().resources.getStringArray(R.array.distance)
        binding.pickerMiles.minValue = 0
        binding.pickerMiles.maxValue = 9
        // Save is enabled only when the picker differs from the saved value's index and is not at
        // index 0. For example, if the saved value sits at index 3, moving to 5 enables it and
        // moving back to 3 disables it. If the saved value is not in the array, indexOf gives -1
        // and any nonzero choice enables Save.
        binding.pickerMiles.setOnValueChangedListener { picker, oldVal, newVal ->
            val indexOf: Int
            if (distanceType == 0) {
                indexOf = binding.pickerMiles.displayedValues.indexOf(maxDistance.toString())
            } else {
                indexOf = binding.pickerMiles.displayedValues.indexOf(maxDistanceEvents.toString())
            }
            if (indexOf != binding.pickerMiles.value && newVal != 0) {
                menuSave?.let { it.enable(requireContext()) }
            } else {
                menuSave?.let { it.disable(requireContext()) }
            }

            // Only entries made of digits redraw the circle; any other entry leaves the map as it
            // was. The map must already be ready because of the !!.
            if (binding.pickerMiles.displayedValues[binding.pickerMiles.value].matches(Regex("^[0-9]+$"))) {
                updateMap(
                    mGoogleMap!!,
                    binding.pickerMiles.displayedValues[binding.pickerMiles.value].toDouble()
                )
            } else {
                print("22")
            }
        }
        // Unchecking events are ignored; a check sets distanceType and redraws the card and circle
        // for that type.
        binding.btnToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.btn_regular -> {
                        distanceType = 0
                        setRegularView()
                    }
                    R.id.btn_event -> {
                        distanceType = 1
                        setEventView()
                    }
                }
            }
        }

        // Edit mode hides the toggle group so the type cannot change while editing, and shows the
        // picker set to the saved value. If that value is not found (-1), the picker keeps its
        // current position.
        menuEdit?.setOnMenuItemClickListener {
            editMode = true
            menuSave?.isVisible = true
            menuCancel?.isVisible = true
            menuEdit?.isVisible = false
            binding.toolbar.navigationIcon =
                getDrawableCompat(requireContext(), R.drawable.ic_close_black_24dp)
            binding.textViewTravelDistanceEvent.visibility = View.VISIBLE

            binding.pickerMiles.visibility = View.VISIBLE
            binding.btnToggleGroup.visibility = View.GONE
            binding.divider.visibility = View.GONE
            val indexOf: Int
            if (distanceType == 0) {
                indexOf = binding.pickerMiles.displayedValues.indexOf(maxDistance.toString())
                binding.toolbar.subtitle = getString(R.string.id_251030)
            } else {
                indexOf = binding.pickerMiles.displayedValues.indexOf(maxDistanceEvents.toString())
                binding.toolbar.subtitle = getString(R.string.id_251032)
            }
            if (indexOf != -1) {
                binding.pickerMiles.value = indexOf
            }

            return@setOnMenuItemClickListener true
        }
        // Save first asks for confirmation; only the positive button sends the update.
        menuSave?.setOnMenuItemClickListener {
            requireContext().modalDialog {
                setTitle(requireContext().getString(R.string.id_255015))
                setMessage(requireContext().getString(R.string.id_251171))
                setNeutralButton(requireContext().getString(R.string.id_101024)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                setPositiveButton(requireContext().getString(R.string.id_101028)) { _, _ ->
                    val body = TravelDistanceBody(state ?: "")
                    if(distanceType == 0){
                        body.regular = binding.pickerMiles.displayedValues[binding.pickerMiles.value].toInt()
                    }else{
                        body.event = binding.pickerMiles.displayedValues[binding.pickerMiles.value].toInt()
                    }
                    // On Success, the cached value and the label take the new distance and
                    // cancelHandler returns to view mode, which redraws the circle at the saved
                    // radius. Any other result shows a toast built from its message resource.
                    DataManager.updateTravelDistance(body) {
                        when (it) {
                            is Success<*> -> {
                                if(distanceType == 0){
                                    maxDistance = body.regular
                                    binding.txtDistance.text =
                                        getString(R.string.id_251031, body.regular)
                                }else{
                                    maxDistanceEvents = body.event
                                    binding.txtDistance.text =
                                        getString(R.string.id_251031, body.event)
                                }
                                cancelHandler()
                            }
                            else -> {
                                toastMe( getString(it.message!!))
                            }
                        }
                    }
                }
            }

            return@setOnMenuItemClickListener true
        }

        // Outside edit mode this dismisses the dialog. In edit mode, a picker value that differs
        // from the saved index asks before discarding; otherwise it leaves edit mode at once.
        binding.toolbar.setNavigationOnClickListener {

            if (editMode) {
                val indexOf: Int
                if (distanceType == 0) {
                    indexOf = binding.pickerMiles.displayedValues.indexOf(maxDistance.toString())
                } else {
                    indexOf = binding.pickerMiles.displayedValues.indexOf(maxDistanceEvents.toString())
                }
                if (binding.pickerMiles.value != indexOf) {
                    requireContext().modalDialog() {
                        setTitle(getString(R.string.dialog_title_cancel_edit_add))
                        setMessage(getString(R.string.dialog_message_cancel_edit_add))
                        setDestructiveButton(getString(R.string.id_105017)) { dialogInterface, _ ->
                            cancelHandler()
                            dialogInterface.dismiss()
                        }
                        setNeutralButton(getString(R.string.id_101024)) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }

                    }

                } else {
                    cancelHandler()
                }
            } else dismiss()
        }
        binding.textViewTravelDistanceEvent.text = getString(R.string.id_221096)
    }

    /**
     * Restores the view-mode toolbar and layout, disables Save and redraws from the saved value of
     * the current type, so an unsaved picker choice also disappears from the map.
     */
    fun cancelHandler() {
        menuSave?.isVisible = false
        menuCancel?.isVisible = false
        menuEdit?.isVisible = true
        binding.toolbar.subtitle = null
        binding.toolbar.navigationIcon =
            getDrawableCompat(requireContext(), R.drawable.ic_arrow_back_24px)
        binding.btnToggleGroup.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.textViewTravelDistanceEvent.visibility = View.GONE
        binding.pickerMiles.visibility = View.GONE
        editMode = false


        menuSave?.let { it.disable(requireContext()) }
        // A distanceType other than 0 or 1 leaves the card and map unchanged.
        when (distanceType) {
            0 -> {
                setRegularView()
            }
            1 -> {
                setEventView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mMap?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMap?.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the animation and status bar color are applied
        // here on each start.
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide);
        dialog?.window?.setStatusBarColor(Color.BLACK)
        mMap?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mMap?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMap?.onLowMemory()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts an empty bundle under "DISMISS_DIALOG" so a listener on this fragment manager can
        // react when the dialog closes.
        setFragmentResult("DISMISS_DIALOG", bundleOf())
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // Zoom and scroll gestures are off so the camera stays framed on the circle.
        mGoogleMap!!.uiSettings.isZoomGesturesEnabled = false
        mGoogleMap!!.uiSettings.isScrollGesturesEnabled = false
        latLng = LatLng(stateAddress?.lat ?: 0.0, stateAddress?.lng ?: 0.0)
        // The first drawing waits for the map to load because newLatLngBounds camera updates need
        // a laid-out map. Checking the button also fires the toggle listener, which sets the same
        // type and draws again.
        googleMap.setOnMapLoadedCallback {
            if (distanceType == 0) {
                setRegularView()
                binding.btnRegular.isChecked = true
            } else {
                setEventView()
                binding.btnEvent.isChecked = true
            }
        }
    }

    /**
     * Regular style: a yellow badge with a black "R", and a circle from maxDistance, or radius 0
     * when it is null. The map is drawn only once it is ready.
     */
    private fun setRegularView() {
        binding.txtDistance.text = getString(R.string.id_251031, maxDistance)
        binding.rlCircleDistance.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.yellow_ms)
        binding.txtCircle.text = "R"
        binding.txtCircle.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.black
            )
        )
        mGoogleMap?.let { updateMap(it, maxDistance?.toDouble() ?: 0.0) }

    }

    /**
     * Event style is the reverse of the regular one: a black badge with a yellow "E", and a circle
     * from maxDistanceEvents, or 0 when it is null.
     */
    private fun setEventView() {
        binding.txtDistance.text = getString(R.string.id_251031, maxDistanceEvents)
        binding.rlCircleDistance.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.black)
        binding.txtCircle.text = "E"
        binding.txtCircle.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.yellow_ms
            )
        )
        mGoogleMap?.let { updateMap(it, maxDistanceEvents?.toDouble() ?: 0.0) }

    }

    private fun updateMap(map: GoogleMap, miles: Double) {
        // Clearing first removes the previous marker and circle, so each call leaves exactly one
        // of each. Every shown caller passes mGoogleMap as map, so both names refer to the same
        // map.
        mGoogleMap!!.clear()
        marker = mGoogleMap!!.addMarker(
            MarkerOptions()
                .position(latLng!!)
                .title(getString(R.string.my_address))
        )

        // The radius is in meters; 0 miles gives an empty circle at the address.
        circleOptions = CircleOptions()
            .center(latLng!!)
            .radius(miles.times(METTER_IN_MILE)) // In meter
            .fillColor(shadeColor)
            .strokeColor(strokeColor)
            .strokeWidth(1f)

        circle = map.addCircle(circleOptions)
        // The camera animates to the bounds that getZoomLevel derives from the circle, with 20
        // pixels of padding.
        circle?.let {
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    it.getZoomLevel(),
                    20
                )
            )
        }


    }


}
