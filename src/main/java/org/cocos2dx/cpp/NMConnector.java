/*
 * Manages one static GoogleApiClient for Google+ sign-in and, when the manifest declares a Games
 * app id, Play Games achievements and leaderboards. connectToGooglePlus builds and connects the
 * client, and disconnectFromGooglePlus revokes access and clears it. Both report their outcome to
 * native code through the native callbacks. setContext must supply the Activity before connecting
 * or showing any Games screen. The achievement and leaderboard methods do nothing while the client
 * is null.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

public class NMConnector {
	
	// google	
	public static final int REQUEST_RESOLVE_ERROR = 20140709;
	/**
	 * Shared across connection attempts: once a failure has been sent to resolution or found
	 * unresolvable, any later failure goes straight to the native callback with false.
	 */
	public static boolean mResolvingError= false;
	
	/**
	 * Non-null from the start of a connect until a revoke completes, which is all
	 * isGameCenterSignOn checks.
	 */
	public static GoogleApiClient googleAPIClient = null;
	
	private static Activity _activity = null;

    public static void setContext(Activity context) {        
        _activity = context;
    }
	
    /**
     * Ignores the uuid and reports success unconditionally.
     */
    public static boolean createSession(String uuid) {
    	return true;
    }
    
    /**
     * True as soon as a client has been built, even if it has not connected yet or its connection
     * failed.
     */
    public static boolean isGameCenterSignOn() {
    	return (googleAPIClient != null);
    }
    
	/* =====================================================================================*/
	/* ========================================google=======================================*/
	/* =====================================================================================*/
    
	public static native void isGameCenterConnected_callback(boolean isConnected);

    // google
	public static native void connectToGooglePlus_callback(boolean isConnected);
	public static native void disconnectFromGooglePlus_callback(boolean isConnected);
    
	public static void connectToGooglePlus() {
		GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
		
			@Override
			public void onConnectionSuspended(int cause) {
				
			}
			
			// Success is reported to native code only here, and a suspended connection is not
			// reported at all.
			@Override
			public void onConnected(Bundle bundle) {
                connectToGooglePlus_callback(true);
			}
		};
		
		GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
	
			@Override
			public void onConnectionFailed(ConnectionResult result) {
		        // The first failure with a resolution opens the system resolution flow. A failure
		        // without one, or any failure after that, reports false to native code.
		        if (mResolvingError) {
		      		connectToGooglePlus_callback(false);
		    	} else if (result.hasResolution()) {
		        	try {
		        		mResolvingError = true;
		        		// The outcome returns to the Activity's result handling under
		        		// REQUEST_RESOLVE_ERROR.
		        		result.startResolutionForResult(_activity, REQUEST_RESOLVE_ERROR);
		        		
		        	} catch (IntentSender.SendIntentException e) {
		        		// If the resolution intent cannot be sent, the client simply reconnects.
		        		// Because mResolvingError is already true, a second failure reports false
		        		// instead of looping.
		        		googleAPIClient.connect();
		        	}
		        } else {
		        	mResolvingError = true;
					connectToGooglePlus_callback(false);
		        }
			}
			
		};
		
		if (googleAPIClient != null) {
            googleAPIClient = null;
        }

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(_activity)	
		   .addConnectionCallbacks(connectionCallbacks)
		   .addOnConnectionFailedListener(onConnectionFailedListener)
		   .addApi(Plus.API)
		   .addScope(Plus.SCOPE_PLUS_LOGIN);

        // The Games scope and API are requested only when the manifest has the Games app id, so
        // the Games calls below depend on this check.
        if (isContainsGoogleGamesAppId(_activity.getApplicationContext())) {
            builder.addScope(Games.SCOPE_GAMES).addApi(Games.API);
        }

        googleAPIClient = builder.build();
		googleAPIClient.connect();
	}

    /**
     * Reads the application's manifest meta-data. When the app has no meta-data bundle, getString
     * on null throws, and the catch turns that, like any other error, into false.
     */
    public static boolean isContainsGoogleGamesAppId(Context context) {
        boolean returnValue = false;

        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;

            String googleGamesAppID = "com.google.android.gms.games.APP_ID";
            String appID = bundle.getString(googleGamesAppID);

            // TextUtils.isEmpty treats a missing key and an empty value alike.
            if (!TextUtils.isEmpty(appID)) {
                Log.v("SYSTEM:", "googleGamesAppID : " + appID);
                returnValue = true;

            } else
                Log.v("SYSTEM:", "Not found " + googleGamesAppID);

        } catch (Exception e) {
            Log.e("SYSTEM:", "Try to check metaData(com.google.android.gms.games.APP_ID) at AndroidManifest.xml.\nbut error : " + e.getMessage());
        }

        Log.v("GLOG:", "returnValue : " + returnValue + "\nisContainsGoogleGamesAppId. end");
        return returnValue;
    }

	public static void disconnectFromGooglePlus() {
		Log.v("SYSTEM:", "disconnectFromGooglePlus Call");
		// Only a connected client is revoked. Otherwise native code hears false at once and the
		// client field is left as it is.
		if (googleAPIClient != null && googleAPIClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(googleAPIClient);

			Plus
			    .AccountApi
			    .revokeAccessAndDisconnect(googleAPIClient)
			    .setResultCallback(
			        new ResultCallback<Status>() {
			            @Override
			            public void onResult(Status status) {
			            	// Runs once the revoke finishes, whatever the Status. Clearing the
			            	// field makes isGameCenterSignOn return false afterwards.
			            	googleAPIClient.disconnect();

                            Log.v("SYSTEM:", "disconnectFromGooglePlus Disconnect");
			            	googleAPIClient = null;
                            disconnectFromGooglePlus_callback(true);
			            }
			        });
		} else {
            Log.v("SYSTEM:", "disconnectFromGooglePlus Disconnect false");
			disconnectFromGooglePlus_callback(false);
		}
	}    	
	
	/* =====================================================================================*/
	/* ===================================== game center ===================================*/
	/* =====================================================================================*/	

    // game center achievements
    public static void showAchievement() {
    	try {
    		if (googleAPIClient != null) {
    			// Both Games screens launch with request code 200. Any exception is reported to
    			// native code as not connected.
    			_activity.startActivityForResult(Games.Achievements.getAchievementsIntent(googleAPIClient), 200);
    		}
		} catch (Exception e) {
			isGameCenterConnected_callback(false);
		}
    }
    
    public static void reportAchievement(String achi) {
    	try {
    		if (googleAPIClient != null) {
    			// Unlock is sent without waiting for a result, and any exception is swallowed, so
    			// the caller gets no feedback.
    			Games.Achievements.unlock(googleAPIClient, achi);
    		}
		} catch (Exception e) {}
    }
    
    // game center Leaderboard
	public static void showLeaderboard() {
		try {
    		if (googleAPIClient != null) {
    			_activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(googleAPIClient), 200);
    		}
		} catch (Exception e) {
            isGameCenterConnected_callback(false);
		}
	}
	
	public static void reportLeaderboard(String category, long score) {
		try {
    		if (googleAPIClient != null) {
    			// Score submission works like the unlock above: sent without waiting, with no
    			// result or error passed back.
    			Games.Leaderboards.submitScore(googleAPIClient, category, score);		
    		}
		} catch (Exception e) {}
	}
}
