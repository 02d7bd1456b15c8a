/*
 * Lets a professional pick a travel radius on a ten-slot number picker and draws it on a Google
 * map as a circle around the address of the licence for the current state. Subclasses supply the
 * title and subtitle and set the Next button's action, while this base class inflates the shared
 * layout, forwards the fragment lifecycle to the MapView and enables Next only for numeric picks.
 * The map arrives asynchronously in onMapReady, which stores both the map and the centre point
 * that updateMap needs, so picks made before then draw nothing. When the user resumes a
 * registration saved for later, the saved distance for the current travel type is restored once
 * the map is ready.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.travel_distance

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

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
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupTravelDistanceBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment.ProRegBaseFragment
import com.gallatro.usalinksystem.gallatro.utils.getZoomLevel

abstract class BaseTravelFragment : ProRegBaseFragment(), OnMapReadyCallback {

    private var _binding: ViewgroupTravelDistanceBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    val binding: ViewgroupTravelDistanceBinding get() = _binding!!

    private var mGoogleMap: GoogleMap? = null
    private var latLng: LatLng? = null
    private var mMap: MapView? = null
    private var circle: Circle? = null
    private var marker: Marker? = null
    private var circleOptions: CircleOptions = CircleOptions()
    /**
     * Converts the picked miles into the metres that the circle radius takes: 10 miles gives a
     * radius of 16093.4 m.
     */
    private val METTER_IN_MILE: Double = 1609.34
    private val shadeColor = 0x44FF0000
    val strokeColor = Color.GRAY

    abstract val viewTitle: String

    abstract val viewSubTitle: String

    override fun getActionBarTitle() = getString(R.string.id_221008)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewgroupTravelDistanceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            includeTravelEventTitle.textViewTitleReg.text = viewTitle
            includeTravelEventTitle.textViewSubTextReg.text = viewSubTitle

            mMap = mapViewTravelDistanceEvent
            // MapView needs its own onCreate with the saved state before getMapAsync. The
            // lifecycle overrides below forward the remaining callbacks it depends on.
            mMap?.onCreate(savedInstanceState)
            mMap?.getMapAsync(this@BaseTravelFragment)

            setNextButton(false)

            pickerMiles.displayedValues = resources.getStringArray(R.array.distance)
            pickerMiles.minValue = 0
            // The index range 0..9 expects ten entries in the distance array.
            pickerMiles.maxValue = 9

            pickerMiles.setOnValueChangedListener { _, _, _ ->

                // Only numeric entries describe a distance that can be drawn on the map
                if (pickerMiles.displayedValues[pickerMiles.value].matches(Regex("^[0-9]+\$"))) {
                    // For an entry "25" the circle radius becomes 25 × 1609.34 = 40233.5 m. A
                    // non-numeric entry disables Next but leaves the last drawn circle on the map.
                    updateMap(mGoogleMap, pickerMiles.displayedValues[pickerMiles.value].toDouble())
                    setNextButton(true)
                } else {
                    setNextButton(false)
                }

            }

            textViewTravelDistanceEvent.text = getString(R.string.id_221096)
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

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        /*zoom*/
        googleMap?.uiSettings?.isZoomGesturesEnabled = false
        mGoogleMap?.uiSettings?.isScrollGesturesEnabled = false

        val address: Address? = DataManager.preRegProUser.getLicensesForCurrentState()?.address

        // Without a licence address the centre falls back to 0,0 instead of leaving latLng null,
        // so updateMap still draws.
        latLng = LatLng(address?.lat ?: 0.0, address?.lng ?: 0.0)

        // If returning from Finish Later in Pro Registration.
        if (DataManager.finishProRegLater) {
            restoreFinishLaterData()
        }
    }

    private fun restoreFinishLaterData() {

        // Type 1 restores the regular maxDistance and type 2 the event maxDistanceEvents; each
        // subclass writes its type in onViewCreated. Any other value restores nothing.
        when (DataManager.preRegProUser.helperProRequestModel().travelDistanceType) {
            1 -> {
                DataManager.preRegProUser.getLicensesForCurrentState()?.maxDistance?.let { dist ->
                    binding.pickerMiles.value =
                        binding.pickerMiles.displayedValues.indexOf(dist.toString())
                    updateMap(
                        mGoogleMap,
                        binding.pickerMiles.displayedValues[binding.pickerMiles.value].toDouble()
                    )
                    setNextButton(true)
                }
            }
            2 -> {
                DataManager.preRegProUser.getLicensesForCurrentState()?.maxDistanceEvents?.let { dist ->
                    binding.pickerMiles.value =
                        binding.pickerMiles.displayedValues.indexOf(dist.toString())
                    updateMap(
                        mGoogleMap,
                        binding.pickerMiles.displayedValues[binding.pickerMiles.value].toDouble()
                    )
                    setNextButton(true)
                }
            }
            else -> Unit
        }
    }

    private fun updateMap(map: GoogleMap?, miles: Double) {
        // Clearing first keeps a single marker and circle on the map, because every pick redraws
        // both.
        mGoogleMap?.clear()

        // latLng is set only in onMapReady, so a call made before the map is ready draws nothing.
        latLng?.let {
            marker = mGoogleMap?.addMarker(
                MarkerOptions()
                    .position(it)
                    .title(getString(R.string.my_address))
            )
            circleOptions = CircleOptions()
                .center(latLng!!) //set center
                .radius(miles * METTER_IN_MILE) //set radius in meters
                .fillColor(shadeColor)
                .strokeColor(strokeColor)
                .strokeWidth(1f)
            circle = map?.addCircle(circleOptions)

            // The camera move waits until the map has finished loading. It frames the bounds
            // returned by getZoomLevel on the circle, padded by 20 pixels.
            circle?.let { circle ->
                map?.setOnMapLoadedCallback {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(circle.getZoomLevel(), 20)
                    )
                }
            }
        }
    }

    fun setNextButton(status: Boolean) {
        with(binding.includeNextBtnLayout.buttonNext) {
            if (status) {
                this.enable()
            } else {
                this.disable()
            }
        }
    }
}
