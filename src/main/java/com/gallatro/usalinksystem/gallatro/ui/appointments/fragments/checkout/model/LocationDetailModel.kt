/*
 * Holds fixed option tables for six location-detail pages, keyed by page index 0 to 5. Each page
 * gets a list of LocationItem rows and a HeaderData of three string resources, both stored under
 * the same index. The private lists are built once per instance, and init copies them into two
 * public, mutable HashMaps. Rows default to no input. InputField rows carry a hint, and
 * PickerField rows carry their choice list.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.model

import androidx.annotation.StringRes
import com.gallatro.usalinksystem.gallatro.R

class LocationDetailModel {

  /**
   * Property initialisers and init run top to bottom, so these lists must stay declared above
   * init, which reads them.
   */
  private val events = listOf(
    LocationItem(R.string.id_191256),
    LocationItem(R.string.id_191157),
    LocationItem(R.string.id_191158),
    LocationItem(R.string.id_191159),
    LocationItem(R.string.id_191160),
    LocationItem(R.string.id_191161),
    LocationItem(R.string.id_191162),
    LocationItem(R.string.id_191163),
    LocationItem(R.string.id_191164, LocationInputType.InputField, hint = R.string.id_191259)
  )

  private val locationTypes = listOf(
    LocationItem(R.string.id_191166),
    LocationItem(R.string.id_191167),
    LocationItem(R.string.id_191168, LocationInputType.InputField, hint = R.string.id_191205),
    LocationItem(R.string.id_191169),
    LocationItem(R.string.id_191164, LocationInputType.InputField, hint = R.string.id_191206),
  )

  private val gatedAccess = listOf(
    LocationItem(R.string.id_191256),
    LocationItem(R.string.id_251210),
    LocationItem(R.string.id_195019),
    LocationItem(R.string.id_195020),
    LocationItem(R.string.id_195021, LocationInputType.InputField, hint = R.string.id_195022),
  )

  private val parkingAvailabilities = listOf(
    LocationItem(R.string.id_191170),
    LocationItem(R.string.id_191171),
    LocationItem(R.string.id_191172),
    LocationItem(R.string.id_191173, LocationInputType.PickerField, availableValue = listOf(R.string.id_221231, R.string.id_195023, R.string.id_195024)),
    LocationItem(R.string.id_191193),
    LocationItem(R.string.id_191194)
  )

  private val locationAccessibility = listOf(
    LocationItem(R.string.id_191256),
    LocationItem(R.string.id_251210, LocationInputType.PickerField, availableValue = listOf(R.string.id_221231, R.string.id_195025, R.string.id_195026, R.string.id_195027)),
    LocationItem(R.string.id_191174),
  )

  private val pets = listOf(
    LocationItem(R.string.id_191256),
    LocationItem(R.string.id_191175),
    LocationItem(R.string.id_191176),
    LocationItem(R.string.id_191177),
    LocationItem(R.string.id_191178),
    LocationItem(R.string.id_191164, LocationInputType.InputField, hint = R.string.id_191199),
  )

  /**
   * Both maps share keys 0 to 5. get returns null for any other key, or for a key removed from one
   * map only.
   */
  val mapOfLocationItems = HashMap<Int, List<LocationItem>>()
  val mapOfHeaders = HashMap<Int, HeaderData>()

  init {
    mapOfLocationItems[0] = events
    mapOfLocationItems[1] = locationTypes
    mapOfLocationItems[2] = gatedAccess
    mapOfLocationItems[3] = parkingAvailabilities
    mapOfLocationItems[4] = locationAccessibility
    mapOfLocationItems[5] = pets

    mapOfHeaders[0] = HeaderData(R.string.id_191254, R.string.id_191255, R.string.id_191085)
    mapOfHeaders[1] = HeaderData(R.string.id_191187, R.string.id_191188, R.string.id_191086)
    mapOfHeaders[2] = HeaderData(R.string.id_191189, R.string.id_191190, R.string.id_191087)
    mapOfHeaders[3] = HeaderData(R.string.id_191191, R.string.id_191192, R.string.id_191088)
    mapOfHeaders[4] = HeaderData(R.string.id_191195, R.string.id_191196, R.string.id_191089)
    mapOfHeaders[5] = HeaderData(R.string.id_191197, R.string.id_191198, R.string.id_191204)
  }

  /**
   * title, hint and each availableValue entry hold string resource IDs. hint and availableValue
   * stay null unless passed.
   */
  data class LocationItem (
    val title: Int,
    val inputType: LocationInputType = LocationInputType.None,
    val availableValue: List<Int>? = null,
    val hint: Int? = null
  )

  /**
   * Being sealed with object cases lets a when over it be exhaustive without an else branch.
   */
  sealed class LocationInputType {
    object None : LocationInputType()
    object InputField : LocationInputType()
    object PickerField : LocationInputType()
  }

  data class HeaderData(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val toolbarTitle: Int
  )
}
