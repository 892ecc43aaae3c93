package com.solrivik.kidslearning.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a category: title, description, picture (a drawable id) and its saved test counts.
 * Parcelable so the results screen gets the answers in its arguments. Equality stays identity:
 * the quiz compares the tapped picture's item with the question's own object.
 */
public class ContentItem implements Parcelable {
    private String title;
    private String desc;
    private int image;
    private int rightCount;
    private int wrongCount;

    /**
     * Used with the setters. Title and desc stay null until set, and Parcel's writeString accepts
     * null.
     */
    public ContentItem() {
    }

    /**
     * This reads in exactly the order writeToParcel writes. Changing one order without the other
     * swaps the fields.
     */
    protected ContentItem(Parcel in) {
        title = in.readString();
        desc = in.readString();
        image = in.readInt();
        rightCount = in.readInt();
        wrongCount = in.readInt();
    }

    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel in) {
            return new ContentItem(in);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeInt(image);
        dest.writeInt(rightCount);
        dest.writeInt(wrongCount);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
