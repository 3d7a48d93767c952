/*
 * Holds one session's register: its type, a reviewed flag, the students, parameter quantifiers and
 * per-student parameter values. Gson maps these from JSON through the annotated keys. Parameter
 * data arrives as one raw element, and parseParameters turns it into a list of parameter names and
 * a map from parameter name to per-student values; it has to run after Gson has filled that
 * element. Two constructors build deep copies, one from a storage object and one from another
 * SessionList, and both fill only the flat quantifier list, never the per-id map.
 * getParameterQuantifiers(id) answers from the per-id map when one was read, and otherwise from
 * that flat list.
 */
package org.jalnorel.Jalnorel.model.sessions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jalnorel.Jalnorel.model.realm.ParamNameRealm;
import org.jalnorel.Jalnorel.model.realm.ParameterQuantifierRealm;
import org.jalnorel.Jalnorel.model.realm.RealmSessionParamMapWrapper;
import org.jalnorel.Jalnorel.model.realm.SessionListRealm;
import org.jalnorel.Jalnorel.model.realm.SessionParamRealm;
import org.jalnorel.Jalnorel.model.realm.SessionStudentRealm;

public class SessionList implements Serializable {
    @SerializedName("tipus")
    private String mType;
    @SerializedName("revisada")
    private boolean mRegistered;
    @SerializedName("alumnes")
    private ArrayList<SessionStudent> mStudents;
    /**
     * Quantifiers grouped by parameter id, as read from JSON; neither constructor fills it, so it
     * is non-null only on instances Gson built or set through its setter.
     */
    @SerializedName("parametres_quantificadors")
    private HashMap<String, ArrayList<ParameterQuantifier>> mParameterQuantifiersMap;
    /**
     * Flat quantifier list in which each entry carries its own parameter id; the id lookup reads
     * it only when the map is null.
     */
    private List<ParameterQuantifier> mParameterQuantifiers;
    /**
     * Raw parameters element as Gson read it, kept unparsed until parseParameters runs; the
     * constructors never set it, so copies carry only the parsed results.
     */
    @SerializedName("parametres")
    private JsonElement mParameters;
    // Java serialization keeps every field except the raw "parametres" element, which is not
    // Serializable.
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("mType", String.class),
            new ObjectStreamField("mRegistered", boolean.class),
            new ObjectStreamField("mStudents", ArrayList.class),
            new ObjectStreamField("mParameterQuantifiersMap", HashMap.class),
            new ObjectStreamField("mParameterQuantifiers", List.class),
            new ObjectStreamField("mSessionParams", HashMap.class),
            new ObjectStreamField("mParamNames", List.class),
            new ObjectStreamField("mEnableAttachFile", String.class),
            new ObjectStreamField("mTargetDir", String.class)
    };
    /**
     * Per-student parameter values keyed by parameter name, one list per name.
     */
    private HashMap<String, ArrayList<SessionParam>> mSessionParams;
    /**
     * Parameter names with their id and type, in the order parseParameters met them in the JSON
     * array.
     */
    private List<ParamName> mParamNames;
    @SerializedName("enableAttachFile")
    private String mEnableAttachFile;
    @SerializedName("target_dir")
    private String mTargetDir;

    public String getTargetDir() {
        return mTargetDir;
    }

    public void setTargetDir(String mTargetDir) {
        this.mTargetDir = mTargetDir;
    }



    public String getEnableAttachFile() {
        return mEnableAttachFile;
    }

    public void setEnableAttachFile(String mEnableAttachFile) {
        this.mEnableAttachFile = mEnableAttachFile;
    }

    /**
     * Converts a storage object into this model; a null source leaves every field null or false.
     * Target dir, attach flag and the per-id quantifier map are not read, so they stay null.
     */
    public SessionList(SessionListRealm object){
        if (object != null){
            this.mType = object.getType();
            this.mRegistered = object.isRegistered();
            // Students, quantifiers and param names become empty lists when the source has none,
            // so callers can iterate them without a null check.
            ArrayList<SessionStudent> tmpStudents = new ArrayList<>();
            if (object.getStudents() != null){
                for (SessionStudentRealm tmpStudent: object.getStudents()) {
                    tmpStudents.add(new SessionStudent(tmpStudent));
                }
            }
            this.mStudents = tmpStudents;
            List<ParameterQuantifier> tmpParameterQuantifiers = new ArrayList<>();
            if (object.getParameterQuantifiers() != null){
                for (ParameterQuantifierRealm tmpParam: object.getParameterQuantifiers()) {
                    tmpParameterQuantifiers.add(new ParameterQuantifier(tmpParam));
                }
            }
            this.mParameterQuantifiers = tmpParameterQuantifiers;
            HashMap<String, ArrayList<SessionParam>> tmpSessionParams = new HashMap<>();
            // Each wrapper is one key-value pair of the stored map: its key becomes the map key
            // and its params are converted one by one; a repeated key replaces the earlier list.
            for (RealmSessionParamMapWrapper tmpParam: object.getSessionParams()){
                ArrayList<SessionParam> tmpSessionList = new ArrayList<>();
                for (SessionParamRealm tmpSessionParam: tmpParam.getValue()){
                    tmpSessionList.add(new SessionParam(tmpSessionParam));
                }
                tmpSessionParams.put(tmpParam.getKey(),tmpSessionList);
            }
            this.mSessionParams = tmpSessionParams;
            this.mParamNames = new ArrayList<>();
            if (object.getParamNames() != null) {
                for (ParamNameRealm paramName: object.getParamNames()) {
                    ParamName paramNameTemp = new ParamName(paramName);
                    mParamNames.add(paramNameTemp);
                }
            }
        }
    }

    /**
     * Copy constructor that builds new students, quantifiers, params and names, so editing the
     * copy leaves the source untouched. Quantifiers are read from the source's map, or from its
     * flat list when it has no map.
     */
    public SessionList(SessionList object){
        if (object != null){
            this.mType = object.getType();
            this.mRegistered = object.isRegistered();
            this.mTargetDir = object.getTargetDir();
            this.mEnableAttachFile = object.getEnableAttachFile();
            ArrayList<SessionStudent> tmpStudents = new ArrayList<>();
            if (object.getStudents() != null) {
                for (SessionStudent tmpStudent: object.getStudents()) {
                    tmpStudents.add(new SessionStudent(tmpStudent));
                }
            }
            this.mStudents = tmpStudents;
            List<ParameterQuantifier> tmpParameterQuantifiers = new ArrayList<>();
            // The map is preferred: all its lists are flattened into one list and the copy's own
            // map stays null, so getParameterQuantifiers(id) on the copy filters that list by each
            // quantifier's id instead.
            if (object.getmParameterQuantifiersMap() != null){
                for (Map.Entry<String, ArrayList<ParameterQuantifier>> tmpEntry: object.getmParameterQuantifiersMap().entrySet()) {
                    for (ParameterQuantifier tmpParam: tmpEntry.getValue()) {
                        tmpParameterQuantifiers.add(new ParameterQuantifier(tmpParam));
                    }
                }
            } else if (object.getParameterQuantifiers() != null) {
                for (ParameterQuantifier tmpParam: object.getParameterQuantifiers()) {
                    tmpParameterQuantifiers.add(new ParameterQuantifier(tmpParam));
                }
            }
            this.mParameterQuantifiers = tmpParameterQuantifiers;
            // Each param list is rebuilt with new SessionParam objects under the same key, so
            // edits to the copy's values do not reach the source.
            HashMap<String, ArrayList<SessionParam>> tmpSessionParams = new HashMap<>();
            if (object != null) {
                if (object.getSessionParams() != null) {
                    for (Map.Entry<String, ArrayList<SessionParam>> tmpParam : object.getSessionParams().entrySet()) {
                        ArrayList<SessionParam> tmpSessionList = new ArrayList<>();
                        for (SessionParam tmpSessionParam : tmpParam.getValue()) {
                            tmpSessionList.add(new SessionParam(tmpSessionParam));
                        }
                        tmpSessionParams.put(tmpParam.getKey(), tmpSessionList);
                    }
                }
            }
            this.mSessionParams = tmpSessionParams;
            this.mParamNames = new ArrayList<>();
            // Names are copied when the source has them.
            // Otherwise mParamNames stays empty.
            if (object.getParamNames() != null) {
                for (ParamName paramName: object.getParamNames()) {
                    ParamName paramNameTemp = new ParamName(paramName);
                    mParamNames.add(paramNameTemp);
                }
            }
        }
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public boolean isRegistered() {
        return mRegistered;
    }

    public void setRegistered(boolean mRegistered) {
        this.mRegistered = mRegistered;
    }

    /**
     * Returns the live list, not a copy; changes made through it change this session.
     */
    public ArrayList<SessionStudent> getStudents() {
        return mStudents;
    }

    public void setStudents(ArrayList<SessionStudent> mStudents) {
        this.mStudents = mStudents;
    }

    public List<ParameterQuantifier> getParameterQuantifiers() {
        return mParameterQuantifiers;
    }

    public void setParameterQuantifiers(List<ParameterQuantifier> mParameterQuantifiers) {
        this.mParameterQuantifiers = mParameterQuantifiers;
    }

    /**
     * The quantifiers of one parameter: from the per-id map when the session has one, otherwise
     * those of the flat list that carry this id. Always a new list, empty when nothing matches.
     */
    public List<ParameterQuantifier> getParameterQuantifiers(String paramId) {
        List<ParameterQuantifier> quantifiers = new ArrayList<>();
        // A map that exists but lacks the id yields an empty list; the flat list is not consulted
        // in that case.
        if (mParameterQuantifiersMap != null) {
            if (mParameterQuantifiersMap.containsKey(paramId)) {
                // The result is a new list, but its elements are the objects held by the map, so
                // editing a returned quantifier edits the session's own data.
                quantifiers.addAll(mParameterQuantifiersMap.get(paramId));
            }
        } else if (mParameterQuantifiers != null) {
            for (ParameterQuantifier pq : mParameterQuantifiers) {
                if (pq.getmParamId().equals(paramId)) {
                    quantifiers.add(pq);
                }
            }
        }
        return quantifiers;
    }

    public HashMap<String, ArrayList<ParameterQuantifier>> getmParameterQuantifiersMap() {
        return mParameterQuantifiersMap;
    }

    public void setmParameterQuantifiersMap(HashMap<String, ArrayList<ParameterQuantifier>> mParameterQuantifiersMap) {
        this.mParameterQuantifiersMap = mParameterQuantifiersMap;
    }

    /**
     * Rebuilds mParamNames and mSessionParams from mParameters and discards their previous
     * contents; mParameters must already be set by Gson. When it is not a JSON array, both
     * collections are left empty.
     */
    public void parseParameters(){
        mParamNames = new ArrayList<>();
        mSessionParams = new HashMap<>();
        if (mParameters.isJsonArray()){
            JsonArray array = mParameters.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                // Each array element describes one parameter: a nom_param key with its metadata
                // keys, plus one key per student id whose value holds that student's entry.
                JsonObject tmpObject = array.get(i).getAsJsonObject();
                ArrayList<SessionParam> sessionParamTmp = new ArrayList<>();
                String paramName = "";
                // Example: {"nom_param":"N","id":"7","type":"T","12":{...}} adds
                // ParamName("N","7","T") and one SessionParam with student id 12; the keys id and
                // type fail parseInt and are skipped.
                for (Map.Entry<String, JsonElement> tmpEntry: tmpObject.getAsJsonObject().entrySet()) {
                    if (tmpEntry.getKey().equals("nom_param")){
                        // id and type are read straight from the same object, so both must be
                        // present whenever nom_param is.
                        String id = tmpObject.get("id").getAsString();
                        paramName = tmpObject.get("nom_param").getAsString();
                        String type = tmpObject.get("type").getAsString();
                        ParamName tmp = new ParamName(paramName, id, type);
                        mParamNames.add(tmp);
                    }else{
                        try {
                            // A non-numeric key throws NumberFormatException and is skipped. A
                            // numeric key whose value is not an object, or lacks one of the four
                            // fields, is dropped by the inner catch.
                            int studentId = Integer.parseInt(tmpEntry.getKey());
                            try{
                                JsonObject tmpSessionObject = tmpEntry.getValue().getAsJsonObject();
                                SessionParam tmpSessionParam = new SessionParam();
                                String id = tmpSessionObject.get("id_assistencia_parametre").getAsString();
                                tmpSessionParam.setParamId(id);
                                String name = tmpSessionObject.get("v_nom").getAsString();
                                tmpSessionParam.setName(name);
                                int type = tmpSessionObject.get("id_assistencia_tipus_parametres").getAsInt();
                                tmpSessionParam.setParameterType(type);
                                String value = tmpSessionObject.get("v_valor_parametre").getAsString();
                                tmpSessionParam.setParameterValue(value);
                                tmpSessionParam.setStudentId(studentId);
                                sessionParamTmp.add(tmpSessionParam);
                            }catch (Exception e){
                                // malformed student entries are skipped
                            }
                        }catch (NumberFormatException e){
                            // keys that are not student ids are skipped
                        }
                    }
                }
                // The list is stored under the name found in this element, wherever nom_param sits
                // among its keys. An element without it goes under the initial empty name, and a
                // repeated name replaces the earlier list.
                mSessionParams.put(paramName, sessionParamTmp);
            }
        }
    }

    public HashMap<String, ArrayList<SessionParam>> getSessionParams() {
        return mSessionParams;
    }

    public void setSessionParams(HashMap<String, ArrayList<SessionParam>> mSessionParams) {
        this.mSessionParams = mSessionParams;
    }

    public List<ParamName> getParamNames() {
        return mParamNames;
    }

    public void setParamNames(List<ParamName> mParamNames) {
        this.mParamNames = mParamNames;
    }
}
