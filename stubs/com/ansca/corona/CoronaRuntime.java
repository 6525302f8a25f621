// Stand-in for the Lua game engine's runtime: it holds the Lua state that the game runs in.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

public class CoronaRuntime {

	private final LuaState luaState;

	CoronaRuntime(LuaState luaState) {
		this.luaState = luaState;
	}

	public LuaState getLuaState() {
		return luaState;
	}
}
