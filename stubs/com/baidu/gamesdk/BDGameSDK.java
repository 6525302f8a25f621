// Stand-in for the game platform SDK: no sign-in, billing or float window service. Init answers 0,
// login signs in a stand-in account, pay answers unpaid, gameExit shows an exit dialog; the other
// calls write a Log line. The session-invalid and change-account listeners are kept here, where a
// test or a try can fire them as the server or the float window would.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public final class BDGameSDK {

	private static final String TAG = "BDGameSDK";

	/** The uid of the stand-in account. */
	private static final String UID = "10001";

	/** What login answers: 0 signs in; another code is a sign-in that failed or was cancelled. */
	public static int loginResult = 0;

	/** What pay answers: unpaid. */
	public static int payResult = -1;

	public static IResponse<Void> sessionInvalidListener;

	public static IResponse<Void> changeAccountListener;

	private static String uid;

	private static String accessToken;

	private BDGameSDK() {
	}

	public static void initApplication(Application application) {
		Log.i(TAG, "initApplication");
	}

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
		Log.i(TAG, "init " + setting);
		listener.onResponse(0, "init", null);
	}

	public static void getAnnouncementInfo(Activity activity) {
		Log.i(TAG, "getAnnouncementInfo");
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void login(IResponse<Void> listener) {
		if (loginResult == 0) {
			uid = UID;
			accessToken = UUID.randomUUID().toString();
		}
		Log.i(TAG, "login " + loginResult);
		listener.onResponse(loginResult, "login", null);
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return accessToken;
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> listener) {
		Log.i(TAG, "pay " + order + ": " + payResult);
		listener.onResponse(payResult, payResult == 0 ? "paid" : "unpaid", order);
	}

	public static void gameExit(Activity activity, final OnGameExitListener listener) {
		Log.i(TAG, "gameExit");
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit();
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}

	public static void showFloatView(Activity activity) {
		Log.i(TAG, "showFloatView");
	}

	public static void closeFloatView(Activity activity) {
		Log.i(TAG, "closeFloatView");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void destroy() {
		Log.i(TAG, "destroy");
	}
}
