package org.jalnorel.Jalnorel.connection.utils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;

/**
 * Response handler that hands the raw body on. A success turns the UI back on before
 * onTextResponse runs; a failure only passes the status and body to onResponseFailure.
 */
public abstract class TextHandler extends AsyncHttpResponseHandler {

    public abstract void onTextResponse(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onResponseFailure(int statusCode, byte[] responseBody);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        BusManager.get().post(new SetUIEnabledEvent(true));
        onTextResponse(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onResponseFailure(statusCode, responseBody);
    }
}
