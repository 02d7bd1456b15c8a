/*
 * Lists service requirements, showing a checkbox for built-in entries and an edit link for
 * user-entered ones. Checkbox presses write isSelected straight into the model, and edit taps pass
 * the row position to the MSSelectServiceDialogDelegate. setRequirementList swaps in a new list
 * and rebinds all rows.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.databinding.ViewRequirmentsInputBinding
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.MSSelectServiceDialogDelegate
import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.service_input.RequirementModel

class RequirementAdapter() : RecyclerView.Adapter<RequirementAdapter.ViewHolder>() {

    /**
     * Readable from outside so callers can read isSelected back. setRequirementList keeps the
     * passed list itself, so the caller and the adapter share the same models.
     */
    var requirementList = arrayListOf<RequirementModel>()
        private set

    private var totalRequirementUserInput = 0

    /**
     * Must be set through setRequirementEditListener before any edit link is tapped; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var msSelectServiceDialogDelegate: MSSelectServiceDialogDelegate

    fun setRequirementEditListener(msSelectServiceDialogDelegate: MSSelectServiceDialogDelegate) {
        this.msSelectServiceDialogDelegate = msSelectServiceDialogDelegate
    }

    class ViewHolder(itemView: ViewRequirmentsInputBinding) : RecyclerView.ViewHolder(itemView.root) {

        val txtRequirement: MaterialTextView = itemView.txtRequirement

        val txtReqCounter: MaterialTextView = itemView.txtReqCounter

        val txtEditRequirement: MaterialTextView = itemView.txtEditRequirement

        val requirementCheckBox: MaterialCheckBox = itemView.checkboxRequirement

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(ViewRequirmentsInputBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun getItemCount(): Int = requirementList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val mPosition = position

        val model = requirementList[mPosition]

        if(model.isUserRequirements) {
            holder.requirementCheckBox.isVisible = false
            holder.txtEditRequirement.isVisible = true
        } else {
            holder.requirementCheckBox.isVisible = true
            holder.txtEditRequirement.isVisible = false
        }

        holder.txtRequirement.text = model.description
        // The counter appears from position 2 on and shows position - 1: position 2 gives "1" and
        // position 3 gives "2", while positions 0 and 1 have none.
        if (mPosition > POSITION_START_COUNTER) {
            holder.txtReqCounter.isVisible = true
            holder.txtReqCounter.text = holder.itemView.context.getString(R.string.id_221201, (mPosition - 1).toString())
        } else
            holder.txtReqCounter.isVisible = false

        // This runs while the previous bind's listener is still attached. That listener ignores
        // the change because it is not a press, so the earlier model keeps its value.
        holder.requirementCheckBox.isChecked = model.isSelected

        holder.requirementCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->

            if (buttonView.isPressed)
                model.isSelected = isChecked

        }

        holder.txtEditRequirement.setOnClickListener {
            // mPosition is fixed at bind time, so the delegate gets the position the row had when
            // it was last bound.
            msSelectServiceDialogDelegate.onClickEditRequirementButton(mPosition)
        }

    }

    fun setRequirementList(requirementList: ArrayList<RequirementModel>, totalRequirementUserInput: Int) {

        this.totalRequirementUserInput = totalRequirementUserInput
        this.requirementList = requirementList
        notifyDataSetChanged()

    }

}
