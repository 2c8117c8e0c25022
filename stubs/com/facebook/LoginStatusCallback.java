package com.facebook;

/**
 * Stand-in for Facebook's callback of a cached login lookup.
 */
public interface LoginStatusCallback {
    void onCompleted(AccessToken accessToken);

    void onFailure();

    void onError(Exception exception);
}
