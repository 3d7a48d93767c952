/*
 * Empty package-private class with no fields or methods.
 */
package org.jalnorel.Jalnorel.model.day2day.daily.parameters;

class DailyParametersGeneralItem {
}
