/*
 * Lets a pro user pick a travel radius in miles from a number picker and previews it as a circle
 * around their saved address on a Google Map. The screen runs in two steps that share one picker:
 * step 1 stores a regular maximum distance and then relabels the same view for step 2, which
 * stores an events distance and submits the shared state model through
 * DataManager.requestAdditionalState. updateMap redraws the marker and circle whenever the picker
 * changes, and it relies on onMapReady having already set mGoogleMap and latLng. A success
 * response shows a dialog that later finishes the activity or navigates onward.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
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
import com.gallatro.usalinksystem.gallatro.data.repository.StateRequestRepository
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupTravelDistanceBinding
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.BaseFragment
import com.gallatro.usalinksystem.gallatro.ui.common.interfaces.StandartActivityDelegate
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getZoomLevel
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import com.gallatro.usalinksystem.gallatro.utils.toastMe

class TravelDistanceRegularInputFragment : BaseFragment() ,OnMapReadyCallback{

    private var _binding: ViewgroupTravelDistanceBinding? = null

    /**
     * Non-null accessor for the inflated layout, usable once onCreateView has run.
     */
    internal val binding get() = _binding!!
    private var proStateToServiceActivityDelegate: StandartActivityDelegate? = null


    /**
     * 1 selects the regular-distance step and 2 the events step; onViewCreated replaces the
     * default.
     */
    private var step : Int = 2
    /**
     * Set in onMapReady from the saved address; every updateMap call dereferences it.
     */
    private var latLng : LatLng? = null
    private var circleOptions  = CircleOptions()
    /**
     * Assigned by the first updateMap call; the step 1 Next handler removes it, so the map must
     * have drawn once before that click.
     */
    private lateinit var circle : Circle
    /**
     * Scoped to the pro_state_to_service navigation graph, so stateModel is shared with the other
     * fragments in that graph.
     */
    private val stateViewModel: StateRequestRepository by navGraphViewModels(R.id.pro_state_to_service)
    private var mMap: MapView? = null

    private var mGoogleMap: GoogleMap?=null
    private var marker: Marker? = null
    /**
     * Converts the picker's miles to the metres CircleOptions.radius expects, e.g. 25 miles gives
     * 40233.5 m.
     */
    private val METTER_IN_MILE = 1609.34
    private val shadeColor = 0x44FF0000 //translucent red fill
    val strokeColor = Color.GRAY //grey outline



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The delegate is kept only when the host implements it; otherwise onResume sets no
        // toolbar title.
        if (context is StandartActivityDelegate) {
            proStateToServiceActivityDelegate = context
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewgroupTravelDistanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNextButton(false)
        mMap = view.findViewById<View>(R.id.mapView_travel_distance_event) as MapView
        mMap?.onCreate(savedInstanceState)
        mMap?.onCreate(savedInstanceState)
        // onMapReady is called later, so mGoogleMap stays null until the map has loaded.
        mMap?.getMapAsync(this)

        // Priority is DataManager.travelDistanceType when non-zero, then the "step" argument, then
        // 2; e.g. type 0 with no argument opens the events step.
        step = if(DataManager.travelDistanceType != 0) DataManager.travelDistanceType else requireArguments().getInt("step",2)

        // Picker indices 0 to 9 index into the distance string array, so displayedValues[value] is
        // the label shown.
        binding.pickerMiles.displayedValues = requireContext().resources.getStringArray(R.array.distance)
        binding.pickerMiles.minValue = 0
        binding.pickerMiles.maxValue = 9

        when (step) {
            1 -> showRegularDistance(requireContext())
            2 -> showEventsDistance(requireContext())
        }

        // Only all-digit labels count as distances: "25" draws a 40233.5 m circle and enables
        // Next, while any other label hides the circle at 50 miles and disables Next.
        binding.pickerMiles.setOnValueChangedListener { _, _, _ ->
            if (binding.pickerMiles.displayedValues[binding.pickerMiles.value].matches("^[0-9]+$".toRegex())) {
                updateMap(mGoogleMap!!,binding.pickerMiles.displayedValues[binding.pickerMiles.value].toDouble())
                setNextButton(true)
            } else {
                updateMap(mGoogleMap!!,50.0,true)
                setNextButton(false)
            }
        }

        binding.textViewTravelDistanceEvent.text = getString(R.string.id_221096)

    }


    /**
     * MapView needs each host lifecycle call forwarded to it, as done here and in the overrides
     * below.
     */
    override fun onResume() {
        super.onResume()
        mMap?.onResume()
        proStateToServiceActivityDelegate?.setToolbarTitle(getString(R.string.id_221008))
    }

    override fun onPause() {
        super.onPause()
        mMap?.onPause()
    }

    override fun onStart() {
        super.onStart()
        mMap?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mMap?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMap?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMap?.onLowMemory()
    }
    /**
     * Builds the fragment without arguments, so step comes from DataManager or falls back to 2.
     */
    companion object {
        @JvmStatic
        fun newInstance(): TravelDistanceRegularInputFragment {
            return TravelDistanceRegularInputFragment()
        }
    }
    /**
     * Zoom and scroll are turned off so the camera stays framed on the circle. The address must be
     * non-null. The first draw uses an invisible 50-mile circle only to frame the camera.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mGoogleMap!!.uiSettings.setZoomGesturesEnabled(false)
        mGoogleMap!!.uiSettings.setScrollGesturesEnabled(false)
        val address = stateViewModel.stateModel.address!!
        latLng = LatLng(address.lat, address.lng)
        updateMap(mGoogleMap!!,50.0,true)
    }
    /**
     * Clears the whole map, re-adds the marker and circle at latLng, then animates the camera to
     * fit the circle. When isCircleInvisible is true the circle gets no fill and zero stroke
     * width, so it only sets the framing.
     */
    private fun updateMap(map: GoogleMap, miles: Double, isCircleInvisible : Boolean = false) {
        mGoogleMap!!.clear()

        // Adding a marker
        marker = mGoogleMap!!.addMarker(
            MarkerOptions().position(latLng!!).title(getString(R.string.my_address))
        )
        // Instantiating CircleOptions to draw a circle around the marker
        circleOptions = CircleOptions().center(latLng!!).radius(miles * METTER_IN_MILE)
        if(!isCircleInvisible) circleOptions.fillColor(shadeColor).strokeColor(strokeColor).strokeWidth(1F)
        else circleOptions.strokeWidth(0F)
            // Drawing circles with the help of circleOptions
        circle = map.addCircle(circleOptions)
        val circleZoomLevel = getZoomLevel(circle)
        // The bounds come from getZoomLevel for this circle, and 20 is the pixel padding around
        // them.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(circleZoomLevel, 20))

    }

    /**
     * Toggles the Next button's enabled state through its _isEnabled property.
     */
    private fun setNextButton(status: Boolean) {
        with(binding.includeNextBtnLayout.buttonNext) {
            _isEnabled = status
        }
    }


    private fun showRegularDistance(mContext: Context) {
        binding.includeTravelEventTitle.textViewTitleReg.text =
            getString(R.string.id_221094)
        binding.includeTravelEventTitle.textViewSubTextReg.text =
            getString(R.string.id_221095)

        // Next is enabled only after a numeric label is picked, so toInt gets a digit string. The
        // handler then moves the same screen to step 2 and resets the picker to index 0.
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            stateViewModel
                .stateModel
                .maxDistance = binding.pickerMiles.displayedValues[binding.pickerMiles.value].toInt()
            step = 2
            mGoogleMap!!.clear()
            circle.remove()
            setNextButton(false)
            showEventsDistance(mContext)
            binding.pickerMiles.value = 0

        }
    }
    @SuppressLint("SetTextI18n")
    private fun showEventsDistance(mContext: Context) {
        binding.includeNextBtnLayout.buttonNext.text = getString(R.string.id_151168)

        binding.includeTravelEventTitle.textViewTitleReg.text =
            getString(R.string.id_221097)
        binding.includeTravelEventTitle.textViewSubTextReg.text =
            getString(R.string.id_221095)
        binding.scroll.fullScroll(View.FOCUS_UP);
        mGoogleMap?.let { updateMap(it,50.0,true) }

        binding.includeNextBtnLayout.buttonNext.setOnClickListener {

            // Disabled while the request is in flight so the user can't submit twice; the callback
            // re-enables it on both success and failure.
            binding.includeNextBtnLayout.buttonNext.disable()
            stateViewModel
                .stateModel
                .maxDistanceEvents = binding.pickerMiles.displayedValues[binding.pickerMiles.value].toInt()
            // Any non-Success response carries a string resource id in message, which is shown as
            // a toast.
            DataManager.requestAdditionalState(stateViewModel.stateModel){response ->
               when(response){
                   is Success<*> -> {
                       showSuccessDialog()
                   }
                   else -> toastMe(getString(response.message!!))
               }

                binding
                   .includeNextBtnLayout.buttonNext.enable()

            }
        }
    }


    /**
     * Casts the host context to AppCompatActivity for its fragment manager. After 3000 ms the code
     * finishes the activity when backToProProfile is set, otherwise it opens the details screen
     * with moveToSecondaryTab true, and then dismisses the dialog. If show returns null, nothing
     * is scheduled.
     */
    private fun showSuccessDialog() {
        val supportFManager = (context as AppCompatActivity).supportFragmentManager
        val dialogFragment = MSPromptDialog.show(
            supportFManager,
            requireContext().getString(R.string.id_251193),
            requireContext().getString(R.string.id_251194),
            layout = R.layout.ms_fullscreen_dilaog_layout)

        dialogFragment?.let { dialog ->
            delay(3000) {
                if(stateViewModel.backToProProfile) dialog.requireActivity().finish() else
                dialog.findNavController().navigateWithAnimation(
                    R.id.action_travelDistanceRegularInputFragment_to_stateToServiceDetailsFragment,
                    bundleOf("moveToSecondaryTab" to true)
                )

                dialog.dismiss()
            }
        }

    }




}
