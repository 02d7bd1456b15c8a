/*
 * Compares two flat lists of mixed rows (service groups, subgroups and services) so DiffUtil can
 * work out the updates between them. Both callbacks check the type first and then use equals, so a
 * row never matches a row of another type.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import androidx.recyclerview.widget.DiffUtil

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceGroup

class SelectServicesDiffUtils(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity and content use the same equals check, so an item found to be the same is also
     * reported as unchanged. For a subgroup, that check compares only subgroupTitle, because
     * children and isExpanded are outside the data class constructor.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is ServiceGroup && newItem is ServiceGroup -> {
                oldItem == newItem
            }
            oldItem is ServiceSubgroupModel && newItem is ServiceSubgroupModel -> {
                oldItem == newItem
            }
            oldItem is ProRegServiceModel && newItem is ProRegServiceModel -> {
                oldItem == newItem
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is ServiceGroup && newItem is ServiceGroup -> {
                oldItem == newItem
            }
            oldItem is ServiceSubgroupModel && newItem is ServiceSubgroupModel -> {
                oldItem == newItem
            }
            oldItem is ProRegServiceModel && newItem is ProRegServiceModel -> {
                oldItem == newItem
            }
            else -> false
        }
    }

}
