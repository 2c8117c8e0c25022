package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Graph API "me" request: answers on the main thread with the requested fields of
 * the user whom the access token signed in, or with null when there is no token.
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (accessToken != null) {
                me = new JSONObject();
                // The real request fetches fields over the network; this stub copies them from the
                // token's user.
                for (String field : parameters.getString("fields", "id").split(",")) {
                    try {
                        me.put(field, accessToken.user.getString(field));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            callback.onCompleted(me, new GraphResponse());
        });
    }
}
