/*
 * Signs the user in with Google Sign-In and returns the account's profile as a JSON object,
 * registering itself with SNSManager when the class is loaded. initSNS builds a sign-in client
 * that asks for email, ID and profile, then marks the adapter ready. signIn keeps the caller's
 * callback in snsCallBack and either reports the last signed-in account at once or starts the
 * sign-in activity. That activity's result must be forwarded to onActivityResult, which passes it
 * to handleSignInResult. Calls made before initialization complete with null, and a failed sign-in
 * completes with an empty object.
 */
package com.dorrimex.sns.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dorrimex.sns.SNSManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAdapter extends SNSBaseAdapter {
    private final static String TAG = "Google";

    static {
        /**
         * Register an Adapter
         */
        SNSManager.ins().addAdapter(new GoogleAdapter());
    }

    /**
     * Request code that ties the sign-in activity started by signIn to the result checked in
     * onActivityResult.
     */
    private static final int RC_GOOGLE_LOGIN = 10002;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    public void initSNS(Activity activity) {
        super.initSNS(activity);
        if (isDebug) {
            Log.i("SNSManager", "[" + TAG + "] initSNS");
        }
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(mActivity, options);
        isInit = true;
    }

    @Override
    public void signIn(SNSManager.SNSCallBack callBack) {
        if (isDebug) {
            Log.i("SNSManager", "[" + TAG + "] signIn");
        }
        if (!isInit) {
            Log.i("SNSManager", "[" + TAG + "] Not Init");
            if (callBack != null) callBack.onComplete(null);
            return;
        }
        snsCallBack = callBack;
        // A remembered account skips the sign-in screen and completes the callback within this
        // call.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity);
        if (account != null) {
            handleSignInResult(account);
        } else {
            mActivity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_GOOGLE_LOGIN);
        }
    }

    @Override
    public void signOut(SNSManager.SNSCallBack callBack) {
        if (isDebug) {
            Log.i("SNSManager", "[" + TAG + "] signOut");
        }
        if (!isInit) {
            Log.i("SNSManager", "[" + TAG + "] Not Init");
            if (callBack != null) callBack.onComplete(null);
            return;
        }
        // The returned task is not awaited, so Status true is reported before sign-out has
        // finished.
        mGoogleSignInClient.signOut();
        JSONObject result = new JSONObject();
        try {
            result.put("Status", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callBack != null) callBack.onComplete(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isDebug) {
            Log.i("SNSManager", "[" + TAG + "] onActivityResult");
        }
        if (isInit) {
            // Results with other request codes are ignored. An ApiException, such as a cancelled
            // sign-in, leaves account null and produces an empty result.
            if (requestCode == RC_GOOGLE_LOGIN) {
                GoogleSignInAccount account = null;
                try {
                    account = GoogleSignIn.getSignedInAccountFromIntent(data)
                            .getResult(ApiException.class);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
                handleSignInResult(account);
            }
        }
    }

    @Override
    public String snsName() {
        return TAG;
    }

    private void handleSignInResult(GoogleSignInAccount account) {
        JSONObject result = new JSONObject();
        // Without an account no key is set, so the caller can test for Status; the user ID is the
        // account ID prefixed with "Google_".
        if (account != null) {
            try {
                result.put("Status", true);
                result.put("Token", account.getIdToken());
                result.put("UserID", "Google_" + account.getId());
                result.put("Name", account.getDisplayName());
                result.put("Email", account.getEmail());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (isDebug) {
            Log.i("SNSManager", "[" + TAG + "] handleSignInResult : " + withoutToken(result));
        }
        if (snsCallBack != null) snsCallBack.onComplete(result);
    }

    // Copy of the result without the ID token, for logging
    private static String withoutToken(JSONObject result) {
        try {
            JSONObject copy = new JSONObject(result.toString());
            copy.remove("Token");
            return copy.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
