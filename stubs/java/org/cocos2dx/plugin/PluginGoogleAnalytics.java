/* Stand-in for the engine's Google Analytics plug-in: logs each hit it receives. */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;

public class PluginGoogleAnalytics {
    private static final String TAG = "PluginGoogleAnalytics";

    public PluginGoogleAnalytics(Context context) {
    }

    public void logScreen(String screen) {
        Log.i(TAG, "screen " + screen);
    }

    public void logEvent(String category, String action, String label, int value) {
        Log.i(TAG, "event " + category + " " + action + " " + label + " " + value);
    }
}
