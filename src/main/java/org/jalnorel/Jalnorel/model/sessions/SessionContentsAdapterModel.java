package org.jalnorel.Jalnorel.model.sessions;

import org.parceler.Parcel;

/**
 * One row of the session contents list: a content, a file or a link. Type 0 is generic and type 1
 * specific.
 */
@Parcel
public class SessionContentsAdapterModel {

    /**
     * Fields are package-private so that SessionContentsAdapterModel$$Parcelable, in this package,
     * can read and write them directly.
     */
    String mTitle;
    String mDescription;
    String mLink;
    String mLinkName;
    int mType;

    /**
     * SessionContentsAdapterModel$$Parcelable.read needs this no-argument constructor.
     */
    public SessionContentsAdapterModel() {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getLinkName() {
        return mLinkName;
    }

    public void setLinkName(String linkName) {
        mLinkName = linkName;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
