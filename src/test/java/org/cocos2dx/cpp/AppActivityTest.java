/*
 * Robolectric tests that build AppActivity through its create lifecycle, which binds the static
 * helpers to that activity. They then check DeviceHelper's vibration, version and root-directory
 * answers against shadowed system state, and check GAILogger's hits as the analytics plug-in stub
 * logs them.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private Activity activity;
    private ShadowVibrator vibrator;

    @Before
    public void start() {
        // Each test gets a new activity, so DeviceHelper points at it and the shadow vibrator read
        // later belongs to that activity.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        vibrator = shadowOf(activity.getSystemService(Vibrator.class));
    }

    @Test
    public void startsAsTheLauncherAndHandsItselfOn() {
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(activity.getFilesDir().getAbsolutePath(), DeviceHelper.getRootDir(16));
    }

    @Test
    public void vibratesForTheGivenTime() {
        DeviceHelper.vibrate(300);
        assertEquals(300, vibrator.getMilliseconds());
    }

    @Test
    public void vibratesThePatternWithItsRepeatIndex() {
        long[] pattern = {0, 100, 50, 200};
        DeviceHelper.vibrate(pattern, 1);
        assertArrayEquals(pattern, vibrator.getPattern());
        assertEquals(1, vibrator.getRepeat());
    }

    @Test
    public void versionIsTheManifestVersionName() {
        // Must equal the versionName of the manifest that Robolectric loads.
        assertEquals("1.0", DeviceHelper.version());
    }

    @Test
    public void rootDirFollowsTheNativeCode() {
        String cache = activity.getCacheDir().getAbsolutePath();
        // The expected mapping is that 32 and 153 give the cache dir, 16 the files dir and 64 an
        // empty string; any change to DeviceHelper.getRootDir must keep these pairs.
        assertEquals(cache, DeviceHelper.getRootDir(32));
        assertEquals(cache, DeviceHelper.getRootDir(153));
        assertEquals("", DeviceHelper.getRootDir(64));
    }

    @Test
    public void analyticsHitsReachThePlugin() {
        GAILogger.logScreen("shop");
        GAILogger.logEvent("stage", "clear", "3", 120);
        // Hits come back in the order they were logged, and their text follows the stub's message
        // format.
        var hits = ShadowLog.getLogsForTag("PluginGoogleAnalytics");
        assertEquals("screen shop", hits.get(0).msg);
        assertEquals("event stage clear 3 120", hits.get(1).msg);
    }
}
