/*
 * Background refresh of the current month's calendar, run on the IntentService worker thread when
 * the alarm fires. The flow is a chain of callbacks. First the stored login tokens are validated.
 * Next the current user's token and alias are checked with the server. Only after that are the
 * month's events downloaded and handed to CalendarManager. If validation reports neither an error
 * nor a need to log in again, nothing more happens.
 */
package org.jalnorel.Jalnorel.calendar.schedule;

import android.app.IntentService;
import android.content.Intent;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

import org.json.JSONObject;

import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.SetUIEnabledEvent;
import org.jalnorel.Jalnorel.calendar.CalendarManager;
import org.jalnorel.Jalnorel.connection.CalendarClient;
import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.model.response.calendar.CalendarResponse;
import org.jalnorel.Jalnorel.utils.StringUtils;

public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final UserManager um = UserManager.get(this);
        // The user is read before the asynchronous validation, so the callback checks the token
        // and alias as they were when the service started.
        final User currentUser = um.getCurrentUser();

        // Check Tokens Validity
        LogIn.validate(um, true, new LogIn.ValidateCallback() {
            @Override
            public void onResponse(Boolean error, Boolean logInAgain, final int statusCode) {
                // Error
                if(error) {
                    // A validation error carries no useful status, so a fixed code of 300 is
                    // passed to the error display.
                    ApiClient.showError(UpdateService.this, 300);
                } else if(logInAgain) {
                    // Verify the stored token before downloading
                    checkTokens(currentUser.getToken(), currentUser.getAlias());
                }
            }

            @Override
            public void onFailure(int statusCode) {
                ApiClient.showError(UpdateService.this, statusCode);
            }
        });

    }

    private void checkTokens(String token, String alias) {
        LoginClient.checkToken(this, token, alias, new GsonHandler<BasicResponse>(BasicResponse.class) {
            @Override
            public void onGsonResponse(BasicResponse response) {
                // Both a missing error field and the literal string "false" count as success. Any
                // other value skips the download without showing an error.
                if(response.getError() == null || "false".equals(response.getError())) {
                    downloadEvents();
                }
            }

            @Override
            public void onResponseFailure(int statusCode, byte[] content) {
                ApiClient.showError(UpdateService.this, statusCode);
            }
        });
    }

    /**
     * Download events for the current month
     */
    private void downloadEvents() {
        Calendar selectedMonth = Calendar.getInstance();

        // Calendar.MONTH is zero-based while the request takes a one-based month. For March, get
        // returns 2, so 3 is sent.
        CalendarClient.getCalendarSync(this, selectedMonth.get(Calendar.MONTH) + 1, selectedMonth.get(Calendar.YEAR), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                CalendarManager cm = CalendarManager.get(UpdateService.this);

                // The calendar is prepared before the UI is re-enabled and before the new events
                // are digested.
                cm.prepareCalendar(null, true);

                BusManager.get().post(new SetUIEnabledEvent(true));
                // Escaped characters are replaced in the raw JSON text before it is parsed into
                // events.
                CalendarResponse evs = new CalendarResponse(StringUtils.replaceEscapedCharacters(response.toString()));
                cm.digestResponse(evs.getEvents());

            }
        });
    }
}
