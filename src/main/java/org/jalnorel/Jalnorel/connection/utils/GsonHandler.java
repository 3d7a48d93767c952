package org.jalnorel.Jalnorel.connection.utils;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

import cz.msebera.android.httpclient.Header;

import org.jalnorel.Jalnorel.utils.StringUtils;

/**
 * Parses the body into the given class. A body that does not parse is passed on as null.
 * Transient fields are read too: Content keeps its JSON parts in fields that only Java
 * serialization skips.
 */
public abstract class GsonHandler<T> extends TextHandler {

    private final Class<? extends T> mClass;

    public GsonHandler(Class<? extends T> cls) {
        mClass = cls;
    }

    protected abstract void onGsonResponse(T response);

    @Override
    public void onTextResponse(int statusCode, Header[] headers, byte[] responseBody) {
        T response;
        try {
            String json = StringUtils.replaceEscapedCharacters(new String(responseBody));
            response = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create().fromJson(json, mClass);
        } catch (Exception e) {
            response = null;
        }
        onGsonResponse(response);
    }
}
