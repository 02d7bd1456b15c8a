/*
 * Holds one button's settings: an Int title, a ButtonType style, a click listener and a visibility
 * flag. It can be written to a Parcel and rebuilt by CREATOR, which reads the fields back in the
 * order they were written: title, type, listener, then visibility.
 */
package com.gallatro.usalinksystem.gallatro.ui.common

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import java.io.Serializable

data class ButtonModel(
    val title: Int,
    val type: ButtonType,
    val onClick: View.OnClickListener,
    val visibility: Boolean = true
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeValue(type)
        parcel.writeValue(onClick)
        // Visibility is stored as an Int, 1 for true and 0 for false, and createFromParcel reads
        // any non-zero value as true.
        parcel.writeInt(if (visibility) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonModel> {
        override fun createFromParcel(parcel: Parcel): ButtonModel {
            return ButtonModel(
                parcel.readInt(),
                parcel.readValue(ButtonModel::class.java.classLoader) as ButtonType,
                parcel.readValue(ButtonModel::class.java.classLoader) as View.OnClickListener,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ButtonModel?> {
            return arrayOfNulls(size)
        }
    }
}
