/*
 * Shows or hides the SDK's floating window on the UI thread, depending on one integer passed from
 * Lua.
 */
package com.wang.jhbt.baidu;

import android.app.Activity;
import android.util.Log;

import com.ansca.corona.CoronaEnvironment;
import com.baidu.gamesdk.BDGameSDK;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class ToolbarLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		// The integer is read before posting, because the runnable only sees this captured value
		// and never the Lua stack.
		final int typeId = L.checkInteger(1);
		
		Activity activity = CoronaEnvironment.getCoronaActivity();
		activity.runOnUiThread(new Runnable() {						
			@Override
			public void run() {
				Log.i("TAG", "toolbar:" +String.valueOf(typeId));
				Activity ctx = CoronaEnvironment.getCoronaActivity();
				// Only the value 1 shows the window; 0, 2 or any other value closes it.
				if(typeId == 1) {
					BDGameSDK.showFloatView(ctx);
				} else {
					BDGameSDK.closeFloatView(ctx);
				}
			}
		});
		return 0;
	}

	@Override
	public String getName() {
		return "toolbar";
	}

}
