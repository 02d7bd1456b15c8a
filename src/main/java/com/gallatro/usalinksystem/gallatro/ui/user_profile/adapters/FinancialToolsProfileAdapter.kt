/*
 * Renders the profile's financial-tools section as one RecyclerView row that shows the saved
 * credit card and, for professionals, the bank account. Each bind reads the current session user
 * from DataManager into the user field, and the private show helpers then read that field, so it
 * must be set before they run. Taps and card selection go out through FinancialToolsListener. The
 * holder registers a SelectStripeCardListener with it on creation, so a selected card updates the
 * card label and asks for position 0 to be rebound.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.databinding.GenericFinancialToolLayoutBinding
import com.gallatro.usalinksystem.gallatro.databinding.ViewGroupFinancialToolsBinding
import com.gallatro.usalinksystem.gallatro.domain.models.BaseUser
import com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.SelectStripeCardListener
import com.gallatro.usalinksystem.gallatro.utils.getDrawableCompat

import java.util.Locale

/**
 * isProfessional is fixed for the adapter's lifetime and decides on every bind whether the bank
 * and W9 block is shown.
 */
class FinancialToolsProfileAdapter
(
    private val financialToolsListener: FinancialToolsListener,
    private val isProfessional: Boolean
) : RecyclerView.Adapter<FinancialToolsProfileAdapter.ViewHolder>() {

    // Snapshot of the session user taken at the start of each bind; null without a session, which
    // the helpers treat like a user with no card or bank account.
    private var user: BaseUser? = null

    inner class ViewHolder(binding: ViewGroupFinancialToolsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val sectionTitle = binding.financialToolsTitleInclude.sectionTitle
        val cardInclude = binding.creditCardInclude
        val bankAccountInclude = binding.bankAccountInclude
        val w9Include = binding.w9Include
        val txtInfo = binding.txtFtInfo
        val cardView = binding.cardViewDl
        val llProFinancialTools = binding.llProFinancial

        val divider1 = binding.divider1
        val divider2 = binding.divider2

        /**
         * Runs once per created holder, so the card click and the select-card callback are wired
         * once rather than on every bind.
         */
        init {
            cardInclude.root.setOnClickListener {
                financialToolsListener.onCardWidgetClick()
            }

            // Each holder created later registers again through this same call.
            financialToolsListener.setSelectCardListener(object :
                SelectStripeCardListener {
                // last4 is appended with no space, so "4242" gives "****4242", unlike the "**** "
                // form used when binding.
                override fun onSelectCard(last4: String?) {
                    binding.creditCardInclude.txtFtCard.text =
                        "****" + last4
                    // Position 0 is the only row, because getItemCount returns 1.
                    notifyItemChanged(0)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewGroupFinancialToolsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.sectionTitle.text = holder.itemView.context.getString(R.string.id_151020)

        user = DataManager.currentSession?.user
        holder.txtInfo.text = holder.itemView.context.getString(R.string.id_151022)

        // A missing user also takes the empty branch, because the safe call yields null.
        if (user?.creditCard == null) {
            showEmptyFinancialState(holder)
        } else {
            showFilledFinancialState(holder)
        }

        // For non-professionals the whole pro block is gone, so showBankAndW9 is skipped.
        if (isProfessional) {
            holder.llProFinancialTools.visibility = View.VISIBLE
            showBankAndW9(holder)
        } else {
            holder.llProFinancialTools.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    private fun showEmptyFinancialState(holder: ViewHolder) {
        // The warning badge and placeholder texts mark that no card is stored.
        holder.cardInclude.ftBadge.background =
            getDrawableCompat(holder.itemView.context, R.drawable.warning)
        holder.cardInclude.txtFtTitle.text =
            holder.itemView.context.getString(R.string.id_151021)
        holder.cardInclude.txtFtCard.text =
            holder.itemView.context.getString(R.string.encypted_card_nat_found)
    }

    private fun showFilledFinancialState(holder: ViewHolder) {
        // The title set here is replaced just below by the card brand whenever creditCard is
        // non-null, which the caller already checked.
        holder.cardInclude.ftBadge.background =
            getDrawableCompat(holder.itemView.context, R.drawable.available)
        holder.cardInclude.txtFtTitle.text =
            holder.itemView.context.getString(R.string.encrypted_title_true)

        user?.creditCard?.let {
            // Locale.ROOT keeps the uppercasing independent of the device language, so "visa"
            // becomes "VISA".
            holder.cardInclude.txtFtTitle.text =
                it.brand.uppercase(Locale.ROOT)
            holder.cardInclude.txtFtCard.text =
                "**** " + it.last4

            // An expired card overrides the label, badge, info text and card stroke. For example,
            // last4 "4242" shows "**** 4242 • " followed by the expired string.
            if (it.mIsExpired) {
                holder.cardInclude.txtFtCard.text =
                    "**** ${it.last4} • " + holder.itemView.context.getString(R.string.id_151103)
                holder.cardInclude.ftBadge.background =
                    getDrawableCompat(holder.itemView.context, R.drawable.error)
                holder.txtInfo.text = holder.itemView.context.getString(R.string.id_151394)
                holder.txtInfo.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.red_ms
                    )
                )
                holder.cardView.strokeColor = ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.red_ms
                )
            }
        }
    }

    private fun showBankAndW9(holder: ViewHolder) {
        // bank account
        holder.bankAccountInclude.root.visibility = View.GONE
        // The bank row and its divider are hidden first so a reused holder does not keep a bank
        // row from an earlier bind; only a non-null bankAccount turns them back on.
        holder.divider1.visibility = View.GONE
        user?.bankAccount?.let {
            holder.bankAccountInclude.root.visibility = View.VISIBLE
            holder.divider1.visibility = View.VISIBLE
            holder.bankAccountInclude.txtFtTitle.text = it.name
            holder.bankAccountInclude.ftBadge.background =
                getDrawableCompat(holder.itemView.context, R.drawable.available)
            holder.bankAccountInclude.txtFtCard.text = "****" + it.last4

            // The click listener is attached only when a bank account exists.
            holder.bankAccountInclude.root.setOnClickListener {
                financialToolsListener.onBankAccountClickListener()
            }
        }

        //W9
        holder.divider2.visibility = View.GONE
        // The W9 row and its divider are always hidden here, whatever the user data.
        holder.w9Include.root.visibility = View.GONE

    }

    // setSelectCardListener lets the adapter receive card selections back from the host.
    interface FinancialToolsListener {
        fun onCardWidgetClick()
        fun onBankAccountClickListener()
        fun setSelectCardListener(selectStripeCardListener: SelectStripeCardListener)
    }
}
