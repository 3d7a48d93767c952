/*
 * Turns a JSON object string of keyed TutoredClassId entries into a flat list. The string
 * constructor parses it with Gson into a LinkedTreeMap, then parseTutoredClassId copies each
 * entry's name and students into a new TutoredClassId, in the map's key order. The keys themselves
 * are not kept.
 */
package org.jalnorel.Jalnorel.model.calendar.addresses;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class TutoredClass implements Serializable {

    private TutoredClassId mTutoredClassId;
    private List<TutoredClassId> mTutoredClassIds;

    public TutoredClass() {
        System.out.println("ldsf;fdkslfjdsifjdsiofjsi");
    }

    /**
     * Any parse exception is caught and printed, which leaves mTutoredClassIds null. A null or
     * empty input also makes Gson return null, which skips parsing and leaves the list null as
     * well.
     */
    public TutoredClass(String tutoredClassIdList) {
        Gson gson = new Gson();
        try {
            LinkedTreeMap<String, TutoredClassId> tutoredClassIdLinkedTreeMap = gson.fromJson(tutoredClassIdList, new TypeToken<LinkedTreeMap<String, TutoredClassId>>() {
            }.getType());
            if (tutoredClassIdLinkedTreeMap != null) {
                parseTutoredClassId(tutoredClassIdLinkedTreeMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TutoredClassId getTutoredClassId() {
        return mTutoredClassId;
    }

    private void parseTutoredClassId(LinkedTreeMap<String, TutoredClassId> tutoredClassIdLinkedTreeMap) {
        // Each call replaces the list rather than appending to it. Each copy shares its students
        // list with the parsed entry, because the setter stores the same reference.
        mTutoredClassIds = new ArrayList<>();
        for (String key : tutoredClassIdLinkedTreeMap.keySet()) {

            TutoredClassId tutoredClassIdMap = new TutoredClassId();
            tutoredClassIdMap.setTutoredClassName(tutoredClassIdLinkedTreeMap.get(key).getTutoredClassName());
            tutoredClassIdMap.setTutoredClassStudents(tutoredClassIdLinkedTreeMap.get(key).getTutoredClassStudents());

            mTutoredClassIds.add(tutoredClassIdMap);
        }

    }

    public List<TutoredClassId> getTutoredClassIds() {
        return mTutoredClassIds;
    }
}
