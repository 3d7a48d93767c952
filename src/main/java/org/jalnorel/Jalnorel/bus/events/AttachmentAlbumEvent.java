/*
 * Marker event with no data; only its type tells subscribers anything.
 */
package org.jalnorel.Jalnorel.bus.events;

public class AttachmentAlbumEvent {
    public AttachmentAlbumEvent() {
    }
}
