/*
 * Lets Lua close the game through the SDK's exit flow on the UI thread. When the SDK reports the
 * exit, the SDK is released and the process ends.
 */
package com.wang.jhbt.baidu;

import android.app.Activity;

import com.ansca.corona.CoronaEnvironment;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.OnGameExitListener;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class ExitLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		Activity activity = CoronaEnvironment.getCoronaActivity();
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Activity activity = CoronaEnvironment.getCoronaActivity();
				BDGameSDK.gameExit(activity, new OnGameExitListener(){

					@Override
					public void onGameExit() {
						BDGameSDK.destroy();
						// Exit code 0 stops the whole process, so nothing after this SDK callback
						// runs.
						System.exit(0);
					}}
				);
			}
		});
		return 0;
	}

	@Override
	public String getName() {
		return "exit";
	}
	
}
