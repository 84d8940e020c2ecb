/*
 * Provides static device helpers for vibration, the app's version name and absolute storage paths.
 * Every call reads the one Context stored by setContext, so setContext has to run before any other
 * method here.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.Log;

public class DeviceHelper {
	
	private static Context _context;

    public static void setContext(Context context) {        
        _context = context;
    }
    
    /**
     * The pattern alternates off and on durations in milliseconds, and repeat is the index in the
     * pattern to loop back to, or -1 to play it once.
     */
    public static void  vibrate(long pattern[], int repeat) {
    	Vibrator vibrator = (Vibrator) _context.getSystemService(Context.VIBRATOR_SERVICE);	 
    	vibrator.vibrate(pattern, repeat);
    }
    
    public static void vibrate(long milliSeconds) {
    	Log.d("cocos", "Vib : " + milliSeconds);
    	Vibrator vibrator = (Vibrator) _context.getSystemService(Context.VIBRATOR_SERVICE);	 
    	vibrator.vibrate(milliSeconds);
    }
    
    public static String version() {
    	PackageInfo pinfo;
    	try {
			// Looks up this app's own package with no extra flags, since only versionName is
			// needed.
			pinfo = _context.getPackageManager().getPackageInfo(_context.getPackageName(),0);
			return pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		// Reached only when the package lookup throws, so callers get an empty string instead of
		// an exception.
		return "";
    }
    
    // dir codes come from native side: 16 = internal files, 32 and 153 = internal cache
    public static String getRootDir(int dir) {
    	String path = "";
    	switch (dir) {
    	case 16:
    		path = _context.getFilesDir().getAbsolutePath();
    		break;
    	case 32:
    		path = _context.getCacheDir().getAbsolutePath();
    		break;
    	case 153:
    		path = _context.getCacheDir().getAbsolutePath();
    		break;
    	// Any other code falls through and returns the empty path.
    	default :
    		break;
    	}
    	return path;
    }

}
