/*
 * Signs the user in with Facebook Login and hands the profile to the caller as a JSON object,
 * registering itself with SNSManager when the class is loaded. initSNS must run first: it creates
 * the CallbackManager, registers the login callback and sets the read permissions. signIn stores
 * the caller's callback in snsCallBack and reuses an existing login when retrieveLoginStatus finds
 * one. Otherwise it starts an interactive login, whose result arrives only if the host forwards
 * onActivityResult. Both paths end in requestUserInfo, which fetches the profile asynchronously
 * and completes snsCallBack; cancellations and errors complete it with an empty object, and calls
 * made before initialization get null.
 */
package com.dorrimex.sns.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dorrimex.sns.SNSManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAdapter extends SNSBaseAdapter {
    private final static String TAG = "Facebook";

    static {
        /**
         * Register an Adapter
         */
        SNSManager.ins().addAdapter(new FacebookAdapter());
    }

    /**
     * Empty until initSNS sets it to public_profile, the only permission requested at login.
     */
    private List<String> mFacebookPermissions = Collections.emptyList();
    private CallbackManager mFacebookCallback;

    @Override
    public void initSNS(Activity activity) {
        super.initSNS(activity);
        if (isDebug) {
            Log.i("SNSManager", "[" + TAG + "] initSNS");
        }
        // The manager links onActivityResult to the callback registered below; without it an
        // interactive login never reports back.
        mFacebookCallback = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mFacebookCallback, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (isDebug) {
                    Log.i("SNSManager", "[" + TAG + " - registerCallback] onSuccess");
                }
                requestUserInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                if (isDebug) {
                    Log.i("SNSManager", "[" + TAG + " - registerCallback] onCancel");
                }
                // An empty object with no Status key tells the caller the login did not finish,
                // unlike the null sent when the adapter is not initialized.
                if (snsCallBack != null) snsCallBack.onComplete(new JSONObject());
            }

            @Override
            public void onError(FacebookException error) {
                if (isDebug) {
                    Log.i("SNSManager", "[" + TAG + " - registerCallback] onError: " + error.toString());
                }
                if (snsCallBack != null) snsCallBack.onComplete(new JSONObject());
            }
        });
        mFacebookPermissions = List.of("public_profile");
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
        // Kept in the shared field because the results arrive later on other callbacks; a second
        // signIn before the first one finishes replaces the earlier callback.
        snsCallBack = callBack;
        LoginManager.getInstance().retrieveLoginStatus(mActivity, new LoginStatusCallback() {
            @Override
            public void onCompleted(AccessToken accessToken) {
                if (isDebug) {
                    Log.i("SNSManager", "[" + TAG + " - retrieveLoginStatus] onCompleted");
                }
                requestUserInfo(accessToken);
            }

            @Override
            public void onFailure() {
                if (isDebug) {
                    Log.i("SNSManager", "[" + TAG + " - retrieveLoginStatus] onFailure");
                }
                // No usable session was found, so the login dialog is launched; its outcome comes
                // back through onActivityResult and the callback registered in initSNS.
                LoginManager.getInstance().logInWithReadPermissions(mActivity, mFacebookPermissions);
            }

            @Override
            public void onError(Exception e) {
                if (isDebug) {
                    Log.i("SNSManager", "[" + TAG + " - retrieveLoginStatus] onError: " + e.getLocalizedMessage());
                }
                if (snsCallBack != null) snsCallBack.onComplete(new JSONObject());
            }
        });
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
        // Sign-out is reported straight to the given callback, which is not stored in snsCallBack.
        LoginManager.getInstance().logOut();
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
        // Ignores results that arrive before initSNS; results with any request code are passed on
        // unfiltered.
        if (mFacebookCallback != null) {
            mFacebookCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String snsName() {
        return TAG;
    }

    private void requestUserInfo(AccessToken accessToken) {
        // The request is built for the given token and runs asynchronously; its callback, not this
        // method, completes snsCallBack.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (isDebug) {
                    Log.i("SNSManager", "[" + TAG + " - requestUserInfo] onCompleted " + (object != null ? object.toString() : "Error"));
                }
                JSONObject result = new JSONObject();
                // A null object means the Graph call failed, and the caller then gets an empty
                // result with no Status. optString gives an empty string for absent fields, so
                // UserID is "Facebook_" followed by whatever id came back.
                if (object != null) {
                    try {
                        result.put("Status", true);
                        result.put("Token", accessToken.getToken());
                        result.put("UserID", "Facebook_" + object.optString("id"));
                        result.put("Name", object.optString("name"));
                        result.put("Email", object.optString("email"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isDebug) {
                    Log.i("SNSManager", "[" + TAG + " - requestUserInfo] onCompleted : " + withoutToken(result));
                }
                if (snsCallBack != null) snsCallBack.onComplete(result);
            }
        });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    // Copy of the result without the access token, for logging
    private static String withoutToken(JSONObject result) {
        try {
            // Goes through text to get a separate copy, so removing Token does not change the
            // object passed to the caller; if parsing fails, "{}" is logged instead.
            JSONObject copy = new JSONObject(result.toString());
            copy.remove("Token");
            return copy.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
