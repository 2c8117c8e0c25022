package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

/**
 * Stand-in for a signed-in Google account, read from the extras that answered the sign-in screen.
 */
public class GoogleSignInAccount {
    private final Bundle user;

    GoogleSignInAccount(Bundle user) {
        this.user = user;
    }

    public String getId() {
        return user.getString("id");
    }

    public String getDisplayName() {
        return user.getString("name");
    }

    public String getEmail() {
        return user.getString("email");
    }

    public String getIdToken() {
        return user.getString("token");
    }
}
