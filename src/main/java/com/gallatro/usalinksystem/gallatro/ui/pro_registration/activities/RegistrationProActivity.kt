/*
 * Hosts the professional registration steps in a navigation graph, with a toolbar whose back,
 * finish-later and cancel actions edit the shared request model held by DataManager. When it is
 * launched with startFromScratch set to false, it replays a saved list of step ids onto the
 * navigation stack and records the ids it reaches. Once every replayed step screen has been
 * created, it puts back the saved license state and the recorded stack. The companion object is
 * the entry path: startProRegFlow blocks deactivated or downgraded users, checks for fields
 * needing update, shows the tutorial once, then asks whether to resume a finish-later registration
 * before starting the activity.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.local.prefs.FinishLaterData
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalPropertiesClient
import com.gallatro.usalinksystem.gallatro.databinding.FramelayoutGenericRegistrationBinding
import com.gallatro.usalinksystem.gallatro.domain.models.InReviewDataTypes
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegLicenseModel
import com.gallatro.usalinksystem.gallatro.ui.common.activities.OnBoardingActivity
import com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities.BaseActivity
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.view_model.ProRegViewModel
import com.gallatro.usalinksystem.gallatro.utils.emailToGallaTro
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationProActivity : BaseActivity(), ProRegActivityDelegate {
    private lateinit var binding: FramelayoutGenericRegistrationBinding
    private lateinit var toolbar: MaterialToolbar
    private lateinit var viewModel: ProRegViewModel

    private var actionIdBackNavigation: Int = -1
    private var argsBackNavigation: Bundle? = null

    private lateinit var cancelMenu: MenuItem
    private lateinit var finishLaterMenu: MenuItem

    /**
     * Ids of destinations reached while the restore listener is attached, in arrival order;
     * afterBackStackRestored turns them into the new saved stack.
     */
    private val stackRestoredFromFinishLater = ArrayList<Int>()

    /**
     * The graph's first fragment is skipped, so its id is never put in the recorded stack.
     */
    private val navigationDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id != R.id.proRegFirstFragment) {
                stackRestoredFromFinishLater.add(destination.id)
            }
        }

    override fun getClassName(): String = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // A recreated activity brings its step screens back with its layout, and each adds its id
        // to the saved steps again as it is created: the steps are kept as they stood.
        val steps = ArrayList(DataManager.preRegProUser.helperProRequestModel().proStackToRestore)
        super.onCreate(savedInstanceState)

        binding = FramelayoutGenericRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs after setContentView, by which point the restored screens have added their ids
        // again; on a fresh start the list is left untouched.
        if (savedInstanceState != null) DataManager.preRegProUser.helperProRequestModel().proStackToRestore.apply { clear(); addAll(steps) }

        // A missing extra counts as true, so only an explicit false takes the left-off branch;
        // startProRegActivity(context, null) puts no extra and so starts fresh.
        val startFromScratch = intent.getBooleanExtra("startFromScratch", true)
        viewModel = ViewModelProviders.of(this).get(ProRegViewModel::class.java)
        // A recreated activity always takes this branch, even if it was launched with false, so
        // the saved stack is not replayed a second time.
        if (startFromScratch || savedInstanceState != null) {
            // Any partly filled pro request is cleared before the graph is set, so no earlier data
            // leaks into a new registration. A recreated activity (the phone turned) keeps its
            // request, and its navigation host restores the screens.
            if (savedInstanceState == null) DataManager.preRegProUser.deInit()
            setNavigationGraph()
        } else {
            setNavigationGraph()
            startGeneralRegistrationFromLeftOff()
        }
        setToolbarMenuClickListeners()
    }

    private fun setNavigationGraph() {
        findNavController(R.id.nav_host_reg_fragment)
            .setGraph(R.navigation.pro_registration)
    }

    private fun setToolbarMenuClickListeners() {
        // The toolbar and both menu items are assigned only here, at the end of onCreate; until
        // then getToolbar returns null and the visibility setters would throw because their
        // lateinit fields are unset.
        toolbar = binding.toolbarRegistration
        toolbar.setNavigationOnClickListener {
            onBackNavigation()
        }
        finishLaterMenu = toolbar.menu.findItem(R.id.finish_button)
        finishLaterMenu.setOnMenuItemClickListener {
            finishLaterButtonAction()
            true
        }
        cancelMenu = toolbar.menu.findItem(R.id.cancel_button)
        cancelMenu.setOnMenuItemClickListener {
            // Cancel only closes the activity; neither the request model nor any saved
            // finish-later data is cleared.
            finish()
            true
        }
    }

    /**
     * Drops the last saved step id so the stack that finish later stores matches the screens still
     * open, then pops; an empty list is left as it is, and when the nav controller has nothing
     * left to pop the activity closes.
     */
    private fun onBackNavigation() {
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.removeLastOrNull()
        if (!findNavController(R.id.nav_host_reg_fragment).popBackStack()) finish()
    }

    override fun onBackPressed() {
        onBackNavigation()
    }

    /**
     * Replays the saved step ids onto a fresh graph while the license queue is temporarily merged
     * with the licenses for the current state, then hands off to afterBackStackRestored once all
     * replayed screens exist.
     */
    private fun startGeneralRegistrationFromLeftOff() {
        setNavigationGraph()
        stackRestoredFromFinishLater.clear()
        var totalNodesRestored = 0
        // The current license and the license queue are copied first because the merge below
        // changes the live list; afterBackStackRestored puts these copies back.
        val savedCurrentLicense =
            DataManager.preRegProUser.helperProRequestModel().currentLicense
        val stackToRestore = arrayListOf<Int>()
        stackToRestore.addAll(DataManager.preRegProUser.helperProRequestModel().proStackToRestore)
        // Save licenseToFill
        val licenseToFill = ArrayList<ProRegLicenseModel>()
        licenseToFill.addAll(DataManager.preRegProUser.helperProRequestModel().licenseToFill)

        // Set licenses of the current state for navigation
        DataManager.preRegProUser.licensesForCurrentState?.licenses?.let {
            DataManager.preRegProUser.helperProRequestModel().licenseToFill.addAll(it)
            DataManager.preRegProUser.helperProRequestModel().licenseToFill.reverse()
        }
        // Start node restore process
        findNavController(R.id.nav_host_reg_fragment)
            .addOnDestinationChangedListener(navigationDestinationChangedListener)
        // Each restored destination reports its creation once its own onCreate has put its id on
        // the restore stack, so the stack rewritten below is not followed by a repeated id.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f.parentFragment is NavHostFragment) viewModel.onFragmentCreated?.invoke()
            }
        }, true)
        CoroutineScope(Dispatchers.Main).launch {
            stackToRestore.forEachIndexed { index, fragmentId ->
                val isAddedToStack = index < (stackToRestore.lastIndex)
                // Each replayed step except the last is flagged as only being stacked; for saved
                // ids [X, Y, Z] the flags are true, true, false.
                findNavController(R.id.nav_host_reg_fragment).navigate(
                    fragmentId,
                    bundleOf("isAddedToStack" to isAddedToStack)
                )
            }
            // Once every restored fragment has been created, put the saved state back
            viewModel.onFragmentCreated = {
                totalNodesRestored += 1
                if (totalNodesRestored == stackToRestore.size) {
                    // Only fragments whose parent is the NavHostFragment are counted; with three
                    // saved ids, the third creation triggers the restore.
                    afterBackStackRestored(savedCurrentLicense, licenseToFill)
                }
            }
        }
    }

    /**
     * Undoes the temporary merge by putting the license queue and current license back to the
     * copies taken before replay. It removes the listener so later navigation is no longer
     * recorded, and replaces the saved stack with the ids recorded during replay, which never
     * include the first fragment.
     */
    fun afterBackStackRestored(
        savedCurrentLicense: ProRegLicenseModel?,
        licenseToFill: ArrayList<ProRegLicenseModel>
    ) {
        DataManager.preRegProUser.helperProRequestModel().licenseToFill.clear()
        DataManager.preRegProUser.helperProRequestModel().currentLicense = savedCurrentLicense
        DataManager.preRegProUser.helperProRequestModel().licenseToFill.addAll(licenseToFill)

        findNavController(R.id.nav_host_reg_fragment)
            .removeOnDestinationChangedListener(navigationDestinationChangedListener)

        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.clear()
        DataManager.preRegProUser.helperProRequestModel().proStackToRestore.addAll(
            stackRestoredFromFinishLater
        )
    }

    private fun finishLaterButtonAction() {
        // The dialog is not cancelable, so one button must be chosen: the neutral one discards the
        // request and its saved data before closing, the positive one saves before closing, and
        // the negative one only dismisses and leaves the user on the current step.
        modalDialog(getActivity()) {
            setCancelable(false)
            setTitle(getActivity().getString(R.string.id_101002))
            setMessage(getActivity().getString(R.string.id_105003))
            setNeutralButton(getActivity().getString(R.string.id_105012)) { _, _ ->
                DataManager.preRegProUser.deInit()
                DataManager.clearFinishLater(applicationContext, FinishLaterData.UserType.Pro)
                finish()
            }
            setPositiveButton(getActivity().getString(R.string.id_105013)) { _, _ ->
                saveForLaterUseUserData()
                DataManager.saveProRegFinishLater()
                finish()
            }
            setNegativeButton(getActivity().getString(R.string.id_101024)) { dialog, _ ->
                dialog.dismiss()
            }
        }
    }

    /**
     * The flag is set both in DataManager and in shared preferences, and restoredModel is set on
     * the request before saveEntireModel runs, so it is already set when the model is written.
     */
    private fun saveForLaterUseUserData() {
        DataManager.finishProRegLater = true
        DataManager.preRegProUser.helperProRequestModel().restoredModel = true
        LocalPropertiesClient.finishLater(
            LocalPropertiesClient.getSharedPref(applicationContext),
            DataManager.finishProRegLater
        )
        FinishLaterData.saveEntireModel(
            applicationContext,
            FinishLaterData.UserType.Pro
        )
    }

    override fun setActionBarTitle(title: String) {
        toolbar.title = title
    }

    override fun setActionBarMenuCancelVisibility(visibility: Boolean) {
        // Needs setToolbarMenuClickListeners to have run first; otherwise reading the lateinit
        // cancelMenu throws.
        cancelMenu.isVisible = visibility
    }

    override fun setActionBarMenuFinishLaterVisibility(visibility: Boolean) {
        finishLaterMenu.isVisible = visibility
    }

    override fun setActionBackNavigation(actionId: Int, args: Bundle?) {
        actionIdBackNavigation = actionId
        argsBackNavigation = args
    }

    override fun getToolbar(): MaterialToolbar? {
        // Callers that arrive before onCreate has assigned the toolbar get null instead of an
        // exception.
        return if (::toolbar.isInitialized) toolbar else null
    }

    override fun onBackStackRestored() {
    }

    companion object {
        /**
         * Recheck needUpdate items
         * - if has needUpdate items, show them and don't let to start
         * - else proceed to start pro reg
         */
        private fun checkNeedUpdateBeforeStartProRequest(
            context: Context,
            completion: () -> Unit
        ) {
            // Counts needsUpdate entries plus inReview entries other than Avatar, with a missing
            // session or user counting as zero. Two needsUpdate entries and inReview [Avatar, X]
            // give 3, so the dialog shows and completion never runs. dl.expired being true blocks
            // on its own as well.
            val mandatoryToUpdateFields = DataManager.currentSession?.user?.needsUpdate?.size ?: 0
            var needUpdateImportantFields =
                DataManager.currentSession?.user?.inReview?.filter { it.id != InReviewDataTypes.Avatar.id }?.count() ?: 0
            val registeredDLExpired = DataManager.currentUser?.dl?.expired == true
            needUpdateImportantFields += mandatoryToUpdateFields

            if (needUpdateImportantFields == 0 && !registeredDLExpired) {
                completion()
                return
            } else {
                modalDialog(context) {
                    setTitle(context.getString(R.string.id_155043))
                    setMessage(context.getString(R.string.id_155044))
                    setNeutralButton(context.getString(R.string.id_101028)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
            }
        }

        /**
         * The extra is written only for a non-null value, so null leaves onCreate's default of
         * true. A call with just a context resolves to the one-parameter overload below, which is
         * why the branch at 282 passes null explicitly.
         */
        private fun startProRegActivity(context: Context, startFromScratch: Boolean? = null) {
            val intent = Intent(context, RegistrationProActivity::class.java)
            startFromScratch?.let {
                intent.putExtra("startFromScratch", it)
            }
            context.startActivity(intent)
        }

        /**
         * Runs the need-update check again, then, when a finish-later registration is pending,
         * asks where to resume; choosing Cancel launches nothing.
         */
        private fun startProRegActivity(context: Context) {
            checkNeedUpdateBeforeStartProRequest(context) {
                // check if start for new pro registration
                if (DataManager.finishProRegLater) {
                    showUserDialogFromWhereStart(context) { restoreType ->
                        if (restoreType == RestoreType.Cancel) {
                            print("")
                        } else if (restoreType == RestoreType.StartFromLeftOff) {
                            startProRegActivity(context, startFromScratch = false)
                        } else if (restoreType == RestoreType.StartFromScratch) {
                            startProRegActivity(context, startFromScratch = true)
                        }
                    }
                } else {
                    startProRegActivity(context, null)
                }
            }
        }

        /**
         * The dialog is not cancelable. Resume restores the saved model before calling completion,
         * start over clears the saved data and the request, and cancel only dismisses.
         */
        private fun showUserDialogFromWhereStart(context: Context, completion: (RestoreType) -> Unit) {
            modalDialog(context) {
                setMessage(context.getString(R.string.id_115010))
                setNeutralButton(context.getString(R.string.id_101024)) { dialog, _ ->
                    dialog.dismiss()
                    completion(RestoreType.Cancel)
                }
                setPositiveButton(context.getString(R.string.id_115011)) { _, _ ->
                    FinishLaterData.restoreEntireModel(context, FinishLaterData.UserType.Pro)
                    completion(RestoreType.StartFromLeftOff)
                }
                setNegativeButton(context.getString(R.string.id_115012)) { _, _ ->
                    DataManager.clearFinishLater(context, FinishLaterData.UserType.Pro)
                    DataManager.preRegProUser.deInit()
                    completion(RestoreType.StartFromScratch)
                }
                setCancelable(false)
            }
        }

        /**
         * Reading the flag also sets it: the first call stores it and returns false, and every
         * later call returns true.
         */
        private fun Context.didShowProTutorial(): Boolean {
            val sharedPref = LocalPropertiesClient.getSharedPref(this)
            if (!LocalPropertiesClient.getDidShowTutorialProReg(sharedPref)) {
                LocalPropertiesClient.didShowProTutorial(sharedPref, true)
                return false
            }
            return true
        }

        /**
         * Public entry point. Deactivated or downgraded users get a dialog that only closes or
         * opens an email, and nothing else starts.
         */
        fun startProRegFlow(context: Context) {
            val isDeactivated = DataManager.currentUser?.deactivated == true
            val isDowngrated = DataManager.currentUser?.isDowngraded == true
            if (isDeactivated || isDowngrated) {
                modalDialog(context){
                    setCancelable(false)
                    setTitle(context.getString(R.string.id_191782))
                    setMessage(context.getString(R.string.id_191783))
                    setPositiveButton(context.getString(R.string.id_101028)) { _, _ -> }
                    setNegativeButton(context.getString((R.string.id_131023))){ _, _ ->
                        emailToGallaTro(context)
                    }
                }
                return
            }

            checkNeedUpdateBeforeStartProRequest(context) {
                if (!context.didShowProTutorial()) {
                    // On first use the tutorial opens first. When it finishes, the listener is
                    // cleared, registration starts (running the need-update check again inside
                    // startProRegActivity), and the tutorial activity is finished.
                    ActivityStarter.startActivity(
                        context,
                        OnBoardingActivity.getIntent(context, isTutorial = true),
                        object : ActivityStarter.ActivityLifeCycleListener {
                            override fun onFinish(act: OnBoardingActivity) {
                                ActivityStarter.setActivityLifeCycleListener(null)
                                startProRegActivity(context)
                                act.finish()
                            }
                        }
                    )
                } else startProRegActivity(context)
            }
        }
    }
}
