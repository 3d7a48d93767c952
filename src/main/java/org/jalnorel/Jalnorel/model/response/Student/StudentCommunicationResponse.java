/*
 * Turns a JSON object into five contact records, one each for the nested objects under "usuari",
 * "pm1", "pm2", "com1" and "com2". The constructor parses the text with Gson, pulls out each
 * nested object and passes it to getModelInfo. getModelInfo flattens it into two index-aligned
 * maps of field names and non-empty values. The getters hand out the resulting records, and if the
 * whole JSON parses to null all five stay null.
 */
package org.jalnorel.Jalnorel.model.response.Student;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.model.students.CommunicationPersonModel;

public class StudentCommunicationResponse{

    private CommunicationPersonModel firstParent;
    private CommunicationPersonModel secondParent;
    private CommunicationPersonModel student;
    private CommunicationPersonModel com1;
    private CommunicationPersonModel com2;

    public StudentCommunicationResponse(String json, Context mContext) {
        LinkedTreeMap data = new Gson().fromJson(json, LinkedTreeMap.class);

        if (data != null){

            LinkedTreeMap<String, String> usuari;
            // A value that is not a JSON object, such as a string or an array, fails this cast and
            // becomes an empty map. A missing key gives null, which getModelInfo turns into an
            // empty record.
            try {
                usuari = (LinkedTreeMap) data.get("usuari");
            }catch (Exception e){
                usuari = new LinkedTreeMap<>();
            }

            LinkedTreeMap<String, String> pm1;
            try {
                pm1 = (LinkedTreeMap) data.get("pm1");
            }catch (Exception e){
                pm1 = new LinkedTreeMap<>();
            }

            LinkedTreeMap<String, String> pm2;
            try {
                pm2 = (LinkedTreeMap) data.get("pm2");
            }catch (Exception e){
                pm2 = new LinkedTreeMap<>();
            }

            LinkedTreeMap<String, String> com1;
            try {
                com1 = (LinkedTreeMap) data.get("com1");
            }catch (Exception e){
                com1 = new LinkedTreeMap<>();
            }

            LinkedTreeMap<String, String> com2;
            try {
                com2 = (LinkedTreeMap) data.get("com2");
            }catch (Exception e){
                com2 = new LinkedTreeMap<>();
            }

            student = getModelInfo(usuari);
            firstParent = getModelInfo(pm1);
            secondParent = getModelInfo(pm2);
            this.com1 = getModelInfo(com1);
            this.com2 = getModelInfo(com2);
        }
    }

    /**
     * Numbers the non-empty fields from 0 in the map's iteration order, which for Gson's
     * LinkedTreeMap is the JSON order. For {"a":"x","b":"","c":3}, infos becomes {0:"x",1:"3.0"}
     * and keyInfos becomes {0:"a",1:"c"}, because Gson reads numbers as doubles and the empty "b"
     * is skipped.
     */
    private CommunicationPersonModel getModelInfo(LinkedTreeMap<String, String> data){
        CommunicationPersonModel studentCommunicationModel = new CommunicationPersonModel();
        HashMap<Integer, String> infos = new HashMap<>();
        HashMap<Integer, String> keyInfos = new HashMap<>();

        int index = 0;

        if (data != null) {
            // Walking the entries as an untyped Map<?, ?> avoids the String casts the declared
            // type would add, which would throw on the numbers, booleans or nested objects Gson
            // actually stores.
            for (Map.Entry<?, ?> entry: ((Map<?, ?>) data).entrySet()){
                Object raw = entry.getValue();
                String value = raw == null ? "" : String.valueOf(raw);
                if (!value.isEmpty()){
                    infos.put(index, value);
                    keyInfos.put(index, (String) entry.getKey());
                    index++;

                }


            }
        }
        studentCommunicationModel.setInfos(infos);
        studentCommunicationModel.setKeyInfos(keyInfos);
        return studentCommunicationModel;
    }


    public CommunicationPersonModel getFirstParent() {
        return firstParent;
    }

    public CommunicationPersonModel getSecondParent() {
        return secondParent;
    }

    public CommunicationPersonModel getStudent() {
        return student;
    }

    public CommunicationPersonModel getCom1() {
        return com1;
    }

    public CommunicationPersonModel getCom2() {
        return com2;
    }

}
