/*
 * Plain mutable holder for a petition: each field has its own getter and setter, and no setter
 * checks or converts the value it is given.
 */
package org.jalnorel.Jalnorel.model.management;

import org.json.JSONObject;

/**
 * An authorization petition. The list gives id, name, deadline, status and verified; the detail
 * adds the rest. status is 1 for yes and 2 for no; verified is 1 once the school has checked it.
 */
public class Authorization {

    private int petitionId;
    private String name;
    /**
     * The deadline stays as text; no date parsing happens here.
     */
    private String deadline;
    private String description;
    private String petitionFile;
    private String parentsPetitionFileSent;
    /**
     * An unset status stays 0, which is neither the yes of 1 nor the no of 2.
     */
    private int status;
    /**
     * An unset verified stays 0 until setVerified is called.
     */
    private int verified;
    /**
     * Defaults to false until setIsEditable is called.
     */
    private boolean isEditable;
    /**
     * Kept as an org.json JSONObject; getSigners returns this same object, so changes made through
     * it show up here too.
     */
    private JSONObject signers;

    public int getPetitionId() {
        return petitionId;
    }

    public void setPetitionId(int petitionId) {
        this.petitionId = petitionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPetitionFile() {
        return petitionFile;
    }

    public void setPetitionFile(String petitionFile) {
        this.petitionFile = petitionFile;
    }

    public String getParentsPetitionFileSent() {
        return parentsPetitionFileSent;
    }

    public void setParentsPetitionFileSent(String parentsPetitionFileSent) {
        this.parentsPetitionFileSent = parentsPetitionFileSent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public boolean getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * Signer keys map to signer names, in the server's order.
     */
    public JSONObject getSigners() {
        return signers;
    }

    /**
     * Stores the reference as given; passing null makes getSigners return null.
     */
    public void setSigners(JSONObject signers) {
        this.signers = signers;
    }
}
