// Stand-in for the Lua game engine's environment: it keeps the runtime listeners and the current
// activity. The engine itself is not part of this project.
package com.ansca.corona;

import java.util.ArrayList;
import java.util.List;

public final class CoronaEnvironment {

	static final List<CoronaRuntimeListener> listeners = new ArrayList<CoronaRuntimeListener>();

	static CoronaActivity activity;

	private CoronaEnvironment() {
	}

	public static void addRuntimeListener(CoronaRuntimeListener listener) {
		listeners.add(listener);
	}

	public static CoronaActivity getCoronaActivity() {
		return activity;
	}
}
