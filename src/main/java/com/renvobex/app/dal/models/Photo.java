/*
 * Represents an image that is referred to by a remote url or a local Uri, with a name, a type, and
 * upload and loading flags for the screen that shows it. It implements Parcelable, so it can be
 * passed through Android Bundles and Intents. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order. A field added to one without the other shifts every later
 * read.
 */
package com.renvobex.app.dal.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable{

    String url;

    Uri uri;

    String name;
    /**
     * May be null. getType then reports PHOTO, while the parcel still records null as -1.
     */
    TYPE type;
    boolean uploadFailed = false;

    /**
     * Each constructor sets both flags to false, which is already their default value.
     */
    public Photo() {
        isUploading=false;
        isLoading=false;
    }

    public Photo(String url) {
        super();
        isUploading=false;
        isLoading=false;
        this.url = url;
    }

    public Photo(Uri uri) {
        super();
        isUploading=false;
        isLoading=false;
        this.uri = uri;
    }

    /**
     * The parameter is named table but it sets the photo's type.
     */
    public Photo(TYPE table) {
        super();
        isUploading=false;
        isLoading=false;
        this.type = table;
    }
    public enum TYPE {
        PHOTO,
        CAMERA,
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TYPE getType() {
        // Null type reads as PHOTO, so callers never branch on null.
        return type==null?TYPE.PHOTO:type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }


    boolean isUploading;

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    boolean isLoading;

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean hasUploadFailed() {
        return uploadFailed;
    }

    public void setUploadFailed(boolean uploadFailed) {
        this.uploadFailed = uploadFailed;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    protected Photo(Parcel in) {
        url = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        int tmpType = in.readInt();
        // The type travels as its ordinal, so the enum's declaration order must match on both
        // sides. CAMERA is written as 1 and read back as TYPE.values()[1], which is CAMERA.
        type = tmpType == -1 ? null : TYPE.values()[tmpType];
        // Booleans travel as single bytes, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        uploadFailed = in.readByte() != 0;
        isUploading = in.readByte() != 0;
        isLoading = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeByte((byte) (uploadFailed ? 1 : 0));
        dest.writeByte((byte) (isUploading ? 1 : 0));
        dest.writeByte((byte) (isLoading ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by reflection to rebuild Photo objects and arrays from a
     * Parcel.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
