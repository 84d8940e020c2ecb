/* Stand-in for Google Play services' Plus API (a sign-in service). */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Plus {
    public static final String API = "Plus.API";
    public static final String SCOPE_PLUS_LOGIN = "plus.login";

    public static final class AccountApi {
        /**
         * Does nothing here; Play services clears the account chosen at sign-in.
         */
        public static void clearDefaultAccount(GoogleApiClient client) {
        }

        public static PendingResult<Status> revokeAccessAndDisconnect(GoogleApiClient client) {
            client.disconnect();
            return new PendingResult<>(new Status());
        }
    }
}
