// Stand-in for the Lua game engine's task dispatcher: it queues tasks for the thread that runs the
// Lua state, which in this stand-in is the main thread, where CoronaActivity runs the game's Lua.
package com.ansca.corona;

import android.os.Handler;
import android.os.Looper;

import com.naef.jnlua.LuaState;

public class CoronaRuntimeTaskDispatcher {

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final CoronaRuntime runtime;

	public CoronaRuntimeTaskDispatcher(LuaState luaState) {
		runtime = new CoronaRuntime(luaState);
	}

	public void send(final CoronaRuntimeTask task) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				task.executeUsing(runtime);
			}
		});
	}
}
