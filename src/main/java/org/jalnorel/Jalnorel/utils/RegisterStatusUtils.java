/*
 * Groups three status enums, for attendance, homework and board entries, and each one pairs its
 * constants with explicit integer codes read through value().
 */
package org.jalnorel.Jalnorel.utils;

public interface RegisterStatusUtils {

    /**
     * In all three enums NONE carries 0 and the codes rise in declaration order, so value()
     * currently equals ordinal(). Reordering the constants would change ordinal() but not value().
     */
    enum AttendanceStatusType {
        NONE(0),
        PRESENT(1),
        LATE(2),
        ABSENT(3);

        private final int mValue;

        AttendanceStatusType(int value) {
            this.mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    enum HomeworkStatusType {
        NONE(0),
        DONE(1),
        NOT_DONE(2),
        NOT_COLLECTED(3);

        private final int mValue;

        HomeworkStatusType(int value) {
            this.mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    enum BoardStatusType {
        NONE(0),
        GOES_UP(1),
        NOT_GOES_UP(2);

        private final int mValue;

        BoardStatusType(int value) {
            this.mValue = value;
        }

        public int value() {
            return mValue;
        }
    }
}
