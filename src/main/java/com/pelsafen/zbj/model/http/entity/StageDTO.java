/*
 * Holds one stage with an id, a name and a type, and makes it Parcelable so a stage or a list of
 * stages can be handed between Android components.
 */
package com.pelsafen.zbj.model.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One stage of a sales chance; type is "JD" for a step, "ZT" for a state. */
public class StageDTO implements Parcelable {

    private String id;
    private String name;
    /**
     * Kept as the raw string it was set to; nothing here checks it against the values named in the
     * class comment.
     */
    private String type;

    public StageDTO() {
    }

    /**
     * Reads id, name and type in the order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    protected StageDTO(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StageDTO> CREATOR = new Creator<StageDTO>() {
        @Override
        public StageDTO createFromParcel(Parcel in) {
            return new StageDTO(in);
        }

        @Override
        public StageDTO[] newArray(int size) {
            return new StageDTO[size];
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
