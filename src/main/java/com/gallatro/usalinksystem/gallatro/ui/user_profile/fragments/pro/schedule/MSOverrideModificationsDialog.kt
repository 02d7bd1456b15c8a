/*
 * Full-screen dialog that lists schedule overrides by day, then by exception label, and deletes
 * the exceptions of the days the user ticks. show() stores the sorted map in the arguments, and
 * initView reads it back and adds one item view per day in ascending key order. Each day's
 * checkbox adds or removes all of that day's exception ids in selectedExceptionsIds. Save sends
 * that list to DataManager.removeException. On Success the dialog dismisses and posts an empty
 * fragment result under onDismissDialog. Any other response is shown as a toast.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.BaseNetworkResponse
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.handlers.Success
import com.gallatro.usalinksystem.gallatro.data.network.AdditionalScheduleModel
import com.gallatro.usalinksystem.gallatro.databinding.LayoutMasterItemTimeBinding
import com.gallatro.usalinksystem.gallatro.databinding.OverrideModificationsFullscreenDialogBinding
import com.gallatro.usalinksystem.gallatro.databinding.OverrideModificationsItemLayoutBinding
import com.gallatro.usalinksystem.gallatro.utils.toastMe

import java.util.SortedMap

import org.joda.time.DateTime

class MSOverrideModificationsDialog : DialogFragment() {

    companion object {
        /**
         * Request key for the fragment result sent after a successful removal; the caller listens
         * under this key.
         */
        const val onDismissDialog = "DISMISS_DIALOG"
        /**
         * Used both as the transaction tag and to detect an already showing instance.
         */
        private const val TAG = "MSOverrideModificationsDialog"
        private fun newInstance() = MSOverrideModificationsDialog()

        /*show - check if this dialog is not displayed */
        fun show(
            supportFragmentManager: FragmentManager,
            overrideData: SortedMap<Long, HashMap<String, ArrayList<AdditionalScheduleModel>>>
        ): MSOverrideModificationsDialog? {
            // Checks only the fragments held directly by the given manager; a repeated call
            // returns null instead of stacking a second dialog.
            val isDialogExist = supportFragmentManager.fragments.firstOrNull { it.tag == TAG } != null
            return if (!isDialogExist) {
                newInstance().apply {
                    // The map travels in the arguments so it comes back with the fragment when the
                    // system recreates it.
                    arguments = bundleOf("overrideData" to overrideData)
                    show(supportFragmentManager, TAG)
                }
            } else null
        }
    }

    /*
    * Field for currently displayed data
    * */
    private var overrideData: SortedMap<Long, HashMap<String, ArrayList<AdditionalScheduleModel>>>? = null

    /*
    * Field with selected for deletion override exception ids
    * */
    private val selectedExceptionsIds = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MSDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the animation and status bar colour can be applied
        // here.
        dialog?.window?.setWindowAnimations(
            R.style.AppTheme_Slide
        )
        //make status bar color black
        dialog?.window?.statusBarColor = Color.BLACK
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initView(container) ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    /*init view from binding entity*/
    private fun initView(container: ViewGroup?): View {
        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        val binding = OverrideModificationsFullscreenDialogBinding.inflate(layoutInflater, container, false)

        /*Init toolbar*/
        initToolbar(rootView = binding)

        /*Init override modifications title*/
        binding.includeTitleOverrideModifications.run {
            textViewTitleReg.text = getString(R.string.id_281035)
            textViewSubTextReg.text = getString(R.string.id_281036)
            textViewSubTextDetailReg.text = getString(R.string.id_281037)
            textViewSubTextDetailReg.visibility = View.VISIBLE
        }

        /*init save button*/
        binding.btnSave.setOnClickListener {
            // Sends the ids selected right now, which may be an empty list if no day is ticked.
            DataManager.removeException(selectedExceptionsIds) { response: BaseNetworkResponse ->
                when (response) {
                    is Success<*> -> {
                        // The dialog is dismissed first, then the result tells the caller to
                        // refresh.
                        dialog?.dismiss()
                        setFragmentResult(onDismissDialog, bundleOf())
                    }
                    else -> {
                        // The response's message is treated as a string resource id and is
                        // force-unwrapped.
                        context?.getString(response.message!!)?.toastMe()
                    }
                }
            }
        }

        /*receive data from bundle*/
        overrideData = arguments?.get("overrideData") as? SortedMap<Long, HashMap<String, ArrayList<AdditionalScheduleModel>>>

        /*generate data*/
        overrideData?.keys?.forEach { day: Long ->
            /*prepare override items layout*/
            val itemView = generateItemView(day)

            /*add item view to parent - itemsLayoutContainer*/
            binding.itemsLayoutContainer.addView(itemView)
        }

        /*return view*/
        return binding.root
    }

    private fun initToolbar(rootView: OverrideModificationsFullscreenDialogBinding) {
        // The toolbar menu must contain cancel_action. Cancel only dismisses the dialog and
        // discards the selection without any request.
        val menuItem = rootView.toolbarOverrideModifications.menu.findItem(R.id.cancel_action)
        menuItem.setOnMenuItemClickListener {
            dialog?.dismiss()
            // Returning true marks the click as handled.
            true
        }
    }

    /**
     * Exception labels go into linearLayoutMasterCurrent, while the time ranges of all labels pile
     * into the single linearLayoutExtensionOverride column.
     */
    private fun generateItemView(day: Long): View {
        /*Incoming parent view*/
        val itemBinding = OverrideModificationsItemLayoutBinding.inflate(layoutInflater)

        /*Set item day title*/
        itemBinding.itemTitle.text = DateTime(day).toString("EEEE MMMM dd, YYYY")

        /*Add Master override modifications view*/
        run {
            /*Set master exceptions list*/
            overrideData?.get(day)?.keys?.forEach { exceptionText ->
                val exceptionTimeLabel = LayoutMasterItemTimeBinding.inflate(layoutInflater)
                // The map key is shown as the label text, unchanged.
                exceptionTimeLabel.override.text = "${exceptionText}"

                /*add the new view to the container*/
                itemBinding.linearLayoutMasterCurrent.addView(exceptionTimeLabel.root)

                /*get list of time ranges*/
                val masterOverridesList: ArrayList<AdditionalScheduleModel>? = overrideData?.get(day)?.get(exceptionText)
                /*set master start time and end time */
                masterOverridesList?.forEach { range ->
                    val fromTimeText = DateTime(range.start).toString("h:mm a")
                    // Start and end are formatted with "h:mm a", so a range from 9:00 to 17:30
                    // reads "9:00 AM-5:30 PM".
                    val toTimeText = DateTime(range.end).toString("h:mm a")
                    /*prepare time range item label*/
                    val rangeItem = LayoutMasterItemTimeBinding.inflate(layoutInflater)
                    rangeItem.override.text = "${fromTimeText}-${toTimeText}"
                    /*add time range item to the parent*/
                    itemBinding.linearLayoutExtensionOverride.addView(rangeItem.root)
                }
            }
        }

        /*Add or remove the day's exception ids from the selection depending on checkbox state*/
        itemBinding.checkboxOverride.setOnCheckedChangeListener { _, isChecked ->
            val idsByDay = overrideData?.get(day)?.values?.flatten()?.map { it.id }?.toSet() ?: setOf()
            when {
                // Example: A has ids [1, 2] and B has [3]. Ticking adds 1, 2 and 3, and unticking
                // removes every copy of them, including copies added by another ticked day.
                isChecked -> selectedExceptionsIds.addAll(idsByDay)
                else -> selectedExceptionsIds.removeAll(idsByDay)
            }
        }

        /*Return item view*/
        return itemBinding.root
    }
}
