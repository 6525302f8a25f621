// Stand-in for the Lua bridge's value types, with the one that the project checks for.
package com.naef.jnlua;

public enum LuaType {
	FUNCTION
}
