/*
 * Startup screen that decides which screen the app opens first. onCreate reads the last user id
 * from default shared preferences and shows that user's stored logo, scaled up to 80% of the
 * screen width. It then takes one of several routes: restore persisted session data offline, send
 * the user to login, or validate the login with the server and then check the token. openActivity
 * runs either directly on the offline route or when an InitializedSessionEvent arrives over the
 * bus. The activity registers with the bus in onCreate and unregisters in onDestroy, and
 * openActivity picks its destination from an optional "push-goTo" intent extra.
 */
package org.jalnorel.Jalnorel.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;

import org.jalnorel.Jalnorel.R;
import org.jalnorel.Jalnorel.activities.calendar.CalendarActivity;
import org.jalnorel.Jalnorel.activities.chat.ChatActivity;
import org.jalnorel.Jalnorel.activities.messages.MessagesActivity;
import org.jalnorel.Jalnorel.bus.BusManager;
import org.jalnorel.Jalnorel.bus.events.InitializedSessionEvent;
import org.jalnorel.Jalnorel.connection.LoginClient;
import org.jalnorel.Jalnorel.connection.user.LogIn;
import org.jalnorel.Jalnorel.connection.utils.ApiClient;
import org.jalnorel.Jalnorel.connection.utils.GsonHandler;
import org.jalnorel.Jalnorel.model.User;
import org.jalnorel.Jalnorel.model.persistence.SessionManager;
import org.jalnorel.Jalnorel.model.persistence.UserManager;
import org.jalnorel.Jalnorel.model.response.BasicResponse;
import org.jalnorel.Jalnorel.utils.AlbumsManager;

public class SplashActivity extends TabletAwareActivity {

  @BindView(R.id.splash_progress_bar)
  ProgressBar mProgressBar;

  @BindView(R.id.splash_logo)
  ImageView mLogo;

  /**
   * Destination tag from the "push-goTo" intent extra; it is null when the extra is absent, and
   * openActivity resets it to null after use.
   */
  private String pushGoTo = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);

    // Registers before any asynchronous login step starts, so an InitializedSessionEvent cannot
    // arrive before this activity is listening.
    BusManager.get().register(this);

    mProgressBar.setVisibility(View.VISIBLE);

    pushGoTo = getIntent().getStringExtra("push-goTo");

    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Falls back to an empty id when no user was saved.
    String lastLoggedUserId = prefs.getString("shared_user_id", "");

    final UserManager manager = UserManager.get(this);
    final User user = manager.getUser(lastLoggedUserId);

    // With no stored user, the splash stays visible for 1000 ms before the login screen opens; the
    // return skips all the later steps, including the album sync.
    if(user == null) {
      new Handler().postDelayed(() -> {
        LoginActivity.start(this, 3);
        finish();
      }, 1000);
      return;
    }

    manager.setCurrentUser(user);
    String path = user.getEndpoint().substring(7);
    // The endpoint, minus its first seven characters, names a file relative to the app's private
    // files directory.
    File file = new File(this.getFilesDir(), path);
    if(file.exists()) {
      try (FileInputStream logoStream = new FileInputStream(file)) {
        Bitmap img = BitmapFactory.decodeStream(logoStream);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        double maxWidth = screenWidth * 0.8;
        Bitmap finalImg;
        // Only upscales. For example, on a 1080-pixel-wide screen maxWidth is 864.0, so a 400x200
        // logo becomes 864x432 (864 / 400 * 200). A logo already at least 864 pixels wide is shown
        // unchanged.
        if(img.getWidth() < maxWidth) {
          int resizedWidth = (int) maxWidth;
          int resizedHeight = (int)(maxWidth / img.getWidth() * img.getHeight());
          finalImg = Bitmap.createScaledBitmap(img, resizedWidth, resizedHeight, true);
        } else {
          finalImg = img;
        }
        mLogo.setImageBitmap(finalImg);

      } catch (Exception e) {
        // Any failure here, including a null bitmap from undecodable data, is only printed; the
        // splash goes on without a logo.
        e.printStackTrace();
      }
    }

    final String token = user.getToken();
    final String alias = user.getAlias();

    final SessionManager sessionManager = SessionManager.get();
    // The offline route needs both the user's offline flag and persisted data; if either is
    // missing, the code falls through to the OAuth checks.
    if(user.isOfflineMode() && sessionManager.checkPersistedData(this)) {
      sessionManager.restorePersistedData(this);
      openActivity();
      
    } else if(user.getOauthToken() == null) {
      // A user without an OAuth token is deleted, so the next launch starts with no stored user.
      UserManager.get(this).deleteCurrentUser();
      LoginActivity.start(this, 3);
      finish();

    } else {
      LogIn.validate(manager, true, new LogIn.ValidateCallback() {
        @Override
        public void onResponse(Boolean isError, Boolean isValid, int errorCode) {

          // A validation error shows error 300 and leaves the splash screen open with no
          // navigation.
          if (isError) {
            ApiClient.showError(SplashActivity.this, 300);
            return;
          }

          if (isValid) {
            if (alias == null || alias.isEmpty()) {
              LoginActivity.start(SplashActivity.this, 2);
              finish();
            } else {
              checkToken(token, alias);
            }
          } else if (errorCode == 3) {
            LoginActivity.start(SplashActivity.this, 1);
            finish();
          } else {
            UserManager.get(SplashActivity.this).deleteCurrentUser();
            LoginActivity.start(SplashActivity.this, 3);
            finish();
          }
        }

        @Override
        public void onFailure(int errorCode) {
          ApiClient.showError(SplashActivity.this, errorCode);
          LoginActivity.start(SplashActivity.this, 0);
          finish();
        }
      });
    }

    // Runs on every route except the no-user route, even after finish() has already been called on
    // the login routes.
    AlbumsManager albumsManager = AlbumsManager.get(this.getApplicationContext(), "");
    albumsManager.syncPreviousImages();
  }

  /**
   * Applies the same upscale-to-80%-of-width rule as the inline logo code, but takes and returns a
   * Drawable; the input must be a BitmapDrawable or the cast fails.
   */
  private Drawable resize(Drawable image) {
    Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenWidth = metrics.widthPixels;

    double maxWidth = screenWidth * 0.8;
    Drawable d;
    if(bitmap.getWidth() < maxWidth) {
      int resizedWidth = (int) maxWidth;
      int resizedHeight = (int)(maxWidth / bitmap.getWidth() * bitmap.getHeight());
      Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true);
      d = new BitmapDrawable(getResources(), bitmapResized);
    } else {
      d = new BitmapDrawable(getResources(), bitmap);
    }
    return d;
  }

  @Override
  protected void onDestroy() {
    BusManager.get().unregister(this);
    super.onDestroy();
  }

  private void checkToken(final String token, final String alias) {
    LoginClient.checkToken(this, token, alias, new GsonHandler<BasicResponse>(BasicResponse.class) {
      @Override
      public void onGsonResponse(BasicResponse response) {
        // A null response is ignored, which leaves the splash showing.
        if (response == null) {
          return;
        }

        // The error field is a string, so both a missing value and the text "false" count as
        // success and start the session.
        if(response.getError() == null || "false".equals(response.getError())) {
          SessionManager.get().initSession(SplashActivity.this, true);

        } else {
          LoginActivity.start(SplashActivity.this, 3);
          finish();
        }
      }

      @Override
      public void onResponseFailure(int errorCode, byte[] errorResponse) {
        // A failed token check only shows the error; the splash stays open.
        ApiClient.showError(SplashActivity.this, errorCode);
      }
    });
  }

  /**
   * Bus callback that completes the route started by initSession in checkToken.
   */
  public void onEvent(InitializedSessionEvent event) {
    openActivity();
  }

  private void openActivity() {
    Intent callingActivity;
    if(pushGoTo == null) {
      callingActivity = new Intent(SplashActivity.this, MainIndexActivity.class);
    } else {
      // An unknown tag falls through to the main index, the same as no tag. Both day-to-day tags
      // open the same activity and differ only in which boolean extra they set.
      switch (pushGoTo) {
        case "#page-missatger":
          callingActivity = new Intent(SplashActivity.this, MessagesActivity.class);
          break;
        case "#page-chat":
          callingActivity = new Intent(SplashActivity.this, ChatActivity.class);
          break;
        case "#page-calendari":
          callingActivity = new Intent(SplashActivity.this, CalendarActivity.class);
          break;
        case "#page-dia-a-dia":
          callingActivity = new Intent(SplashActivity.this, DayToDayActivity.class);
          callingActivity.putExtra("redirectToParametersArgument", true);
          break;
        case "#page-dia-a-dia-grades":
          callingActivity = new Intent(SplashActivity.this, DayToDayActivity.class);
          callingActivity.putExtra("redirectToGradesArgument", true);
          break;
        default:
          callingActivity = new Intent(SplashActivity.this, MainIndexActivity.class);
      }
    }
    pushGoTo = null;
    startActivity(callingActivity);
    // Finishing removes the splash from the back stack, so pressing back does not return to it.
    finish();
  }

}
