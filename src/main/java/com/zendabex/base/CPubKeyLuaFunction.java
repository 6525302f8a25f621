/*
 * Gives Lua the public key string from OpenSSL.getPublicKey as one result. If that call throws,
 * the trace is printed and nothing is pushed.
 */
package com.zendabex.base;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CPubKeyLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		try {
			String key = OpenSSL.getPublicKey();
			L.pushString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    return 1;  /* number of results */
	}

	@Override
	public String getName() {
		return "pubKey";
	}

}
