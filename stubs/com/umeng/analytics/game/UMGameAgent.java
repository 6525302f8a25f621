// Stand-in for Umeng game analytics: no analytics service; each call writes a Log line with its
// arguments.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Holds no state, so calls in any order or before init just log.
 */
public final class UMGameAgent {

	private static final String TAG = "UMGameAgent";

	private UMGameAgent() {
	}

	public static void setDebugMode(boolean debugMode) {
		Log.i(TAG, "setDebugMode " + debugMode);
	}

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onProfileSignIn(String provider, String uid) {
		Log.i(TAG, "onProfileSignIn " + provider + " " + uid);
	}

	public static void pay(double money, double coin, int source) {
		Log.i(TAG, "pay " + money + " " + coin + " " + source);
	}
}
