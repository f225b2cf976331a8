/*
 * Makes an onboarding screen parcelable so it can travel in a fragment's arguments; writeToParcel
 * and createFromParcel must keep the same field order.
 */
package onboarding

import android.os.Parcel
import android.os.Parcelable

/**
 * One onboarding screen: its type, title and text strings and image drawable.
 */
data class OnBoardingScreen(val type: String, val title: Int, val text: Int, val image: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(title)
        dest.writeInt(text)
        dest.writeInt(image)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OnBoardingScreen> {
        override fun createFromParcel(source: Parcel) =
            OnBoardingScreen(source.readString()!!, source.readInt(), source.readInt(), source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<OnBoardingScreen>(size)
    }
}
