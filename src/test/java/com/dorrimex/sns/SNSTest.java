/*
 * Robolectric tests of Facebook and Google sign-in through SNSManager. Before each test the
 * activity is started and both networks are signed out, because the singletons keep a login across
 * tests. The signIn helper plays the login screen: it answers the next activity started for result
 * and runs the main looper so posted callbacks fire. The tests cover a first sign-in through the
 * screen, a repeat from the cache, sign-out reopening the screen, cancels, and adapters never
 * initialised.
 */
package com.dorrimex.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quadavex.bubble.shooter.AppActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SNSTest {
    private final List<JSONObject> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(AppActivity.class);
        SNSManager.ins().signOut("Facebook", null);
        SNSManager.ins().signOut("Google", null);
    }

    /** Signs in and, when the login screen opens, answers it; returns what the callback got. */
    private JSONObject signIn(String sns, int resultCode, Intent answer) {
        SNSManager.ins().signIn(sns, results::add);
        // Null when the adapter answered from its cache without starting a screen; the result then
        // only comes through the looper run below.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        if (screen != null) shadowOf(activity).receiveResult(screen.intent, resultCode, answer);
        // Callbacks can be posted to the main looper, as the GraphRequest stub does, so the looper
        // is drained before reading.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the newest entry, which belongs to an earlier call if this call produced
        // nothing.
        return results.get(results.size() - 1);
    }

    private static Intent user() {
        return new Intent().putExtra("id", "42").putExtra("name", "Ann").putExtra("email", "ann@example.com")
                .putExtra("token", "t0k");
    }

    private void assertSignsInThroughScreenThenCache(String sns, String email) throws Exception {
        JSONObject result = signIn(sns, Activity.RESULT_OK, user());
        assertTrue(result.getBoolean("Status"));
        assertEquals("t0k", result.getString("Token"));
        // The UserID is the network name, an underscore and the id extra, for example Facebook_42.
        assertEquals(sns + "_42", result.getString("UserID"));
        assertEquals("Ann", result.getString("Name"));
        // Callers expect Facebook to give an empty email and Google the email extra.
        assertEquals(email, result.getString("Email"));

        SNSManager.ins().signIn(sns, results::add);
        // The second sign-in must reuse the cached login, so no screen may open.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sns + "_42", results.get(results.size() - 1).getString("UserID"));

        SNSManager.ins().signOut(sns, results::add);
        assertTrue(results.get(results.size() - 1).getBoolean("Status"));
        SNSManager.ins().signIn(sns, results::add);
        // After sign-out the cache is gone and the screen opens again.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void facebookSignIn() throws Exception {
        assertSignsInThroughScreenThenCache("Facebook", "");
    }

    @Test
    public void googleSignIn() throws Exception {
        assertSignsInThroughScreenThenCache("Google", "ann@example.com");
    }

    @Test
    public void cancelFailureAndNotInitialised() {
        // A cancelled screen yields an empty JSONObject rather than null.
        assertEquals(0, signIn("Facebook", Activity.RESULT_CANCELED, null).length());
        assertEquals(0, signIn("Google", Activity.RESULT_CANCELED, null).length());

        // Fresh adapters that never had initSNS called are expected to pass null to the callback.
        new com.dorrimex.sns.adapter.FacebookAdapter().signIn(results::add);
        new com.dorrimex.sns.adapter.GoogleAdapter().signIn(results::add);
        assertNull(results.get(results.size() - 2));
        assertNull(results.get(results.size() - 1));
    }
}
