/*
 * Holds in memory the register that is being edited: a snapshot of a session object, the live
 * object with its day, and per-day attachment maps. storeCopy sets the snapshot, restoreObject
 * hands it back so that edits to the live object can be thrown away, and saveChanges makes the
 * live object the new snapshot, but only after shouldSave(true). Nothing here is persisted, and
 * one instance is shared through get().
 */
package org.jalnorel.Jalnorel.model.persistence;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.sessions.SessionAttachment;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;

public class RegisterManager {
    private static RegisterManager instance;
    /**
     * Both maps use SessionDay as the key, so lookups rely on its equals and hashCode. Putting the
     * same day again replaces the earlier value.
     */
    private final Map<SessionDay, AttachmentSend> mCurrentAttachment = new HashMap<>();
    private final Map<SessionDay, SessionAttachment> mSessionAttachment = new HashMap<>();
    private SessionObject mSessionObject;
    private SessionObject mCurrentSessionObject;
    private SessionDay mCurrentSessionDay;
    private int mCurrentSessionNumber;
    private boolean mShouldSave;
    private RegisterManager() {
    }

    public static RegisterManager get() {
        if (instance == null) {
            instance = new RegisterManager();
        }
        return instance;
    }

    public void storeCopy(SessionObject sessionObject, SessionDay sessionDay) {
        // The snapshot is a new instance built by the copy constructor, while the live object is
        // kept as given.
        mSessionObject = new SessionObject(sessionObject);
        mCurrentSessionDay = sessionDay;
        mCurrentSessionObject = sessionObject;
    }

    public SessionObject getCurrentSessionObject() {
        return mCurrentSessionObject;
    }

    public SessionDay getCurrentSessionDay() {
        return mCurrentSessionDay;
    }

    public SessionObject restoreObject() {
        return mSessionObject;
    }

    /**
     * mShouldSave is false until shouldSave(true) is called. Until then this does nothing, and
     * restoreObject keeps returning the older snapshot.
     */
    public void saveChanges() {
        if (mShouldSave) {
            storeCopy(mCurrentSessionObject, mCurrentSessionDay);
        }
    }

    public void shouldSave(boolean shouldSave) {
        mShouldSave = shouldSave;
    }

    public AttachmentSend getCurrentAttachment(SessionDay sessionDay) {
        return mCurrentAttachment.get(sessionDay);
    }

    public void setCurrentAttachment(SessionDay sessionDay, AttachmentSend attachment) {
        mCurrentAttachment.put(sessionDay, attachment);
    }

    public SessionAttachment getSessionAttachment(SessionDay sessionDay) {
        return mSessionAttachment.get(sessionDay);
    }

    public void setSessionAttachment(SessionDay sessionDay, SessionAttachment attachment) {
        mSessionAttachment.put(sessionDay, attachment);
    }

    public int getCurrentSessionNumber() {
        return mCurrentSessionNumber;
    }

    public void setCurrentSessionNumber(int currentSessionNumber) {
        mCurrentSessionNumber = currentSessionNumber;
    }

    public boolean isShouldSave() {
        return mShouldSave;
    }
}
