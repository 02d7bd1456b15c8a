/*
 * Renders an address card with an optional non-interactive map, configured once through setupView
 * with LocationParams. setupView stores the params, then in a posted callback fills the address
 * lines and the distance row, and starts the MapView lifecycle. onMapReady runs later as the
 * asynchronous map callback. It records the coordinates and, once tiles load, draws either an
 * exact marker or a randomly shifted marker inside a radius circle. The render helpers dereference
 * latLng with !!, so they depend on onMapReady having set it first.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.FragmentMapLocationBinding
import com.gallatro.usalinksystem.gallatro.utils.copyToClipboard
import com.gallatro.usalinksystem.gallatro.utils.drawCircle
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getZoomLevel
import com.gallatro.usalinksystem.gallatro.utils.metersToMiles
import kotlin.random.Random

class LocationView : BaseView<LocationParams>, OnMapReadyCallback {

	/**
	 * Assigned only when showMap is true; otherwise it stays null.
	 */
	private var mMap: MapView? = null
	/**
	 * Set by setupView and read later by the map callbacks and getCurrentLocation; null before
	 * setupView runs.
	 */
	private var params: LocationParams? = null
	private val binding: FragmentMapLocationBinding

	private var mGoogleMap: GoogleMap? = null
	/**
	 * Exact coordinates of params.location, set in onMapReady before either render helper reads
	 * them.
	 */
	private var latLng: LatLng? = null

	constructor (context: Context): super(context) {
		// Each constructor inflates and attaches the layout so that binding is assigned on every
		// construction path.
		binding = FragmentMapLocationBinding.inflate(LayoutInflater.from(context), this, true)
	}

	constructor (context: Context, attrs: AttributeSet): super(context, attrs) {
		binding = FragmentMapLocationBinding.inflate(LayoutInflater.from(context), this, true)
	}

	constructor (context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
		binding = FragmentMapLocationBinding.inflate(LayoutInflater.from(context), this, true)
	}

	override fun setupView(data: LocationParams): Unit = with (binding) {

		params = data

		// if inactive set alpha view
		if (data.isInactive) { root.alpha = 0.4f }

		// Posting defers this work to a later pass of the main thread's message queue.
		root.post {
			// get address
			data.location?.let { address ->

				// render address line
				if (data.exactAddress) {
					locationFirstLineAddress.text = address.fullAddressLine1
					locationSecondLineAddress.text = address.fullAddressLine2
				} else {
					locationFirstLineAddress.text = address.simpleAddressLine1
					locationSecondLineAddress.text = address.simpleAddressLine2
				}
			}

			// Reads params, so it must run after params is assigned above.
			getCurrentLocation()

			if (data.showMap) {
				mMap = binding.locationMapView

				mMap?.let { mMap ->
					mMap.onCreate(Bundle())
					mMap.onResume()
					mMap.getMapAsync(this@LocationView)
				}
			} else {
				binding.locationMapView.visibility = View.GONE
			}

			if (data.exactAddress) {
				// The long-press copy is wired only in exact mode, so the full address is copyable
				// only when it is also displayed.
				linearLayoutAddressLines.setOnLongClickListener {
					context.copyToClipboard("Address", data.location?.fullAddress ?: "")
					true
				}
			}
		}
	}

	override fun onMapReady(googleMap: GoogleMap) {

		// Without a location there is nothing to plot, so the map is left unconfigured and latLng
		// stays null.
		val location = params?.location ?: return

		mGoogleMap = googleMap

		// With zoom, scroll and toolbar disabled, the map acts as a fixed preview.
		mGoogleMap?.uiSettings?.isZoomGesturesEnabled = false
		mGoogleMap?.uiSettings?.isMapToolbarEnabled = false
		mGoogleMap?.uiSettings?.isScrollGesturesEnabled = false

		latLng = LatLng(location.lat, location.lng)

		// Rendering waits for the tiles to load, and the exact or approximate choice reads params
		// at that moment.
		mGoogleMap?.setOnMapLoadedCallback {
			if (params?.isApproximateMap == true) renderApproximateMap() else renderExactMap()
		}
	}

	private fun renderExactMap () {
		prepareMap(latLng!!, R.drawable.exact_location_marker)
		mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng!!, 17f))
	}

	private fun renderApproximateMap () {
		// This returns null only when latLng is unset, and then nothing is drawn.
		val falseCoordinates = getFalseCoordinates()

		falseCoordinates?.let { coordinates ->
			prepareMap(coordinates, R.drawable.yellow_marker)

			val radius = params?.approximateRadius
			// A null radius is passed as 0.
			val circle = mGoogleMap!!.addCircle(context.drawCircle(coordinates, radius ?: 0))
			// Fits the camera to the bounds from getZoomLevel with 20 px of padding.
			mGoogleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(circle.getZoomLevel(), 20))
		}
	}

	// shifts the point slightly so the exact location is not shown
	private fun getFalseCoordinates (): LatLng? {
		if (latLng != null) {
			// Each axis gets a random positive offset from 0.0001 up to 0.001 degrees, so latitude
			// 40.0 may become 40.0005; the point always moves north and east.
			val shiftedLat = latLng!!.latitude + Random.nextDouble(0.0001, 0.001)
			val shiftedLng = latLng!!.longitude + Random.nextDouble(0.0001, 0.001)
			return LatLng(shiftedLat, shiftedLng)
		}

		return null
	}

	private fun prepareMap (mLatLng: LatLng, marker: Int) {
		val iconGenerator = IconGenerator(context)
		iconGenerator.setBackground(context.getDrawableCompat(marker))
		iconGenerator.setContentPadding(0, 10, 0, 0)

		val bitmap = iconGenerator.makeIcon()
		// Clearing first keeps a single marker, and renderApproximateMap adds its circle after
		// this so the circle is kept.
		mGoogleMap?.clear()
		mGoogleMap?.addMarker(MarkerOptions()
			.position(mLatLng)
			.anchor(0.5f, 0.5f)
			.icon(BitmapDescriptorFactory.fromBitmap(bitmap)))
	}

	private fun getCurrentLocation () {
		binding.milesLayout.visibility = if (params?.isCurrentLocationVisible == true) {
			View.VISIBLE
		} else {
			View.GONE
		}

		if (params?.isCurrentLocationVisible == true) {
			val locationAddress = params?.location
			// If any link in this lookup is null, the distance text is left unchanged.
			val stateAddress = DataManager.currentSession?.user?.stateOperating?.get(locationAddress?.state)?.address
			val result = floatArrayOf(0.0f)
			if (locationAddress != null && stateAddress != null) {
				// distanceBetween writes meters into result[0], which is truncated before
				// conversion, so 1609.9 m becomes 1609.
				Location.distanceBetween(stateAddress.lat, stateAddress.lng, locationAddress.lat, locationAddress.lng, result)
				binding.milesTxt.text = context.getString(R.string.id_251031,metersToMiles(result[0].toInt()).toString())
			}
		}
	}
}
