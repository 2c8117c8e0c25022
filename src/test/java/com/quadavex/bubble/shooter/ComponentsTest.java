/*
 * Robolectric tests of three manifest components. A broadcast to AppNotification must post a
 * notification with the given title, text and icon. AppWebView must load the URL given as intent
 * data. The FileProvider under the app's authority must serve back a file written to the files
 * directory.
 */
package com.quadavex.bubble.shooter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void broadcastPostsNotification() {
        // The broadcast is delivered on the main looper, so the looper is idled before the
        // notification manager is read.
        app.sendBroadcast(new Intent(app, AppNotification.class).putExtra("title", "Daily").putExtra("content", "Bubbles wait"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Taking index 0 relies on this being the only notification posted in this test's fresh
        // application.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Daily", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bubbles wait", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(com.dorrimex.BubbleShooter.R.drawable.app_notification_icon, notification.getSmallIcon().getResId());
    }

    @Test
    public void webViewLoadsTheGivenUrl() {
        AppWebView activity = Robolectric.buildActivity(AppWebView.class,
                new Intent(app, AppWebView.class).setData(Uri.parse("https://example.com/help"))).setup().get();
        // The test expects the WebView to be the first child of the activity's content frame.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/help", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void fileProviderServesAppFiles() throws Exception {
        File file = new File(app.getFilesDir(), "share.txt");
        Files.write(file.toPath(), "bubbles".getBytes());
        // getUriForFile only returns a URI for a file inside the paths configured for that
        // provider authority.
        Uri uri = FileProvider.getUriForFile(app, "com.quadavex.bubble.shooter.fileprovider", file);
        assertEquals("com.quadavex.bubble.shooter.fileprovider", uri.getAuthority());
        // Reading through the content resolver proves the provider serves the bytes, not only that
        // a URI can be built.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals("bubbles".getBytes(), in.readAllBytes());
        }
    }
}
