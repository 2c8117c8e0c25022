package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Google's sign-in client: the intent of its sign-in screen, and sign-out, which
 * forgets the signed-in account.
 */
public class GoogleSignInClient {
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }

    /**
     * Returns nothing here, while Google's returns a Task.
     */
    public void signOut() {
        GoogleSignIn.account = null;
    }
}
