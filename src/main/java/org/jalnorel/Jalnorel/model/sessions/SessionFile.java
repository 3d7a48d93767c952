/*
 * Groups a session's files into generic and specific lists of SessionFileData, which Gson maps
 * from the generic and especific keys. Both constructors make deep copies, rebuilding each entry
 * through a SessionFileData constructor, either from another SessionFile or from a
 * SessionFileRealm and its SessionFileDataRealm entries. A null source list becomes an empty list,
 * while a null source object leaves both lists null.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.realm.SessionFileDataRealm;
import org.jalnorel.Jalnorel.model.realm.SessionFileRealm;

/**
 * Session file object.
 * <p>
 * Manages a session file object.
 */
public class SessionFile {

    @SerializedName("generic")
    private List<SessionFileData> mGenerics;
    @SerializedName("especific")
    private List<SessionFileData> mSpecifics;

    /**
     * Each entry becomes a new SessionFileData, so edits to the copy leave the source entries
     * untouched. A null entry turns into a SessionFileData with every field at its default rather
     * than being skipped.
     */
    public SessionFile(SessionFile f) {

        if (f == null) return;

        List<SessionFileData> generics = new ArrayList<SessionFileData>();
        if (f.getGenerics() != null) {
            for (SessionFileData generic : f.getGenerics()) {
                generics.add(new SessionFileData(generic));
            }
        }
        this.mGenerics = generics;
        List<SessionFileData> specifics = new ArrayList<SessionFileData>();
        if (f.getSpecifics() != null) {
            for (SessionFileData specific : f.getSpecifics()) {
                specifics.add(new SessionFileData(specific));
            }
        }
        this.mSpecifics = specifics;
    }

    /**
     * Converts stored entries the same way. A missing realm list and an empty realm list both give
     * an empty list here, so only a null realm object leaves the lists null.
     */
    public SessionFile(SessionFileRealm sessionFileRealm) {

        if (sessionFileRealm == null) return;

        List<SessionFileData> generics = new ArrayList<SessionFileData>();
        if (sessionFileRealm.getGenerics() != null) {
            for (SessionFileDataRealm generic : sessionFileRealm.getGenerics()) {
                generics.add(new SessionFileData(generic));
            }
        }
        this.mGenerics = generics;
        List<SessionFileData> specifics = new ArrayList<SessionFileData>();
        if (sessionFileRealm.getSpecifics() != null) {
            for (SessionFileDataRealm specific : sessionFileRealm.getSpecifics()) {
                specifics.add(new SessionFileData(specific));
            }
        }
        this.mSpecifics = specifics;
    }

    public List<SessionFileData> getGenerics() {
        return mGenerics;
    }

    /**
     * Setters store the list reference exactly as given, with no copy and no replacement of null.
     */
    public void setGenerics(List<SessionFileData> generics) {
        this.mGenerics = generics;
    }

    public List<SessionFileData> getSpecifics() {
        return mSpecifics;
    }

    public void setSpecifics(List<SessionFileData> specifics) {
        this.mSpecifics = specifics;
    }
}
