/*
 * Base activity that applies the theme, the orientation lock and the current user's language.
 * onCreate sets MainTheme and forces portrait when the portrait_only resource is true. Inside a
 * lock it then runs a one-time user wipe and applies the language of a valid current user.
 * onConfigurationChanged reapplies the language, because a configuration change can bring back the
 * system locale. Subclasses get permission callbacks such as onStorageGranted from
 * PermissionActivity.
 */
package org.jalnorel.Jalnorel.activities;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Locale;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.permissions.PermissionActivity;

public class TabletAwareActivity extends PermissionActivity {

    private static final String NOTIFICATION_CHANGE_LOGOUT = "NotificationChangeLogout";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set theme
        this.setTheme(R.style.MainTheme);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The wipe runs before the user lookup, so on the first run getCurrentUser sees the users
        // already deleted.
        synchronized (this) {
            logoutAfterNotificationChange();

            User current = UserManager.get(this).getCurrentUser();

            if (current != null && current.isValid()) {
                this.setLanguage(current.getLanguage());
            }
        }
    }

    private void logoutAfterNotificationChange() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The flag defaults to true, so a missing key means the wipe runs. Writing false
        // afterwards makes every later onCreate skip it.
        if (sharedPref.getBoolean(NOTIFICATION_CHANGE_LOGOUT, true)) {
            // removes all users once; the flag is then cleared so this does not run again

            UserManager.get(getApplicationContext()).deleteAllUsers();

            PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .edit()
                    .putBoolean(NOTIFICATION_CHANGE_LOGOUT, false)
                    .apply();
        }
    }

    /**
     * Skips null, empty, or already-active languages. For example, with the current locale "en"
     * and the user's language "es", it sets Locale("es") as default and pushes it into the base
     * context's resources.
     */
    void setLanguage(String language) {

        Resources resources = getBaseContext().getResources();
        Configuration configuration = resources.getConfiguration();

        if (language != null && !"".equals(language) && !configuration.locale.getLanguage().equals(language)) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration newConfiguration = new Configuration(configuration);
            newConfiguration.locale = locale;
            getBaseContext().getResources().updateConfiguration(newConfiguration, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        User current = UserManager.get(this).getCurrentUser();

        // Unlike onCreate, this only checks for null and does not call isValid().
        if (current != null) {
            this.setLanguage(current.getLanguage());
        }
    }
}
