// Stand-in for the game platform SDK's exit listener, called when the player confirms the exit.
package com.baidu.gamesdk;

public interface OnGameExitListener {

	void onGameExit();
}
