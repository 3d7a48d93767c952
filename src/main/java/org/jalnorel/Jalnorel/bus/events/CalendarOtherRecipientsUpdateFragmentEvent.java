/*
 * Tells a recipients screen, picked by a fragment code, to update from either a list of objects or
 * a map of classes, plus a list position. Each constructor fills at most one of the two
 * collections and leaves the other null, so a subscriber has to check which getter returns data.
 */
package org.jalnorel.Jalnorel.bus.events;

import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.model.calendar.addresses.TutoredClassId;

public class CalendarOtherRecipientsUpdateFragmentEvent {

    private final int mFragmentCode;
    private List<Object> mObjectList;
    private Map<String, TutoredClassId> mClassMap;
    private int mListPosition;
    /**
     * Defaults to true; only the four-argument constructor can set it to false.
     */
    private boolean isEnd = true;

    /**
     * Leaves both collections null and the list position at 0.
     */
    public CalendarOtherRecipientsUpdateFragmentEvent(int fragmentCode) {
        mFragmentCode = fragmentCode;
    }

    public CalendarOtherRecipientsUpdateFragmentEvent(int fragmentCode, List<Object> objectList, int listPosition) {
        mFragmentCode = fragmentCode;
        mObjectList = objectList;
        mListPosition = listPosition;
    }

    public CalendarOtherRecipientsUpdateFragmentEvent(int fragmentCode, Map<String, TutoredClassId> classList, int listPosition) {
        mFragmentCode = fragmentCode;
        mClassMap = classList;
        mListPosition = listPosition;
    }

    public CalendarOtherRecipientsUpdateFragmentEvent(int fragmentCode, List<Object> objectList, int listPosition, boolean end) {
        mFragmentCode = fragmentCode;
        mObjectList = objectList;
        mListPosition = listPosition;
        isEnd = end;
    }

    public int getFragmentCode() {
        return mFragmentCode;
    }

    public List<Object> getObjectList() {
        return mObjectList;
    }

    public int getListPosition() {
        return mListPosition;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public Map<String, TutoredClassId> getClassMap() {
        return mClassMap;
    }
}
