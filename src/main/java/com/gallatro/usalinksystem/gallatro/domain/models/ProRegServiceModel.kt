/*
 * Describes a service a pro offers, serializable with Gson and Java serialization, which skip the
 * @Transient fields. The price is kept as whole cents in the private price field; mPrice,
 * priceCents, formattedPrice and amount all derive from it. Setting quantity notifies an optional
 * listener.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.gallatro.usalinksystem.gallatro.R
import com.gallatro.usalinksystem.gallatro.utils.getFormattedTotal
import com.gallatro.usalinksystem.gallatro.utils.toDollars
import com.gallatro.usalinksystem.gallatro.utils.constants.genders

import java.io.Serializable

data class ProRegServiceModel(
    @Expose var name: String?,
    @Expose var id: Int?,
    @Expose var gender: ArrayList<Int>? = null,
    @Expose var min: Int? = null,
    @Expose var duration: Int? = null,
    @Expose var requirements: ArrayList<String>? = null,
    @Transient var userRequirements: ArrayList<String>? = null,
    @Transient var selectedRequirements: ArrayList<String>? = null,
    var restrictions: Map<String, String>? = null,
    var description: String? = null,
    var age: ArrayList<Int>? = null,
    private var price: Int? = null
) : Serializable {
    @Transient
    var isCustom: Boolean = false

    /**
     * Mirrors isCustom; the JvmName renames keep its accessors from clashing with the setCustom
     * setter generated for isCustom.
     */
    var custom: Boolean
        @JvmName("customValue") get() = isCustom
        @JvmName("setCustomValue") set(value) {
            isCustom = value
        }

    @Transient
    var isNotAccessibleForPro: Boolean? = null

    val priceCents: Int
        get() = price ?: 0

    // Price in dollars, backed by the cent value in price
    @Transient
    var mPrice: Double = 0.0
        get() = (price ?: 0).toDollars()
        set(value) {
            // The getter never reads this backing field, so reads always come from price, and only
            // the cent value below matters.
            field = value
            // Dollars are stored as whole cents, rounded to the nearest cent; e.g. 12.5
            // becomes 1250.
            price = Math.round(value * 100.0).toInt()
        }

    @Transient var onQuantityChanged: ((Int) -> Unit)? = null

    @JvmName("setOnQuantityChangedListener")
    fun setOnQuantityChanged(listener: ((Int) -> Unit)?) {
        onQuantityChanged = listener
    }

    @SerializedName("q")
    var quantity: Int? = null
        set(value) {
            field = value
            // Only a non-null quantity reaches the listener; with no listener set, the setter
            // returns after storing the value.
            value?.let(onQuantityChanged ?: return)
        }

    /**
     * A null, empty or three-entry gender list falls back to one default string resource;
     * otherwise genders is filtered to the listed indexes, e.g. gender [0, 2] keeps genders[0] and
     * genders[2].
     */
    val genderDataPoint: List<Int>
        get() = gender
            ?.takeIf { it.size != 3 && gender?.size != 0 }
            ?.let { genders.filterIndexed { index, _ -> index in it } }
            ?: listOf(R.string.id_191154)

    val formattedPrice: String
        get() = mPrice.getFormattedTotal()

    /**
     * A null quantity counts as zero; e.g. mPrice 12.5 with quantity 3 gives 37.5.
     */
    fun amount() = mPrice * (quantity ?: 0)

    override fun equals(other: Any?): Boolean {
        return if (other is ProRegServiceModel) id == other.id else false
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProRegServiceModel(name=$name, gender=$gender, price=$price, min=$min, requirements=$requirements)"
    }
}
