package org.jalnorel.Jalnorel.utils;

import android.content.Context;

import org.jalnorel.Jalnorel.R;

/**
 * Names of the register types (1 session, 2 morning, 3 afternoon, 4 all day, 5 sessions) and of
 * the attendance codes (A absence, R late, PR present).
 */
public class AttendanceTypeUtil {

    public static String getSelectedType(Context context, int type) {
        switch (type) {
            case 1:
            case 5:
                return context.getString(R.string.session_type_session);
            case 2:
                return context.getString(R.string.session_type_morning);
            case 3:
                return context.getString(R.string.session_type_afternoon);
            case 4:
                return context.getString(R.string.session_type_all_day);
            default:
                return "";
        }
    }

    public static String getType(Context context, int type) {
        return getSelectedType(context, type);
    }

    /**
     * An unknown code is returned as it is.
     */
    public static String getAttendance(Context context, String valor) {
        if ("A".equals(valor)) return context.getString(R.string.attendance_absence);
        if ("R".equals(valor)) return context.getString(R.string.attendance_late);
        if ("PR".equals(valor)) return context.getString(R.string.attendance_present);
        return valor;
    }
}
