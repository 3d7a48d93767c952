/*
 * Session content with a title and three nested parts kept as raw Gson JsonElement trees rather
 * than typed fields. Constructors turn a source Content or ContentRealm into typed copies
 * (ContentConfigurable, SessionFile, SessionLink), then serialise each copy into a tree; getters
 * parse the tree back into a new object on every call. Changes made to an object returned by a
 * getter are therefore not stored back. The Gson used in both directions is built with
 * excludeFieldsWithModifiers(Modifier.ABSTRACT), which replaces Gson's default exclusion of
 * transient and static fields.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Modifier;

import org.jalnorel.Jalnorel.model.realm.ContentRealm;

public class Content implements Serializable {

    @SerializedName("titol")
    private String mTitle;

    /**
     * transient keeps the three trees out of Java serialization of this Serializable class.
     */
    @SerializedName("conts_configurables")
    private transient JsonElement mContentConfigurable;

    @SerializedName("arxius")
    private transient JsonElement mFiles;

    @SerializedName("vincles")
    private transient JsonElement mLinks;

    /**
     * A null source leaves the title null as well as the three trees.
     */
    public Content(Content content) {
        if (content == null) {
            mContentConfigurable = null;
            mFiles = null;
            mLinks = null;
            return;
        }

        // A null title becomes ""; each non-null part becomes a tree, while a null part leaves its
        // field null so the matching getter returns null.
        mTitle = content.getTitle() == null ? "" : content.getTitle();
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.ABSTRACT).create();
        if (content.getContentConfigurables() != null) {
            // The copy constructor runs first, so the tree is built from a fresh copy with its own
            // null handling, such as an empty introduction and empty lists for
            // ContentConfigurable.
            mContentConfigurable = gson.toJsonTree(new ContentConfigurable(content.getContentConfigurables()));
        }
        if (content.getFiles() != null) {
            mFiles = gson.toJsonTree(new SessionFile(content.getFiles()));
        }
        if (content.getLinks() != null) {
            mLinks = gson.toJsonTree(new SessionLink(content.getLinks()));
        }
    }

    /**
     * Same sequence as the Content copy, reading from the realm object.
     */
    public Content(ContentRealm contentRealm) {
        if (contentRealm == null) {
            mContentConfigurable = null;
            mFiles = null;
            mLinks = null;
            return;
        }

        mTitle = contentRealm.getTitle() == null ? "" : contentRealm.getTitle();
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.ABSTRACT).create();
        if (contentRealm.getContentConfigurables() != null) {
            mContentConfigurable = gson.toJsonTree(new ContentConfigurable(contentRealm.getContentConfigurables()));
        }
        if (contentRealm.getFiles() != null) {
            mFiles = gson.toJsonTree(new SessionFile(contentRealm.getFiles()));
        }
        if (contentRealm.getLinks() != null) {
            mLinks = gson.toJsonTree(new SessionLink(contentRealm.getLinks()));
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public ContentConfigurable getContentConfigurables() {
        // Only a JSON object is parsed; a null field, JsonNull, an array or a primitive gives null
        // instead of a parse error. Each call creates a new Gson and a new instance.
        if (mContentConfigurable instanceof JsonObject) {
            return new GsonBuilder().excludeFieldsWithModifiers(Modifier.ABSTRACT).create()
                    .fromJson(mContentConfigurable, ContentConfigurable.class);
        } else {
            return null;
        }
    }

    public SessionFile getFiles() {
        if (mFiles instanceof JsonObject) {
            return new GsonBuilder().excludeFieldsWithModifiers(Modifier.ABSTRACT).create()
                    .fromJson(mFiles, SessionFile.class);
        } else {
            return null;
        }
    }

    public SessionLink getLinks() {
        if (mLinks instanceof JsonObject) {
            // Same pattern as getContentConfigurables, applied to the links tree.
            return new GsonBuilder().excludeFieldsWithModifiers(Modifier.ABSTRACT).create().fromJson(mLinks, SessionLink.class);
        } else {
            return null;
        }
    }
}
