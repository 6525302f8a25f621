/*
 * Reports a player sign-in to UMGameAgent, tagged with a fixed provider label and the uid that Lua
 * passes as argument 1.
 */
package com.wang.jhbt.baidu;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.umeng.analytics.game.UMGameAgent;

public class SPLoginLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		String uid = L.checkString(1);
		UMGameAgent.onProfileSignIn("BAIDU",uid);
		
		return 0;
	}

	@Override
	public String getName() {
		return "spLogin";
	}

}
