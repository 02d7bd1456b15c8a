/*
 * Maps tree depth to a layout and holder for a service list: levels 0 and 1 reuse the group and
 * subgroup holders, and deeper levels get a ServiceHolder built from the request type, fragment
 * manager, professional and error callback. getViewType returns fragment_service_nested_item for
 * those same deeper levels.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceNestedItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.ServiceSubgroupBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewFactory

class ServiceItemViewFactory(
    private val requestType: Int,
    private val supportFragmentManager: FragmentManager,
    val professional: ProUserFull?=null,
    var onError:((ErrorTypeAddServiceToCart)->Unit)? = null
) :
    BaseNodeViewFactory() {

    /**
     * onError is a var that is read each time a holder is built, so reassigning it affects only
     * holders created afterwards.
     */
    override fun getViewHolder(view: View, level: Int): RecyclerView.ViewHolder {
        return when (level) {
            0 -> ServiceHolderGroup(FragmentServiceItemBinding.bind(view))
            1 -> ServiceHolderSubgroup(ServiceSubgroupBinding.bind(view))
            else -> ServiceHolder(
                FragmentServiceNestedItemBinding.bind(view),
                requestType,
                supportFragmentManager,professional,onError
            )
        }
    }

    override fun getViewType(level: Int): Int {
        return when (level) {
            0 -> R.layout.fragment_service_item
            1 -> R.layout.service_subgroup
            else -> R.layout.fragment_service_nested_item
        }
    }


}
