/*
 * Declares one callback with no arguments and no result, onDrawerMenuRefresh, for implementers to
 * handle.
 */
package org.jalnorel.Jalnorel.interfaces;

public interface MainDrawerMenuRefreshInterface {
    public void onDrawerMenuRefresh();
}
