/*
 * Shows service groups as expandable rows, each of which opens into a nested list of that group's
 * services. setData supplies a map of group name to services, and its keys become the row order.
 * Expanding a row builds a fresh ServicesAdapter that gets the shared serviceRef list and a common
 * view pool. Changes in the child lists are reported through onChangeData, which says whether
 * serviceRef still equals the copy taken at construction. On every bind the first row starts
 * expanded and all other rows start collapsed.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ExpandableServiceItemBinding
import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters.ServicesAdapter

class GroupedServiceAdapter(
    private val state: String,
    private val showDialogOnDeleteService: Boolean = false,
    val serviceRef: ArrayList<ProRegServiceModel>?
) : RecyclerView.Adapter<GroupedServiceAdapter.ViewHolder>() {

    /**
     * Invoked with true when serviceRef matches serviceRefOriginal under ArrayList
     * element-by-element equality, and false otherwise.
     */
    var onChangeData: ((isUnchanged: Boolean) -> Unit)? = null
    private var serviceGroup: HashMap<String, List<ProRegServiceModel>?>? = null
    private var serviceKeyGroup = arrayListOf<String>()
    /**
     * One pool shared by every nested services list, so child item views can be recycled across
     * groups.
     */
    private val commonViewPool = RecyclerView.RecycledViewPool()

    /**
     * Compared with serviceRef by list equality, so an added, removed or reordered entry makes the
     * two differ.
     */
    private val serviceRefOriginal = arrayListOf<ProRegServiceModel>()

    init {
        // This runs once per adapter, so serviceRefOriginal holds a single copy of serviceRef.
        serviceRef?.let {
            serviceRefOriginal.addAll(it)
        }
    }

    inner class ViewHolder(itemView: ExpandableServiceItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val serviceGroupText = itemView.txtServiceGroup
        val serviceCount = itemView.txtServiceCount
        val services = itemView.recyclerViewServices
        val llServices = itemView.llService
        val llServiceGroup = itemView.llServiceGroup
        val imgArrow = itemView.imgExpandableArrow
        /**
         * Captured once when the holder is created, so a recycled holder can have its arrow reset
         * before rows turn it by 180.
         */
        val arrowBaseRotation = imgArrow.rotation
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ExpandableServiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val groupName = serviceKeyGroup[position]
        val items = serviceGroup?.get(groupName)
        holder.serviceGroupText.text = groupName
        holder.serviceCount.text = holder.itemView.context.getString(R.string.id_341094, items?.size ?:0)

        // A recycled holder may come from an expanded row, so its visibility, child adapter and
        // arrow are reset before the expand decision.
        holder.llServices.visibility = View.GONE
        holder.services.adapter = null
        holder.imgArrow.rotation = holder.arrowBaseRotation
        // Only the group at position 0 opens automatically.
        if (position == 0) {
            showChildList(holder, items)
        }

        // The listener captures this bind's items, and rebinding replaces it.
        holder.llServiceGroup.setOnClickListener(View.OnClickListener {
            // if this group is expanded
            if (holder.llServices.visibility == View.VISIBLE) {
                // close group services
                holder.llServices.visibility = View.GONE
                holder.services.adapter = null
                // Collapsing also adds 180, so the arrow alternates between its base angle and
                // base + 180.
                holder.imgArrow.rotation = holder.imgArrow.rotation + 180
                return@OnClickListener
            }
            // show group services
            showChildList(holder, items)
        })
    }

    /**
     * Equals the size of serviceKeyGroup after setData, because both come from the same map.
     */
    override fun getItemCount() = serviceGroup?.size?:0

    private fun showChildList(holder: ViewHolder, item: List<ProRegServiceModel>?) {
        holder.imgArrow.rotation = holder.imgArrow.rotation + 180
        holder.llServices.visibility = View.VISIBLE
        holder.services.run {
            // Each expansion creates a new child adapter, and collapsing drops it by setting the
            // adapter to null.
            val servicesAdapter = ServicesAdapter(
                (holder.itemView.context as AppCompatActivity).supportFragmentManager,
                null, serviceRef, showDialogOnDeleteService
            )
            servicesAdapter.onChangeData = {
                this@GroupedServiceAdapter.onChangeData?.invoke(serviceRef == serviceRefOriginal)
            }
            layoutManager = LinearLayoutManager(context)
            adapter = servicesAdapter
            setRecycledViewPool(commonViewPool)
            // The child shows only this group's items, copied into a new ArrayList, and a null
            // group passes null.
            servicesAdapter.setList(item?.toCollection(ArrayList()))
        }
    }

    /**
     * Keys are replaced, so serviceKeyGroup holds only the group names of the latest map.
     * Row order follows HashMap key iteration.
     */
    fun setData(serviceGroup: HashMap<String, List<ProRegServiceModel>?>) {
        this.serviceGroup = serviceGroup
        this.serviceKeyGroup.clear()
        this.serviceKeyGroup.addAll(serviceGroup.keys)
        notifyDataSetChanged()
    }

}
