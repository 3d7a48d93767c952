package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmObject;

import org.jalnorel.Jalnorel.model.sessions.SessionLinkData;

/**
 * Class for realm SessionLinkData
 * This is an associated class to {@link SessionLinkRealm} and it's the generic structure of the link
 * Associated with class {@link org.jalnorel.Jalnorel.model.sessions.SessionLinkData}
 */
public class SessionLinkDataRealm extends RealmObject {
    /**
     * Name of the link
     */
    private String name;
    /**
     * Description of the link
     */
    private String description;
    /**
     * Flag to set if is visible or hidden
     */
    private boolean visible;
    /**
     * Path of the link
     */
    private String link;
    /**
     * Empty constructor
     */
    public SessionLinkDataRealm(){ }
    /**
     * Constructor
     *
     * @param sessionLinkData Object to get data
     */
    public SessionLinkDataRealm(SessionLinkData sessionLinkData){
        // A null source leaves name, description and link null and visible false. Only a non-null
        // source gets the empty-string substitution below.
        if(sessionLinkData==null)
            return;
        // Null text fields from the source are stored as empty strings, so readers of a built
        // object never see null for name, description or link.
        this.name = (sessionLinkData.getName()!=null)? sessionLinkData.getName() : "";
        this.description = (sessionLinkData.getDescription()!=null)? sessionLinkData.getDescription() : "";
        // A primitive flag, so it is copied directly with no null handling.
        this.visible = sessionLinkData.isVisible();
        // A missing link becomes an empty string, not null.
        this.link = (sessionLinkData.getLink()!=null)? sessionLinkData.getLink(): "";
    }
    /**
     * Get name of the link
     *
     * @return
     */
    public String getName() {
        return name;
    }
    /**
     * Set name of the link
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Get description of the link
     *
     * @return
     */
    public String getDescription() {
        return description;
    }
    /**
     * Set description of the link
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Know if the link is visible
     *
     * @return
     */
    public boolean isVisible() {
        return visible;
    }
    /**
     * Set if the link is visible
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    /**
     * Get link
     *
     * @return
     */
    public String getLink() {
        return link;
    }
    /**
     * Set link
     *
     * @param link
     */
    public void setLink(String link) {
        this.link = link;
    }
}
