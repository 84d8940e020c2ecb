/*
 * Robolectric tests of NMConnector against the Play services stubs, with ShadowNMConnector
 * recording each callback sent. NMConnector's client and resolving flag, the stub's armed failure
 * and the recorded calls are static and outlive a test. So start() resets them before building an
 * activity whose onCreate rebinds NMConnector.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NMConnectorTest {
    private final List<String> calls = ShadowNMConnector.calls;
    private ShadowActivity activity;

    @Before
    public void start() {
        NMConnector.googleAPIClient = null;
        NMConnector.mResolvingError = false;
        GoogleApiClient.failNextConnect(null);
        calls.clear();
        activity = shadowOf(Robolectric.buildActivity(AppActivity.class).setup().get());
    }

    @Test
    public void connectAnswersTheNativeSide() {
        assertTrue(NMConnector.createSession("player"));
        // There is no resolution intent, so the first connect reports false at once and the
        // second, unarmed, reports true.
        GoogleApiClient.failNextConnect(new ConnectionResult(null));
        NMConnector.connectToGooglePlus();
        NMConnector.connectToGooglePlus();
        assertEquals(List.of("connect false", "connect true"), calls);
        assertTrue(NMConnector.isGameCenterSignOn());
    }

    @Test
    public void resolutionRunsOnTheActivityOnce() {
        Intent resolution = new Intent("resolve");
        GoogleApiClient.failNextConnect(new ConnectionResult(resolution));
        NMConnector.connectToGooglePlus();
        // NMConnector opens the resolution screen with REQUEST_RESOLVE_ERROR; receiveResult finds
        // that code from the intent, so AppActivity's onActivityResult sees it.
        assertEquals(NMConnector.REQUEST_RESOLVE_ERROR, activity.getNextStartedActivityForResult().requestCode);
        // The cancel gives the first false. The OK then reconnects into a second armed failure,
        // which is expected to report false without opening another screen, and the last OK
        // connects.
        activity.receiveResult(resolution, Activity.RESULT_CANCELED, null);
        GoogleApiClient.failNextConnect(new ConnectionResult(resolution));
        activity.receiveResult(resolution, Activity.RESULT_OK, null);
        assertNull(activity.getNextStartedActivityForResult());
        activity.receiveResult(resolution, Activity.RESULT_OK, null);
        assertEquals(List.of("connect false", "connect false", "connect true"), calls);
    }

    @Test
    public void gamesNeedTheManifestAppId() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(NMConnector.isContainsGoogleGamesAppId(app));
        // Removes the games app id from the package metadata, so the check turns false.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("com.google.android.gms.games.APP_ID");
        assertFalse(NMConnector.isContainsGoogleGamesAppId(app));
        NMConnector.connectToGooglePlus();
        NMConnector.showLeaderboard();
        // Without the id, connect still reports true while showLeaderboard reports gameCenter
        // false.
        assertEquals(List.of("connect true", "gameCenter false"), calls);
    }

    @Test
    public void disconnectRevokesOnlyAConnectedClient() {
        NMConnector.disconnectFromGooglePlus();
        NMConnector.connectToGooglePlus();
        GoogleApiClient client = NMConnector.googleAPIClient;
        NMConnector.disconnectFromGooglePlus();
        // A disconnect with no connected client reports false; after a connect it reports true,
        // and the Plus stub leaves the kept client disconnected.
        assertEquals(List.of("disconnect false", "connect true", "disconnect true"), calls);
        assertFalse(client.isConnected());
        assertFalse(NMConnector.isGameCenterSignOn());
    }

    @Test
    public void screensStartForResultWhenConnected() {
        NMConnector.showLeaderboard();
        NMConnector.connectToGooglePlus();
        NMConnector.showAchievement();
        NMConnector.showLeaderboard();
        // Only the two calls made after the connect start screens, both with request code 200; the
        // leaderboard screen, started last, is expected first.
        for (String screen : List.of("LEADERBOARDS", "ACHIEVEMENTS")) {
            var started = activity.getNextStartedActivityForResult();
            assertEquals("com.google.android.gms.games.VIEW_" + screen, started.intent.getAction());
            assertEquals(200, started.requestCode);
        }
        assertNull(activity.getNextStartedActivityForResult());
    }

    @Test
    public void reportsReachGamesOnlyWhenConnected() {
        // The Games stub throws for a client that is not connected, so these reports pass only if
        // NMConnector skips them; only the connected report of each kind is recorded.
        NMConnector.reportAchievement("first_run");
        NMConnector.connectToGooglePlus();
        GoogleApiClient client = NMConnector.googleAPIClient;
        NMConnector.reportAchievement("first_run");
        NMConnector.reportLeaderboard("distance", 4200);
        client.disconnect();
        NMConnector.reportAchievement("second_run");
        NMConnector.reportLeaderboard("distance", 1);
        assertEquals(List.of("first_run"), client.unlockedAchievements);
        assertEquals(Map.of("distance", 4200L), client.submittedScores);
    }
}
