/*
 * Runs the app under Robolectric and prints what happens instead of asserting. It starts
 * AppActivity, then signs in with Google by answering the login screen with a made-up player. It
 * finishes by reporting a level_start event and printing each line logged under the SolarEngine
 * tag.
 */
package com.quadavex.bubble.shooter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorrimex.analytics.AnalyticsManager;
import com.dorrimex.sns.SNSManager;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a phone does and plays the player's part; left out of the test run
 * (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + " and " + activity.getClass().getSimpleName());

        SNSManager.ins().signIn("Google", result -> System.out.println("Google sign-in: " + result));
        // Relies on no cached Google login, so that a login screen is started for result for the
        // next line to answer.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent().putExtra("id", "1001")
                .putExtra("name", "Player One").putExtra("email", "player.one@example.com").putExtra("token", "made-up-token"));

        HashMap<String, Object> params = new HashMap<>();
        params.put("level", 1);
        AnalyticsManager.ins().reportEvent("level_start", params);
        // Prints every SolarEngine line logged so far, including any from startup, not only the
        // event's.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SolarEngine")) {
            System.out.println("SolarEngine: " + item.msg);
        }
    }
}
