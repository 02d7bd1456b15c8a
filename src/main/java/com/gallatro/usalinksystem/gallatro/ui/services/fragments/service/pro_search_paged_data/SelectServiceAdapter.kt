/*
 * Shows a flat RecyclerView list that mixes group headers, expandable subgroup rows and individual
 * services, picking each row's view type from the runtime class of the entry at that position.
 * Each of the three setup methods builds that flat list from the services map of every
 * ServiceGroup in a different shape, and only setupDataServiceOnly also fills the copy that
 * filtering searches. Subgroup rows call back through HolderListener so the adapter can insert
 * their children right after them or take them out again. Filtering puts exact name matches first,
 * then partial word matches, then swaps in the displayed list and reports the count to the
 * selection listener.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.pro_search_paged_data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.data.local.prefs.LocalCartManager
import com.gallatro.usalinksystem.gallatro.databinding.ServiceGroupItemBinding
import com.gallatro.usalinksystem.gallatro.databinding.ServiceSubgroupItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull
import com.gallatro.usalinksystem.gallatro.domain.models.ServiceGroup
import com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.components.ServiceItemView
import kotlin.comparisons.compareValues

class SelectServiceAdapter(
    val serviceSelectionListener: ServiceSelectionListener?,
    private val requestType: Int,
    val professional: ProUserFull? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), HolderListener, Filterable {
    /**
     * The displayed entries, which are ServiceGroup, ServiceSubgroupModel or ProRegServiceModel;
     * getItemViewType and onBindViewHolder both dispatch on these three classes and throw
     * ClassCastException for anything else.
     */
    private var servicesGroupModel = ArrayList<Any>()
    /**
     * Source list for filtering; only setupDataServiceOnly fills it, and an empty query shows it
     * again in full.
     */
    private var originalData = ArrayList<Any>()


    companion object {
        const val GROUP_VIEW = 1
        const val SUBGROUP_VIEW = 2
        const val ITEM_VIEW = 3
    }


    /**
     * ITEM_VIEW rows build a ServiceItemView in code instead of inflating a binding, and every
     * item holder gets the adapter's own listener, requestType and professional.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            GROUP_VIEW -> {
                val binding = ServiceGroupItemBinding.inflate(inflater, parent, false)
                GroupViewHolder(binding)
            }

            SUBGROUP_VIEW -> {
                val binding = ServiceSubgroupItemBinding.inflate(inflater, parent, false)
                // The adapter passes itself as HolderListener, so a subgroup click ends up in
                // addedChildren or removedChildren.
                SubgroupViewHolder(binding, this)
            }

            ITEM_VIEW -> {
                ServiceItemViewHolder(
                    ServiceItemView(parent.context),
                    serviceSelectionListener = serviceSelectionListener,
                    requestType = requestType,
                    professional = professional
                )
            }

            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casting the holder relies on getItemViewType having seen the same class at this position
        // when the holder was created.
        when (servicesGroupModel[position]) {
            is ServiceGroup -> {
                (holder as GroupViewHolder).bind(servicesGroupModel[position] as ServiceGroup)

            }

            is ServiceSubgroupModel -> {
                (holder as SubgroupViewHolder).bind(servicesGroupModel[position] as ServiceSubgroupModel)
            }

            is ProRegServiceModel -> {
                (holder as ServiceItemViewHolder).bind(servicesGroupModel[position] as ProRegServiceModel)
            }

            else -> throw ClassCastException()
        }
    }


    override fun getItemCount(): Int {
        return servicesGroupModel.size
    }


    override fun getItemViewType(position: Int): Int {
        return when (servicesGroupModel[position]) {
            is ServiceGroup -> {
                GROUP_VIEW
            }

            is ServiceSubgroupModel -> {
                SUBGROUP_VIEW
            }

            is ProRegServiceModel -> {
                ITEM_VIEW
            }

            else -> throw ClassCastException()
        }
    }

    /**
     * Children go into each subgroup model but not into the flat list, so they show only once the
     * row is expanded; a group with keys A (two services) and B (one service) yields three
     * entries: the group, A and B.
     */
    fun setupData(servicesGroup: ArrayList<ServiceGroup>) {
        servicesGroupModel.clear()
        for (s in servicesGroup) {
            servicesGroupModel.add(s)
            s.services.forEach { (key, value) ->
                val subgroupItem =
                    ServiceSubgroupModel(key)

                // A null service list still adds a subgroup row, with no children.
                value?.forEach {
                    subgroupItem.children.add(it)
                }
                servicesGroupModel.add(subgroupItem)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Builds the same subgroup rows as setupData, but leaves out the group header entries.
     */
    fun setupDataWithoutMainGroup(servicesGroup: ArrayList<ServiceGroup>) {
        servicesGroupModel.clear()
        for (s in servicesGroup) {
            s.services.forEach { (key, value) ->
                val subgroupItem =
                    ServiceSubgroupModel(key)

                value?.forEach {
                    subgroupItem.children.add(it)
                }
                servicesGroupModel.add(subgroupItem)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a list of services only, with no headers, and copies the same items into originalData
     * so the filter can search them and restore them on an empty query; null lists add nothing.
     */
    fun setupDataServiceOnly(servicesGroup: ArrayList<ServiceGroup>) {
        servicesGroupModel.clear()
        originalData.clear()
        for (s in servicesGroup) {
            s.services.forEach { (key, value) ->
                for (item in value ?: emptyList()) {
                    servicesGroupModel.add(item)
                    originalData.add(item)
                }
            }
        }
        notifyDataSetChanged()
    }


    override fun addedChildren(children: List<ProRegServiceModel>, position: Int) {
        // Children are inserted right after the subgroup row: a subgroup at position 3 with two
        // children puts them at positions 4 and 5.
        servicesGroupModel.addAll(position + 1, children)
        notifyDataSetChanged()
    }

    override fun removedChildren(children: List<ProRegServiceModel>, position: Int) {
        // Removal matches entries by equality, not by position, so the position argument is not
        // used here.
        servicesGroupModel.removeAll(children.toSet())
        notifyDataSetChanged()
    }

    class GroupViewHolder(itemView: ServiceGroupItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        private val groupTitle = itemView.textViewGroupTitle
        private val groupDescription = itemView.textViewGroupDescription
        fun bind(data: ServiceGroup) {
            // A null groupData leaves both texts empty.
            groupTitle.text = data.groupData?.groupName
            groupDescription.text = data.groupData?.description
        }
    }

    class SubgroupViewHolder(
        itemView: ServiceSubgroupItemBinding,
        private val holderListener: HolderListener,
    ) : RecyclerView.ViewHolder(itemView.root) {
        private val subgroupTitle = itemView.textViewSubtitle
        private val layoutTotal = itemView.layoutTotal
        private val textViewTotal = itemView.textViewTotal
        private val imgChevron = itemView.imageViewChevron
        /**
         * Keeps the most recently bound model so the click listener set in init toggles the row
         * currently shown; before the first bind, clicks do nothing.
         */
        private var subgroupData: ServiceSubgroupModel? = null


        fun bind(data: ServiceSubgroupModel) {
            subgroupTitle.text = data.subgroupTitle
            subgroupData = data

            // Adds up cart quantities over all children: if the cart holds child X with quantity 2
            // and child Y with quantity 1, the badge shows 3 and is visible; a total of 0 hides
            // it.
            var totalCount = 0

            data.children.forEach {
                // The local cart is read again for each child, and every cart line whose id
                // matches counts toward the total.
                val totalSelectService = LocalCartManager.getLocalCart().services.filter { s ->

                    s.id == it.id
                }.sumOf { i -> i?.quantity ?: 0 }

                totalCount += totalSelectService
            }

            layoutTotal.visibility = if (totalCount > 0) View.VISIBLE else View.GONE
            textViewTotal.text = totalCount.toString()

            // Holders are recycled, so rotation is reset before turning it 180 degrees for an
            // expanded row; otherwise the chevron would keep the previous row's state.
            imgChevron.rotation = 0F
            if (subgroupData?.isExpanded == true) {
                imgChevron.rotation += 180
            }
        }



        init {

            // Flips isExpanded and the chevron together, then asks the adapter to insert or remove
            // the children at this row's current adapter position.
            itemView.root.setOnClickListener {
                subgroupData?.run {
                    this.isExpanded = !this.isExpanded
                    imgChevron.rotation += 180
                    if (this.isExpanded) {
                        // Passes a copy of the children, so later changes to the model's list do
                        // not alter what is inserted.
                        holderListener.addedChildren(
                            this.children.toList(),
                            bindingAdapterPosition
                        )
                    } else {
                        holderListener.removedChildren(
                            this.children,
                            bindingAdapterPosition,
                        )
                    }
                }

            }
        }
    }

    class ServiceItemViewHolder(
        private val serviceItemView: ServiceItemView,
        private val serviceSelectionListener: ServiceSelectionListener?,
        private val requestType: Int,
        private val professional: ProUserFull? = null,

        ) :
        RecyclerView.ViewHolder(serviceItemView) {

        /**
         * All service rendering and selection handling is done by ServiceItemView.bindService.
         */
        fun bind(data: ProRegServiceModel) {
            serviceItemView.bindService(data, serviceSelectionListener, requestType, professional)

        }
    }


    /**
     * A new filter object is created on each call.
     */
    override fun getFilter(): Filter {
        return ServiceFilter()
    }

    inner class ServiceFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val results = FilterResults()

            val itemsList = ArrayList<Any>()

        // An empty query returns originalData itself as the result; publishResults then copies it.
        if (constraint.toString().isEmpty()) {
                results.count = originalData.size
                results.values = originalData
        } else {

                // search for exact match
                    searchExactItems(constraint.toString(), itemsList)

            // remove empty string spaces from the input
            val input = constraint?.toString()?.trim()?.split(" ")?.filter { it.isNotBlank() } ?: emptyList()

                // search if any specific word is available
                if (input.isNotEmpty())
                {
                    // Partial matches are collected apart from the exact ones and appended after
                    // them, so exact matches always lead the results.
                    val relevantList = ArrayList<Any>()

                    // search and add to the list
                    searchRelevantItems(constraint!!.toString().trim(), relevantList)

                    // check if its not empty
                    if (relevantList.isNotEmpty()) {
                        itemsList.addAll(relevantList)
                    }

                }

            // The count is the exact matches plus the relevant matches.
            results.count = itemsList.size
            results.values = itemsList
            }

            return results


        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The unchecked cast accepts whichever list performFiltering stored; null results
            // leave the display unchanged.
            val list = results?.values as List<Any>?
            if (list != null) {
                // Copying into a new ArrayList means that later expand or collapse edits on the
                // displayed list never touch originalData.
                servicesGroupModel = list.toCollection(ArrayList())
                notifyDataSetChanged()
                // Calculate the number of total search items available
                serviceSelectionListener?.filterResult(list.size)
            }

        }

    }

    // search for the exact items
    private fun searchExactItems(keywords: String, itemsList: MutableList<Any>)
    {
        // search exactItem
        for (i in originalData) {

            // when the item is not in Items list
            if (!itemsList.contains(i))
            {

                // search if any item name equals the keyword - with case insensitivity
                if ((i as ProRegServiceModel).name?.lowercase() == keywords.trim().lowercase()) {
                    // A name matches only if it equals the whole query after trimming and
                    // lowercasing; every entry is cast to ProRegServiceModel, which holds for
                    // lists built by setupDataServiceOnly.
                    itemsList.add(i)
                }
            }
        }
    }


    // search for items that have relevant matching keywords
    private fun searchRelevantItems(keywords: String, relevantList: MutableList<Any>)
    {
        // search for relevant item
        for (i in originalData) {

            // when the item is not in relevant list
            if (!relevantList.contains(i))
            {
                // split the input text into their respective words
                val keywordGroup = (i as ProRegServiceModel).name?.lowercase()?.split(" ")?.toSet()
                // Blank tokens are dropped because an empty string is contained in every word and
                // would match every item.
                val inputGroup = keywords.lowercase().split(" ").filter { it.isNotBlank() }.toSet()

                val mutableGroup = HashSet<String>()

                // for each word in input and model item with case insensitivity
                if (keywordGroup != null)
                {
                    // Matching is by substring within each word: with the input "car wash", the
                    // name "Carpet Washing" matches both "car" and "wash".
                    for (keyword in keywordGroup) {
                        for (input in inputGroup) {
                            // search for matching items and add to a mutable list
                            if (keyword.contains(input)) {
                                // Records each input word that is found inside at least one word
                                // of the name.
                                mutableGroup.add(input)
                            }
                        }
                    }
                }

                // use mutable list to subtract from the main keywordGroup
                val subStringGroup  = keywordGroup?.subtract(mutableGroup)

                // some input word matched, and the item is not the exact match searchExactItems adds
                if (mutableGroup.isNotEmpty() && (!subStringGroup!!.isEmpty() ||
                            i.name?.lowercase() != keywords.lowercase())) {
                    // An item is added when some input word matched, unless its name words are all
                    // matched input words and the name equals the query. That exact-name case is
                    // already added by searchExactItems: the name "hair cut" with the query "hair
                    // cut" is skipped here, while "haircut" with the query "hair" is kept.
                    relevantList.add(i)
                }
            }
        }

        // sort relevantList to have item starting with the input at the top
        if (relevantList.size>1)
        {
            // Comparing second against first sorts true before false and null names last, so names
            // starting with the query move to the top; with the query "wash", "Washing Machine"
            // moves ahead of "Car Wash", and items keep their relative order within each group.
            relevantList.sortWith { first, second ->

                compareValues(
                    (second as ProRegServiceModel).name?.startsWith(keywords, ignoreCase = true),
                    (first as ProRegServiceModel).name?.startsWith(keywords, ignoreCase = true)
                )
            }
        }
    }

}
