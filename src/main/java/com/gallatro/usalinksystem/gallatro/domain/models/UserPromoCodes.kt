/*
 * Holds a promo code record whose fields are all nullable, so it can be carried by Java
 * serialization or through an Android Parcel. writeToParcel and CREATOR.createFromParcel form a
 * matched pair: the reader consumes values in exactly the order the writer emits them, so adding,
 * removing or reordering a field means changing both in the same way. Each nullable number or
 * boolean is preceded by an int presence flag, 1 for present and 0 for null, while strings and
 * string lists are written directly.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Every property defaults to null, so an instance built with no arguments is valid and each field
 * must be null-checked by its readers.
 */
data class UserPromoCodes(
     val public: Boolean? = null,
     val assignedTo: List<String>? = null,
     val exp: Long? = null,
     val restrictions:  List<PromoRestrictions>? = null,
     val campaign: String? = null,
     val usedBy: List<String>? = null,
     val isValid: Boolean? = null,
     val isPotential: Boolean? = null,
     val potentialPhone: String? = null,
     val potentialEmail: String? = null,
     val type: Int? = null,
     val amount: Int? = null,
     val id: String? = null,
     val addedBy: List<String>? = null,
     val description: String? = null,
     val internalDescription: String? = null,
     val createdAt: Long? = null,
     val createdBy: Long? = null,
     val proRateReduction: Double? = null,
     val tc: String? = null

): Serializable, Parcelable {


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPromoCodes> {
            // Builds the object positionally, so each argument expression must sit at the same
            // position as its field in the constructor and in writeToParcel.
            override fun createFromParcel(parcel: Parcel): UserPromoCodes {
                return UserPromoCodes(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.createStringArrayList(),
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let {
                        // A zero flag means the writer stored null and wrote nothing more for this
                        // field, so no count is read.
                        if (it == 0) null else {
                            mutableListOf<PromoRestrictions>().apply {
                                // The count read here is the list size written just before the
                                // elements; for example flag 1, count 2, then two serialized
                                // restrictions.
                                repeat(parcel.readInt()) {
                                    // The cast fails at runtime if the stored object is not a
                                    // PromoRestrictions.
                                    add(parcel.readSerializable() as PromoRestrictions)
                                }
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }, // Leer isValid
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }, // Leer isPotential
                    parcel.readString(), // Leer potentialPhone
                    parcel.readString(), // Leer potentialEmail
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() }, // Leer type
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() }, // Leer amount
                    parcel.readString(), // Leer id
                    parcel.createStringArrayList(), // Leer addedBy
                    parcel.readString(), // Leer description
                    parcel.readString(), // Leer internalDescription
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() }, // Leer createdAt
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() }, // Leer createdBy
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() }, // Leer proRateReduction
                    parcel.readString() // Leer tc
                )
            }

            // Returns an array of nulls for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<UserPromoCodes?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A boolean takes two ints: false is written as 1 then 0, and null as a single 0,
            // which the reader maps back to false and to null.
            public?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeStringList(assignedTo)
            exp?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            // The list is written as flag, size, then each element through Java serialization,
            // mirroring the loop in createFromParcel.
            restrictions?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { restriction -> writeSerializable(restriction) }
            } ?: writeInt(0)
            writeString(campaign)
            writeStringList(usedBy)
            isValid?.let { // Escribir isValid
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isPotential?.let { // Escribir isPotential
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
           writeString(potentialPhone) // Escribir potentialPhone
            writeString(potentialEmail) // Escribir potentialEmail
            type?.let { // Escribir type
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            amount?.let { // Escribir amount
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(id) // Escribir id
            writeStringList(addedBy) // Escribir addedBy
            writeString(description) // Escribir description
            writeString(internalDescription) // Escribir internalDescription
            createdAt?.let { // Escribir createdAt
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            createdBy?.let { // Escribir createdBy
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            // A present proRateReduction is written as an int flag followed by a double, so the
            // reader must use readDouble after it sees 1.
            proRateReduction?.let { // Escribir proRateReduction
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            // tc is the last value written and the last read, so a new field added after it must
            // be added after tc in createFromParcel too.
            writeString(tc) // Escribir tc
        }
    }

}
