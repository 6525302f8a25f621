/*
 * Passes the server public key string from Lua to OpenSSL.getSharedKey and returns the shared key
 * string, or no result if that call throws.
 */
package com.zendabex.base;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class ShareKeyLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		try {
			String serverPubKey = L.checkString(1);
			String sharekeystr = OpenSSL.getSharedKey(serverPubKey);
			L.pushString(sharekeystr);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return 1;  /* number of results */
	}

	@Override
	public String getName() {
		return "shareKey";
	}

}
