package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google's sign-in options; the stand-in's account carries whatever the sign-in
 * screen answered.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    /**
     * The requests are dropped here, unlike Google's builder, which keeps them.
     */
    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestId() {
            return this;
        }

        public Builder requestProfile() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
