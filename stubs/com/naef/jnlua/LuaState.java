// Stand-in for the Lua bridge's state: a Lua 5.1 style value stack over LuaJ, which does the Lua
// work. Index 1..n are the current Java call's arguments, a negative index counts from the top and
// -10000 is the registry. A Java function called from Lua gets its own frame.
package com.naef.jnlua;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LuaState {

	private static final int REGISTRYINDEX = -10000;

	private final Globals globals = JsePlatform.standardGlobals();

	private final LuaTable registry = new LuaTable();

	private final List<LuaValue> stack = new ArrayList<LuaValue>();

	/** Where the current frame starts in the stack. */
	private int base;

	private int lastRef;

	/** Loads a chunk of Lua text and pushes it as a function. */
	public void load(InputStream inputStream, String chunkname) {
		push(globals.load(inputStream, "@" + chunkname, "t", globals));
	}

	/** Makes the global table moduleName of the functions, and leaves it on the stack. */
	public void register(String moduleName, NamedJavaFunction[] functions) {
		LuaTable module = new LuaTable();
		for (NamedJavaFunction function : functions) {
			module.set(function.getName(), wrap(function));
		}
		globals.set(moduleName, module);
		push(module);
	}

	/** Calls the function below the nargs arguments on the top, and pushes nresults results (-1 for all). */
	public void call(int nargs, int nresults) {
		int function = stack.size() - nargs - 1;
		List<LuaValue> frame = stack.subList(function, stack.size());
		LuaValue[] args = frame.subList(1, frame.size()).toArray(new LuaValue[nargs]);
		LuaValue callee = frame.get(0);
		frame.clear();
		Varargs results = callee.invoke(LuaValue.varargsOf(args));
		int count = nresults < 0 ? results.narg() : nresults;
		for (int i = 1; i <= count; i++) {
			push(results.arg(i));
		}
	}

	public int getTop() {
		return stack.size() - base;
	}

	public void pop(int count) {
		stack.subList(stack.size() - count, stack.size()).clear();
	}

	public void pushValue(int index) {
		push(get(index));
	}

	public void pushInteger(int n) {
		push(LuaValue.valueOf(n));
	}

	public void pushString(String s) {
		push(s == null ? LuaValue.NIL : LuaValue.valueOf(s));
	}

	public void newTable(int arrayCount, int recordCount) {
		push(new LuaTable(arrayCount, recordCount));
	}

	/** Sets table[key] to the value on the top, and pops it. */
	public void setField(int index, String key) {
		LuaValue table = get(index);
		table.set(key, pop());
	}

	/** Pops the top value into the table at index, and returns the new key it is stored under. */
	public int ref(int index) {
		LuaValue table = get(index);
		table.rawset(++lastRef, pop());
		return lastRef;
	}

	public void unref(int index, int reference) {
		get(index).rawset(reference, LuaValue.NIL);
	}

	public void rawGet(int index, int key) {
		push(get(index).rawget(key));
	}

	public void checkType(int index, LuaType type) {
		String expected = type.name().toLowerCase();
		if (!get(index).typename().equals(expected)) {
			throw argError(index, expected);
		}
	}

	public String checkString(int index) {
		LuaValue value = get(index);
		if (!value.isstring()) {
			throw argError(index, "string");
		}
		return value.tojstring();
	}

	public int checkInteger(int index) {
		return (int) checkNumber(index);
	}

	public double checkNumber(int index) {
		LuaValue number = get(index).tonumber();
		if (number.isnil()) {
			throw argError(index, "number");
		}
		return number.todouble();
	}

	private LuaError argError(int index, String expected) {
		return new LuaError("bad argument #" + index + " (" + expected + " expected, got "
				+ get(index).typename() + ")");
	}

	private LuaValue get(int index) {
		if (index == REGISTRYINDEX) {
			return registry;
		}
		int i = index > 0 ? base + index - 1 : stack.size() + index;
		return i >= base && i < stack.size() ? stack.get(i) : LuaValue.NIL;
	}

	private void push(LuaValue value) {
		stack.add(value);
	}

	private LuaValue pop() {
		return stack.remove(stack.size() - 1);
	}

	/** A Lua function that runs the Java function in a frame of its own, its arguments at 1..n. */
	private LuaValue wrap(final NamedJavaFunction function) {
		return new VarArgFunction() {
			@Override
			public Varargs invoke(Varargs args) {
				int callerBase = base;
				base = stack.size();
				try {
					for (int i = 1; i <= args.narg(); i++) {
						push(args.arg(i));
					}
					int count = function.invoke(LuaState.this);
					LuaValue[] results = new LuaValue[count];
					for (int i = 0; i < count; i++) {
						results[i] = LuaState.this.get(i - count);
					}
					return LuaValue.varargsOf(results);
				} finally {
					stack.subList(base, stack.size()).clear();
					base = callerBase;
				}
			}
		};
	}
}
