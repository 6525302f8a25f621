// Stand-in for the Lua bridge's named Java function: a Java function that Lua code calls by name.
package com.naef.jnlua;

public interface NamedJavaFunction {

	/** Reads its arguments from the state's stack, pushes its results, and returns their count. */
	int invoke(LuaState luaState);

	String getName();
}
