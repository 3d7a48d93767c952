package org.jalnorel.Jalnorel.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.ParameterQuantifier;
import org.jalnorel.Jalnorel.model.sessions.SessionList;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;

/**
 * Class for realm SessionList
 * This is an associated class to {@link org.jalnorel.Jalnorel.model.realm.SessionObjectRealm}
 * Associated with class {@link org.jalnorel.Jalnorel.model.sessions.SessionList}
 */
public class SessionListRealm extends RealmObject {
    /**
     * Type of the session list
     */
    private String type;
    /**
     * Flag for set if register is finish
     */
    private boolean registered;
    /**
     * List of students
     */
    private RealmList<SessionStudentRealm> students;
    /**
     * List of parameters quantifiers
     */
    private RealmList<ParameterQuantifierRealm> parameterQuantifiers;
    /**
     * Session params
     */
    private RealmList<RealmSessionParamMapWrapper> sessionParams;
    /**
     * Parameter names
     */
    private RealmList<ParamNameRealm> paramNames;
    /**
     * Empty constructor
     */
    public SessionListRealm(){ }
    /**
     * Constructor
     *
     * @param sessionList Object to get data
     */
    public SessionListRealm(SessionList sessionList){
        // A null source leaves every list null and registered false. Readers must handle this as
        // well as the empty lists a non-null source produces.
        if(sessionList==null)
            return;
        // The type is copied as is, so it may be null. Unlike the file and link data classes,
        // there is no empty-string substitution.
        this.type = sessionList.getType();
        this.registered = sessionList.isRegistered();
        this.students = new RealmList<SessionStudentRealm>();
        if(sessionList.getStudents()!=null){
            for(SessionStudent sessionStudent : sessionList.getStudents()) {
                SessionStudentRealm sessionStudentRealm = new SessionStudentRealm(sessionStudent);
                students.add(sessionStudentRealm);
            }
        }
        this.parameterQuantifiers = new RealmList<ParameterQuantifierRealm>();
        // The map is flattened. Keys are dropped and every quantifier from every key goes into one
        // list, in map iteration order. For example, {"a":[q1,q2],"b":[q3]} gives three entries
        // with no record of which key each came from.
        if(sessionList.getmParameterQuantifiersMap()!=null){
            for (Map.Entry<String,ArrayList<ParameterQuantifier>> entry : sessionList.getmParameterQuantifiersMap().entrySet()){
                // Every value list must be non-null; a null list throws NullPointerException here.
                for(ParameterQuantifier parameterQuantifier : entry.getValue()){
                    ParameterQuantifierRealm parameterQuantifierRealm = new ParameterQuantifierRealm(parameterQuantifier);
                    parameterQuantifiers.add(parameterQuantifierRealm);
                }
            }
        }
        Map<String, ArrayList<SessionParam>> sessionParams = new HashMap<String, ArrayList<SessionParam>>();
        this.sessionParams = new RealmList<RealmSessionParamMapWrapper>();
        // The session params map has no null check, so the source must supply a non-null map or
        // this throws NullPointerException. Unlike the quantifiers, each key is kept: one wrapper
        // per map entry.
        for (Map.Entry<String, ArrayList<SessionParam>> entry : sessionList.getSessionParams().entrySet())
        {
            ArrayList<SessionParam> sessionParamArrayList = new ArrayList<SessionParam>();
            // Each SessionParam is rebuilt through its copy constructor, so the wrapper gets new
            // SessionParam objects rather than the source's instances.
            for(SessionParam sessionParam : entry.getValue())
                sessionParamArrayList.add(new SessionParam(sessionParam));
            // The "this." prefix is required: a local variable of the same name shadows the field
            // here.
            this.sessionParams.add(new RealmSessionParamMapWrapper(entry.getKey(), sessionParamArrayList));
        }
        // Always non-null here; empty when the source has no parameter names. Source order is
        // kept.
        this.paramNames = new RealmList<ParamNameRealm>();
        if(sessionList.getParamNames()!=null){
            for(ParamName paramName : sessionList.getParamNames()) {
                ParamNameRealm paramNameRealm = new ParamNameRealm(paramName);
                paramNames.add(paramNameRealm);
            }
        }
    }
    /**
     * Get type of the session list
     *
     * @return
     */
    public String getType() {
        return type;
    }
    /**
     * Set type of the session list
     *
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * Know if the session is registered
     *
     * @return
     */
    public boolean isRegistered() {
        return registered;
    }
    /**
     * Set registered
     *
     * @param registered
     */
    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
    /**
     * Get list of students
     *
     * @return
     */
    public RealmList<SessionStudentRealm> getStudents() {
        return students;
    }
    /**
     * Set list of students
     *
     * @param students
     */
    public void setStudents(RealmList<SessionStudentRealm> students) {
        this.students = students;
    }
    /**
     * Get list of parameters quantifiers
     *
     * @return
     */
    public RealmList<ParameterQuantifierRealm> getParameterQuantifiers() {
        return parameterQuantifiers;
    }
    /**
     * Set list of parameters quantifiers
     *
     * @param parameterQuantifiers
     */
    public void setParameterQuantifiers(RealmList<ParameterQuantifierRealm> parameterQuantifiers) {
        this.parameterQuantifiers = parameterQuantifiers;
    }
    /**
     * Get session params
     *
     * @return
     */
    public RealmList<RealmSessionParamMapWrapper> getSessionParams() {
        return sessionParams;
    }
    /**
     * Set session params
     *
     * @param sessionParams
     */
    public void setSessionParams(RealmList<RealmSessionParamMapWrapper> sessionParams) {
        this.sessionParams = sessionParams;
    }
    /**
     * Get parameter names
     *
     * @return
     */
    public RealmList<ParamNameRealm> getParamNames() {
        return paramNames;
    }
    /**
     * Set parameter names
     *
     * @param paramNames
     */
    public void setParamNames(RealmList<ParamNameRealm> paramNames) {
        this.paramNames = paramNames;
    }
}
