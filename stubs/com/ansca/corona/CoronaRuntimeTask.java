// Stand-in for the Lua game engine's runtime task: work that a CoronaRuntimeTaskDispatcher runs on
// the runtime's thread.
package com.ansca.corona;

public interface CoronaRuntimeTask {

	void executeUsing(CoronaRuntime runtime);
}
