/*
 * Parses the day-to-day parameters payload with Gson into several views: work activity, detail
 * parameters, attendance entries, parameter names, terms and a summary. When Gson returns a
 * non-null map, the constructor runs the six parse methods in a fixed order. Each method reads its
 * own top-level key. parseAttendance and parseDetailParameters catch ClassCastException. The other
 * four have no catch, so a value of the wrong type there throws out of the constructor, and the
 * methods after it never run.
 */
package org.jalnorel.Jalnorel.model.response.day2day;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.day2day.parameters.AttendanceModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.AvaluationsModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.DetailModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.DetailParameter;
import org.jalnorel.Jalnorel.model.day2day.parameters.ParamModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.ResumModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.WorkActModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Absences;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Homework;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Lates;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Whiteboard;

public class DayToDayParametersResponse {
    private ArrayList<ParamModel> paramsNames;
    private ArrayList<AvaluationsModel> avaluationsNames;
    private ResumModel resumModel;
    private ArrayList<DetailModel> detailModels;
    private WorkActModel workActModel;
    private ArrayList<DetailParameter> detailParameters;
    private List<AttendanceModel> attendanceList;
    /**
     * Used only by parseParamsNames to look up localized labels for the grouped attendance,
     * whiteboard and homework parameters.
     */
    private final Context mContext;

    public DayToDayParametersResponse(String data, Context mContext) {

        Gson gson = new Gson();
        this.mContext = mContext;
        // Untyped Gson parsing: objects become LinkedTreeMap, arrays become lists and numbers
        // become Double, which the casts below rely on.
        LinkedTreeMap map = gson.fromJson(data,LinkedTreeMap.class);
        Log.d("A","A");
        if (map != null) {
            parseWorkAct(map);
            parseDetailParameters(map);
            parseAttendance(map);
            parseParamsNames(map);
            parseAvaluacion(map);
            parseResum(map);

        }
    }

    /**
     * "assistencia" is an array of objects, and each may hold arrays under "A", "R" and "PR".
     * Entries are appended in that key order for each element, so the list groups by element
     * first.
     */
    private void parseAttendance(LinkedTreeMap dataLinkedTreeMap) {
        // Created before the try, so the list is non-null even when a cast fails. A
        // ClassCastException keeps the entries gathered before it.
        attendanceList = new ArrayList<>();
        try {
            List<LinkedTreeMap> attendance = (List<LinkedTreeMap>) dataLinkedTreeMap.get("assistencia");
            if (attendance != null) {
                for (LinkedTreeMap aDetails : attendance) {
                    List<LinkedTreeMap> details1 = (List<LinkedTreeMap>) aDetails.get("A");
                    if (details1 != null) {
                        for (LinkedTreeMap aDetails1 : details1) {
                            AttendanceModel attendanceModel = new AttendanceModel();

                            attendanceModel.setAttendance((String) aDetails1.get("parametre"));
                            // The type id is cast to String, so an id that Gson read as a number
                            // throws ClassCastException and ends attendance parsing.
                            attendanceModel.setAssistanceType((String) aDetails1.get("id_tipus_assistencia"));
                            attendanceModel.setIsJustified((String) aDetails1.get("valor"));
                            attendanceModel.setAnnotation((String) aDetails1.get("anotacio"));
                            attendanceList.add(attendanceModel);
                        }
                    }
                    List<LinkedTreeMap> details2 = (List<LinkedTreeMap>) aDetails.get("R");
                    if (details2 != null) {
                        for (LinkedTreeMap aDetails1 : details2) {
                            AttendanceModel attendanceModel = new AttendanceModel();

                            attendanceModel.setAttendance((String) aDetails1.get("parametre"));
                            attendanceModel.setAssistanceType((String) aDetails1.get("id_tipus_assistencia"));
                            attendanceModel.setIsJustified((String) aDetails1.get("valor"));
                            attendanceModel.setAnnotation((String) aDetails1.get("anotacio"));
                            attendanceList.add(attendanceModel);
                        }
                    }
                    List<LinkedTreeMap> details3 = (List<LinkedTreeMap>) aDetails.get("PR");
                    if (details3 != null) {
                        for (LinkedTreeMap aDetails1 : details3) {
                            AttendanceModel attendanceModel = new AttendanceModel();

                            attendanceModel.setAttendance((String) aDetails1.get("parametre"));
                            attendanceModel.setAssistanceType((String) aDetails1.get("id_tipus_assistencia"));
                            attendanceModel.setIsJustified((String) aDetails1.get("valor"));
                            // "PR" entries never read "anotacio", so their annotation stays at the
                            // AttendanceModel default.
                            attendanceList.add(attendanceModel);
                        }
                    }
                }
            }
        } catch (ClassCastException e) {
        }
    }

    /**
     * "detalls_params" maps each key to an array laid out as [icon number, name, value, type]. The
     * key itself is not stored.
     */
    private void parseDetailParameters(LinkedTreeMap dataLinkedTreeMap) {
        detailParameters = new ArrayList<>();
        try {
            LinkedTreeMap itemParams = (LinkedTreeMap) dataLinkedTreeMap.get("detalls_params");
            if (itemParams != null) {
                for (Object aItemParams : itemParams.keySet()) {
                    List<Object> params = (List<Object>) itemParams.get(aItemParams);
                    DetailParameter detailParameter = new DetailParameter();
                    // Arrays shorter than four elements are skipped, and extra elements are
                    // ignored. Example: [3.0, "N", "V", "T"] gives icon 3, name "N", value "V",
                    // type "T". A null element leaves that field at its default.
                    if (params.size() >= 4) {
                        if (params.get(0) != null) // Gson deserializes JSON numbers as doubles
                            detailParameter.setIconNumber(((Double) params.get(0)).intValue());
                        if (params.get(1) != null)
                            detailParameter.setName((String) params.get(1));
                        if (params.get(2) != null)
                            detailParameter.setValue((String) params.get(2));
                        if (params.get(3) != null)
                            detailParameter.setType((String) params.get(3));
                        detailParameters.add(detailParameter);
                    }
                }
            }
        } catch (ClassCastException e) {
        }
    }

    /**
     * A single WorkActModel is reused for every element, so each element overwrites the previous
     * values and the last one wins. An empty array yields a model with defaults, and a missing key
     * leaves workActModel null.
     */
    private void parseWorkAct(LinkedTreeMap dataLinkedTreeMap) {

        List<LinkedTreeMap> workAct = (List<LinkedTreeMap>) dataLinkedTreeMap.get("act_treball");
        if (workAct != null) {
            workActModel = new WorkActModel();
            for (LinkedTreeMap aWorkAct : workAct) {
                workActModel.setDescription((String) aWorkAct.get("descripcio"));
                workActModel.setLink((String) aWorkAct.get("link_arxiu"));
            }
        }

    }

    /**
     * Same summary mapping as the letter-parameters response, but without setting a type. A
     * missing "resum" still yields an empty, non-null ResumModel.
     */
    private void parseResum(LinkedTreeMap dataLinkedTreeMap) {
        LinkedTreeMap resums = (LinkedTreeMap) dataLinkedTreeMap.get("resum");
        Log.d("a","a");
        resumModel = new ResumModel();
        if (resums != null) {

            LinkedTreeMap absences = (LinkedTreeMap) resums.get("A");
            if (absences != null) {
                Absences ab = new Absences();
                ab.setAbsencies((Double) absences.get("absencies"));
                ab.setJustificades((Double) absences.get("justificades"));
                resumModel.setAbsences(ab);
            }

            LinkedTreeMap lates = (LinkedTreeMap) resums.get("R");
            if (lates != null) {
                Lates late = new Lates();
                late.setRetards((Double) lates.get("retards"));
                late.setJustificats((Double) lates.get("justificats"));
                resumModel.setLates(late);
            }

            LinkedTreeMap homework = (LinkedTreeMap) resums.get("D");
            if (homework != null) {
                Homework homework1 = new Homework();
                homework1.setFets((Double) homework.get("fets"));
                homework1.setNoFets((Double) homework.get("no_fets"));
                homework1.setNoDemanats((Double) homework.get("no_demanats"));
                resumModel.setHomework(homework1);
            }

            LinkedTreeMap white_board = (LinkedTreeMap) resums.get("P");
            if (white_board != null) {
                Whiteboard whiteboard = new Whiteboard();
                // String.valueOf turns a numeric average into text such as "7.5" and a missing one
                // into "null".
                whiteboard.setMitjana(String.valueOf(white_board.get("mitjana")));
                resumModel.setWhiteboard(whiteboard);
            }
        }
    }


    /**
     * The "avaluacions" keys are ignored: each non-null value object becomes one AvaluationsModel
     * built from its own fields, in key order.
     */
    private void parseAvaluacion(LinkedTreeMap dataLinkedTreeMap) {
        LinkedTreeMap av = (LinkedTreeMap) dataLinkedTreeMap.get("avaluacions");
        avaluationsNames = new ArrayList<>();
        if (av != null) {
            for (Object aAv : av.keySet()) {
                AvaluationsModel avaluationsModel = new AvaluationsModel();
                LinkedTreeMap avName = (LinkedTreeMap) av.get(aAv);
                if (avName != null) {

                    avaluationsModel.setTermId((String) avName.get("id_avaluacio"));
                    avaluationsModel.setTermName((String) avName.get("nom_avaluacio"));
                    avaluationsModel.setTermStartData((String) avName.get("data_inicial"));
                    avaluationsModel.setTermEndData((String) avName.get("data_final"));
                    avaluationsNames.add(avaluationsModel);
                }
            }
        }
    }

    /**
     * Keys "A", "R", "P" and "D" are folded into one combined label. Every other key becomes its
     * own ParamModel, with the key as short name and its value as name. The combined label is
     * added last with a null short name. Example: keys "P", "A", "X" produce ParamModel("X",
     * value) and then the attendance label followed by "/" and the whiteboard label.
     */
    private void parseParamsNames(LinkedTreeMap dataLinkedTreeMap) {
        LinkedTreeMap params = (LinkedTreeMap) dataLinkedTreeMap.get("params");
        paramsNames = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        ParamModel paramModel = new ParamModel();

        if (params != null) {
            for (Object aParams : params.keySet()) {

                switch (aParams.toString()) {
                    case "A":
                    case "R":
                        // The contains check keeps "A" and "R" from both inserting the attendance
                        // label. Inserting at position 0 puts it ahead of any "/..." parts already
                        // appended.
                        if (!stringBuilder.toString().contains(mContext.getString(R.string.day_to_day_parameters_attendance)))
                            stringBuilder.insert(0, mContext.getString(R.string.day_to_day_parameters_attendance));
                        // continue skips the default branch, so these grouped keys never become
                        // separate ParamModels.
                        continue;
                    case "P":
                        stringBuilder.append("/");
                        stringBuilder.append(mContext.getString(R.string.day_to_day_parameters_whiteboard));
                        continue;
                    case "D":
                        stringBuilder.append("/");
                        stringBuilder.append(mContext.getString(R.string.day_to_day_parameters_homework));
                        continue;
                    default:
                        paramModel = new ParamModel();
                        paramModel.setParamShortName((String) aParams);
                        // The value is cast to String, so a non-string value throws
                        // ClassCastException out of the constructor.
                        paramModel.setParamName((String) params.get(aParams));
                        paramsNames.add(paramModel);
                }
            }
            // The combined entry is added only when at least one grouped key appended text, and it
            // always ends up after the individual parameters.
            if (!stringBuilder.toString().equals("")) {
                paramModel = new ParamModel();
                paramModel.setParamShortName(null);
                paramModel.setParamName(stringBuilder.toString());
                paramsNames.add(paramModel);
            }
        }
    }

    public ArrayList<ParamModel> getParamsNames() {
        return paramsNames;
    }

    public ArrayList<AvaluationsModel> getAvaluationsNames() {
        return avaluationsNames;
    }

    public ResumModel getResumModel() {
        return resumModel;
    }

    public ArrayList<DetailModel> getDetailModels() {
        return detailModels;
    }

    public WorkActModel getWorkActModel() {
        return workActModel;
    }

    public ArrayList<DetailParameter> getDetailParameters() {
        return detailParameters;
    }

    public List<AttendanceModel> getAttendanceList() {
        return attendanceList;
    }
}
