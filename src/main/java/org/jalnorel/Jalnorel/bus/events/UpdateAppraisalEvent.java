/*
 * Immutable event wrapping one SessionAppraisal; the constructor stores the reference as given,
 * without copying it or checking it for null.
 */
package org.jalnorel.Jalnorel.bus.events;

import org.jalnorel.Jalnorel.model.sessions.SessionAppraisal;

public class UpdateAppraisalEvent {

    private final SessionAppraisal mSessionAppraisal;

    public UpdateAppraisalEvent(SessionAppraisal session) {
        this.mSessionAppraisal = session;
    }

    public SessionAppraisal getSessionAppraisal() {
        return mSessionAppraisal;
    }
}
