package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Sign-In, which is a sign-in service and is not rebuilt. It keeps the
 * signed-in account in memory. Its sign-in screen is an activity started for result with the
 * client's sign-in intent; the Intent that answers it signs the user in when it carries the extras
 * "id", "name", "email" and "token", and fails with an ApiException when it carries no user.
 */
public final class GoogleSignIn {
    static GoogleSignInAccount account;

    /**
     * The options are ignored here, unlike Google Sign-In, whose client requests what they name.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return new Task<>(null, new ApiException("Sign-in gave no account"));
        }
        account = new GoogleSignInAccount(data.getExtras());
        return new Task<>(account, null);
    }
}
