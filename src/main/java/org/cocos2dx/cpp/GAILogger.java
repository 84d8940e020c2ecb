/*
 * Forwards screen views and events to a PluginGoogleAnalytics held in a static field.
 * setGoogleAnalytics must run first, because both logging methods call into that field without a
 * null check.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.cocos2dx.plugin.PluginGoogleAnalytics;

public class GAILogger {
    public static PluginGoogleAnalytics googleAnalytics;

    public static void setGoogleAnalytics(PluginGoogleAnalytics ga){
    	googleAnalytics = ga;
    }

    public static void logScreen(String screen) {
    	Log.e("SYSTEM", "GAI_logScreen");
        googleAnalytics.logScreen (screen);
    }

    public static void logEvent(String category, String action, String label, int value) {
    	Log.e("SYSTEM", "GAI_logEvent");
    	googleAnalytics.logEvent(category, action, label, value);
    }
}
