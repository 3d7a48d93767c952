/*
 * Talks to the teacher session routes: listing subjects and sessions, reading attendance, saving
 * notes and appraisals, removing attachments and saving a whole attendance sheet. Most methods
 * identify a session by the group id, session id, date string and hour taken from a SessionDay,
 * and send it as a GET through MethodClient. updateSession is the exception: it flattens every
 * student's attendance, homework, board and extra parameters into "assistencia[...]" keys and
 * POSTs them in one request. addSessionParams supplies the per-student custom parameters for that
 * request.
 */
package org.jalnorel.Jalnorel.connection;

import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jalnorel.Jalnorel.connection.utils.TextHandler;
import org.jalnorel.Jalnorel.model.AttachmentSend;
import org.jalnorel.Jalnorel.model.sessions.Attendance;
import org.jalnorel.Jalnorel.model.sessions.ParamName;
import org.jalnorel.Jalnorel.model.sessions.SessionAttachment;
import org.jalnorel.Jalnorel.model.sessions.SessionDay;
import org.jalnorel.Jalnorel.model.sessions.SessionObject;
import org.jalnorel.Jalnorel.model.sessions.SessionParam;
import org.jalnorel.Jalnorel.model.sessions.SessionStudent;
import org.jalnorel.Jalnorel.model.sessions.Subject;

public class SessionsClient {

    /**
     * No parameters; the route relies on the auth fields MethodClient adds.
     */
    public static void initSessions(Context ctx, TextHandler callback) {
        MethodClient.call(ctx, "/teacher/new_init_sessions", null, callback);
    }

    public static void initSessionsForDate(Context ctx, Date date, TextHandler callback) {
        // Dates go out as four-digit year, two-digit month and two-digit day separated by slashes,
        // in the device's default time zone.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        String sessionDate = df.format(date);

        Map<String, String> params = new HashMap<>();
        params.put("data_sessio", sessionDate);

        MethodClient.call(ctx, "/teacher/new_get_materies_data", params, callback);
    }
    /**
     * getSessions and getSession share this route; only the group id is sent here, while
     * getSession adds the session fields.
     */
    public static void getSessions(Context ctx, Subject subject, TextHandler callback) {

        Map<String, String> params = new HashMap<>();
        params.put("id_cgap", subject.getGroupId()+"");

        MethodClient.call(ctx, "/teacher/new_sessions_materia", params, callback);
    }

    public static void getSession(Context ctx, SessionDay sessionDay, TextHandler callback) {

        Map<String, String> params = new HashMap<>();

        params.put("id_cgap", sessionDay.getGroupId()+"");
        params.put("id_sessio", sessionDay.getSessionId());
        params.put("data_sessio", sessionDay.getDateAsString());
        // This route receives the duration under hora_sessio, whereas the attendance and save
        // routes send the initial hour under the same key.
        params.put("hora_sessio", sessionDay.getDuration());

        MethodClient.call(ctx, "/teacher/new_sessions_materia", params, callback);
    }

    /**
     * Sends the same session fields as getSession, but with the initial hour, to the attendance
     * route.
     */
    public static void getSessionAssistance(Context ctx, SessionDay sessionDay, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        params.put("id_cgap", sessionDay.getGroupId()+"");
        params.put("id_sessio", sessionDay.getSessionId());
        params.put("data_sessio", sessionDay.getDateAsString());
        params.put("hora_sessio", sessionDay.getInitialHour());

        MethodClient.call(ctx, "/teacher/new_assistencia_sessio", params, callback);
    }

    /**
     * Deleting a note needs only its id.
     */
    public static void removeNote(Context ctx, int id, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        params.put("id_anotacio", id + "");

        MethodClient.call(ctx, "/teacher/new_eliminar_anotacio", params, callback);
    }

    public static void addNote(Context ctx, SessionDay sessionDay, Integer id, String title, String text, boolean publish, boolean ind_mail, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        params.put("id_cgap", sessionDay.getGroupId()+"");
        // A null id leaves id_anotacio out of the request; otherwise the id is sent.
        if(id != null)
            params.put("id_anotacio", id + "");
        // A session id of "false", in any case, marks a session without its own id.
        if ("false".equalsIgnoreCase(sessionDay.getSessionId())) {
            // without a session id, the session is identified by its date and hour
            String s = sessionDay.getDateAsString() + "_" + sessionDay.getInitialHour();

            params.put("id_sessio", s);
            Log.i("NotesActivity", "data / hora: "+s);
        } else {
            params.put("id_sessio", sessionDay.getSessionId());
            Log.i("NotesActivity", "id: "+sessionDay.getSessionId());
        }

        params.put("data_sessio", sessionDay.getDateAsString());
        params.put("hora_sessio", sessionDay.getInitialHour());
        params.put("nom", title);
        params.put("text", text);
        // Both flags are sent as "1" or "0".
        params.put("ind_mail", ind_mail ? "1" : "0");
        params.put("ind_publicada", publish ? "1" : "0");

        MethodClient.call(ctx, "/teacher/new_guardar_anotacio", params, callback);
    }

    public static void updateAppraisal(Context ctx, SessionDay sessionDay, int rating, String comment, String apraisalId, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        params.put("id_cgap", sessionDay.getGroupId()+"");
        params.put("id_sessio", sessionDay.getSessionId());
        params.put("data_sessio", sessionDay.getDateAsString());
        params.put("hora_sessio", sessionDay.getInitialHour());
        // Null, empty and "0" all send the same fixed value, so the server sees those three cases
        // alike.
        if(apraisalId == null || apraisalId.isEmpty() || "0".equals(apraisalId))
            params.put("id_valoracio", "Optional[0]");
        else
            params.put("id_valoracio", apraisalId);
        params.put("qualificacio", rating +"");
        params.put("text", comment);

        MethodClient.call(ctx, "/teacher/new_guardar_valoracio", params, callback);
    }

    /**
     * The attachment is found by file name plus the list type and session fields; no hour is sent.
     */
    public static void deleteAttachment(Context context, SessionDay sessionDay, SessionObject sessionObject, SessionAttachment attachment, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        params.put("filename", attachment.getName());
        params.put("tipus_assistencia", sessionObject.getSessionList().getType());
        params.put("id_sessio", sessionDay.getSessionId());
        params.put("id_cgap", sessionDay.getGroupId()+"");
        params.put("data_sessio", sessionDay.getDateAsString());

        MethodClient.call(context, "/teacher/new_delete_attached_file", params, callback);
    }

    public static void updateSession(Context ctx, AttachmentSend attachment, SessionDay sessionDay, SessionObject sessionObject, TextHandler callback) {
        Map<String, String> params = new HashMap<>();

        // The session is keyed by group, session id, date and initial hour, plus the list type
        // that decides which attendance keys follow.
        params.put("id_cgap", sessionDay.getGroupId()+"");
        params.put("id_sessio", sessionDay.getSessionId());
        params.put("data_sessio", sessionDay.getDateAsString());
        params.put("hora_sessio", sessionDay.getInitialHour());
        params.put("tipus_sessio", sessionObject.getSessionList().getType());
        // Without an attachment, the key "fitxer" still goes out, holding the text "[]".
        if(attachment != null) {
            params.put("fitxer[name]", attachment.getName());
            params.put("fitxer[size]", attachment.getFileSize());
            params.put("fitxer[data]", attachment.getBase64());
        } else {
            params.put("fitxer", "[]");
        }

        sessionObject.getSessionList().getParamNames();
        // Attendance keys need a non-empty attendance list, but homework, board and extra
        // parameters are sent for every student, so getHomework and getBoard must not return null.
        for(int i = 0; i < sessionObject.getSessionList().getStudents().size(); i++) {
            SessionStudent st = sessionObject.getSessionList().getStudents().get(i);
            if(st.getAttendances() != null && !st.getAttendances().isEmpty()) {
                // List type "sessio" (any case) uses attendance type 1 only; "dia" uses types 4, 2
                // and 3; any other type sends no attendance keys.
                if("sessio".equalsIgnoreCase(sessionObject.getSessionList().getType())) {
                    // attendance type 1: session
                    Attendance s = null;
                    // If several attendances share the type, the last one in the list is used.
                    for(Attendance a : st.getAttendances()) {
                        if(a.getType() == 1) {
                            s = a;
                        }
                    }
                    if(s != null) {
                        // Example: an absent attendance 5 for student 9 sends
                        // "assistencia[rbtn_ar_5_9]"="1" and "assistencia[hid_del_5_9_1]"="0"; a
                        // delayed one sends "2" and "0".
                        if(s.isAbsent()) {
                            params.put("assistencia[rbtn_ar_" + s.getId() + "_" + st.getId() + "]", "1");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_1]", "0");
                        } else if (s.isDelayed()) {
                            params.put("assistencia[rbtn_ar_" + s.getId() + "_" + st.getId() + "]", "2");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_1]", "0");
                        } else {
                            // A present student here gets only hid_del set to "1" and no rbtn_ar
                            // key, unlike the day types below, which send "0".
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_1]", "1");
                        }

                        // The justified flag is sent for each attendance found, whatever its
                        // state.
                        params.put("assistencia[cbtn_just_" + s.getId() + "_" + st.getId() + "]", s.isJustified() ? "1" : "0");
                    }
                } else if("dia".equalsIgnoreCase(sessionObject.getSessionList().getType())) {
                    // attendance type 4: whole day
                    Attendance s = null;
                    for(Attendance a : st.getAttendances()) {
                        if(a.getType() == 4) {
                            s = a;
                        }
                    }
                    if(s != null) {
                        if(s.isAbsent()) {
                            // Same scheme as the session type, with "totdia" keys and hid_del
                            // suffix _4; a present student gets rbtn "0" and hid_del "1".
                            params.put("assistencia[rbtn_totdia_ar_" + s.getId() + "_" + st.getId() + "]", "1");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_4]", "0");
                        } else if (s.isDelayed()) {
                            params.put("assistencia[rbtn_totdia_ar_" + s.getId() + "_" + st.getId() + "]", "2");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_4]", "0");
                        } else {
                            params.put("assistencia[rbtn_totdia_ar_" + s.getId() + "_" + st.getId() + "]", "0");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_4]", "1");
                        }

                        params.put("assistencia[cbtn_totdia_just_" + s.getId() + "_" + st.getId() + "]", s.isJustified() ? "1" : "0");
                    }

                    // attendance type 2: morning
                    s = null;
                    for(Attendance a : st.getAttendances()) {
                        if(a.getType() == 2) {
                            s = a;
                        }
                    }
                    if(s != null) {
                        if(s.isAbsent()) {
                            // Morning keys use "mati" and hid_del suffix _2.
                            params.put("assistencia[rbtn_mati_ar_" + s.getId() + "_" + st.getId() + "]", "1");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_2]", "0");
                        } else if (s.isDelayed()) {
                            params.put("assistencia[rbtn_mati_ar_" + s.getId() + "_" + st.getId() + "]", "2");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_2]", "0");
                        } else {
                            params.put("assistencia[rbtn_mati_ar_" + s.getId() + "_" + st.getId() + "]", "0");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_2]", "1");
                        }

                        params.put("assistencia[cbtn_mati_just_" + s.getId() + "_" + st.getId() + "]", s.isJustified() ? "1" : "0");
                    }

                    // attendance type 3: afternoon
                    s = null;
                    for(Attendance a : st.getAttendances()) {
                        if(a.getType() == 3) {
                            s = a;
                        }
                    }
                    if(s != null) {
                        if(s.isAbsent()) {
                            // Afternoon keys use "tarda" and hid_del suffix _3.
                            params.put("assistencia[rbtn_tarda_ar_" + s.getId() + "_" + st.getId() + "]", "1");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_3]", "0");
                        } else if (s.isDelayed()) {
                            params.put("assistencia[rbtn_tarda_ar_" + s.getId() + "_" + st.getId() + "]", "2");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_3]", "0");
                        } else {
                            params.put("assistencia[rbtn_tarda_ar_" + s.getId() + "_" + st.getId() + "]", "0");
                            params.put("assistencia[hid_del_" + s.getId() + "_" + st.getId() + "_3]", "1");
                        }

                        params.put("assistencia[cbtn_tarda_just_" + s.getId() + "_" + st.getId() + "]", s.isJustified() ? "1" : "0");
                    }
                }
            }

            // Homework observations are sent for every student; the state codes are not asked "3",
            // done "1" and not done "2", and with none of these set no state key is sent.
            params.put("assistencia[deures_obs_" + st.getId() + "]", st.getHomework().getObservations());
            if(st.getHomework().isNotAsked()) {
                params.put("assistencia[deures_estat_" + st.getId() + "]", "3");
            } else if(st.getHomework().isDone()) {
                params.put("assistencia[deures_estat_" + st.getId() + "]", "1");
            } else if(st.getHomework().isNotDone()) {
                params.put("assistencia[deures_estat_" + st.getId() + "]", "2");
            }

            // Board state codes are asked "1" and not asked "2", otherwise the text "false";
            // observations and note follow in every case.
            if(st.getBoard().isAsked()) {
                params.put("assistencia[pissarra_estat_" + st.getId() + "]", "1");
            } else if(st.getBoard().isNotAsked()) {
                params.put("assistencia[pissarra_estat_" + st.getId() + "]", "2");
            } else {
                params.put("assistencia[pissarra_estat_" + st.getId() + "]", "false");
            }
            params.put("assistencia[pissarra_obs_" + st.getId() + "]", st.getBoard().getObservations());
            params.put("assistencia[pissarra_nota_" + st.getId() + "]", st.getBoard().getNote());

            // Extra parameters are added per student, in one pass over the list's parameter names.
            if(sessionObject.getSessionList() != null && sessionObject.getSessionList().getParamNames() != null) {
                for (ParamName pn : sessionObject.getSessionList().getParamNames()) {
                    addSessionParams(pn, sessionObject, params, st, "assistencia");
                }
            }
        }

        // The full sheet goes out in a single POST once every student has been added.
        MethodClient.callPost(ctx, "/teacher/new_guardar_assistencia", params, callback);
    }

    /**
     * Adds one student's values for one parameter name; a name missing from the list's parameter
     * map adds nothing, and so does any type other than "1" to "5".
     */
    private static void addSessionParams(ParamName pn, SessionObject sessionObject, Map<String, String> params, SessionStudent st, String prefix) {
        HashMap<String, ArrayList<SessionParam>> sp = sessionObject.getSessionList().getSessionParams();
        if(sp.containsKey(pn.getParamName())) {
            ArrayList<SessionParam> sps = sp.get(pn.getParamName());

            switch(pn.getParamType()) {
                case "1":
                case "2":
                case "3":
                case "4":
                    // Types 1 to 4 send the raw value under "prefix[param_<paramId>_<studentId>]";
                    // several values for the same student share that key, so the last one wins.
                    for (SessionParam p : sps) {
                        if (p.getStudentId() == st.getId()) {
                            params.put(prefix + "[" + "param" + "_" + pn.getParamId() + "_" + st.getId() + "]", p.getParameterValue());
                        }
                    }
                    break;
                case "5":
                    // time range value in the form "[from][to]"
                    for (SessionParam p : sps) {
                        if(p.getStudentId() == st.getId()) {
                            // Example: "[08:00][09:15]" becomes "08:00]09:15]" once "[" is
                            // removed, then splits into "08:00" and "09:15" (String.split drops
                            // the trailing empty part); these go under keys ending "_de" and "_a".
                            String[] timeStr = p.getParameterValue().replace("[", "").split("]");
                            if(timeStr.length > 0) {
                                String from = timeStr[0];
                                // A part containing "from", in any case, is left out; only parts
                                // without that word are sent.
                                if (!from.toLowerCase().contains("from"))
                                    params.put(prefix + "[" + "param" + "_" + pn.getParamId() + "_" + st.getId() + "_de]", from);

                                // A value with a single part sends only the "_de" key.
                                if(timeStr.length > 1) {
                                    String to = timeStr[1];
                                    // Likewise, a part containing "to", in any case, is left out.
                                    if (!to.toLowerCase().contains("to"))
                                        params.put(prefix + "[" + "param" + "_" + pn.getParamId() + "_" + st.getId() + "_a]", to);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }
}
