/*
 * Shows a list of services with a checkbox per row and keeps the caller's list of chosen services
 * (`serviceRef`) in step with what the user checks, edits or removes. Binding fills a row's
 * details from the matching `serviceRef` entry. Checking a row opens `ServiceDialogInputFragment`.
 * Its result replaces that entry and then writes each field onto it by reflection. Unchecking
 * offers delete, keep or edit. After an editor result or a row reset, `onChangeData` and
 * `checkedListener` are told whether the next step may be enabled.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupRadioEdittextBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.ServiceDialogInputFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.ServiceInputModel
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setPriceText
import com.gallatro.usalinksystem.gallatro.utils.constants.ageGroups
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * `serviceRef` is the caller's own selection list and is changed in place by add, remove and
 * reflective writes, so the caller sees every change. `fragmentManager` is only used to show the
 * service editor dialog.
 */
class ServicesAdapter(
    private val fragmentManager: FragmentManager,
    private val checkedListener: OnCheckedListener?,
    val serviceRef: ArrayList<ProRegServiceModel>?,
    private val showDialogOnDeleteService: Boolean = false
) :
    RecyclerView.Adapter<ServicesAdapter.ViewHolder>() {
    /**
     * This is the list of rows shown, separate from `serviceRef`, which holds only the chosen
     * services.
     */
    private var services: ArrayList<ProRegServiceModel>? = arrayListOf()
    /**
     * This is called after every editor result and every row reset, whether or not anything was
     * saved.
     */
    var onChangeData: (() -> Unit)? = null

    /**
     * The given list is stored as-is, not copied, and every row is redrawn; null leaves the
     * adapter with zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(services: ArrayList<ProRegServiceModel>?) {
        this.services = services
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return services?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewgroupRadioEdittextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding only ever sets a row to checked and fills its details, and never resets them, so
        // a reused holder would show the previous row's state. Marking holders non-recyclable also
        // keeps the holder captured by the dialog callbacks tied to this row.
        holder.setIsRecyclable(false)
        // This non-null assertion holds because `getItemCount` returns 0 when `services` is null,
        // so no row is bound then.
        val item = services!![position]
        holder.checkBox.text = item.name
        if (serviceRef != null) {
            // Every entry is scanned with no early exit, so if two entries shared an id the later
            // one would win. `addServiceSelected` keeps ids unique.
            serviceRef.forEach { service ->
                if (service.id == item.id) {
                    // If `gender` holds every index of `genderList`, the all-genders string is
                    // shown. Otherwise the names at the held indices are joined by spaces, e.g.
                    // indices [0, 2] give the first and third names. A null `gender` yields an
                    // empty text.
                    holder.checkBox.isChecked = true

                    // Set details for the checked service
                    holder.checkBoxDetail.text =
                        when (service.gender?.containsAll(genderList.indices.toList())) {
                            true -> holder.itemView.context.getString(R.string.id_191154) // All Genders
                            else -> genderList.filterIndexed { index, _ ->
                                service.gender?.contains(index) == true
                            }.joinToString(" ") { it }
                        }

                    service.min?.let {
                        holder.editTextDuration.text = "$it mins"
                    }

                    // The price is passed through `setPriceText`. A null `mPrice` still reaches it
                    // as the text "null".
                    holder.editTextPrice.setPriceText(service.mPrice.toString())

                    service.age?.let {
                        // A two-entry age list shows the combined string. Any other size shows the
                        // `ageGroups` label at the first index only.
                        if (it.size == 2) {
                            holder.ageRequirement.text =
                                holder.itemView.context.getString(R.string.id_191151)
                        } else {
                            holder.ageRequirement.text = ageGroups[it[0]]
                        }
                    }

                    // Lists that are null or empty leave the user-requirement view in whatever
                    // state the layout gives it.
                    service.userRequirements?.let {
                        if (it.isNotEmpty()) {
                            holder.textViewUserRequirement.visibility = View.VISIBLE
                            holder.textViewUserRequirement.text = it.joinToString(",")
                        }
                    }
                    service.selectedRequirements?.let {
                        if (it.isNotEmpty()) {
                            setRequirementsView(holder, it)
                        }
                    }
                }
            }
            // This runs on each bind, even when no row matched, so the listener is refreshed as
            // rows scroll in.
            checkedListener?.onCheckedFinish(isEnabledNextButton())
        }
        // The listener is attached after the checked state is set above, so binding itself does
        // not trigger it. The `isPressed` guard also ignores the programmatic `isChecked` writes
        // made inside these callbacks.
        holder.checkBox.setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            // The box is forced back to checked while the editor is open. A cancelled add later
            // unchecks it in `actionEditService`.
            if (isChecked) {
                actionEditService(item, holder, position)
                button.isChecked = true
            } else {
                // Unchecking does not remove anything by itself: the non-cancelable dialog decides
                // between delete, keep, and edit.
                holder.itemView.context.modalDialog {
                    setCancelable(false)
                    setTitle(holder.itemView.context.getString(R.string.id_115010))
                    setNegativeButton(holder.itemView.context.getString(R.string.id_105018)) { dialog,_ ->
                        dialog.dismiss()
                        // The box ends unchecked only when deletion is confirmed. Then the entry
                        // leaves `serviceRef` and the row is reset, while a refusal re-checks it.
                        holder.itemView.context.deleteHandler {
                            button.isChecked = !it
                            if (it) {
                                actionRemoveService(item.id)
                                clearView(holder)
                            }
                        }
                    }
                    // This keeps the service selected and its data unchanged.
                    setNeutralButton(holder.itemView.context.getString(R.string.id_101024)) { dialog,_ ->
                        dialog.dismiss()
                        button.isChecked = true
                    }
                    // The current `serviceRef` entry is passed as the edit data, so a cancelled
                    // editor leaves the row checked and untouched.
                    setPositiveButton(holder.itemView.context.getString(R.string.id_225006)) { _,_ ->
                        actionEditService(item, holder, position, serviceRef?.first { it.id == item.id })
                        button.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * With `showDialogOnDeleteService` false, deletion is approved at once. Otherwise a
     * non-cancelable dialog approves with its negative button and refuses with its neutral one.
     */
    internal fun Context.deleteHandler(callback: (Boolean) -> Unit) {
        if (showDialogOnDeleteService) {
            this.modalDialog {
                setCancelable(false)
                setTitle(getString(R.string.id_255011))
                setMessage(getString(R.string.id_225008))
                setNegativeButton(this@deleteHandler.getString(R.string.id_255014)) { _,_ ->
                    callback(true)
                }
                setNeutralButton(getString(R.string.id_101024)) {
                    dialog,_ ->
                    dialog.dismiss()
                    callback(false)
                }
            }
        } else {
            callback(true)
        }
    }

    /**
     * If `show` returns null, nothing happens and no listener is notified. `servicesDataEdit` is
     * handed to the dialog with the listener and also tells a cancelled edit apart from a
     * cancelled add.
     */
    internal fun actionEditService(
        serviceData: ProRegServiceModel,
        holder: ViewHolder,
        position: Int,
        servicesDataEdit: ProRegServiceModel? = null
    ) {
        ServiceDialogInputFragment.show(fragmentManager, serviceData)?.apply {
            setOnServiceSelectedListener(object : OnServiceSelectionListener {
                override fun onServiceSelectionDone(serviceInputModel: ServiceInputModel?) {
                    serviceInputModel?.let {
                        // The old entry with this id is replaced by a fresh model carrying only
                        // name and id, so every field must be written again below. This must come
                        // first, because `setServiceModelValue` finds its target in `serviceRef`
                        // by id.
                        addServiceSelected(ProRegServiceModel(serviceData.name, serviceData.id))
                        holder.editTextDuration.text =
                            "${serviceInputModel.time!!} mins"

                        // Each reflective write names a property of `ProRegServiceModel`. A name
                        // that matches no mutable property is silently ignored.
                        serviceInputModel.time?.let { time ->
                            setServiceModelValue("duration", time, position, serviceData)
                        }

                        serviceInputModel.price?.let { price ->
                            holder.editTextPrice.setPriceText(price.toString())
                            // The price is stored as a Double.
                            if (price.toString().isNotBlank())
                                setServiceModelValue("mPrice", price.toDouble(), position, serviceData)
                        }

                        // The age rule matches binding: two entries show the combined string,
                        // otherwise the label at the first index.
                        serviceInputModel.age?.let { age ->
                            if (age.size == 2) {
                                holder.ageRequirement.text =
                                    holder.itemView.context.getString(R.string.id_191151)
                            } else {
                                holder.ageRequirement.text = ageGroups[age[0]]
                            }
                            setServiceModelValue("age", age, position, serviceData)
                        }

                        // Selected requirements are split by `isUserRequirements`. User ones go to
                        // the text line and to `userRequirements`, and the rest go to the icon
                        // line and to `selectedRequirements`.
                        val requirementsSelected = serviceInputModel.requirementList!!
                            .filter { it.isSelected && it.isUserRequirements }

                        if (requirementsSelected.isNotEmpty() && requirementsSelected.size > 0) {
                            holder.textViewUserRequirement.visibility = View.VISIBLE
                            holder.textViewUserRequirement.text =
                                requirementsSelected.map { it.description }.joinToString(",")
                        } else {
                            holder.textViewUserRequirement.visibility = View.GONE
                            holder.textViewUserRequirement.text = ""
                        }

                        val requirements = serviceInputModel.requirementList!!
                            .filter { it.isSelected && !it.isUserRequirements }
                            .map { it.description!! }

                        if (requirements.isNotEmpty() && requirements.size > 0) {
                            setRequirementsView(holder, java.util.ArrayList(requirements))
                        } else {
                            holder.imgRequirement.visibility = View.GONE
                            holder.textFirstRequirement.text =
                                holder.itemView.context.getString(R.string.detail)
                        }

                        setServiceModelValue(
                            "selectedRequirements",
                            java.util.ArrayList(requirements),
                            position,
                            serviceData
                        )
                        setServiceModelValue(
                            "userRequirements",
                            java.util.ArrayList(requirementsSelected.map { it.description!! }),
                            position,
                            serviceData
                        )
                        // `requirements` holds both groups, user ones first. For example, user
                        // ["A"] and others ["B", "C"] give ["A", "B", "C"].
                        setServiceModelValue(
                            "requirements",
                            java.util.ArrayList<String?>().apply {
                                addAll(
                                    java.util.ArrayList(
                                        requirementsSelected.map { it.description!! }
                                    ))
                                addAll(
                                    java.util.ArrayList(
                                        requirements
                                    ))
                            },
                            position,
                            serviceData
                        )

                        // Gender is stored as the ids of the selected entries. The row text shows
                        // the all-genders string only when these ids cover every `genderList`
                        // index.
                        val userGenderSelected = serviceInputModel.genderList!!.filter { it.isSelected }
                        setServiceModelValue(
                            "gender",
                            java.util.ArrayList(userGenderSelected.map { it.id }),
                            position,
                            serviceData
                        )

                        holder.checkBoxDetail.text = when (userGenderSelected
                            .map { it.id }
                            .containsAll(genderList.indices.toList())) {
                            true -> holder.itemView.context.getString(R.string.id_191154) // All Genders
                            else -> userGenderSelected.joinToString(" ") { it.name }
                        }

                        holder.checkBox.isChecked = true
                    } ?: run {
                        // A cancelled add unchecks and resets the row. A cancelled edit keeps the
                        // existing selection.
                        if (servicesDataEdit == null) {
                            holder.checkBox.isChecked = false
                            clearView(holder)
                        }
                    }

                    // Both notifications fire whether the result was saved or cancelled.
                    onChangeData?.invoke()
                    checkedListener?.onCheckedFinish(isEnabledNextButton())
                }
            }, servicesDataEdit)
        }
    }

    internal fun actionRemoveService(serviceId: Int?) {
        removeServiceSelected(serviceId)
    }

    /**
     * Only the row's views are reset to zero price, zero minutes and default texts. The checkbox
     * and `serviceRef` are left alone, so callers handle those.
     */
    internal fun clearView(holder: ViewHolder) {
        holder.editTextPrice.setPriceText("0")
        holder.textViewUserRequirement.visibility = View.GONE
        holder.editTextDuration.text =
            holder.itemView.context.getString(R.string.min_template, "0")
        holder.checkBoxDetail.text = holder.itemView.context.getString(R.string.id_251257)
        holder.imgRequirement.visibility = View.GONE
        holder.textFirstRequirement.text =
            holder.itemView.context.getString(R.string.detail)
        onChangeData?.invoke()
        checkedListener?.onCheckedFinish(isEnabledNextButton())
    }

    /**
     * Holds the row's views so that binding and the later dialog callbacks can write to them
     * directly.
     */
    inner class ViewHolder(view: ViewgroupRadioEdittextBinding) :
        RecyclerView.ViewHolder(view.root) {
        val checkBox: MaterialCheckBox = view.checkboxService
        val checkBoxDetail: MaterialTextView = view.textviewDetailGender
        val editTextPrice: MaterialTextView = view.editTextViewgroupRadioPrice
        val editTextDuration: MaterialTextView = view.editTextViewgroupRadioDuration
        val textFirstRequirement: MaterialTextView = view.txtFirstRequirement
        val imgRequirement: ImageView = view.imgRequirement
        val textViewUserRequirement: MaterialTextView = view.textviewUserRequirement
        val ageRequirement: MaterialTextView = view.textviewDetailAge
    }

    /**
     * Shows the requirement icon and the comma-joined list, e.g. ["B", "C"] becomes "B,C".
     */
    private fun setRequirementsView(holder: ViewHolder, requirements: ArrayList<String>) {
        holder.imgRequirement.visibility = View.VISIBLE
        holder.textFirstRequirement.text = requirements.joinToString(",")
    }

    /**
     * Sets the property [name] of the selected [ProRegServiceModel] whose id matches [servicesData].
     */
    private fun setServiceModelValue(
        name: String,
        value: Any?,
        position: Int,
        servicesData: ProRegServiceModel
    ) {
        // Kotlin reflection finds the property by exact name and calls its setter only if it is
        // mutable. The value's runtime type must fit the property's type for the call to succeed.
        serviceRef?.firstOrNull { it.id == servicesData.id }?.let {
            it::class.memberProperties.find { property -> property.name == name }
                ?.apply {
                    (this as? KMutableProperty<*>)?.setter?.call(it, value)
                }
        }
    }

    /**
     * A null `serviceRef` allows the next step. Otherwise it needs at least one chosen service, so
     * an empty list gives false.
     */
    private fun isEnabledNextButton() = serviceRef?.let {
        it.size != 0
    } ?: run {
        true
    }

    /**
     * Removing by id first keeps at most one entry per id. The id must be non-null here.
     */
    private fun addServiceSelected(proRegServiceModel: ProRegServiceModel) {
        removeServiceSelected(proRegServiceModel.id!!)
        serviceRef?.add(proRegServiceModel)
    }

    /**
     * This removes every entry whose id equals the given one, including null. A null `serviceRef`
     * makes it a no-op.
     */
    private fun removeServiceSelected(serviceId: Int?) {
        serviceRef?.removeAll { it.id == serviceId }
    }
}
