/*
 * Carries the single url option for a Chrome tab. ChromeTabsModule fills it from JSON through
 * Gson, and the Parcelable members move it through a Parcel by writing and reading that one
 * string.
 */
package com.jalmeren.chrometabs.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ChromeTabsData implements Parcelable {
    public String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    protected ChromeTabsData(Parcel in) {
        // The read order must mirror writeToParcel; with one field, that is just url.
        this.url = in.readString();
    }

    /**
     * Parcelable needs this creator; it rebuilds instances through the protected parcel
     * constructor.
     */
    public static final Creator<ChromeTabsData> CREATOR = new Creator<ChromeTabsData>() {
        @Override
        public ChromeTabsData createFromParcel(Parcel in) {
            return new ChromeTabsData(in);
        }

        @Override
        public ChromeTabsData[] newArray(int size) {
            return new ChromeTabsData[size];
        }
    };
}
