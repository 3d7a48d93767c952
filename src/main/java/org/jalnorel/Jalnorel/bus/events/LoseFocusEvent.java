/*
 * Package-private marker type with no members, usable only within this package.
 */
package org.jalnorel.Jalnorel.bus.events;

class LoseFocusEvent {
}
