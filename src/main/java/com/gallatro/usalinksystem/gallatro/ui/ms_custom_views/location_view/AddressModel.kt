/*
 * Keeps the user's saved addresses, plus the title and Home/Work type of the session's primary
 * address, in a StoredUserAddress. That object is read once from shared preferences as JSON and
 * rewritten in full after every change. The primary address itself comes from DataManager's
 * current session; only its title and type live here. Saved addresses get ids from the current
 * time in milliseconds, while id 0 stands for the primary address in lookups and updates. Before a
 * type is assigned, the setAsNone helpers reset other holders of it to None, so Home or Work
 * points at one address.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import android.content.SharedPreferences
import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.domain.models.Address
import org.joda.time.DateTime
import java.io.Serializable

class AddressModel(sharedPreferences: SharedPreferences): Serializable {
    //region - Companion
    companion object{
        const val favoriteAddressKey = "addresses"
    }
    //endregion

    //region - Variables
    private val sharedPreferences = sharedPreferences
    /**
     * Loaded on first use and starts empty when nothing is stored. Changes are made to this
     * in-memory object and persisted by saveUserAddress.
     */
    private val storedUserAddress : StoredUserAddress by lazy {
        val data = sharedPreferences.getString(favoriteAddressKey, null)
        if (data == null){
            StoredUserAddress()
        }else{
            Gson().fromJson(data, StoredUserAddress::class.java)
        }
    }
    //endregion

    //region - User actions
    fun getPrimaryAddress(): Address? {
        return DataManager.currentSession?.user?.address
    }
    fun getPrimaryAddressTitle(): String?{
        return storedUserAddress.primaryAddressTitle
    }

    fun getPrimaryAddressLocationType(): LocationType? {
        return storedUserAddress.primaryAddressType
    }

    fun getAddresses(): List<Address> {
        // Returns a new list over the same Address objects, so editing an element changes stored
        // data, but adding to or removing from the list does not.
        return storedUserAddress.addresses.toList()
    }

    fun getHomeAddress(): Pair<Address?, String?>?{
       return  getAddressByLocationType(LocationType.Home)
    }

    fun getWorkAddress(): Pair<Address?, String?>?{
       return  getAddressByLocationType(LocationType.Work)
    }

    fun storeAddress(address: Address?){
        address?.let {
            // Home or Work first takes that type away from every other address. Any other type,
            // including null, is stored as None. Example: saving a Home address while address 7 is
            // Home leaves 7 as None.
            when(it.locationType){
                LocationType.Home -> {
                    setAsNone(LocationType.Home)
                }
                LocationType.Work -> {
                    setAsNone(LocationType.Work)
                }
                else -> {
                    address.locationType = LocationType.None
                }
            }

            // Any incoming id is overwritten with the current epoch milliseconds.
            address.id = DateTime.now().millis
            storedUserAddress.addresses.add(it)
            saveUserAddress()

        }
    }

    fun storePrimaryAddress(address: Address?, onError:(message: Int)->Unit, onSuccess:()->Unit){
        address?.let {
            val currentAddress = getPrimaryAddress()

            // Title and type are saved locally only after the server accepts the change; a failure
            // that carries no message calls neither callback.
            DataManager.changePrimaryAddressCall(it){ baseNetworkResponse ->
                when(baseNetworkResponse){
                    is Success<*> ->{
                        setPrimaryAddressTitle(address.title)
                        setPrimaryAddressType(address.locationType)
                        onSuccess()
                    }
                    else ->{
                        baseNetworkResponse.message?.let {
                            onError(it)

                        }
                    }
                }
            }

        }
    }

    fun setPrimaryAddressTitle(title: String?){
        // The title is set on the session's primary Address object, if there is one, as well as on
        // the stored copy.
        getPrimaryAddress()?.let {
            it.title = title
        }

        storedUserAddress.primaryAddressTitle = title
        saveUserAddress()
    }

    fun setPrimaryAddressType(locationType: LocationType?){
        locationType?.let {
            setAsNone(it)
        }

        storedUserAddress.primaryAddressType = locationType
        getPrimaryAddress()?.let {
            it.locationType = locationType
        }
        saveUserAddress()
    }

    fun canUseAddress(address: Address?): Boolean{
        val primaryAddress = getPrimaryAddress()
        // The address is usable only if it equals neither a saved address nor the primary address,
        // judged by Address's own equality.
        return !getAddresses().contains(address) && address != primaryAddress
    }

    fun getAddressById(id: Long?): Address?{
        id.let {
            // A null id returns null right away.
            val searchId = it ?:return null
            // Id 0 identifies the primary address
            if (searchId == 0L){
                return getPrimaryAddress()
            }

            for (address in getAddresses()) {
                if(address.id == searchId){
                    return address
                }
            }
            return null
        }


    }

    fun updateAddressTypeAndTitle(address: Address){
        // The found address is the stored object itself or the primary address, so assigning title
        // and type here edits it in place before saving.
        val addressFound = getAddressById(address.id)
        addressFound?.title = address.title
        addressFound?.locationType = address.locationType

        address.locationType?.let {
            // Passing the address excludes it by id, so only other holders of the type are reset.
            // Example: updating address 5 to Work while 9 is Work turns 9 to None and leaves 5 as
            // Work.
            setAsNone(it, address)
        }

        // Id 0 identifies the primary address, whose title and type are stored separately
        if (address.id == 0L){
            storedUserAddress.primaryAddressTitle = address.title
            storedUserAddress.primaryAddressType = address.locationType
        }

        saveUserAddress()
    }

    fun removeAddress(address: Address): Boolean{
        return removeAddress(address.id)
    }

    fun removeAddress(id: Long): Boolean{
        // Removes every entry with that id and saves even when nothing matched; the result tells
        // whether any entry was removed.
        val removed = storedUserAddress.addresses.removeAll {
            it.id == id
        }
        saveUserAddress()
        return removed
    }

    fun getAddressByLocationType(locationType: LocationType): Pair<Address?, String?>?{
        // A saved address with the type wins over the primary address. The primary address is used
        // only when its stored type matches, and then it comes with its stored title.
        var searchResultAddress = getAddresses().firstOrNull {
            it.locationType == locationType
        }

        var title = searchResultAddress?.title

        if (searchResultAddress == null){
            if (getPrimaryAddressLocationType() == locationType){
                searchResultAddress = getPrimaryAddress()
                title = getPrimaryAddressTitle()
            }
        }


        return searchResultAddress?.let {
            Pair(it, title)
        }
    }
    //endregion

    //region - Helpers
    private fun setAsNone(forType: LocationType){
        storedUserAddress.addresses.filter { it.locationType == forType }.forEach {
            it.locationType = LocationType.None
        }
        //check primary address
        if (storedUserAddress.primaryAddressType == forType){
            storedUserAddress.primaryAddressType = LocationType.None
        }
    }

    private fun setAsNone(forType: LocationType, excludeAddress: Address){
        storedUserAddress.addresses.filter { it.locationType == forType && it.id != excludeAddress.id}.forEach {
            it.locationType = LocationType.None
        }
        //check primary address
        if (storedUserAddress.primaryAddressType == forType){
            val primaryAddress = getPrimaryAddress()
            if (primaryAddress?.id != excludeAddress.id){
                storedUserAddress.primaryAddressType = LocationType.None
            }
        }
    }

    private fun saveUserAddress(){
        val addressToString = Gson().toJson(storedUserAddress)

        val editor = sharedPreferences.edit()
        editor.putString(favoriteAddressKey,addressToString)
        // commit writes synchronously, so the data has been written when this method returns.
        editor.commit()
    }
    //endregion

}
