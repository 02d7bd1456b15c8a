/*
 * A vertical list of service rows built from a list of service models. setupView stores the list,
 * a removal flag and an optional fixed price text, then calls buildView, which inflates one row
 * per service and appends it. For each row, buildView chooses the price text, formats duration,
 * genders and age group, dims rows the pro cannot access, and attaches an info button that opens a
 * warning dialog. Existing children are never removed, so each setupView call adds rows after any
 * already shown.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.CustomTitleViewBinding
import com.gallatro.usalinksystem.gallatro.databinding.MyOrderServiceItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.modalDialog
import com.gallatro.usalinksystem.gallatro.utils.constants.ageGroups

class MSServicesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var priceTag: String? = null
    private var bookingServices: List<ProRegServiceModel>? = null
    private var removedService: Boolean = false

    private fun buildView() {
        bookingServices?.forEach {
            val binding = MyOrderServiceItemBinding.inflate(LayoutInflater.from(context))
            binding.serviceName.text = it.name
            binding.serviceDescription.text = it.description
            binding.txtServiceQuantity.text = it.quantity.toString()
            // A non-null priceTag replaces every amount. Without it, the formatted total is shown,
            // prefixed with "-" when removedService is true.
            if (priceTag == null && removedService) binding.txtPrice.text = "-${it.amount().getFormattedTotal()}"
            else if (priceTag == null && !removedService) binding.txtPrice.text = it.amount().getFormattedTotal()
            else binding.txtPrice.text = priceTag
            // A duration of 30 shows as "30 min". A null duration shows the fallback string
            // instead.
            binding.proServiceDuration.text = it.duration?.toString()?.plus(" min") ?: context.getString(R.string.id_251258)
            // The entries in genderDataPoint are string resource ids, which are resolved and
            // joined with commas.
            binding.txtGenders.text = it.genderDataPoint.joinToString(", ", transform = { rString -> context.getString(rString) })
            // A null age list or one with two entries shows the general age string. Otherwise the
            // first entry is looked up in ageGroups, and an empty list leaves the inflated text
            // unchanged.
            if (it.age?.size == 2 || it.age == null) binding.txtAges.text = context.getString(R.string.id_191151)
            else it.age?.let { age -> if(age.isNotEmpty()) binding.txtAges.text = ageGroups[age[0]] }

            // This runs after the price is chosen, so a row the pro cannot access is shown at 40%
            // opacity with no price, whatever priceTag says.
            if (it.isNotAccessibleForPro == true) {
                binding.root.alpha = .4f
                binding.txtPrice.text = ""
            }

            // Every row shows the same warning title and message, with one button that only closes
            // the dialog.
            binding.btnServiceInfo.setOnClickListener {
                val titleBinding = CustomTitleViewBinding.inflate(LayoutInflater.from(context), null, false)
                titleBinding.customTextField.text = context.getString(R.string.service_warning_title)
                context.modalDialog {
                    setCustomTitle(titleBinding.root)
                    setMessage(context.getString(R.string.service_warning_message))
                    setPositiveButton(context.getString(R.string.id_101028)) { _, _ -> }
                }
            }
            addView(binding.root)
        }
    }

    /**
     * The fields are assigned before buildView runs because it reads all three. The defaults show
     * positive amounts and no fixed price.
     */
    fun setupView(bookingServices: List<ProRegServiceModel>, removedService: Boolean = false, priceTag: String? = null) {
        this.removedService = removedService
        this.bookingServices = bookingServices
        this.priceTag = priceTag
        buildView()
    }
}
