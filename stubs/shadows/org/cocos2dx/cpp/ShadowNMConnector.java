/* Stand-in for the native game side: records, in order, each callback NMConnector sends it. */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NMConnector.class)
public class ShadowNMConnector {
    public static final List<String> calls = new ArrayList<>();

    /**
     * Only records the argument; NMConnector's own body for this callback does not run.
     */
    @Implementation
    protected static void isGameCenterConnected_callback(boolean isConnected) {
        calls.add("gameCenter " + isConnected);
    }

    @Implementation
    protected static void connectToGooglePlus_callback(boolean isConnected) {
        calls.add("connect " + isConnected);
    }

    @Implementation
    protected static void disconnectFromGooglePlus_callback(boolean isConnected) {
        calls.add("disconnect " + isConnected);
    }
}
