/*
 * Launcher activity that, on creation, binds DeviceHelper, NMConnector and GAILogger to itself so
 * their static calls have a context, and passes the outcome of a sign-in resolution screen back to
 * NMConnector.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.plugin.PluginGoogleAnalytics;

/**
 * The launcher: hands itself to the helpers that the native game calls.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceHelper.setContext(this);
        NMConnector.setContext(this);
        GAILogger.setGoogleAnalytics(new PluginGoogleAnalytics(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the resolution request is handled here: OK retries the connect, while a cancel or
        // any other result reports a failed connect.
        if (requestCode == NMConnector.REQUEST_RESOLVE_ERROR) {
            if (resultCode == RESULT_OK) {
                NMConnector.googleAPIClient.connect();
            } else {
                NMConnector.connectToGooglePlus_callback(false);
            }
        }
    }
}
