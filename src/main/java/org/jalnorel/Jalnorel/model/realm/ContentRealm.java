/*
 * Converts a Content session model into a Realm object by building nested realm objects for its
 * configurables, files and links. Each nested object is made through its own converting
 * constructor, so one call copies the whole tree.
 */
package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.Content;

public class ContentRealm extends RealmObject {

    private String title;
    private ContentConfigurableRealm contentConfigurables;
    private SessionFileRealm files;
    private SessionLinkRealm links;

    public ContentRealm() {
    }

    public ContentRealm(Content content) {
        // With null content every field stays null, including the title, which the normal path
        // never leaves null.
        if (content == null) {
            return;
        }

        // A null title is stored as an empty string.
        setTitle(content.getTitle() == null ? "" : content.getTitle());
        // Each nested constructor gets the source part even when that part is null.
        // ContentConfigurableRealm then returns early with null fields, but a non-null object is
        // still attached here.
        setContentConfigurables(new ContentConfigurableRealm(content.getContentConfigurables()));
        setFiles(new SessionFileRealm(content.getFiles()));
        setLinks(new SessionLinkRealm(content.getLinks()));

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ContentConfigurableRealm getContentConfigurables() {
        return contentConfigurables;
    }

    public void setContentConfigurables(ContentConfigurableRealm contentConfigurables) {
        this.contentConfigurables = contentConfigurables;
    }

    public SessionFileRealm getFiles() {
        return files;
    }

    public void setFiles(SessionFileRealm files) {
        this.files = files;
    }

    public SessionLinkRealm getLinks() {
        return links;
    }

    public void setLinks(SessionLinkRealm links) {
        this.links = links;
    }
}
