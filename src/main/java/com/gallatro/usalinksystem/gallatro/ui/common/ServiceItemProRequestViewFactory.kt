/*
 * Chooses the layout and view holder for each node of an expandable service tree by its depth:
 * level 0 gets a group holder, level 1 a subgroup holder, and every other level a
 * ServicesAdapterNested holder. Both methods branch on the same levels, so each holder binds the
 * binding that matches its level's layout, e.g. level 1 pairs service_subgroup with
 * ServiceSubgroupBinding.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.FragmentServiceItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.ServiceSubgroupBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewgroupRadioEdittextBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewFactory
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.OnCheckedListener

/**
 * The constructor values go only to nested holders; group and subgroup holders never receive them.
 */
class ServiceItemProRequestViewFactory(
    private val supportFragmentManager: FragmentManager,
    private val checkedListener : OnCheckedListener?,
    private val serviceRef :  ArrayList<ProRegServiceModel>?,
    private val showDialogOnDeleteService:Boolean = false
) :
    BaseNodeViewFactory() {

    /**
     * Any level other than 0 or 1 falls to the else branch, so levels 2 and 5 both yield a nested
     * holder that shares this factory's listener and service list.
     */
    override fun getViewHolder(view: View, level: Int): RecyclerView.ViewHolder {
        return when (level) {
            0 -> ServiceHolderGroup(FragmentServiceItemBinding.bind(view))
            1 -> ServiceHolderSubgroup(ServiceSubgroupBinding.bind(view))
            else -> ServicesAdapterNested(
                itemView = ViewgroupRadioEdittextBinding.bind(view),
                fragmentManager = supportFragmentManager,
                checkedListener = checkedListener,
                serviceRef = serviceRef,
                showDialogOnDeleteService = showDialogOnDeleteService
            )
        }
    }

    override fun getViewType(level: Int): Int {
        return when (level) {
            0 -> R.layout.fragment_service_item
            1 -> R.layout.service_subgroup
            else -> R.layout.viewgroup_radio_edittext
        }
    }


}
