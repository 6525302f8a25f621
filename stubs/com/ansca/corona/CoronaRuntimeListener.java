// Stand-in for the Lua game engine's runtime listener, called by CoronaActivity.
package com.ansca.corona;

public interface CoronaRuntimeListener {

	void onLoaded(CoronaRuntime runtime);

	void onStarted(CoronaRuntime runtime);

	void onSuspended(CoronaRuntime runtime);

	void onResumed(CoronaRuntime runtime);

	void onExiting(CoronaRuntime runtime);
}
