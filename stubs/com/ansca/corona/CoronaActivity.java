// Stand-in for the Lua game engine's activity: no renderer. It makes the runtime, tells the
// listeners, and runs the game's main Lua file named by the system property "corona.main".
package com.ansca.corona;

import android.app.Activity;
import android.os.Bundle;

import com.naef.jnlua.LuaState;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CoronaActivity extends Activity {

	private CoronaRuntime runtime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CoronaEnvironment.activity = this;
		runtime = new CoronaRuntime(new LuaState());
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onLoaded(runtime);
		}
		// The main Lua file is read from a disk path given by a system property, and onStarted
		// fires before it runs; Corona's own activity runs the main.lua packaged with the app.
		final String main = System.getProperty("corona.main");
		if (main != null) {
			new CoronaRuntimeTaskDispatcher(runtime.getLuaState()).send(new CoronaRuntimeTask() {
				@Override
				public void executeUsing(CoronaRuntime runtime) {
					LuaState lua = runtime.getLuaState();
					try (InputStream in = new FileInputStream(main)) {
						lua.load(in, main);
					} catch (IOException e) {
						throw new RuntimeException(e);
					}
					lua.call(0, 0);
				}
			});
		}
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onStarted(runtime);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onResumed(runtime);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onSuspended(runtime);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (CoronaRuntimeListener listener : CoronaEnvironment.listeners) {
			listener.onExiting(runtime);
		}
	}
}
