package com.dorrimex;

import android.app.Application;

/**
 * Outlined call of Application.getProcessName, which needs Android P or later.
 */
public final class MOMBase$$ExternalSyntheticApiModelOutline0 {
    public static String m() {
        return Application.getProcessName();
    }
}
