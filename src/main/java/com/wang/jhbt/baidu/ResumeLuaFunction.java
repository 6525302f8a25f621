/*
 * Registered under the Lua name resume, it posts an empty runnable to the UI thread and returns no
 * values, so a Lua call has no visible effect.
 */
package com.wang.jhbt.baidu;

import android.app.Activity;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class ResumeLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		Activity activity = CoronaEnvironment.getCoronaActivity();
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
			}
			
		});
	    return 0;
	}

	@Override
	public String getName() {
		return "resume";
	}
	
	
}
