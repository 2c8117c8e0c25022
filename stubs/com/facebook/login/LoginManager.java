package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.LoginStatusCallback;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for Facebook Login, which is a sign-in service and is not rebuilt. It keeps the
 * signed-in user in memory. Its login screen is an activity started for result with the action
 * LOGIN_ACTION; the Intent that answers it signs the user in (RESULT_OK with the extras "id",
 * "name", "email" and "token") or not (RESULT_CANCELED, or no token).
 */
public class LoginManager {
    public static final String LOGIN_ACTION = "com.facebook.login.LOGIN";
    public static final int REQUEST_CODE = 0xFACE;
    private static LoginManager instance;
    private AccessToken accessToken;

    public static LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("token") == null) {
                callback.onCancel();
                return;
            }
            accessToken = new AccessToken(data.getStringExtra("token"), data.getExtras());
            callback.onSuccess(new LoginResult(accessToken));
        });
    }

    /**
     * The real call asks Facebook about an earlier login; this stub only reports the user held in
     * memory.
     */
    public void retrieveLoginStatus(Context context, LoginStatusCallback callback) {
        if (accessToken != null) {
            callback.onCompleted(accessToken);
        } else {
            callback.onFailure();
        }
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(LOGIN_ACTION).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logOut() {
        accessToken = null;
    }
}
