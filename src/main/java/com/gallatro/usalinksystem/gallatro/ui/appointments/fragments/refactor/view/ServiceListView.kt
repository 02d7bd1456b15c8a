/*
 * Renders an appointment's requested services from a ServiceListParams. setupView stores the
 * params in a field that both private helpers read, so it must run first. When the list is
 * non-empty, addServiceData appends a title row with the summed quantity to llCart, passes the
 * services to llCart and sets the payment disclosure. displayLiveServices then dims inactive
 * orders, rewrites their footer and shows the divider only for ASAP orders.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceListBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupPoolRequestOrderDataBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

class ServiceListView : BaseView<ServiceListParams> {

    /**
     * Inflated and attached in the initializer, so every child view exists before setupView runs.
     */
    private val binding: FragmentServiceListBinding = FragmentServiceListBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var params: ServiceListParams? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun setupView(data: ServiceListParams) {
        this.params = data
        // Reset on each call; displayLiveServices shows it again only when isAsap is true.
        binding.divider.isVisible = false

        // A null or empty list skips the title row, the services and the payment disclosure.
        data.orderDetailsService
            ?.takeIf { it.isNotEmpty() }
            ?.let { services ->
                val title = data.title ?: context.getString(R.string.services_requested)
                addServiceData(title, services, data.isRemovedServices)
            }
        displayLiveServices(params?.isPaymentDisclosure ?: false)
    }

    private fun displayLiveServices(showDisclosure: Boolean) {

        binding.apply {
            // Only inactive orders change alpha and the footer. For them, any payment disclosure
            // set earlier is replaced by the canceled-by-client text with totalWithAsap.
            if (params?.isInactive == true) {
                root.alpha = .4f
                txtDisclosure.text =
                    context.getString(
                        R.string.footer_txt_accepted_canceled_by_client,
                        params?.totalWithAsap
                    )
                // Shown only when isProvider is explicitly false, so a null isProvider hides it.
                txtDisclosure.isVisible =
                    params?.isProvider == false && showDisclosure
            }

            divider.isVisible = params?.isAsap ?: false
        }
    }

    private fun addServiceData(
        title: String,
        services: Collection<ProRegServiceModel>,
        removedService: Boolean = false
    ) {
        binding.apply {
            val data = ViewgroupPoolRequestOrderDataBinding.inflate(LayoutInflater.from(context))

            // Total quantity of the requested services
            val total = services.sumOf { it.quantity ?: 0 }
            // Title
            data.apply {
                viewDivider.isVisible = false
                // Set the title
                includePoolregTitle.textViewTitlePoolreq.apply {
                    typeface = Typeface.DEFAULT
                    // Null quantities count as 0, so quantities 2, null and 3 give "title: 5".
                    text = "$title: $total"
                }
                // Hide the edit card button
                includePoolregTitle.buttonEditCardPoolReq.isVisible = false
                includePoolregItem1.root.isVisible = false
                includePoolregItem2.root.isVisible = false
            }
                .also { binding -> llCart.addView(binding.root) }
            // Add all services
            llCart.setupView(services.toList(), removedService, params?.priceTag)

            // Set the payment disclosure
            params?.paymentDisclosure?.let { text ->
                txtDisclosure.text = text
                // Shown only when a disclosure exists; displayLiveServices may still replace this
                // text for inactive orders.
                binding.txtDisclosure.isVisible = true
            }
        }
    }
}
