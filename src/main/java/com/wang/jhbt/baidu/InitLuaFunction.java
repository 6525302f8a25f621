/*
 * Lets Lua register one callback that hears about two SDK account events: an invalid session and
 * an account switch from the floating window. The Lua function is pinned in the registry, and both
 * SDK listeners are then set on the UI thread. Each event is passed back to the Lua thread through
 * a task dispatcher, and the callback receives a table whose statusCode is 0.
 */
package com.wang.jhbt.baidu;

import android.app.Activity;
import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class InitLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {				
		Log.i("TAG", "init");				
		lua = L;		
		int idx = 1;
		// Argument 1 must be a function. A copy is pushed, and ref pops that copy and stores it in
		// the registry under a new integer key.
		lua.checkType(idx, LuaType.FUNCTION);
		lua.pushValue(idx);
		final int registryIndex = lua.ref(LUA_REGISTRYINDEX);
		// The SDK calls back on the UI thread; the callbacks run on the Lua runtime's thread.
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(lua);
		
		Activity activity = CoronaEnvironment.getCoronaActivity();
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {				
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						int statusCode = 0;
						// Only a resultCode of 0 is forwarded to Lua; any other session result is
						// dropped.
						if (resultCode == 0) {
							Log.i("TAG", resultDesc);
							
							dispatcher.send(new CoronaRuntimeTask() {
								@Override
								public void executeUsing(CoronaRuntime runtime) {
									lua.rawGet(LUA_REGISTRYINDEX, registryIndex);
									lua.newTable(0, 1);
									int objIndex = lua.getTop();
									lua.pushInteger(statusCode);
									lua.setField(objIndex, "statusCode");
									lua.call(1,0);
								}
							});
						}
					}
				});
				
				BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {					
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {		
						int statusCode = 0;
						// Every account-switch response is forwarded, whatever its resultCode. The
						// registry reference is never released, so each later event calls the same
						// Lua function again.
						dispatcher.send(new CoronaRuntimeTask() {
							@Override
							public void executeUsing(CoronaRuntime runtime) {
								lua.rawGet(LUA_REGISTRYINDEX, registryIndex);
								lua.newTable(0, 1);
								int objIndex = lua.getTop();
								lua.pushInteger(statusCode);
								lua.setField(objIndex, "statusCode");
								lua.call(1,0);
							}
						});
						
					}
				});
			}
		});
	    return 0;
	}

	@Override
	public String getName() {
		return "init";
	}
	
	private static final int LUA_REGISTRYINDEX = -10000;

	private LuaState lua;
}
