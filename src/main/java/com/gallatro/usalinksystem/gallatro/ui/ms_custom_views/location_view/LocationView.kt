/*
 * Drives a full-screen address picker shown in a PopupWindow over a fragment's view, used to
 * select, add or edit an address. One of three constructors picks a LocationViewCommand subclass.
 * That command holds the working address and decides which rows appear and how the cart check and
 * save behave. The user's choice can come from typed Places suggestions, the device's geocoded
 * current location, or stored home/work rows. Every path ends in displayAddressView, which hands
 * the command to AddressVerifyFragment, whose callbacks lead to save() and then dismiss(). The
 * fragment's view must already exist when this object is built, because building it reads the
 * context through requireView().
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.location.LocationManagerCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.appbar.MaterialToolbar
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionPriority
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionType
import com.gallatro.usalinksystem.gallatro.data.handlers.PermissionsManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.SimpleRowItemPlaceApiBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupLocationSerchBinding
import com.gallatro.usalinksystem.gallatro.databinding.WorkHomeLocationBinding
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import com.gallatro.usalinksystem.gallatro.service.MSLocationListener
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ShoppingRequestType
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.AddressVerifyFragment
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.DialogTypeModifyAddress
import com.gallatro.usalinksystem.gallatro.utils.disable
import com.gallatro.usalinksystem.gallatro.utils.enable
import com.gallatro.usalinksystem.gallatro.utils.getColorCompat
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.hideSoftKeyboard
import com.gallatro.usalinksystem.gallatro.utils.isPermissionGranted
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.showSoftKeyboard
import java.io.Serializable
import java.util.Locale

/**
 * Is listener both for the home/work checkboxes and for the Places suggestion adapter. Building it
 * through the primary constructor alone leaves command null and googlePlaceAdapter uninitialized,
 * since only the secondary constructors call init().
 */
class LocationView(private val fragment: Fragment,
                   private val addressModel: AddressModel) : CompoundButton.OnCheckedChangeListener, GoogleAddressSuggestionListener {

    /**
     * Each mode is a Serializable object with readResolve, so a deserialized value is the same
     * singleton and still matches the when branches in init().
     */
    sealed class LocationViewType : Serializable {
        object Select : LocationViewType() { private fun readResolve(): Any = Select }
        object Add : LocationViewType() { private fun readResolve(): Any = Add }
        object Edit : LocationViewType() { private fun readResolve(): Any = Edit }
    }

    /**
     * Defaults to Add until a secondary constructor overwrites it before calling init().
     */
    private var locationViewType: LocationViewType = LocationViewType.Add
    /**
     * Set only by the Edit constructor; init() uses it to preload the stored address into the
     * command.
     */
    private var locationId: Long? = null

    var command: LocationViewCommand? = null
    private var msLocationListener: MSLocationListener? = null
    /**
     * The setter pushes every change into the suggestion adapter's filter and shows the clear icon
     * only for non-empty text. Setting it before init() has run fails, because googlePlaceAdapter
     * is lateinit.
     */
    private var searchQuery: String? = null
        set (value) {
            field = value
            googlePlaceAdapter.filter.filter(value)
            searchView.imageClearEditText.isVisible = !value.isNullOrEmpty()
        }
    /**
     * Kept in a field so showCurrentLocationView can detach it while filling the text box
     * programmatically.
     */
    private var searchTextWatcher: TextWatcher? = null

    var onSave: ((Address?) -> Unit)? = null
    var onDismiss :(() -> Unit)? = null
    var onCartCleared: ((Address?) -> Unit)? = null
    private lateinit var googlePlaceAdapter: GoogleProfileAddressSuggestion
    private var popupWindow : PopupWindow? = null
    /**
     * Initializes the Places SDK on first use, with the maps key and US locale, only if no other
     * code has done so, then builds the client used by the suggestion adapter.
     */
    private val placeClient: PlacesClient by lazy {
        if (!Places.isInitialized()) Places.initialize(context, context.getString(R.string.google_maps_key), Locale.US)
        Places.createClient(context)
    }

    private val toolbar: MaterialToolbar?
        get() {
            // Treats the first child of the fragment's root as the toolbar. Any other first child
            // gives null, and a root with no children makes first() throw.
            return (fragment.requireView() as ViewGroup).children.first() as? MaterialToolbar
        }

    private val viewGroup: ViewGroup?
        get() {
            // Non-null only when there is no toolbar, so show() takes exactly one of its two
            // popup-placement branches, or neither if the root view is not a ViewGroup.
            if (toolbar == null) {
                when (val rootView = fragment.requireView()?.rootView) {
                    is ViewGroup -> return rootView
                    else -> return null
                }
            }
            return null
        }

    private val context: Context
        get() = parentView.context


    /**
     * Created while the object is being built, so fragment.requireView() already runs at
     * construction time. It is the popup's single content view that every command fills.
     */
    private val linearLayout: LinearLayout = LinearLayout(context)

    /**
     * Built on first access from command.show(). Two deferred steps run after it: a post that
     * copies any preloaded command address into the box, and, 150 ms later, focusing the box and
     * raising the keyboard.
     */
    private val searchView : ViewGroupLocationSerchBinding by lazy {

        val binding = ViewGroupLocationSerchBinding.inflate(LayoutInflater.from(context), parentView, false)
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.id = View.generateViewId()

        binding.editTextLocation.let {

            it.hint = context.getString(R.string.id_341074)
            it.imeOptions = EditorInfo.IME_ACTION_DONE
            // Typing drives searchQuery through this watcher, and searchQuery filters the adapter.
            // Text put in by the post below therefore also starts a search.
            searchTextWatcher = it.addTextWatcher()
            it.addTextChangedListener(searchTextWatcher)
            it.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        it.hideSoftKeyboard(context)
                        true
                    }
                    else -> false
                }
            }
        }

        binding.imageClearEditText.setOnClickListener {
            binding.editTextLocation.setText("")
            // Set explicitly as well, so the filter and clear icon are reset even if the watcher
            // sees the text already empty.
            this@LocationView.searchQuery = null
        }

        binding.cancelButton.setOnClickListener {
            // Dismissing the popup fires the dismiss listener set in show(), which runs this
            // class's dismiss() cleanup.
            popupWindow?.dismiss()
        }

        binding.editTextLocation.post {
            // Only Edit mode has an address here at this point, preloaded in init() from
            // locationId, so editing starts with the stored address as the query.
            if(command!!.address !=null){
                binding.editTextLocation.setText(command!!.address.toString())
            }
        }

        binding.editTextLocation.postOnAnimationDelayed({
            binding.editTextLocation.requestFocus()
            binding.editTextLocation.showSoftKeyboard(context)
        }, 150)

        binding.root.addAnimationOnAddNewView()
        return@lazy binding
    }

    private val recyclerView : RecyclerView by lazy {
        return@lazy RecyclerView(context).also {
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundColor(context.getColorCompat(R.color.white))
            it.id = View.generateViewId()
            it.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            it.layoutManager = LinearLayoutManager(context)
            it.addAnimationOnAddNewView()
        }
    }

    /**
     * Row for the device's current location. Without fine-location permission it shows a prompt.
     * With permission it is made non-clickable and a lookup starts after layout, and
     * loadCurrentLocationAddress makes it clickable again once an address arrives.
     */
    private val currentLocationView: SimpleRowItemPlaceApiBinding by lazy {
        val binding = SimpleRowItemPlaceApiBinding.inflate(LayoutInflater.from(context), parentView, false)
        binding.txtMenu.text = context.getString(R.string.id_341075)
        binding.imgMenu.setImageDrawable(context.getDrawableCompat(R.drawable.ic_location_1 ))
        binding.textViewOptions.visibility = View.GONE
        binding.root.setBackgroundColor(context.getColorCompat(R.color.white))
        binding.chkUseAddress.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE
        binding.root.id = View.generateViewId()

        if(!context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
            binding.txtStoredAddress.text = context.getString(R.string.id_341076)
        } else {
            binding.root.isClickable = false
            binding.root.post {
                performGetCurrentUserLocation(true)
            }
        }

        binding.root.setOnClickListener {
            // Promotes the cached geocoded address to the working address. If no location has been
            // geocoded yet, a fresh lookup starts instead of opening the verify screen.
            command!!.address = command!!.currentAddress
            if(command!!.address !=null){
                displayAddressView()
            }
            else{
                performGetCurrentUserLocation()
            }
        }

        binding.root.addAnimationOnAddNewView()
        return@lazy binding
    }

    /**
     * Checkbox rows that tag the first suggestion as Home or Work. The tag on chkUseAddress is
     * what onCheckedChanged reads to set the location type.
     */
    private val homeAddressView : WorkHomeLocationBinding by lazy {
        val binding = WorkHomeLocationBinding.inflate(LayoutInflater.from(context))
        binding.imgMenu.setImageDrawable(context.getDrawableCompat(R.drawable.ic_home_1 ))
        binding.txtMenu.text = context.getString( R.string.id_155016)
        binding.txtStoredAddress.setText("")
        binding.txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
        binding.root.setBackgroundColor(context.getColorCompat(R.color.white))

        binding.root.id = View.generateViewId()
        binding.chkUseAddress.tag = LocationType.Home
        binding.chkUseAddress.setOnCheckedChangeListener(this@LocationView)
        return@lazy binding
    }

    private val workAddressView : WorkHomeLocationBinding by lazy {
        val binding = WorkHomeLocationBinding.inflate(LayoutInflater.from(context))
        binding.imgMenu.setImageDrawable(context.getDrawableCompat(R.drawable.ic_work_1 ))
        binding.txtMenu.text = context.getString( R.string.id_155021)
        binding.txtStoredAddress.setText("")
        binding.txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
        binding.root.setBackgroundColor(context.getColorCompat(R.color.white))
        binding.chkUseAddress.tag = LocationType.Work
        binding.chkUseAddress.setOnCheckedChangeListener(this)
        binding.root.id = View.generateViewId()
        return@lazy binding
    }

    /**
     * Read-only rows for already-stored home and work addresses. They have no checkbox listener,
     * and setupFilledHomeWorkUserAddress hides the checkbox and gives them a click handler
     * instead.
     */
    private val filledHomeAddressView: WorkHomeLocationBinding by lazy {
        val binding = WorkHomeLocationBinding.inflate(LayoutInflater.from(context))
        binding.imgMenu.setImageDrawable(context.getDrawableCompat(R.drawable.ic_home_1))
        binding.txtMenu.text = context.getString(R.string.id_155016)
        binding.txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
        binding.root.setBackgroundColor(context.getColorCompat(R.color.white))
        binding.root.id = View.generateViewId()
        binding.chkUseAddress.tag = LocationType.Home
        return@lazy binding
    }

    private val filledWorkAddressView: WorkHomeLocationBinding by lazy {
        val binding = WorkHomeLocationBinding.inflate(LayoutInflater.from(context))
        binding.imgMenu.setImageDrawable(context.getDrawableCompat(R.drawable.ic_work_1))
        binding.txtMenu.text = context.getString(R.string.id_155021)
        binding.txtStoredAddress.setText("")
        binding.txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
        binding.root.setBackgroundColor(context.getColorCompat(R.color.white))
        binding.chkUseAddress.tag = LocationType.Work
        binding.root.id = View.generateViewId()

        return@lazy binding
    }

    /**
     * Every context and inflation lookup goes through requireView(), which throws if the
     * fragment's view has been destroyed.
     */
    private val parentView : ViewGroup
            get() = fragment.requireView() as ViewGroup

    private fun isLocationEnabled(): Boolean {

        // Uses LocationManagerCompat, so the system location switch is read the same way across
        // API levels.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return LocationManagerCompat.isLocationEnabled(locationManager!!)
    }

    /**
     * Used for editing: it stores the id before init() so the command starts with the saved
     * address.
     */
    constructor(fragment: Fragment, addressModel: AddressModel, locationViewTypeEdit: LocationViewType.Edit, locationId :Long) : this(fragment, addressModel){
        this.locationId = locationId
        this.locationViewType = locationViewTypeEdit
        init()

    }
    constructor(fragment: Fragment, addressModel: AddressModel, locationViewType: LocationViewType.Add) : this(fragment, addressModel){
        this.locationViewType  = locationViewType
        init()
    }

    constructor(fragment: Fragment, addressModel: AddressModel, locationViewType: LocationViewType.Select) : this(fragment, addressModel){
        this.locationViewType  = locationViewType
        init()
    }

    /**
     * Picks the command for the mode, preloads the address in Edit mode, then builds the adapter
     * with that command. The adapter must come last because it needs the command that was just
     * created.
     */
    private fun init(){

        command = when(locationViewType){
            LocationViewType.Select -> LocationSelectCommand()
            LocationViewType.Edit -> LocationEditCommand()
            LocationViewType.Add -> LocationAddCommand()
        }

        locationId?.let{
            command!!.address = addressModel.getAddressById(it)
        }

        googlePlaceAdapter = GoogleProfileAddressSuggestion(placeClient, this, command!!)
    }

    /**
     * Resets the query, lets the command fill linearLayout, then anchors the popup. With a toolbar
     * the popup sits under it, and its height is the parent's height minus the toolbar's: a 1920
     * px parent with a 168 px toolbar gives 1752 px. Without a toolbar it covers the root view's
     * height below parentView.
     */
    fun show() {
        searchQuery = null
        recyclerView.adapter = googlePlaceAdapter
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.setBackgroundColor(context.getColorCompat(R.color.black_transparent_50))
        linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        searchView.editTextLocation.setText("")
        command?.show()
        toolbar?.let { toolbar->
            popupWindow = PopupWindow(linearLayout, parentView.width, parentView.height - toolbar.height, true).apply {
                showAsDropDown(toolbar)
            }
            // The subtitle appears only when an address is already loaded, which is Edit mode.
            // Toolbar menu items stay disabled until dismiss() enables them again.
            toolbar.subtitle = command!!.address?.let { context.getString(R.string.id_155019) }
            for(i in 0 until toolbar.menu.size()){
                toolbar.menu.getItem(i).disable(context)
            }
        }

        viewGroup?.let { viewGroup ->
            popupWindow = PopupWindow(linearLayout, parentView.width, viewGroup.height, true).apply {
                showAsDropDown(parentView)
            }
        }

        // Any way of closing the popup, including the cancel button, goes through dismiss(), so
        // the toolbar is restored and the location listener is released.
        popupWindow?.setOnDismissListener {
            dismiss()
        }

        // Consume touches that fall outside the popup content
        popupWindow?.setTouchInterceptor { _, event ->
            when {
                event.x < linearLayout.left -> true
                event.x > linearLayout.right -> true
                event.y < linearLayout.top -> true
                event.y > linearLayout.bottom -> true
                else -> false
            }
        }
    }

    /**
     * Turns an emptied field into a null query rather than an empty string, which keeps the clear
     * icon hidden and the filter in its cleared state.
     */
    private fun EditText.addTextWatcher() : TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = if(s.isNullOrEmpty()) null else s.toString()
                this@LocationView.searchQuery = text
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
    }

    /**
     * Reports the command's current address to the owner, then tears the popup down.
     */
    private fun save(){
        onSave?.invoke(command?.address)
        dismiss()
    }

    private fun dismiss(){
        toolbar?.let { toolbar->
            toolbar.subtitle = null
            for (i in 0 until toolbar.menu.size()) {
                toolbar.menu.getItem(i).enable(context)
            }
        }
        // Drops the callback and the listener reference so a later location fix cannot update
        // views after closing.
        msLocationListener?.locationReceivedListener = null
        msLocationListener = null
        onDismiss?.invoke()
        popupWindow?.dismiss()
    }

    /**
     * Fires for both checks and unchecks, and always copies the first suggestion into the working
     * address. Unchecking the box here calls this method again with isChecked false, which only
     * repeats that copy. The Home or Work type from the tag is then applied, and the verify screen
     * opens. Nothing opens when no suggestion exists.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        command!!.address = command!!.firstSuggestedAddress
        if(isChecked && command!!.address !=null){
            buttonView?.isChecked = false
            command!!.address?.locationType = buttonView?.tag as LocationType
            displayAddressView()
        }
    }

    override fun onResultChanged(resultCount: Int) {

    }

    /**
     * Called by the adapter when a suggestion row is tapped. The address setter runs first, so a
     * match with a stored home or work address is typed before verification.
     */
    override fun onSelectSuggestedAddress(address: Address) {
        command!!.address = address
        displayAddressView()
    }


    /**
     * Shows the verify dialog as a child fragment and shares the live command with it. Both
     * outcomes end in save(); clearing the cart also reports the address to onCartCleared after
     * save() has run.
     */
    private fun displayAddressView(){
        val addressVerifyFragment = AddressVerifyFragment.show(fragment.childFragmentManager, command!!, addressModel, locationViewType)
        addressVerifyFragment.onSavedAddress = {
            save()
        }
        addressVerifyFragment.onCartCleared = {
            save()
            onCartCleared?.invoke(command?.address)
        }
    }

    /**
     * Inner class, so it reads and writes LocationView's views and addressModel directly.
     * Subclasses change which rows appear, how the current-location row reacts and whether the
     * cart check can fail.
     */
    abstract inner class LocationViewCommand : Serializable {

        /**
         * The setter marks an untyped address as Home or Work when it equals the first element of
         * the stored home or work pair. An address that already has a locationType keeps it.
         */
        var address: Address? = null
            set(value) {
                field = value

                value?.let { newAddress ->
                    addressModel.getHomeAddress()?.let {
                        if(newAddress == it.first && this.address!!.locationType == null){
                            this.address?.locationType = LocationType.Home
                        }
                    }
                }

                this.address?.let { storedAddress ->
                    addressModel.getWorkAddress()?.let {
                        if(storedAddress == it.first && this.address!!.locationType == null){
                            this.address?.locationType = LocationType.Work
                        }
                    }
                }
            }

        /**
         * Filled by the Edit and Add commands from search results, and read by the home/work
         * checkbox handler.
         */
        var firstSuggestedAddress: Address? = null
        /**
         * The last geocoded device location, kept apart from address so the user can see it
         * without choosing it.
         */
        var currentAddress: Address? = null
        var dialogTypeModifyAddress: DialogTypeModifyAddress =
            DialogTypeModifyAddress.NotifyUserRewriteCart
        var locationImportance : LocationImportance = LocationImportance.Favorite

        open fun onSearchResultChanged(resultCount: Int, address : Address?) {

        }
        abstract fun showCurrentLocationView(isInitialLoad: Boolean)


        open fun show(){
            linearLayout.removeAllViews()

            linearLayout.addView(searchView.root)

            linearLayout.addView(currentLocationView.root)

            recyclerView.let {
                linearLayout.addView(recyclerView)
            }
        }

        fun canUseAddress(address : Address): Boolean{
            return addressModel.canUseAddress(address)
        }

        /**
         * Does nothing when there is no address, so neither callback runs. For DIRECT requests all
         * three flags from checkUserCartAddress must hold. For other request types only community
         * matters. In NotifyUserRewriteCart mode the first failing flag, checked in the order
         * cart, restaurant, community, picks the pair of message resources. NotifyUserOnly mode
         * passes nulls instead.
         */
        open fun checkCart(success : () -> Unit , error : (Int? , Int?, Boolean) -> Unit){
            if(address == null) return
            DataManager.checkUserCartAddress(address!!){
                openCart , openRestaurant, community ->
                if(LocalCartManager.getLocalCart().requestType == ShoppingRequestType.DIRECT.requestType) {
                    when(dialogTypeModifyAddress){
                        DialogTypeModifyAddress.NotifyUserOnly ->{
                            if( openCart && openRestaurant && community){
                                success()
                            }else if( !openCart || !openRestaurant || !community){
                                error(null, null, false)
                            }
                        }
                        DialogTypeModifyAddress.NotifyUserRewriteCart ->{
                            if( openCart && openRestaurant && community){
                                success()
                            }else if( !openCart) {
                                error(R.string.id_195051, R.string.id_195048, true)
                            }else if( !openRestaurant) {
                                error(R.string.id_195047, R.string.id_195048, true)
                            }else if( !community) {
                                error(R.string.id_195049, R.string.id_195050, true)
                            }
                        }
                    }
                }else{
                    when(dialogTypeModifyAddress){
                        DialogTypeModifyAddress.NotifyUserOnly ->{
                            if( community){
                                success()
                            }else if( !community) {
                                error(null, null, true)
                            }
                        }
                        DialogTypeModifyAddress.NotifyUserRewriteCart ->{
                            if( community){
                                success()
                            }else if( !community) {
                                error(R.string.id_195049, R.string.id_195050, true)
                            }
                        }
                    }

                }
            }

        }

        /**
         * Greys out and disables suggestion rows whose address addressModel rejects, so they
         * cannot be picked.
         */
        open fun setAdapterItemStyle(
            holder: GoogleProfileAddressSuggestion.ViewHolder,
            address : Address
        ) {
            val context = holder.itemView.context

            if(addressModel.canUseAddress(address)){
                holder.itemView.isEnabled = true
                holder.txtAddressView.setTextColor(context.getColorCompat(R.color.black))
            }else{
                holder.itemView.isEnabled = false
                holder.txtAddressView.setTextColor(context.getColorCompat(R.color.light_gray))
            }
        }

        /**
         * A primary save is asynchronous and reports through callbacks. A plain save stores the
         * address and calls onSuccess at once, so onError is never called on that path.
         */
        open fun save(isPrimary : Boolean, onError : (Int?) -> Unit, onSuccess: () -> Unit){
            if(isPrimary){
                addressModel.storePrimaryAddress(address, { onError(it) }){ onSuccess() }
            }else{
                addressModel.storeAddress(address)
                onSuccess()
            }
        }
    }

    inner class LocationSelectCommand : LocationViewCommand() {

        /**
         * Empty on purpose for selection mode: every suggestion keeps its default enabled look,
         * whatever canUseAddress says.
         */
        override fun setAdapterItemStyle(
            holder: GoogleProfileAddressSuggestion.ViewHolder,
            address: Address
        ) {

        }

        override fun show() {
            super.show()
            // The base show() places search at index 0 and current location at 1, so stored rows
            // start at 2. With both stored, work goes to 2 and home to 3. With only home, home
            // goes to 2.
            var viewIndex = 2
            if (addressModel.getWorkAddress() != null) {
                linearLayout.addView(filledWorkAddressView.root, viewIndex)
                viewIndex += 1
                setupFilledHomeWorkUserAddress(filledWorkAddressView, addressModel.getWorkAddress()!!.first!!, addressModel.getWorkAddress()!!.second)
            }

            if (addressModel.getHomeAddress() != null) {
                linearLayout.addView(filledHomeAddressView.root, viewIndex)
                setupFilledHomeWorkUserAddress(filledHomeAddressView, addressModel.getHomeAddress()!!.first!!, addressModel.getHomeAddress()!!.second)
            }

        }

        override fun showCurrentLocationView(isInitialLoad: Boolean) {
            if(isInitialLoad == false){
                // The watcher is detached while the current address is written into the box, so
                // the text does not start a new Places search. It is reattached afterwards for
                // typing.
                searchView.editTextLocation.removeTextChangedListener(searchTextWatcher)
                searchView.editTextLocation.setText(command!!.currentAddress?.address)
                searchView.editTextLocation.addTextChangedListener(searchTextWatcher)
            }
        }


    }

    inner class LocationEditCommand : LocationViewCommand() {

        /**
         * Editing an address skips the cart check, so success runs at once.
         */
        override fun checkCart(success: () -> Unit, error: (Int?, Int?, Boolean) -> Unit) {
            success()
        }


        override fun onSearchResultChanged(resultCount: Int, address: Address?) {
            firstSuggestedAddress = address
        }

        override fun showCurrentLocationView(isInitialLoad: Boolean) {
            if(isInitialLoad == false){
                searchView.editTextLocation.removeTextChangedListener(searchTextWatcher)
                searchView.editTextLocation.setText(command!!.currentAddress?.address)
                searchView.editTextLocation.addTextChangedListener(searchTextWatcher)
            }

            // Current-location row stays unclickable and grey when that address cannot be used in
            // this mode.
            if(addressModel.canUseAddress(command!!.currentAddress) == false) {
                currentLocationView.root.isClickable = false
                currentLocationView.txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
            }
        }

    }
    inner class LocationAddCommand : LocationViewCommand() {

        /**
         * Adding an address likewise skips the cart check.
         */
        override fun checkCart(success: () -> Unit, error: (Int?, Int?, Boolean) -> Unit) {
            success()
        }


        override fun onSearchResultChanged(resultCount: Int, address: Address?) {
            firstSuggestedAddress = address
        }

        override fun showCurrentLocationView(isInitialLoad: Boolean) {
            if(isInitialLoad == false){
                searchView.editTextLocation.removeTextChangedListener(searchTextWatcher)
                searchView.editTextLocation.setText(command!!.currentAddress?.address)
                searchView.editTextLocation.addTextChangedListener(searchTextWatcher)
            }
            if(addressModel.canUseAddress(command!!.currentAddress) == false) {
                currentLocationView.root.isClickable = false
                currentLocationView.txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
            }
        }

    }

    /**
     * The block below runs only when fine-location permission is already granted; otherwise the
     * request is made and nothing else happens on this call. A cached address is shown at once.
     * When location is on, each fix from MSLocationListener is geocoded, and every non-null result
     * replaces currentAddress and refreshes the row.
     */
    fun performGetCurrentUserLocation(isInitialLoad : Boolean = false) {
        requestLocationPermission {

            currentLocationView.txtStoredAddress.setTextColor(context.getColorCompat(R.color.black))
            if(command!!.currentAddress!=null){
                loadCurrentLocationAddress(isInitialLoad)
            }
            if (isLocationEnabled()) {

                currentLocationView.txtStoredAddress.text = context.getString( R.string.id_341042 )

                msLocationListener = MSLocationListener(object :
                    MSLocationListener.LocationReceivedListener {
                    override fun onNewLocationReceived(location: Location?) {
                        // isInitialLoad is carried through from the caller, so the automatic first
                        // lookup never overwrites the search text but a tap-triggered one does.
                        DataManager.geocodeFromLatLng(LatLng(location!!.latitude, location.longitude)) {
                            if (it != null) {
                                command!!.currentAddress = it
                                loadCurrentLocationAddress(isInitialLoad)
                            }
                        }
                    }
                }, context, true)
            }else{
                // With location services off, the row shows the enable-GPS text and a dialog
                // offers the system settings screen.
                currentLocationView.txtStoredAddress.text = context.getString(R.string.enable_gps_title)
                showDisabledLocationDialog()
            }
        }
    }

    /**
     * Shows the current address in the row, makes the row tappable again, and lets the active
     * command decide whether to fill the search box or disable the row.
     */
    private fun loadCurrentLocationAddress(isInitialLoad: Boolean = false){

        currentLocationView.txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
        currentLocationView.txtStoredAddress.text = command!!.currentAddress.toString().trim()
        currentLocationView.root.isClickable = true
        command!!.showCurrentLocationView(isInitialLoad)
    }

    private fun requestLocationPermission(onPermissionGiven: (() -> Unit)? = null) {
        if(!context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
            PermissionsManager.performPermissionRequest(
                fragment,
                PermissionType.Location(PermissionPriority.High),
                false)
        } else {
            onPermissionGiven?.invoke()
        }
    }

    /**
     * Plays the add-view animation once on the view, at the moment it is built.
     */
    private fun View.addAnimationOnAddNewView() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.add_view_animation)
        this.startAnimation(animation)
    }

    private fun showDisabledLocationDialog() {
        context.modalDialog {
            setTitle(this.context.getString(R.string.enable_gps_title))
            setPositiveButton(this.context.getString(R.string.id_101028)) { di, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                this.context.startActivity(intent)
                di.dismiss()
            }
            // Declining makes the current-location row tappable again, so the user can retry after
            // turning location on.
            setNegativeButton(this.context.getString(R.string.id_101024)) { di, _ ->
                currentLocationView.root.isClickable = true
                di.dismiss()
            }
        }
    }

    /**
     * Puts the Home and Work checkbox rows at positions 2 and 3, just after search and current
     * location, both showing the first suggestion.
     */
    private fun addWorkHomeView(){
        homeAddressView.setLocation(command!!.firstSuggestedAddress)
        workAddressView.setLocation(command!!.firstSuggestedAddress)
        linearLayout.addView(homeAddressView.root, 2)
        linearLayout.addView(workAddressView.root, 3)
    }

    private fun removeWorkHomeView(){
        linearLayout.removeView(homeAddressView.root)
        linearLayout.removeView(workAddressView.root)
    }

    private fun WorkHomeLocationBinding.setLocation(address : Address?){
        txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
        txtStoredAddress.text = address.toString()
    }

    /**
     * Turns a stored address row into a tappable shortcut. The icon comes from the address's type
     * and the label from the pair's title, and the label is hidden when there is no title. Tapping
     * sets the working address and opens the verify screen.
     */
    private fun setupFilledHomeWorkUserAddress(
        binding: WorkHomeLocationBinding,
        address: Address,
        title : String?
    ) {
        binding.imgMenu.visibility = View.VISIBLE
        binding.chkUseAddress.visibility = View.GONE
        binding.imgMenu.setImageDrawable(context.getDrawableCompat(address.locationTypeIcon))

        binding.txtStoredAddress.setTextColor(context.getColorCompat(R.color.light_gray))
        binding.txtStoredAddress.text = address.toString()

        binding.txtMenu.visibility =  if(title != null) View.VISIBLE else View.GONE
        title?.let {
            binding.txtMenu.text = title
        }

        binding.root.setOnClickListener {
            command!!.address = address
            displayAddressView()
        }
    }

}
