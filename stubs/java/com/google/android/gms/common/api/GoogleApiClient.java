/* Stand-in for Google Play services' client (a sign-in service): connect succeeds unless failNextConnect says. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.*;

public class GoogleApiClient {
    private static ConnectionResult nextFailure;

    /** What Games recorded. */
    public final List<String> unlockedAchievements = new ArrayList<>();
    public final Map<String, Long> submittedScores = new HashMap<>();

    private final Set<String> apis = new HashSet<>();
    private ConnectionCallbacks callbacks;
    private OnConnectionFailedListener failedListener;
    private boolean connected;

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static void failNextConnect(ConnectionResult result) {
        nextFailure = result;
    }

    /**
     * Runs the callback or failure listener at once, unlike Play services, where connect returns
     * at once and the outcome arrives later.
     */
    public void connect() {
        ConnectionResult failure = nextFailure;
        nextFailure = null;
        connected = failure == null;
        if (connected) {
            callbacks.onConnected(null);
        } else {
            failedListener.onConnectionFailed(failure);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean hasApi(String api) {
        return apis.contains(api);
    }

    public static class Builder {
        private final GoogleApiClient client = new GoogleApiClient();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListener = listener;
            return this;
        }

        public Builder addApi(String api) {
            client.apis.add(api);
            return this;
        }

        /**
         * The scope is ignored in this stub, while Play services requests it at sign-in.
         */
        public Builder addScope(String scope) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
