/*
 * Marker event carrying no data; only its type matters to subscribers.
 */
package org.jalnorel.Jalnorel.bus.events;

public class AttachmentCameraEvent {
    public AttachmentCameraEvent() {
    }
}
