/*
 * Lazily creates a single manager that holds sign-in adapters in registration order. initSNS and
 * onActivityResult go to every adapter, so each adapter sees all results and has to pick out its
 * own request codes. signIn and signOut go only to adapters whose snsName equals the given name,
 * and results come back through SNSCallBack as a JSONObject.
 */
package com.dorrimex.sns;

import android.app.Activity;
import android.content.Intent;

import com.dorrimex.sns.adapter.SNSBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton holding the sign-in adapters that registered themselves; signIn and signOut go to
 * the adapter whose snsName matches.
 */
public class SNSManager {
    public interface SNSCallBack {
        void onComplete(JSONObject result);
    }

    private static SNSManager ins;
    private final List<SNSBaseAdapter> mAdapters = new ArrayList<>();

    public static SNSManager ins() {
        if (ins == null) ins = new SNSManager();
        return ins;
    }

    public void addAdapter(SNSBaseAdapter adapter) {
        mAdapters.add(adapter);
    }

    public void initSNS(Activity activity) {
        for (SNSBaseAdapter adapter : mAdapters) {
            adapter.initSNS(activity);
        }
    }

    public void signIn(String snsName, SNSCallBack callBack) {
        for (SNSBaseAdapter adapter : mAdapters) {
            // An unknown name reaches no adapter, so the callback is never called; two adapters
            // with the same name would both be asked to sign in.
            if (adapter.snsName().equals(snsName)) adapter.signIn(callBack);
        }
    }

    public void signOut(String snsName, SNSCallBack callBack) {
        for (SNSBaseAdapter adapter : mAdapters) {
            if (adapter.snsName().equals(snsName)) adapter.signOut(callBack);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SNSBaseAdapter adapter : mAdapters) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
