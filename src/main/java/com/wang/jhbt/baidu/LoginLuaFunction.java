/*
 * Starts the SDK login from Lua and reports the outcome once to a Lua callback. The callback is
 * held in the registry and login runs on the UI thread. The SDK response is turned into a table on
 * the Lua thread, after which the reference is released.
 */
package com.wang.jhbt.baidu;

import android.app.Activity;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

public class LoginLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		lua = L;
		int idx = 1;
		lua.checkType(idx, LuaType.FUNCTION);
		lua.pushValue(idx);
		final int registryIndex = lua.ref(LUA_REGISTRYINDEX);
		// The SDK calls back on the UI thread; the callback runs on the Lua runtime's thread.
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(lua);
		
		Activity activity = CoronaEnvironment.getCoronaActivity();
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BDGameSDK.login(new IResponse<Void>() {					
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						dispatcher.send(new CoronaRuntimeTask() {
							@Override
							public void executeUsing(CoronaRuntime runtime) {
								// The defaults describe a failure. Any resultCode other than 0
								// gives statusCode 1 with an empty uid and token, while 0 gives
								// statusCode 0 with the logged-in uid and access token.
								int statusCode = 1;
								String uid = "";
								String token = "";
								if (resultCode == 0) {
									uid = BDGameSDK.getLoginUid();
									token = BDGameSDK.getLoginAccessToken();
									statusCode = 0;
								}
						
								lua.rawGet(LUA_REGISTRYINDEX, registryIndex);
								// The function is already on the stack, so dropping the registry
								// entry here frees it without breaking this call.
								lua.unref(LUA_REGISTRYINDEX, registryIndex);
								lua.newTable(0, 3);
								int objIndex = lua.getTop();
								lua.pushInteger(statusCode);
								lua.setField(objIndex, "statusCode");
								lua.pushString(uid);
								lua.setField(objIndex, "uid");
								lua.pushString(token);
								lua.setField(objIndex, "token");
								lua.call(1,0);
							}
						});
					}
				}
				);
			}
			
		});
	    return 0;
	}

	@Override
	public String getName() {		
		return "login";
	}

	private static final int LUA_REGISTRYINDEX = -10000;
	
	private LuaState lua;
	
}
