/*
 * Hosts the general registration flow in one navigation host and keeps it tied to the shared
 * pre-registration model held in DataManager. onCreate first restores that model from saved state,
 * then sets the navigation graph, and then either leaves the flow at its start or replays a saved
 * stack of destination ids. The replay counts fragment creations through a view model callback.
 * Once every replayed fragment is created, it replaces the saved stack with the ids actually
 * reached. Back, cancel and the toolbar arrow all pop one destination and one saved entry, and
 * close the screen at the root. The finish-later item and startGenRegFlow use dialogs to discard,
 * save or resume progress.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import com.google.gson.Gson
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.FinishLaterData
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.FramelayoutGenericRegistrationBinding
import com.gallatro.usalinksystem.gallatro.domain.models.PreRegUserLocalModel
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.MSPromptDialog
import com.gallatro.usalinksystem.gallatro.ui.general_registration.view_model.GenRegViewModel
import com.gallatro.usalinksystem.gallatro.utils.delay
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.navigateWithAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationGeneralActivity : BaseActivity(), GenRegFragmentChangeListener {

    private lateinit var binding: FramelayoutGenericRegistrationBinding
    /**
     * Assigned in onCreate before either start path. The replay in
     * startGeneralRegistrationFromLeftOff hands its counting callback to this view model.
     */
    lateinit var viewModel: GenRegViewModel

    /**
     * Destination ids recorded by navigationDestinationChangedListener during a replay. It is
     * cleared at the start of each replay and becomes the new saved stack once the replay
     * completes.
     */
    val stackRestoredFromFinishLater = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FramelayoutGenericRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // Defaults to true, so an intent without the extra starts a fresh flow. Only the resume
        // branch of startGenRegFlow passes false.
        val startFromScratch = intent.getBooleanExtra("startFromScratch", true)

        // Runs before the start path, so the process-death copy of the registration model is in
        // place first; on recreation the navigation host restores its own back stack.
        savedInstanceState?.let {
            if (it.containsKey("user_data")) {
                val preRegSavedState =
                    Gson().fromJson(it.getString("user_data"), PreRegUserLocalModel::class.java)
                DataManager.preRegUser = preRegSavedState
            }
        }

        viewModel = ViewModelProviders.of(this).get(GenRegViewModel::class.java)
        // A recreated activity never replays, even if it was first launched to resume, because the
        // navigation host already holds its stack.
        if (startFromScratch || savedInstanceState != null) startGeneralRegistrationFromScratch()
        else startGeneralRegistrationFromLeftOff()

        with(binding.toolbarRegistration) {
            setNavigationOnClickListener {
                onBackNavigation()
            }

            val finishItem = menu.findItem(R.id.finish_button)
            finishItem.setOnMenuItemClickListener {
                finishLaterButtonAction()
                true
            }

            val cancelItem = menu.findItem(R.id.cancel_button)
            // Hidden at first. Fragments turn it on through onFragmentChangedSetMenu.
            cancelItem.isVisible = false
            cancelItem.setOnMenuItemClickListener {
                onBackNavigation()
                true
            }
        }
    }

    /**
     * Shared by the system back press, the toolbar arrow and the cancel item.
     */
    private fun onBackNavigation() {
        with(DataManager.preRegUser.helperRequestModel()) {
            // Keeps the saved stack one entry shorter in step with the real back stack.
            // removeLastOrNull does nothing on an empty list.
            genRegStackToRestore.removeLastOrNull()
        }
        // popBackStack returns false when there is nothing left to pop. In that case the model is
        // de-initialised and the activity closes instead.
        if (!findNavController(R.id.nav_host_reg_fragment).popBackStack()) {
            DataManager.preRegUser.deInit()
            finish()
        }
    }

    /**
     * The JSON stored under "user_data" is what onCreate reads back after process death. It is
     * written before super so it is part of the saved bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val userDataJson = Gson().toJson(DataManager.preRegUser)
        outState.putString("user_data", userDataJson)
        super.onSaveInstanceState(outState)
    }

    private fun startGeneralRegistrationFromLeftOff() {
        setNavigationGraph()
        // Must be emptied first so ids from an earlier replay do not leak into the new saved
        // stack.
        stackRestoredFromFinishLater.clear()
        DataManager.preRegUser.wasResumed = false

        var totalNodesRestored = 0
        val stackToRestore = arrayListOf<Int>()
        // A copy, because genRegStackToRestore is cleared and refilled at the end of the replay.
        // The loop and the size check both depend on the original ids and count.
        stackToRestore.addAll(DataManager.preRegUser.helperRequestModel().genRegStackToRestore)
        findNavController(R.id.nav_host_reg_fragment).addOnDestinationChangedListener(
            navigationDestinationChangedListener
        )
        // Each replayed destination reports its creation (after its own onCreate ran) to the
        // counter set up below.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Only direct children of NavHostFragment are counted, so nested fragments do not
            // inflate the total. The true argument also observes nested fragment managers.
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f.parentFragment is NavHostFragment) viewModel.onFragmentCreated?.invoke()
            }
        }, true)

        // Navigates to each saved id in order, which rebuilds the saved path as real back stack
        // entries. Example: a stack of [A, B, C] gives isAddedToStack values true, true, false,
        // and the counter must reach 3 before the listener is removed.
        CoroutineScope(Dispatchers.Main).launch {
            stackToRestore.forEachIndexed { index, aDestination ->
                // every restored destination except the last one is flagged as added to the stack
                val args =
                    bundleOf("isAddedToStack" to ((index < stackToRestore.lastIndex)))
                findNavController(R.id.nav_host_reg_fragment).navigate(aDestination, args)
            }
            // Set within the same main-thread block, right after the navigate calls are issued.
            // Each counted fragment creation increments the total.
            viewModel.onFragmentCreated = {
                totalNodesRestored++
                if (totalNodesRestored == stackToRestore.size) {
                    // Detached so that later navigation is no longer recorded into
                    // stackRestoredFromFinishLater.
                    findNavController(R.id.nav_host_reg_fragment).removeOnDestinationChangedListener(
                        navigationDestinationChangedListener
                    )
                    // The saved stack now holds the destinations reached during the replay, which
                    // leaves out phoneRequestRegFragment.
                    DataManager.preRegUser.helperRequestModel().genRegStackToRestore.clear()
                    DataManager.preRegUser.helperRequestModel().genRegStackToRestore.addAll(
                        stackRestoredFromFinishLater
                    )
                }
            }
        }
    }

    /**
     * While attached, records every destination reached except phoneRequestRegFragment.
     */
    val navigationDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, arguments ->
            if (destination.id != R.id.phoneRequestRegFragment) {
                stackRestoredFromFinishLater.add(destination.id)
            }
        }

    /**
     * Only sets the graph, so the flow begins at the graph's start destination.
     */
    private fun startGeneralRegistrationFromScratch() {
        setNavigationGraph()
    }

    /**
     * Replaces whatever graph and stack the navigation host held. Both start paths call this
     * first.
     */
    private fun setNavigationGraph() {
        val navController = findNavController(R.id.nav_host_reg_fragment)
        navController.setGraph(R.navigation.general_registration)
    }

    override fun getClassName(): String {
        return this::class.java.simpleName
    }

    override fun onBackPressed() {
        onBackNavigation()
    }

    /**
     * Called by the hosted fragments to shape the toolbar for their step.
     */
    override fun onFragmentChangedSetMenu(
        finishLaterVisibility: Boolean,
        cancelButtonVisibility: Boolean,
        backNavIconVisibility: Boolean
    ) {
        with(binding.toolbarRegistration) {
            menu.findItem(R.id.finish_button).isVisible = finishLaterVisibility
            menu.findItem(R.id.cancel_button).isVisible = cancelButtonVisibility
            // A null icon removes the back arrow entirely.
            navigationIcon = if (backNavIconVisibility) {
                getDrawableCompat(this@RegistrationGeneralActivity, R.drawable.ic_arrow_back_24px)
            } else null
        }
    }

    /**
     * Shows or hides the whole registration toolbar.
     */
    override fun isToolbarVisible(isVisible: Boolean) {
        with(binding) {
            toolbarRegistration.isVisible = isVisible
        }
    }

    /**
     * Sets the title shown on the registration toolbar.
     */
    override fun setActionBarTitle(title: String) {
        with(binding) {
            toolbarRegistration.title = title
        }
    }

    /** To customize the behavior Dl uploaded
     * This methode will show the an information and will call to AddressFragment
     */
    override fun onDLUploadedAction() {
        // If show returns null, nothing is scheduled and no navigation happens.
        MSPromptDialog.show(
            supportFragmentManager,
            getString(R.string.id_221216),
            getString(R.string.id_111019)
        )?.let {
            // after a short delay dismiss the dialog and navigate to the address fragment
            delay(MSPromptDialog.TIMER) {
                it.dismiss()
                findNavController(R.id.nav_host_reg_fragment).navigateWithAnimation(R.id.currentAddressFragment)
            }
        }
    }

    private fun finishLaterButtonAction() {
        val wasPrompted = LocalPropertiesClient.wasPromptToContinueRegistration(applicationContext)
        // Both buttons of the first dialog store the prompt flag, so every later tap goes straight
        // to the save-progress dialog.
        if (wasPrompted) promptSaveProgress()
        else {
            // When clicks on this button then we should set a boolean to indicate next time
            // we shouldn't prompt 'Continue Registraion'
            getActivity().modalDialog {
                setCancelable(false)
                setTitle(R.string.id_115014_1)
                setMessage(R.string.id_115015_1)
                // Leaves the user in the flow and marks the model as resumed. Nothing is saved.
                setPositiveButton(R.string.id_115016_1) { dialog: DialogInterface, _ ->
                    DataManager.preRegUser.wasResumed = true
                    LocalPropertiesClient.setWasPromptContinueRegistration(
                        applicationContext,
                        true
                    )
                }
                // Stores the flag and then shows the save-progress choice.
                setNegativeButton(R.string.id_101002) { dialog: DialogInterface, _ ->
                    LocalPropertiesClient.setWasPromptContinueRegistration(
                        applicationContext,
                        true
                    )
                    promptSaveProgress()
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Neutral clears any saved finish-later data and closes. Positive saves the current model and
     * then closes. Negative only dismisses, which keeps the user in the flow.
     */
    private fun promptSaveProgress() {
        getActivity().modalDialog {
            setCancelable(false)
            setTitle(getString(R.string.id_101002))
            setMessage(getString(R.string.id_105003))
            setNeutralButton(getString(R.string.id_105012)) { dialog: DialogInterface, _ ->
                DataManager.clearFinishLater(applicationContext, FinishLaterData.UserType.Simple)
                finish()
            }
            setPositiveButton(getString(R.string.id_105013)) { dialog: DialogInterface, _ ->
                saveForLaterUseUserData()
                finish()
            }
            setNegativeButton(getString(R.string.id_101024)) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
        }
    }

    private fun saveForLaterUseUserData() {
        // Sets the in-memory flag, persists it to preferences, saves the whole model, and finally
        // calls indicateFinishLater. On the next launch, startGenRegFlow checks the flag set here.
        DataManager.finishRegLater = true
        LocalPropertiesClient.finishLater(LocalPropertiesClient.getSharedPref(applicationContext), DataManager.finishRegLater)
        FinishLaterData.saveEntireModel(applicationContext, FinishLaterData.UserType.Simple)

        DataManager.indicateFinishLater()
    }

    companion object {
        /**
         * Entry point into the flow. If saved progress exists, the user chooses to resume it or
         * discard it before the activity starts.
         */
        fun startGenRegFlow(context: Context) {
            val finishLaterStatus = DataManager.finishRegLater
            if (finishLaterStatus) {
                context.modalDialog {
                    setMessage(context.getString(R.string.id_115010))
                    setNeutralButton(context.getString(R.string.id_101024)) { dialog: DialogInterface, _ ->
                        dialog.dismiss()
                    }
                    // The model is restored before the activity starts, so that
                    // startGeneralRegistrationFromLeftOff finds the saved genRegStackToRestore.
                    setPositiveButton(context.getString(R.string.id_115011)) { _, _ ->
                        FinishLaterData.restoreEntireModel(context, FinishLaterData.UserType.Simple)
                        with(Intent(context, RegistrationGeneralActivity::class.java)) {
                            putExtra("startFromScratch", false)
                            context.startActivity(this)
                        }
                    }
                    // Discards the saved data and starts a fresh flow.
                    setNegativeButton(context.getString(R.string.id_115012)) { _, _ ->
                        DataManager.clearFinishLater(context, FinishLaterData.UserType.Simple)
                        with(Intent(context, RegistrationGeneralActivity::class.java)) {
                            putExtra("startFromScratch", true)
                            context.startActivity(this)
                        }
                    }
                    setCancelable(false)
                }
            } else {
                // No saved progress, so the flow starts fresh without a dialog.
                with(Intent(context, RegistrationGeneralActivity::class.java)) {
                    putExtra("startFromScratch", true)
                    context.startActivity(this)
                }
            }
        }
    }
}
