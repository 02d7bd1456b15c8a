/*
 * Handles the event travel-distance step. It records its destination for restoring the
 * registration stack, marks the travel type as 2 and preselects any saved event distance. On Next
 * it saves the picked value and chooses the next screen by how many states the user has.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.travel_distance

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation

class TravelDistanceEventsInputFragment : BaseTravelFragment() {

    override val viewTitle: String
        get() = getString(R.string.id_221097)

    override val viewSubTitle: String
        get() = getString(R.string.id_221095)

    companion object {
        @JvmStatic
        fun newInstance() = TravelDistanceEventsInputFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this destination to proStackToRestore each time the fragment is created.
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.add(
            R.id.travelDistanceEventsInputFragment
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showEventsDistance()

        // Type 2 makes restoreFinishLaterData in the base class restore maxDistanceEvents.
        DataManager.preRegProUser.helperProRequestModel().travelDistanceType = 2

        // Preselect a previously saved event distance.
        DataManager.preRegProUser.getLicensesForCurrentState()?.maxDistanceEvents?.let { dist ->
            val pickListDistance = resources.getStringArray(R.array.distance)

            // Matches the saved number against the picker strings: with "25" at index 3, a saved
            // 25 selects 3. With no match, position stays -1, the picker keeps its default and
            // Next stays disabled as the base class left it.
            var position = -1

            for (i in pickListDistance.indices) {
                if (pickListDistance[i] == dist.toString()) {
                    position = i
                    break
                }
            }

            if (position >= 0) {
                binding.pickerMiles.value = position
                setNextButton(true)
            }
        }
    }

    private fun showEventsDistance() {
        // Scrolls back to the top when the view opens.
        binding.scroll.fullScroll(View.FOCUS_UP)
        binding.includeNextBtnLayout.buttonNext.setOnClickListener {
            DataManager.preRegProUser.getLicensesForCurrentState()?.maxDistanceEvents =
                binding.pickerMiles.displayedValues[binding.pickerMiles.value].toInt()

            // Throws if the user has no state list.
            val states = DataManager.preRegProUser.getStates()!!

            // With fewer than two states the flow goes to provideServicesInAnotherStateFragment;
            // with two or more it goes to transitionalServiceProFragment.
            if (states.size < 2) {
                findNavController().navigateWithAnimation(R.id.provideServicesInAnotherStateFragment)
            } else {
                findNavController().navigateWithAnimation(R.id.transitionalServiceProFragment)
            }
        }
    }
}
