package com.facebook;

import android.os.Bundle;

/**
 * Stand-in for Facebook Login's access token: the token and the user (id, name, email) it was
 * given to, as the login screen answered.
 */
public class AccessToken {
    private final String token;
    final Bundle user;

    /**
     * Unlike the real AccessToken, this one also carries the signed-in user's profile.
     */
    public AccessToken(String token, Bundle user) {
        this.token = token;
        this.user = user;
    }

    public String getToken() {
        return token;
    }
}
