// Stand-in for the game platform SDK's application class.
package com.baidu.gamesdk;

import android.app.Application;

public class BDGameApplication extends Application {
}
