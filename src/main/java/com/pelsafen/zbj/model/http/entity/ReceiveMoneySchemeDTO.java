/*
 * Holds one planned payment as four strings plus an int position, and implements Android's
 * Parcelable so it can be written into a Parcel and rebuilt. writeToParcel and the Parcel
 * constructor must handle the same five values in the same order: id, type, planAmount, planDate,
 * then position.
 */
package com.pelsafen.zbj.model.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One planned payment of an order; position is its row while it is edited (-1 for a new one). */
public class ReceiveMoneySchemeDTO implements Parcelable {

    private String id;
    private String type;
    private String planAmount;
    private String planDate;
    /**
     * Starts at -1 for objects made with the no-argument constructor; a copy rebuilt from a Parcel
     * takes whatever value was written.
     */
    private int position = -1;

    public ReceiveMoneySchemeDTO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same place in both methods, or every later value is read into the wrong field.
     */
    protected ReceiveMoneySchemeDTO(Parcel in) {
        id = in.readString();
        type = in.readString();
        planAmount = in.readString();
        planDate = in.readString();
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(planAmount);
        dest.writeString(planDate);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special contents such as file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR. createFromParcel hands off to the protected
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<ReceiveMoneySchemeDTO> CREATOR = new Creator<ReceiveMoneySchemeDTO>() {
        @Override
        public ReceiveMoneySchemeDTO createFromParcel(Parcel in) {
            return new ReceiveMoneySchemeDTO(in);
        }

        @Override
        public ReceiveMoneySchemeDTO[] newArray(int size) {
            return new ReceiveMoneySchemeDTO[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
