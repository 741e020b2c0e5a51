/*
 * Auction notification event that can be passed inside an Intent or Bundle as a Parcelable,
 * carrying an activity id, category id, title and message.
 */
package com.dorlalio.stores.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushAuctionEvent implements Parcelable {
    public String bidActivityId;
    public String cateId;
    public String title;
    public String message;

    public JPushAuctionEvent(){

    }
    /**
     * Reads the four strings in exactly the order writeToParcel writes them; changing one order
     * without the other shifts every field into the wrong slot.
     */
    protected JPushAuctionEvent(Parcel in) {
        bidActivityId = in.readString();
        cateId = in.readString();
        title = in.readString();
        message = in.readString();
    }

    /**
     * The Parcelable mechanism requires CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<JPushAuctionEvent> CREATOR = new Creator<JPushAuctionEvent>() {
        @Override
        public JPushAuctionEvent createFromParcel(Parcel in) {
            return new JPushAuctionEvent(in);
        }

        @Override
        public JPushAuctionEvent[] newArray(int size) {
            return new JPushAuctionEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bidActivityId);
        parcel.writeString(cateId);
        parcel.writeString(title);
        parcel.writeString(message);
    }
}
