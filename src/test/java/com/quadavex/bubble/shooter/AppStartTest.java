/*
 * Starts the app from its manifest and checks that the activity's window is showing. It then
 * reruns the application's onCreate under a ":remote" process name. Finally it checks that the
 * WebView data directory suffix equals that full process name.
 */
package com.quadavex.bubble.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebViewFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsFromTheManifest() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        assertTrue(activity.getWindow().getDecorView().isShown());

        // WebView data directories can't be shared between processes, so the second process needs
        // its own suffix; it is read back by reflection because there is no public getter.
        ShadowApplication.setProcessName(app.getPackageName() + ":remote");
        app.onCreate();
        assertEquals(app.getPackageName() + ":remote", ReflectionHelpers.callStaticMethod(WebViewFactory.class, "getDataDirectorySuffix"));
    }
}
