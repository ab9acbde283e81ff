/*
 * Holds an id and a name and writes them to and reads them from a Parcel, so an item can be passed
 * between Android components in an Intent or Bundle.
 */
package com.pelsafen.zbj.model.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** An id and a name, as shown in pickers and list rows. */
public class SimpleDetail implements Parcelable {

    private String id;
    private String name;

    public SimpleDetail() {
    }

    /**
     * Reads id then name, matching writeToParcel. Either may be null, since Parcel's writeString
     * and readString carry null values.
     */
    protected SimpleDetail(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name when unparceling; newArray sizes the arrays used for
     * lists of items.
     */
    public static final Creator<SimpleDetail> CREATOR = new Creator<SimpleDetail>() {
        @Override
        public SimpleDetail createFromParcel(Parcel in) {
            return new SimpleDetail(in);
        }

        @Override
        public SimpleDetail[] newArray(int size) {
            return new SimpleDetail[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
