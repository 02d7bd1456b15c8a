/*
 * Serves as the base for the pro registration screens: it pushes each screen's action bar settings
 * to the host activity and keeps the shared registration state in step with back navigation.
 * onAttach captures the activity as the delegate, and onCreate reads the back-stack flag from the
 * arguments. onStop then rewrites that flag, so onResume can tell whether the screen is being
 * returned to. For two screens picked by class name, onResume trims or repoints the state map held
 * in DataManager. Subclasses that supply a bio field get a length cap and a next button tied to
 * its content.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.fragments.base_fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputEditText
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities.ProRegActivityDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model.ProRegViewModel

abstract class ProRegBaseFragment : BaseFragment() {

    /**
     * Seeded from the arguments in onCreate, overwritten in every onStop, and read only by the two
     * state helpers during onResume.
     */
    var isAddedToStack = false
    var proRegActivityDelegate: ProRegActivityDelegate? = null
    /**
     * Scoped to the host activity, so every registration fragment in that activity shares one
     * instance.
     */
    val viewModel: ProRegViewModel by activityViewModels()
    var titleTopBar = ""

    abstract fun getActionBarTitle(): String
    /**
     * The default -1 is passed on unchanged to setActionBackNavigation.
     */
    open fun getActionBackNavigation(): Int = -1
    open fun showCancelMenuActionBar(): Boolean = false
    open fun showFinishLaterMenuActionBar(): Boolean = true
    open fun getNextBioButton(): MSMaterialButton? = null
    /**
     * When this returns null, onViewCreated skips the length filter and the next-button wiring.
     */
    open fun getInputBioEditTextView(): TextInputEditText? = null

    override fun getClassName(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            isAddedToStack = getBoolean("isAddedToStack", false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a resume after being removed (put on the back stack) is treated as a return to this
        // screen; a plain stop, e.g. the app going to the background, clears the flag.
        isAddedToStack = isRemoving
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getInputBioEditTextView()?.apply {
            filters = arrayOf(InputFilter.LengthFilter(BIO_INPUT_LENGTH))
            val nextButton = getNextBioButton()
            // The button starts disabled and is re-evaluated only when the text changes, so text
            // already present at this point leaves it disabled until the next edit.
            nextButton?.disable()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only input counts as blank; for example, "   " keeps the button
                    // disabled.
                    if (s.isNullOrBlank())
                        nextButton?.disable()
                    else
                        nextButton?.enable()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The delegate is null when the host activity does not implement ProRegActivityDelegate,
        // and then all four calls are skipped.
        with(proRegActivityDelegate) {
            this?.setActionBarTitle(getActionBarTitle())
            this?.setActionBarMenuCancelVisibility(showCancelMenuActionBar())
            this?.setActionBarMenuFinishLaterVisibility(showFinishLaterMenuActionBar())
            this?.setActionBackNavigation(getActionBackNavigation(), null)
        }
        // Matches on the runtime simple class name, so renaming either subclass silently stops its
        // helper from running.
        when (javaClass.simpleName) {
            "ProvideServicesInAnotherStateFragment" -> setupOnBackProvideAnotherStateToFill()
            "StateSelectionFragment" -> setupOnBackStateToFill()
        }
    }

    // On returning to the state selection, drops the last added state and points at the previous one
    private fun setupOnBackStateToFill() {
        if (isAddedToStack) {
            val states = DataManager.preRegProUser.states
            states?.takeIf { it.isNotEmpty() }?.let {
                // Removes the last key in iteration order, which assumes the map keeps insertion
                // order; an empty map is skipped.
                states.keys.remove(states.keys.last())
                if (states.isNotEmpty())
                    // With keys [A, B, C], C is removed and B becomes current; with [A] alone, the
                    // map is emptied and the key becomes null.
                    DataManager.preRegProUser.helperProRequestModel().currentStateKey = states.keys.last()
                else
                    DataManager.preRegProUser.helperProRequestModel().currentStateKey = null
            }
        }
    }

    // On returning, points the current state back at the last added one
    private fun setupOnBackProvideAnotherStateToFill() {
        if (isAddedToStack) {
            val states = DataManager.preRegProUser.states
            if (!states.isNullOrEmpty()) {
                // Nothing is removed here; with keys [A, B], B becomes current again.
                val lastState = states.keys.last()
                DataManager.preRegProUser.helperProRequestModel().currentStateKey = lastState
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onResume, so the delegate is already set when the action bar is configured.
        if (context is ProRegActivityDelegate)
            proRegActivityDelegate = context
    }
}
