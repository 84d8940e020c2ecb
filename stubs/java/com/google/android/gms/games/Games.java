/* Stand-in for Google Play services' Games API (a sign-in service). */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    /**
     * A plain string here; Play services' Games.API is an Api object passed to addApi.
     */
    public static final String API = "Games.API";
    public static final String SCOPE_GAMES = "games";

    /** As the real service: calls need a client that is connected and was built with Games.API. */
    private static GoogleApiClient connected(GoogleApiClient client) {
        if (!client.isConnected() || !client.hasApi(API)) {
            throw new IllegalStateException("not connected to Games.API");
        }
        return client;
    }

    public static final class Achievements {
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            connected(client);
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }

        public static void unlock(GoogleApiClient client, String id) {
            connected(client).unlockedAchievements.add(id);
        }
    }

    public static final class Leaderboards {
        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            connected(client);
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            connected(client).submittedScores.put(leaderboardId, score);
        }
    }
}
