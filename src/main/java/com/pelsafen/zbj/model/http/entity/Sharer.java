/*
 * Holds a paged list of users from a reply: a code and message wrap a DataEntity, which carries a
 * total count and one page of ContentEntity items. Only ContentEntity is Parcelable, so a single
 * user or a list of users can go into an Intent or Bundle. The outer wrappers cannot.
 */
package com.pelsafen.zbj.model.http.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Response envelope for a page of company users (sharers, followers, principals). */
public class Sharer {

    private int code;
    private String message;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /** One page of users. */
    public static class DataEntity {

        /**
         * A count kept apart from content; nothing here ties it to the size of that list.
         */
        private int totalElements;
        private List<ContentEntity> content;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        /** One user. */
        public static class ContentEntity implements Parcelable {

            private String id;
            private String name;

            public ContentEntity() {
            }

            /**
             * Reads id then name, in the same order writeToParcel writes them. Changing one order
             * without the other would swap the two values.
             */
            protected ContentEntity(Parcel in) {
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
                // Zero because the parcel holds only strings and no file descriptors.
                return 0;
            }

            /**
             * Parcelable types need this public static CREATOR field. Android looks it up by name
             * to rebuild single items and arrays from a parcel.
             */
            public static final Creator<ContentEntity> CREATOR = new Creator<ContentEntity>() {
                @Override
                public ContentEntity createFromParcel(Parcel in) {
                    return new ContentEntity(in);
                }

                @Override
                public ContentEntity[] newArray(int size) {
                    return new ContentEntity[size];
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
    }
}
