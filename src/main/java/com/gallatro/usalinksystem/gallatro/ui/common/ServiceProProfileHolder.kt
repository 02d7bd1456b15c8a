/*
 * Fills a service detail row from a ProRegServiceModel carried by a tree node: title, age text,
 * joined gender names, duration, price and requirements. bindView reads only the node's value and
 * the holder's layout position, while serviceSize, fixed at construction, decides whether the
 * divider shows.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ProServicesDetailsTemplateBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.BaseNodeViewBinder
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.expandable_adapter.RecyclerViewNode
import com.gallatro.usalinksystem.gallatro.utils.setPriceText
import com.gallatro.usalinksystem.gallatro.utils.constants.ageGroups
import com.gallatro.usalinksystem.gallatro.utils.constants.genderList

class ServiceProProfileHolder(
    itemView: ProServicesDetailsTemplateBinding,
    val serviceSize : Int
) : BaseNodeViewBinder<ProServicesDetailsTemplateBinding>(itemView) {
    val detailTitle: MaterialTextView = itemView.proServiceDetailTitle
    val detailAge: MaterialTextView = itemView.proServiceDetailAge
    val detailRequirements: MaterialTextView = itemView.proServiceDetailRequirements
    val detailGender: MaterialTextView = itemView.proServiceDetailGender
    val detailDuration: MaterialTextView = itemView.proServiceDetailDuration
    val detailDivider: View = itemView.proServiceDetailDivider
    val detailPrice: MaterialTextView = itemView.proServiceDetailPrice
    override fun bindView(node: RecyclerViewNode) {
        // The cast throws if the node holds any other type, so this holder must only be built for
        // service-level nodes.
        val data = (node.value as ProRegServiceModel)
        detailTitle.text = data.name
        val age = data.age
        // An age list of exactly two entries, or a null list, shows the id_191151 string; any
        // other list shows the ageGroups entry at its first index, e.g. age [3] shows
        // ageGroups[3].
        detailAge.text =
            if (age !== null && age.size == 2) {
                itemView.context.getString(R.string.id_191151)
            } else if(data.age!=null){
                ageGroups[data.age!![0]]
            }else{
                itemView.context.getString(R.string.id_191151)
            }
        // Keeps each gender name whose index is in data.gender, e.g. gender [0, 2] joins entries 0
        // and 2 with ", "; a null gender shows an empty text.
        detailGender.text =  genderList.filterIndexed { index, _ ->
            data.gender?.contains(index) == true
        }.joinToString(separator = ", ")
        detailDuration.text = itemView.context.getString(R.string.min_template, data.duration)
        detailPrice.setPriceText(
            data.mPrice.toString()
        )
        // The divider is hidden only when layoutPosition equals serviceSize, e.g. with serviceSize
        // 4 the row at position 4 has no divider and all other rows keep it.
        detailDivider.visibility = if((layoutPosition) == serviceSize) View.GONE else View.VISIBLE
        // With null requirements the view is hidden and its text cleared.
        data.requirements?.apply {
            // Requirements are joined with a bare comma, unlike genders, so ["a", "b"] shows
            // "a,b"; an empty list hides the view and sets empty text.
            detailRequirements.visibility = if(isEmpty()) View.GONE else View.VISIBLE
            detailRequirements.text = joinToString(",")
        } ?: run {
            detailRequirements.visibility = View.GONE
            detailRequirements.text = ""
        }

    }


}
