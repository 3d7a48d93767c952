/*
 * Parses a letter-parameter payload with Gson into untyped LinkedTreeMap trees and turns it into a
 * flat list of DetailModel rows (from "detall") and a ResumModel summary (from "resum"). The
 * constructor runs parseDetail and then parseResum only when Gson returns a non-null map;
 * otherwise both fields stay null. parseDetail catches every exception and replaces its result
 * with an empty list. parseResum has no catch, so a summary value of the wrong type throws out of
 * the constructor.
 */
package org.jalnorel.Jalnorel.model.response.day2day;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import org.jalnorel.Jalnorel.model.day2day.parameters.DetailModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.ResumModel;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Absences;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Homework;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Lates;
import org.jalnorel.Jalnorel.model.day2day.parameters.resummodels.Whiteboard;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class DayToDayLetterParametersResponse {
    private ResumModel resumModel;
    private ArrayList<DetailModel> detailModels;
    private final int type;

    public DayToDayLetterParametersResponse(String data, Context mContext) {

        Gson gson = new Gson();

        this.type = 0;
        // Gson's untyped mapping turns JSON objects into LinkedTreeMap, arrays into ArrayList and
        // numbers into Double, which is why the later casts use those types.
        LinkedTreeMap map = gson.fromJson(data,LinkedTreeMap.class);
        if (map != null) {
            parseDetail(map);
            parseResum(map);

        }
    }

    private void parseDetail(LinkedTreeMap dataMap) {

        try {
            LinkedTreeMap detall;
            // Expected shape: "detall" maps an outer key, used as the date label, to an inner map
            // whose keys (stored as valor) map to arrays of entry objects.
            detall = (LinkedTreeMap) dataMap.get("detall");
            // The list is created before the null check, so a missing "detall" yields an empty
            // list rather than null.
            detailModels = new ArrayList<>();
            if (detall != null) {
                for (Object aDetall : detall.keySet()) {
                    LinkedTreeMap details1 = (LinkedTreeMap) detall.get(aDetall);
                    Log.d("A","A");
                    String stringDetKey = aDetall.toString();
                    if (details1 != null) {
                        for (Object aDetails1 : details1.keySet()) {
                            ArrayList<LinkedTreeMap> details2 = (ArrayList<LinkedTreeMap>) details1.get(aDetails1);
                            for (int k = 0; k < details2.size(); k++) {
                                LinkedTreeMap details3 = details2.get(k);
                                DetailModel detailModel = new DetailModel();
                                // Example: outer key "K" with hora_inici "08:00" and hora_final
                                // "09:00" gives "K\n08:00 - 09:00". With only hora_final present
                                // it gives "K - 09:00".
                                String date = stringDetKey;
                                if (details3.get("hora_inici") != null)
                                    date = date.concat("\n" + ((String) details3.get("hora_inici")));
                                if (details3.get("hora_final") != null)
                                    date = date.concat(" - " + ((String) details3.get("hora_final")));
                                detailModel.setDate(date);
                                // "parametre" takes priority; "nom" is the fallback name, and null
                                // is stored if both are absent.
                                if (details3.get("parametre") != null) {
                                    detailModel.setParameterName((String) details3.get("parametre"));
                                } else
                                    detailModel.setParameterName((String) details3.get("nom"));
                                detailModel.setParameterValue((String) details3.get("valor"));

                                // The value is cast to String and then parsed. A non-numeric
                                // string, or a value Gson read as a number so that the String cast
                                // fails, sets type 1. When the key is absent, setType is not
                                // called.
                                if (details3.get("id_tipus_assistencia") != null) {
                                    try {
                                        detailModel.setType(Integer.valueOf((String) details3.get("id_tipus_assistencia")));
                                    } catch (Exception e) {
                                        detailModel.setType(1);
                                    }
                                }

                                if(details3.get("assignatura") != null)
                                    detailModel.setAssignatura(StringUtils.replaceEscapedCharacters((String)details3.get("assignatura")));

                                // The inner map key is stored through setValor, while the entry's
                                // own "valor" field went to setParameterValue above.
                                detailModel.setValor((String) (aDetails1));
                                // Annotation is built from "nota" followed by "anotacio", or by
                                // "observacio" only when "anotacio" is absent, joined with a
                                // newline. Example: nota "N" with observacio "O" gives "N\nO". If
                                // both anotacio and observacio exist, observacio is dropped.
                                String parameterAnnotation = "";
                                if (details3.get("nota") != null)
                                    parameterAnnotation += (String) details3.get("nota");
                                if (details3.get("anotacio") != null) {
                                    if (parameterAnnotation.equals(""))
                                        parameterAnnotation += (String) details3.get("anotacio");
                                    else
                                        parameterAnnotation += "\n" + (String) details3.get("anotacio");
                                } else if (details3.get("observacio") != null) {
                                    if (parameterAnnotation.equals(""))
                                        parameterAnnotation += (String) details3.get("observacio");
                                    else
                                        parameterAnnotation += "\n" + (String) details3.get("observacio");
                                }
                                detailModel.setParameterAnnotation(parameterAnnotation);
                                detailModels.add(detailModel);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // Any failure discards every row collected so far and leaves an empty list instead.
            detailModels = new ArrayList<>();
        }
    }

    private void parseResum(LinkedTreeMap dataLinkedTreeMap) {
        // A "resum" value that is not a JSON object throws ClassCastException out of the
        // constructor, because this method has no catch.
        LinkedTreeMap resums = (LinkedTreeMap) dataLinkedTreeMap.get("resum");
        Log.d("a","a");
        resumModel = new ResumModel();
        resumModel.setType(0);
        if (resums != null) {

            // Keys "A", "R", "D" and "P" are read independently and each block runs only when its
            // key is present. Counts are cast to Double because Gson parses numbers that way. A
            // missing count inside a present block passes null to the setter.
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
                // String.valueOf keeps a numeric average as text such as "7.5", and turns a
                // missing one into "null".
                whiteboard.setMitjana(String.valueOf(white_board.get("mitjana")));
                resumModel.setWhiteboard(whiteboard);
                Log.d("ResumModel","aa");
            }
        }
    }
    public ResumModel getResumModel() {
        return resumModel;
    }
    public ArrayList<DetailModel> getDetailModels() {
        return detailModels;
    }
}
