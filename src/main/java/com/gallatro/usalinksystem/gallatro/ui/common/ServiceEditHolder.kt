/*
 * Binds one service row in an expandable list where the user edits a booking's services: a
 * checkbox to select the service, plus and minus buttons for its quantity, and labels for price,
 * genders, age groups and duration. The selection is kept in the shared serviceRef list, which
 * this holder edits in place. Checkbox and button clicks only change model.quantity. The callback
 * installed on model.onQuantityChanged moves the model in or out of serviceRef, refreshes the
 * labels and the minus button, then calls onEditService. Unchecking a service that belongs to
 * originalBookingService needs confirmation through a dialog.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceNestedItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.MAX_QUANTITY_PER_REQUEST
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.ShoppingCartDialog
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewBinder
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat
import com.gallatro.usalinksystem.gallatro.utils.showDialogWithType
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList
import com.gallatro.usalinksystem.gallatro.utils.constants.ageGroups

/**
 * serviceRef is the live selection that other code reads, so every add or remove here is visible
 * to them; onEditService is called after each handled quantity change.
 */
class ServiceEditHolder(
    itemView: FragmentServiceNestedItemBinding,
    private val serviceRef: ArrayList<ProRegServiceModel>?,
    val originalBookingService: ArrayList<ProRegServiceModel>?,
    var onEditService: (() -> Unit)? = null
) :
    BaseNodeViewBinder<FragmentServiceNestedItemBinding>(itemView) {
    val serviceName: TextView = itemView.serviceName
    val serviceDescription: TextView = itemView.serviceDescription
    val btnDecreaseService: ImageView = itemView.btnDecreaseService
    val btnIncreaseService: ImageView = itemView.btnIncreaseService
    /**
     * The quantity input row is shown only while the checkbox is checked.
     */
    val linearLayoutServiceInput: LinearLayout = itemView.llServiceInput
    val chkBoxSelectService: MaterialCheckBox = itemView.checkboxSelectService
    val txtTotalService: MaterialTextView = itemView.txtTotalService
    val txtPriceRange: MaterialTextView = itemView.txtPriceRange
    val txtGender: MaterialTextView = itemView.txtGenders
    val txtAges: MaterialTextView = itemView.txtAges
    val btnServiceInfo: ImageView = itemView.btnServiceInfo
    val proServiceInfo: LinearLayout = itemView.proServiceInfo
    val proServiceDuration: MaterialTextView = itemView.proServiceDuration


    /**
     * Greys the minus button at quantity 1, the lowest value its click handler allows. Any other
     * value, including 0, gets the black, primary-tinted style.
     */
    private fun updateButton(quantity: Int) {
        if (quantity == 1) {
            btnDecreaseService.background =
                btnDecreaseService.context.getDrawableCompat(R.drawable.gray_border_with_rounded_corners)
            btnDecreaseService.drawable.setTint(
                ContextCompat.getColor(
                    btnDecreaseService.context,
                    R.color.ms_accent_gray
                )
            )
        } else {
            btnDecreaseService.background =
                btnDecreaseService.context.getDrawableCompat(R.drawable.black_border_with_rounded_corners)
            btnDecreaseService.drawable.setTint(
                ContextCompat.getColor(
                    btnDecreaseService.context,
                    R.color.colorPrimary
                )
            )
        }
    }

    override fun bindView(node: RecyclerViewNode) {
        val model = node.value as ProRegServiceModel
        // Resets a recycled row to unchecked before restoring the state of this model, so the
        // previous item's selection does not carry over.
        chkBoxSelectService.isChecked = false
        linearLayoutServiceInput.isVisible = chkBoxSelectService.isChecked
        // Removing before adding keeps the model in serviceRef at most once. A quantity of 0
        // leaves it out and the label falls back to the unit price. For example, an mPrice of 20
        // with quantity 3 shows the total for 60.
        model.onQuantityChanged = {
            serviceRef?.remove(model)

            if (it > 0) {
                serviceRef?.add(model)
                txtPriceRange.text = getFormattedTotal(model.mPrice * it)
            } else
                txtPriceRange.text = getFormattedTotal(model.mPrice)

            txtTotalService.text = "$it"
            updateButton(it)
            onEditService?.invoke()
        }
        txtPriceRange.text = getFormattedTotal((model.mPrice))
        // The match is by id, not by instance, so a stored entry from an earlier bind still
        // restores this row's quantity and checked state.
        val service = serviceRef?.firstOrNull {
            it.id == model.id
        }
        service?.let { selectedService ->
            model.quantity = selectedService.quantity
            chkBoxSelectService.isChecked = true
            txtPriceRange.text = getFormattedTotal(selectedService.amount())
            linearLayoutServiceInput.isVisible = chkBoxSelectService.isChecked
        }
        serviceName.text = model.name
        serviceDescription.text = model.description

        proServiceInfo.isVisible = true
        // This formats model.duration even when it is null. The block at 116 sets the text again
        // only when a duration exists.
        proServiceDuration.text =
            itemView.context.getString(R.string.min_template, model.duration)

        txtAges.isVisible = !model.isCustom
        proServiceDuration.isVisible = !model.isCustom
        txtGender.isVisible = !model.isCustom
        model.gender?.let {
            // model.gender holds indices into genderList. Indices 0 and 2 give the first and third
            // names, joined by a space.
            txtGender.text =
                genderList.filterIndexed { index, _ -> index in it }.joinToString(" ") { it }
        }


        model.duration?.let {
            proServiceDuration.text = itemView.context.getString(R.string.min_template, it)
        }

        model.age?.let {
            // Two age entries show one combined label; otherwise the label is the ageGroups entry
            // at the first index.
            if (it.count() == 2) {
                txtAges.text = itemView.context.getString(R.string.id_191151)
            } else {
                txtAges.text = ageGroups[it[0]]
            }
        }
        // By the time this runs, the checkbox has already toggled, so isChecked is the new state.
        chkBoxSelectService.setOnClickListener {
            if (chkBoxSelectService.isChecked) {
                model.quantity = 1
            } else if (serviceRef?.count {
                    (it.quantity ?: 0) > 0
                } == 1) {
                // The last selected service can't be unchecked
                itemView.context.showDialogWithType(ShoppingCartDialog.MinServiceQuantity, null, {
                    chkBoxSelectService.isChecked = true
                })
                return@setOnClickListener
            } else {
                // A null originalBookingService makes this comparison false, so that case also
                // goes through the confirmation dialog.
                if (originalBookingService?.contains(model) == false) {
                    model.quantity = 0
                } else {
                    itemView.context.modalDialog {
                        setTitle(itemView.context.getString(R.string.id_195096))
                        setMessage(itemView.context.getString(R.string.id_195098))
                        // Cancel flips the box back to checked and shows the quantity input again.
                        setNeutralButton(itemView.context.getString(R.string.id_101024)) { dialog, which ->
                            chkBoxSelectService.isChecked = !chkBoxSelectService.isChecked
                            linearLayoutServiceInput.isVisible = chkBoxSelectService.isChecked
                            dialog.dismiss()
                        }
                        // Confirming sets the quantity to 0, then shows a follow-up notice.
                        setPositiveButton(itemView.context.getString(R.string.id_101028)) { dialog, which ->
                            model.quantity = 0
                            itemView.context.modalDialog {
                                setTitle(itemView.context.getString(R.string.id_195101))
                                setMessage(itemView.context.getString(R.string.id_195102))
                                setPositiveButton(itemView.context.getString(R.string.id_101028)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
            }
            // This runs as soon as a dialog is shown, not after the user chooses, so the input
            // stays hidden while the confirmation is open.
            linearLayoutServiceInput.isVisible = chkBoxSelectService.isChecked
        }

        btnIncreaseService.setOnClickListener {
            // A null quantity counts as 0 in this limit check. At MAX_QUANTITY_PER_REQUEST or
            // above, a dialog replaces the increment.
            if ((model.quantity ?: 0) >= MAX_QUANTITY_PER_REQUEST) {
                itemView.context.showDialogWithType(ShoppingCartDialog.MaxCartQuantity)
            } else {
                model.quantity = model.quantity?.plus(1)
            }
        }
        btnDecreaseService.setOnClickListener {
            // The quantity never goes below 1 here; it reaches 0 only by unchecking.
            if (model.quantity!! > 1) {
                model.quantity = model.quantity?.minus(1)
            }
        }
        btnServiceInfo.setOnClickListener {
            // The title layout is inflated without a parent because the dialog attaches it through
            // setCustomTitle.
            val titleView =
                CustomTitleViewBinding.inflate(LayoutInflater.from(itemView.context), null, false)
            titleView.customTextField.text =
                itemView.context.getString(R.string.service_warning_title)
            itemView.context.modalDialog {
                setCustomTitle(titleView.root)
                setMessage(itemView.context.getString(R.string.service_warning_message))
                // The empty handler means the button does nothing beyond the dialog's own button
                // behaviour.
                setPositiveButton(super.itemView.context.getString(R.string.id_101028)) { _, _ ->
                }
            }
        }
    }
}
