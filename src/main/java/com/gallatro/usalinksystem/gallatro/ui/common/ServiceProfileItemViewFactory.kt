/*
 * Builds holders for a service tree on a professional's profile: levels 0 and 1 get group and
 * subgroup holders, and deeper levels get a ServiceProProfileHolder bound to
 * pro_services_details_template. The serviceSize given here reaches every such holder, which
 * compares it with its layout position to decide whether to hide its divider.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.ProServicesDetailsTemplateBinding
import com.gallatro.usalinksystem.gallatro.databinding.ServiceSubgroupBinding
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewFactory

class ServiceProfileItemViewFactory(
    val serviceSize : Int
) :
    BaseNodeViewFactory() {

    override fun getViewHolder(view: View, level: Int): RecyclerView.ViewHolder {
        return when (level) {
            0 -> ServiceHolderGroup(FragmentServiceItemBinding.bind(view))
            1 -> ServiceHolderSubgroup(ServiceSubgroupBinding.bind(view))
            else -> ServiceProProfileHolder(ProServicesDetailsTemplateBinding.bind(view), serviceSize)
        }
    }

    override fun getViewType(level: Int): Int {
        return when (level) {
            0 -> R.layout.fragment_service_item
            1 -> R.layout.service_subgroup
            else -> R.layout.pro_services_details_template
        }
    }


}
