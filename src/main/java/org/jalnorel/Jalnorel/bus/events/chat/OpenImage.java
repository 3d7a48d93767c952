/*
 * Event pairing a Picture with an int origin; FROM_DETAIL and FROM_INFO are the two defined
 * origins, though the constructor stores any int without checking it.
 */
package org.jalnorel.Jalnorel.bus.events.chat;

import org.jalnorel.Jalnorel.model.photos.Picture;

public class OpenImage {

    public final static int FROM_DETAIL = 1;
    public final static int FROM_INFO = 2;

    private Picture picture;
    private int from;

    public OpenImage(Picture picture, int origin) {
        this.picture = picture;
        this.from = origin;
    }

    public Picture getPicture() {
        return picture;
    }
    public int getFrom() {
        return from;
    }

}
