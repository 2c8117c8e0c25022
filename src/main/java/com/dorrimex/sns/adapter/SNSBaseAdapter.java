/*
 * Base for sign-in adapters. initSNS stores the activity that later starts login screens and sets
 * isDebug from the app's debuggable flag. Subclasses supply sign-in, sign-out, result handling and
 * the name SNSManager matches on.
 */
package com.dorrimex.sns.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.dorrimex.sns.SNSManager;

/**
 * Base of the sign-in adapters; initSNS keeps the activity and whether the app is debuggable.
 */
public abstract class SNSBaseAdapter {
    protected Activity mActivity;
    protected boolean isDebug;
    protected boolean isInit;
    /**
     * Left null by this class; only subclasses set it.
     */
    protected SNSManager.SNSCallBack snsCallBack;

    public void initSNS(Activity activity) {
        mActivity = activity;
        isDebug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public abstract void signIn(SNSManager.SNSCallBack callBack);

    public abstract void signOut(SNSManager.SNSCallBack callBack);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract String snsName();
}
