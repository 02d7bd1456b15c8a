/*
 * Renders one state's service profile as a single RecyclerView row: its licenses, main title,
 * offered services, two travel distances and a small map. setAdapterItems stores the state pair
 * and triggers a rebind. onBindViewHolder then sorts the model's licenses into review categories
 * using session in-review data and the rejected-data handler, writes them back into the model and
 * hands them to nested adapters. initView wires the expand toggle, and setExpandableState fills
 * the address and starts the map, whose load callback draws the marker and radius circles in
 * updateMap. context and milesList are lateinit fields set during binding, so every expand, label
 * and map step must run after at least one bind.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.GenericFinancialToolLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.MapLabelGenericBinding
import com.gallatro.usalinksystem.gallatro.databinding.StateInServiceTemplateBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProStateIncludeModel
import com.gallatro.usalinksystem.gallatro.ui.common.HandleRejectedData
import com.gallatro.usalinksystem.gallatro.ui.common.ServiceProfileItemViewFactory
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.ExpandableViewController
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProTravelDistanceType.EventBooking
import com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters.ProTravelDistanceType.RegularBookings
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.locations.PrimaryStateListener
import com.gallatro.usalinksystem.gallatro.utils.collapse
import com.gallatro.usalinksystem.gallatro.utils.drawCircle
import com.gallatro.usalinksystem.gallatro.utils.expand
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.getKey
import com.gallatro.usalinksystem.gallatro.utils.getZoomLevel
import com.gallatro.usalinksystem.gallatro.utils.prepareServiceNodes
import com.gallatro.usalinksystem.gallatro.utils.setupRecyclerView
import org.joda.time.DateTime

/**
 * One-row adapter. hideChevron hides the header arrow, isExpandedView is the starting expanded
 * state and is toggled by header taps, and isAlwaysExpanded blocks collapsing and shows the
 * expandable area without animation.
 */
class StateInServiceAdapter(
    private var hideChevron: Boolean = false,
    private var isExpandedView: Boolean = false,
    private var isAlwaysExpanded: Boolean = false,
    stateData: Pair<String?, ProStateIncludeModel?>?
) : RecyclerView.Adapter<StateInServiceAdapter.ViewHolder>() {

    /**
     * Called with 0 when the regular-bookings card is tapped and 1 for the event-booking card,
     * together with the state name.
     */
    var onEditDistance: ((Int, String) -> Unit)? = null
    /**
     * Receives the state name when the edit-services layout is tapped.
     */
    var onEditService: ((String) -> Unit)? = null
    /**
     * Receives the current expanded flag on every bind and again after every header tap.
     */
    var onExpanded: ((Boolean) -> Unit)? = null
    /**
     * Captured from the item view in onBindViewHolder and read by setMainTitleItem,
     * setExpandableState and updateMap, which would throw if they ran before a bind.
     */
    private lateinit var context: Context
    /**
     * Rebuilt on every bind with exactly two entries, one per distance type; the map labels and
     * circles read its min and max values.
     */
    private lateinit var milesList: Map<ProTravelDistanceType, Int>
    /**
     * State name taken from the pair's first value, used to filter in-review entries and passed to
     * every listener.
     */
    private var state: String? = stateData?.first
    /**
     * Layout position of the holder at the last header tap.
     */
    private var mPosition: Int = -1
    private var viewWidth: Int? = null
    /**
     * Set from the state's address inside the map callback and read with !! in updateMap, which
     * runs only after that assignment.
     */
    private var latLng: LatLng? = null
    /**
     * Last marker added by updateMap.
     */
    private var marker: Marker? = null
    private var primaryStateListener: PrimaryStateListener? = null
    /**
     * Created in onCreateViewHolder, so it is null until a holder exists and the ?. calls before
     * that are skipped.
     */
    private var rejectedDataHandler: HandleRejectedData? = null
    /**
     * Public so hosts can read the current pair; replace it through setAdapterItems so that state
     * stays in sync.
     */
    var stateData: Pair<String?, ProStateIncludeModel?>? = stateData

    /**
     * Assigned in the getMapAsync callback; updateMap uses !! on it and is only registered after
     * this assignment.
     */
    private var mGoogleMap: GoogleMap? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = StateInServiceTemplateBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        val viewHolder = ViewHolder(binding)
        // Recreated for each new holder, using that holder's context.
        rejectedDataHandler = HandleRejectedData(viewHolder.itemView.context)
        return viewHolder
    }

    fun setOnAdapterListener(primaryStateListener: PrimaryStateListener) {
        this.primaryStateListener = primaryStateListener
    }

    /**
     * Updates both the name and the pair, then rebinds the single row.
     */
    fun setAdapterItems(stateData: Pair<String?, ProStateIncludeModel?>?) {
        state = stateData?.first
        this.stateData = stateData
        notifyDataSetChanged()
    }

    /**
     * When stateData is null, nothing is bound and the row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        stateData?.let { state ->
            val stateValue = state.second
            context = holder.itemView.context
            val regularBookingsDistance = stateValue?.maxDistance ?: 0
            val eventBookingDistance = stateValue?.maxDistanceEvents ?: 0
            // For example, maxDistance 25 with maxDistanceEvents null gives {RegularBookings=25,
            // EventBooking=0}.
            milesList = mapOf(RegularBookings to regularBookingsDistance,
                EventBooking to eventBookingDistance)
            holder.itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            viewWidth = holder.itemView.measuredWidth

            // Groups the session's in-review entries by their id so each review type can be looked
            // up in one step.
            val inReviewList = DataManager.currentSession?.user?.inReview?.groupBy { it.id }
            // Licenses pending addition for this state, taken from in-review entries.
            val liveLicenses = inReviewList?.get(InReviewDataTypes.BeautyLicense.id)?.filter { it.state == this.state }?.map { it.license }
            // Licenses pending removal for this state.
            val liveStateLicensesRemoval =  inReviewList?.get(InReviewDataTypes.BeautyLicenseRemoval.id)?.filter { it.state == this.state }?.map { it.license }

            val rejectedLicenses=rejectedDataHandler?.getRejectedLicenses(InReviewDataTypes.BeautyLicenseRemoval.id, stateData?.second?.licenses, this.state)

            holder.stateInclude.txtFtTitle.text = this.state

            // Licenses whose expiry is at or before now and that are not pending removal. A null
            // exp counts as 0, so a license without an expiry lands here.
            val licensesToUpdate = stateValue?.licenses?.filter { (it.exp ?: 0L) <= DateTime.now().millis && !liveStateLicensesRemoval.orEmpty().contains(it) }
            onExpanded?.invoke(isExpandedView)
            // Normal licenses are those that are not pending removal, not rejected and not due for
            // update.
            val normalStateLicenses = stateValue?.licenses?.filter { !liveStateLicensesRemoval.orEmpty().contains(it) && !rejectedLicenses.orEmpty().contains(it) && !licensesToUpdate.orEmpty().contains(it)}

           // Groups are appended in the order normal, update, rejected, removal, in review.
           // licenseType is set on the shared license object, so an instance that falls into two
           // groups keeps the type from the later group.
           this.state?.let { st ->
               val licensesList = ArrayList<ProRegLicenseModel>()
               //Adding State Licenses Normal
               normalStateLicenses?.mapTo(licensesList){license ->
                   license.licenseType= LicenseState.Normal
                   license
               }
               //Adding State Licenses to update
               licensesToUpdate?.mapTo(licensesList){license ->
                   license.licenseType= LicenseState.Update
                   license
               }
//Adding State Licenses Rejected Expired
               rejectedLicenses?.mapTo(licensesList){ license ->
                   license.licenseType= LicenseState.RemoveUpdateRejected
                   license
               }
               //Adding State Licenses to remove
               liveStateLicensesRemoval?.mapNotNullTo(licensesList){ license ->
                   license?.licenseType= LicenseState.Removal
                   license
               }
               //Adding State Licenses to add
               liveLicenses?.mapNotNullTo(licensesList){ license ->
                   license?.licenseType= LicenseState.InReview
                   license
               }

               // Merges the labelled licenses back into the model. Entries found by equals are
               // replaced in place and the rest, such as in-review additions, are appended. A
               // rebind therefore replaces rather than re-adds entries, as long as equals matches
               // them.
               licensesList.forEach { license ->
                   val index = stateValue?.licenses?.indexOf(license)
                   if(index!=null && index >-1){
                       stateValue?.licenses?.set(index,license)
                   }
                   else
                       stateValue?.licenses?.add(license)

               }

                //Notifies that there are no State Licenses
                holder.licenseEmptyStateSubtitle.visibility = if (licensesList.isEmpty()) View.VISIBLE else View.GONE
                // The empty-state text is formatted with the state name.
                holder.licenseEmptyStateSubtitle.text = context.getString(R.string.id_251035,this.state)

               holder.licensesRecycler.setupRecyclerView(false)
               // The nested adapter gets the merged model list, not licensesList. Its divider
               // callback both colours the divider and makes it visible.
               val licensesAdapter = LicensesAdapter(stateValue?.licenses, st, true).apply {
                   primaryStateListener?.let {
                       setOnAdapterListener(it)
                   }
                   onLastDividerColorChanged = {
                       holder.licensesDivider.setBackgroundColor(ContextCompat.getColor(holder.licensesDivider.context,it))
                       holder.licensesDivider.visibility=View.VISIBLE
                   }
               }
               holder.licensesRecycler.adapter = licensesAdapter
            }

            // A null title takes the same placeholder path as an empty one.
            setMainTitleItem(holder, stateValue?.title)

            holder.proServicesRecycler.setupRecyclerView(false)
            // Services come from the session's stateOperating entry for this state, not from
            // stateValue.
            val currentStateServices = this.state
                ?.let { DataManager.currentSession?.user?.stateOperating?.get(it)?.services }
            // groupService's callback builds the expandable service tree, and the item factory
            // receives the count of ungrouped services (0 when there are none).
            DataManager.groupService(services = currentStateServices) {
                ExpandableViewController(
                    holder.proServicesRecycler,
                    it.prepareServiceNodes()
                )
                    .setupAdapter(ServiceProfileItemViewFactory(currentStateServices?.size ?: 0))
            }

            // This click handler and the next three do nothing while the state name is null.
            holder.mainAddressInclude.root.setOnClickListener {
                this.state?.let { state ->
                    primaryStateListener?.onClickStateMainAddress(state)
                }
            }

            holder.editLayout.setOnClickListener {
                this.state?.let { it -> onEditService?.invoke(it) }
            }
            holder.regularBookingInclude.cardParentView.setOnClickListener {
                this.state?.let { it -> onEditDistance?.invoke(0, it) }
            }
            holder.eventBookingInclude.cardParentView.setOnClickListener {
                this.state?.let { it -> onEditDistance?.invoke(1, it) }
            }

            // Without a state name, the expand toggle, add-license button and distance texts are
            // left unwired.
            this.state?.let { it ->
                initView(holder, stateValue, it)
            }

            // The header shows only its title and chevron, so the badge and card text are hidden.
            holder.stateInclude.ftBadge.visibility = View.GONE
            holder.stateInclude.txtFtCard.visibility = View.GONE
        }
    }

    /**
     * Visibilities are reset first because the same views are rebound. An empty title shows a
     * placeholder plus a subtitle, and its click passes null instead of the title.
     */
    private fun setMainTitleItem(holder: ViewHolder, title: String?) {
        holder.stateMainTitleLayout.visibility = View.VISIBLE
        holder.proUserSubtitleOfTitle.visibility = View.GONE

        if (title.isNullOrEmpty()) {
            holder.stateMainTitle.text = context.getString(R.string.id_251019)
            holder.proUserSubtitleOfTitle.visibility = View.VISIBLE
            holder.stateMainTitleActionLayout.setOnClickListener {
                this.state?.let {
                    primaryStateListener?.addMainTitleClickListener(it, null)
                }
            }
        } else {
            holder.stateMainTitle.text = title
            holder.stateMainTitleActionLayout.setOnClickListener {
                this.state?.let { state ->
                    primaryStateListener?.addMainTitleClickListener(state, title)
                }
            }
        }

        // Review states override the defaults above, checked in the order rejected, pending title,
        // pending deletion; only the first match applies. When none match, the earlier text stays.
        this.state?.let { state ->
            val titleInReview=DataManager.currentSession?.user?.inReview?.firstOrNull{it.id==InReviewDataTypes.ProTitle.id && it.state==this.state}
            val titleDeletionInReview=DataManager.currentSession?.user?.inReview?.firstOrNull{it.id==InReviewDataTypes.ProTitleRemoval.id && it.state==this.state}

                    when{
                        rejectedDataHandler?.isMainTitleRejected(state) == true -> {
                           holder.proUserSubtitleOfTitle.visibility = View.GONE
                            // In the rejected case the title shown is the session's
                            // currentStateData title when present, not the title argument.
                            DataManager.currentSession?.user?.currentStateData?.title?.let { holder.stateMainTitle.text = it }
                            holder.stateMainTitleDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.red_ms))
                            holder.stateMainTitleHelperTxt.text=holder.stateMainTitleHelperTxt.context.getString(R.string.id_251282)
                            holder.stateMainTitleHelperTxt.visibility = View.VISIBLE
                        }
                        titleInReview!=null -> {
                            holder.proUserSubtitleOfTitle.visibility = View.GONE
                            // While a new title is pending, the main line shows a fixed string and
                            // the helper text is formatted with the pending title.
                            holder.stateMainTitle.text=context.getString(R.string.id_155995)
                            holder.stateMainTitleDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_ms))
                            holder.stateMainTitleHelperTxt.text=holder.stateMainTitleHelperTxt.context.getString(R.string.id_251283,titleInReview.title)
                            holder.stateMainTitleHelperTxt.visibility = View.VISIBLE
                        }
                        titleDeletionInReview!=null -> {
                            // While a deletion is pending, the title shown is the one stored on
                            // the review entry.
                            holder.stateMainTitle.text=titleDeletionInReview.title
                            holder.stateMainTitleDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_ms))
                            holder.stateMainTitleHelperTxt.text=holder.stateMainTitleHelperTxt.context.getString(R.string.id_251284)
                            holder.stateMainTitleHelperTxt.visibility = View.VISIBLE
                        }
                    }
                }
            }

    /**
     * Reports one row even when stateData is null; binding then leaves the row unchanged.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The chevron image is reset to its down arrow. When the row binds expanded, its rotation is
     * increased by 180 degrees relative to the current value.
     */
    private fun initView(holder: ViewHolder, item: ProStateIncludeModel?, state: String) {
        holder.stateInclude.cardRightIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        if (hideChevron) {
            holder.stateInclude.cardRightIcon.visibility = View.GONE
        }
        holder.btnAddLicense.setOnClickListener {
            primaryStateListener?.addNewLicenseClickListener(state)
        }
        // Runs before the expanded check so the toggle and distance texts exist whether or not the
        // row starts expanded.
        setTravelDistanceItems(holder, item)

        if (isExpandedView) {
            setExpandableState(holder, item)
            holder.stateInclude.cardRightIcon.rotation += 180F
        }

    }

    private fun setTravelDistanceItems(
        holder: ViewHolder,
        item: ProStateIncludeModel?
    ) {
        // Keeps this holder out of the recycling pool, so its map view and listeners stay with
        // this row.
        holder.setIsRecyclable(false)
        // The texts show the raw map values, for example "25 miles", or "0 miles" when a distance
        // was null.
        holder.regularBookingInclude.txtFtCard.text = "${milesList[RegularBookings]} miles"
        holder.eventBookingInclude.txtFtCard.text = "${milesList[EventBooking]} miles"
        // Tapping while collapsed expands the row; tapping while expanded collapses it unless
        // isAlwaysExpanded is set. In that last case only the chevron turns, since the rotation
        // happens on every tap.
        holder.stateInclude.root.setOnClickListener {
            mPosition = holder.layoutPosition
            holder.stateInclude.cardRightIcon.rotation += 180F
            if (!isExpandedView) {
                isExpandedView = true
                setExpandableState(holder, item)
            } else if (isExpandedView && !isAlwaysExpanded) {
                isExpandedView = false
                holder.travelDistanceExpandable.collapse()
            }
            onExpanded?.invoke(isExpandedView)
        }
    }

    /**
     * Runs on each expand, so the address, labels and map are set up again each time.
     */
    private fun setExpandableState(holder: ViewHolder, item: ProStateIncludeModel?) {
        holder.mainAddressInclude.ftBadge.background =
            getDrawableCompat(context, R.drawable.yellow_marker)
        val address = item?.address
        holder.mainAddressInclude.txtFtTitle.text = address?.address
        holder.mainAddressInclude.txtFtCard.text = "${address?.city} ${address?.state} ${address?.zip}"
        // The help text is formatted with the address's state, not the adapter's state name.
        holder.travelDistanceHelpText.text =
            holder.itemView.context.getString(R.string.id_251033, address?.state)
        setLabelMapProperty(
            holder.regularBookingInclude,
            RegularBookings.shortName,
            RegularBookings.name,
            ContextCompat.getColor(context, R.color.white),
            getDrawableCompat(context, R.drawable.regular_map_label)
        )
        setLabelMapProperty(
            holder.eventBookingInclude,
            EventBooking.shortName,
            EventBooking.name,
            ContextCompat.getColor(context, R.color.colorPrimary),
            getDrawableCompat(context, R.drawable.event_map_label)
        )
        // The map view is created before the labels, and the circles themselves appear later
        // through the map-loaded callback.
        initMapView(holder)
        initMapLabels(holder)
        // With isAlwaysExpanded the area is simply made visible; otherwise the expand animation
        // runs.
        if (isAlwaysExpanded) {
            holder.travelDistanceExpandable.visibility = View.VISIBLE
        } else {
            holder.travelDistanceExpandable.expand()
        }
        // Posted so the rejected data is cleared only after the current bind has already read it.
        // Clearing uses the session's activeState rather than this adapter's state name.
        holder.travelDistanceExpandable.post {
            DataManager.currentSession?.user?.activeState?.let { it->
                rejectedDataHandler?.clearAllRejectedData(it)
            }
        }
    }

    /**
     * Sets up one distance card: badge text, colour and background, plus its title.
     */
    private fun setLabelMapProperty(
        label: GenericFinancialToolLayoutBinding,
        badgeText: String,
        title: String,
        textColor: Int,
        backgroundDrawable: Drawable?
    ) {
        label.ftBadge.apply {
            text = badgeText
            setTextColor(textColor)
            background = backgroundDrawable
        }
        label.txtFtTitle.text = title
    }

    private fun initMapView(holder: ViewHolder) {
        // The map view is started with no saved state and made non-clickable, so taps go to the
        // row.
        holder.mapView.onCreate(null)
        holder.mapView.isClickable = false
        holder.mapView.getMapAsync { googleMap ->
            val googleMapOptions = GoogleMapOptions().liteMode(true)
            mGoogleMap = googleMap
            googleMap?.mapType = googleMapOptions.mapType
            mGoogleMap?.uiSettings?.setZoomGesturesEnabled(false)
            mGoogleMap?.uiSettings?.setScrollGesturesEnabled(false)
            mGoogleMap?.uiSettings?.isMapToolbarEnabled = false
            // The map needs the state's address coordinates; without an address it stays empty.
            val address = stateData?.second?.address ?: return@getMapAsync
            latLng = LatLng(address.lat, address.lng)
            // Drawing waits for the map to finish loading, so the bounds-based camera move in
            // updateMap runs on a laid-out map.
            mGoogleMap!!.setOnMapLoadedCallback {
                updateMap()
            }
        }
    }

    /**
     * The first label describes the larger radius and the second the smaller one. For example,
     * regular 25 and events 10 puts "25 miles" with the regular badge first and "10 miles" with
     * the event badge second.
     */
    private fun initMapLabels(holder: ViewHolder) {
        holder.firstMapInclude.mapRadiusInMiles.text = "${milesList.values.maxOrNull()} miles"
        holder.secondMapInclude.mapRadiusInMiles.text = "${milesList.values.minOrNull()} miles"
        // milesList always holds two entries, so the max here is never null.
        val maxDistance = milesList.values.maxOrNull()!!
        // Which type is returned when both distances are equal depends on getKey. If no key is
        // returned, the label badges are left as they were.
        val maxDistanceState = getKey(milesList, maxDistance)
        when (maxDistanceState) {
            RegularBookings -> {
                holder.firstMapInclude.setMapLabelInfo(
                    getDrawableCompat(context, R.drawable.regular_map_label)!!,
                    ContextCompat.getColor(context, R.color.white),
                    RegularBookings.shortName
                )
                holder.secondMapInclude.setMapLabelInfo(
                    getDrawableCompat(context, R.drawable.event_map_label)!!,
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    EventBooking.shortName
                )
            }
            EventBooking -> {
                holder.firstMapInclude.setMapLabelInfo(
                    getDrawableCompat(context, R.drawable.event_map_label)!!,
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    EventBooking.shortName
                )
                holder.secondMapInclude.setMapLabelInfo(
                    getDrawableCompat(context, R.drawable.regular_map_label)!!,
                    ContextCompat.getColor(context, R.color.white),
                    RegularBookings.shortName
                )
            }
            else -> return
        }
    }

    /**
     * Styles one map label; the text is upper-cased.
     */
    private fun MapLabelGenericBinding.setMapLabelInfo(
        backgroundDrawable: Drawable,
        textColor: Int,
        labelText: String
    ) {
        mapLabelIcon.apply {
            background = backgroundDrawable
            setTextColor(textColor)
            text = labelText.uppercase()
        }
    }

    /**
     * Adds a yellow marker at the address, then a circle for each of the larger and smaller
     * distances. The camera is fitted to the larger circle with 20 pixels of padding, so with 25
     * and 10 the view frames the 25 circle.
     */
    private fun updateMap() {
        val minDistance = milesList.values.minOrNull()
        val maxDistance = milesList.values.maxOrNull()
        val mIconFactory = IconGenerator(context)
        mIconFactory.setBackground(getDrawableCompat(context, R.drawable.yellow_marker))
        // The 10-pixel top padding offsets the icon content inside the marker background.
        mIconFactory.setContentPadding(0, 10, 0, 0);
        // Initialize a new bitmap from icon factory class
        val markerIcon = mIconFactory.makeIcon()
        marker = mGoogleMap!!.addMarker(
            MarkerOptions().position(latLng!!)
                .title("my address")
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
        )
        val maxDistanceCircle = mGoogleMap!!.addCircle(context.drawCircle(latLng!!, maxDistance!!))
        mGoogleMap!!.addCircle(context.drawCircle(latLng!!, minDistance!!))
        mGoogleMap!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(maxDistanceCircle.getZoomLevel(), 20)
        )
    }


    /**
     * Caches the views from the inflated binding that the bind and expand steps read.
     */
    inner class ViewHolder(itemView: StateInServiceTemplateBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val mapView = itemView.mapViewStateToService
        val stateInclude = itemView.locationInclude
        val mainAddressInclude = itemView.mainAddressInclude
        val regularBookingInclude = itemView.regularBookingInclude
        val eventBookingInclude = itemView.eventBookingInclude
        val licensesRecycler = itemView.recyclerLicenses
        val licensesDivider: View = itemView.licensesDivider
        val firstMapInclude = itemView.mapLabelFirst
        val secondMapInclude = itemView.mapLabelSecond
        val proServicesRecycler = itemView.proServicesRecycler
        val travelDistanceExpandable = itemView.expandableLayout
        val travelDistanceHelpText = itemView.travelDistanceHelpTxt
        val btnAddLicense = itemView.txtAddLicense
        val stateMainTitleLayout = itemView.stateMainTitleLayout
        val stateMainTitle = itemView.stateMainTitle
        val stateMainTitleActionLayout = itemView.stateMainTitleActionLayout
        val stateMainTitleHelperTxt = itemView.stateMainTitleHelperTxt
        val stateMainTitleDivider: View = itemView.mainTitleDivider
        val editLayout = itemView.layoutEditServices
        val licenseEmptyStateSubtitle=itemView.licenseEmptyStateSubtitle
        val proUserSubtitleOfTitle=itemView.proUserSubtitleOfTitle
    }
}
