/*
 * Registers a runtime listener before the activity is built, so each test gets the LuaState the
 * activity's code uses, runs Lua chunks in it, and reads log lines by tag from Robolectric's
 * captured log.
 */
package com.wang.jhbt.baidu;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.naef.jnlua.LuaState;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches LuaActivity as Android does, and runs Lua through the runtime's LuaState. */
@RunWith(RobolectricTestRunner.class)
public abstract class LuaTestBase {

	protected ActivityController<LuaActivity> controller;

	private LuaState lua;

	@Before
	public void launch() {
		// This must come before setup, because onLoaded fires inside onCreate; added later, lua
		// would stay null.
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeListener() {
			@Override
			public void onLoaded(CoronaRuntime runtime) {
				lua = runtime.getLuaState();
			}

			@Override
			public void onStarted(CoronaRuntime runtime) {
			}

			@Override
			public void onSuspended(CoronaRuntime runtime) {
			}

			@Override
			public void onResumed(CoronaRuntime runtime) {
			}

			@Override
			public void onExiting(CoronaRuntime runtime) {
			}
		});
		controller = Robolectric.buildActivity(LuaActivity.class).setup();
	}

	/** Runs a chunk of Lua and returns its result as text. */
	protected String lua(String chunk) {
		// load pushes the compiled chunk and call(0, 1) replaces it with exactly one result, which
		// checkString reads from the top and pop removes, leaving the stack as it was.
		lua.load(new ByteArrayInputStream(chunk.getBytes()), "test");
		lua.call(0, 1);
		String result = lua.checkString(-1);
		lua.pop(1);
		return result;
	}

	protected static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
