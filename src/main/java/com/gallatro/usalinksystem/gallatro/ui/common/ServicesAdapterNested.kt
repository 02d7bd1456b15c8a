/*
 * Binds one service node of an expandable list to a row with a checkbox and price, duration, age,
 * gender and requirement texts, and keeps the shared serviceRef list of selected services in step
 * with that row. bindView resets the row, fills it from the serviceRef entry whose id matches the
 * node, and installs a checkbox listener that reacts only to presses. Checking opens
 * ServiceDialogInputFragment through actionEditService, whose callback swaps in a fresh entry and
 * writes the dialog's values onto it by property name through reflection. Unchecking offers
 * delete, keep or edit; delete may ask again, then removes the entry and clears the row. After
 * changes onChangeData runs and checkedListener hears whether serviceRef is null or non-empty.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupRadioEdittextBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewBinder
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnCheckedListener
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnServiceSelectionListener
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.ServiceDialogInputFragment
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.ServiceInputModel
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.setPriceText
import com.gallatro.usalinksystem.gallatro.utils.constants.ageGroups
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * serviceRef is the list this binder reads and mutates in place, so every row built with the same
 * list shares one selection state; showDialogOnDeleteService decides whether deleting needs a
 * second confirmation.
 */
class ServicesAdapterNested(
    itemView: ViewgroupRadioEdittextBinding,
    private val fragmentManager: FragmentManager,
    private val checkedListener: OnCheckedListener?,
    val serviceRef: ArrayList<ProRegServiceModel>?,
    private val showDialogOnDeleteService: Boolean = false
) : BaseNodeViewBinder<ViewgroupRadioEdittextBinding>(itemView) {
    /**
     * Called after each dialog result and from clearView, so an owner can refresh totals or other
     * views.
     */
    var onChangeData: (() -> Unit)? = null
    val checkBox = itemView.checkboxService
    val textViewGenders = itemView.textviewDetailGender
    val editTextPrice = itemView.editTextViewgroupRadioPrice
    val editTextDuration = itemView.editTextViewgroupRadioDuration
    val linearLayoutRequirements = itemView.llRequirements
    val textFirstRequirement = itemView.txtFirstRequirement
    val imgRequirement = itemView.imgRequirement
    val ageRequirement = itemView.textviewDetailAge

    val textViewUserRequirement = itemView.textviewUserRequirement
    val textViewDescription = itemView.textViewDescription

    override fun bindView(node: RecyclerViewNode) {
        val serviceData = node.value as ProRegServiceModel

        checkBox.text = serviceData.name
        // The listener from an earlier bind is still attached here, but it returns early because
        // the change is not a press, so this reset does not open any dialog.
        checkBox.isChecked = false

        textViewDescription.text = serviceData.description

        textViewUserRequirement.isVisible = false
        textViewUserRequirement.text = ""
        imgRequirement.isVisible = false
        textFirstRequirement.isVisible = false
        textFirstRequirement.text = ""
        editTextPrice.text = ""
        ageRequirement.text = itemView.context.getString(R.string.id_191151)
        editTextDuration.text = itemView.context.getString(R.string.id_251258)
        textViewGenders.text = "Genders"

        // The row shows as selected only when serviceRef holds an entry with the node's id;
        // otherwise the reset values above stay.
        serviceRef?.find { it.id == serviceData.id }?.let { selectedService ->
            checkBox.isChecked = true
            // gender holds indices into genderList, so gender [0, 2] picks the first and third
            // names and joins them with a space.
            textViewGenders.text = genderList
                .filterIndexed { index, _ -> selectedService.gender?.contains(index) == true }
                .joinToString(" ") { it }
            selectedService.duration?.let {
                editTextDuration.text = itemView.context.getString(
                    R.string.min_template,
                    it
                )
            }
            editTextPrice.text = getFormattedTotal(selectedService.mPrice)
            selectedService.age?.let { age ->
                if (age.isNotEmpty()) {
                    // Two age entries show the same string as the reset default; any other
                    // non-empty list shows only the group for its first index, e.g. age [1] shows
                    // ageGroups[1].
                    if (age.size == 2) {
                        ageRequirement.text = itemView.context.getString(R.string.id_191151)
                    } else {
                        ageRequirement.text = ageGroups[age[0]]
                    }
                }
            }
            selectedService.requirements?.let { requirements ->
                if (requirements.isNotEmpty()) {
                    textViewUserRequirement.isVisible = true
                    textViewUserRequirement.text = requirements.joinToString(",")
                }
            }
            // Tells the listener during binding too, so its state matches serviceRef as soon as a
            // selected row appears.
            checkedListener?.onCheckedFinish(isEnabled())
        }

        checkBox.setOnCheckedChangeListener { view, isChecked ->
            if (!view.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                // The box stays checked while the dialog is open; if the dialog returns nothing
                // for a new service, its callback unchecks the box and clears the row.
                actionEditService(serviceData)
                view.isChecked = true
            } else {
                // The uncheck is held pending: each button below sets the box again, checked to
                // keep or edit the service, unchecked only once removal is confirmed.
                itemView.context.modalDialog {
                    setCancelable(false)
                    setTitle(itemView.context.getString(R.string.id_115010))
                    setNegativeButton(itemView.context.getString(R.string.id_255010)) { dialog, _ ->
                        dialog.dismiss()
                        // A true result removes the entry and leaves the box unchecked; false puts
                        // the check back and keeps the entry.
                        itemView.context.deleteHandler { responseCallBack ->
                            view.isChecked = !responseCallBack
                            if (responseCallBack) {
                                actionRemoveService(serviceData.id)
                                clearView()
                            }
                        }
                    }
                    setNeutralButton(itemView.context.getString(R.string.id_101024)) { dialog, _ ->
                        dialog.dismiss()
                        view.isChecked = true
                    }
                    setPositiveButton(itemView.context.getString(R.string.id_225006)) { _, _ ->
                        val serviceSelected = serviceRef?.first { it.id == serviceData.id }
                        actionEditService(serviceData, serviceSelected)
                        view.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Reports true at once when no confirmation is wanted; otherwise waits for the second dialog,
     * where the negative button confirms removal and the neutral button dismisses and reports
     * false.
     */
    internal fun Context.deleteHandler(responseCallBack: (Boolean) -> Unit) {
        if (showDialogOnDeleteService) {
            this.modalDialog {
                setCancelable(false)
                setTitle(getString(R.string.id_255011))
                setMessage(getString(R.string.id_225008))
                setNegativeButton(getString(R.string.id_255014)) { _, _ ->
                    responseCallBack(true)
                }
                setNeutralButton(getString(R.string.id_101024)) { dialog, _ ->
                    dialog.dismiss()
                    responseCallBack(false)
                }
            }
        } else {
            responseCallBack(true)
        }

    }

    /**
     * show may return null, and then no listener is set and nothing else happens; serviceToEdit is
     * passed on to the dialog and also decides what a null result does.
     */
    internal fun actionEditService(
        serviceMap: ProRegServiceModel,
        serviceToEdit: ProRegServiceModel? = null
    ) {
        ServiceDialogInputFragment
            .show(fragmentManager, serviceMap)?.setOnServiceSelectedListener(object :
                OnServiceSelectionListener {
                override fun onServiceSelectionDone(serviceInputModel: ServiceInputModel?) {
                    // A non-null result replaces any entry with this id by a new model holding
                    // only name, id and description, so the fields below are rewritten from the
                    // dialog rather than kept from the old entry.
                    serviceInputModel?.let { sim ->
                        this@ServicesAdapterNested
                            .addServiceSelected(
                                ProRegServiceModel(
                                    name = serviceMap.name,
                                    id = serviceMap.id,
                                    description = serviceMap.description
                                )
                            )
                        // For a time of 30 the row reads "30 mins".
                        editTextDuration.text = "${sim.time!!} mins"
                        sim.time?.let {
                            // The key must match a ProRegServiceModel property name exactly; an
                            // unknown name is skipped silently by setServiceModelValue.
                            setServiceModelValue("duration", it, serviceMap)
                        }
                        sim.price?.let { price ->
                            editTextPrice.setPriceText(price.toString())
                            if (price.toString().isNotBlank()) {
                                setServiceModelValue("mPrice", price, serviceMap)
                            }
                        }

                        // Same age rule as bindView: two entries show the default string,
                        // otherwise the group of the first index, and the list itself is stored on
                        // the entry.
                        sim.age?.let {
                            if (it.size == 2) {
                                ageRequirement.text = itemView.context.getString(R.string.id_191151)
                            } else {
                                ageRequirement.text = ageGroups[it[0]]
                            }
                            setServiceModelValue("age", it, serviceMap)
                        }

                        // Selected user requirements show comma-joined, and the text is hidden and
                        // emptied when none are selected so no earlier text lingers.
                        sim.requirementList!!.filter { it.isSelected && it.isUserRequirements }
                            .apply {
                                if (this.isNotEmpty()) {
                                    textViewUserRequirement.isVisible = true
                                    textViewUserRequirement.text =
                                        this.map { it.description }.joinToString(",")
                                } else {
                                    textViewUserRequirement.isVisible = false
                                    textViewUserRequirement.text = ""
                                }
                            }


                        // Selected non-user requirements show with the icon through
                        // setRequirementsView; with none, the icon hides and the text falls back
                        // to the detail string.
                        sim.requirementList!!.filter { it.isSelected && !it.isUserRequirements }
                            .apply {
                                textFirstRequirement.isVisible = this.isNotEmpty()
                                if (this.isNotEmpty()) {
                                    this@ServicesAdapterNested.setRequirementsView(this.map { it.description!! })
                                } else {
                                    imgRequirement.isVisible = false
                                    textFirstRequirement.text =
                                        itemView.context.getString(R.string.detail)

                                }
                                this@ServicesAdapterNested.setServiceModelValue(
                                    "selectedRequirements", this.map { it.description!! }, serviceMap
                                )
                            }
                        this@ServicesAdapterNested.setServiceModelValue(
                            "userRequirements", sim.requirementList!!
                                .filter { it.isSelected && it.isUserRequirements }
                                .map { it.description!! }, serviceMap
                        )
                        // Stores user requirements first, then the others, e.g. user [A] and
                        // others [B, C] give [A, B, C]; bindView later shows this combined list.
                        this@ServicesAdapterNested.setServiceModelValue(
                            "requirements", sim.requirementList!!
                                .filter { it.isSelected && it.isUserRequirements }
                                .map { it.description!! } + sim.requirementList!!
                                .filter { it.isSelected && !it.isUserRequirements }
                                .map { it.description!! }, serviceMap
                        )

                        // Gender is stored as the selected ids; if those ids cover every index of
                        // genderList, e.g. ids [0, 1, 2] for three genders, the row shows the
                        // single R.string.id_191154 text instead of the names.
                        sim.genderList!!
                            .filter { it.isSelected }.run {
                                this@ServicesAdapterNested.setServiceModelValue(
                                    "gender", this.map { it.id }, serviceMap
                                )
                                val serviceGenderIdList = this.map { it.id }
                                textViewGenders.text = if (serviceGenderIdList.containsAll(
                                        genderList.indices.toList()
                                    )
                                ) itemView.context.getString(R.string.id_191154) else this.joinToString(" ") { it.name }
                            }
                        checkBox.isChecked = true
                    } ?: kotlin.run {
                        serviceToEdit?.let {
                        } ?: kotlin.run {
                            checkBox.isChecked = false
                            clearView()
                        }
                    }
                    // Both outcomes notify, so listeners also see cancelled dialogs.
                    onChangeData?.let { it() }
                    checkedListener?.onCheckedFinish(isEnabled())
                }
            }, serviceToEdit)
    }

    /**
     * Removes every entry with this id from the shared list; the view is reset separately by
     * clearView.
     */
    internal fun actionRemoveService(serviceId: Int?) {
        removeServiceSelected(serviceId)
    }

    /**
     * Resets only the views and leaves serviceRef untouched, which is why callers pair it with a
     * removal when a service is dropped.
     */
    internal fun clearView() {
        editTextPrice.setPriceText("0")
        textViewUserRequirement.isVisible = false
        editTextDuration.text =
            itemView.context.getString(R.string.min_template, "0")
        textViewGenders.text = itemView.context.getString(R.string.id_251257)
        imgRequirement.isVisible = false
        textFirstRequirement.isVisible = false
        textFirstRequirement.text = ""

        onChangeData?.let { it() }
        checkedListener?.onCheckedFinish(isEnabled())
    }


    private fun setRequirementsView(data: List<String>) {
        imgRequirement.isVisible = true
        textFirstRequirement.text = data.joinToString(",")
    }

    // Sets the named property on the matching selected service through reflection.
    private fun setServiceModelValue(key: String, value: Any, serviceData: ProRegServiceModel) {
        // Acts only when serviceRef holds an entry with the same id and the named property is
        // mutable; setter.call rejects a value whose type does not match the property.
        serviceRef?.find { it.id == serviceData.id }?.let { serviceModel ->
            val property =
                serviceModel::class.memberProperties.firstOrNull { it.name == key }
            if (property is KMutableProperty<*>) {
                property.setter.call(serviceModel, value)
            }
        }
    }

    /**
     * Returns false only for a non-null, empty serviceRef; a null list counts as enabled.
     */
    private fun isEnabled(): Boolean {
        serviceRef?.let { serviceRef ->
            if (serviceRef.size <= 0) {
                return false
            }
        }
        return true
    }

    /**
     * Removing entries with the same id first keeps one entry per id from this path; the id must
     * be non-null.
     */
    private fun addServiceSelected(proRegServiceModel: ProRegServiceModel) {
        proRegServiceModel.id!!.let {
            removeServiceSelected(it)
            serviceRef?.add(proRegServiceModel)
        }
    }

    /**
     * A null serviceId removes entries whose id is also null.
     */
    private fun removeServiceSelected(serviceId: Int?) {
        serviceRef?.removeAll { it.id == serviceId }
    }
}
