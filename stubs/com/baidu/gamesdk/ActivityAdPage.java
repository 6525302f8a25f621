// Stand-in for the game platform SDK's ad page: no ads; each call writes a Log line.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {

	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {
		Log.i("ActivityAdPage", "new");
	}

	public void onResume() {
		Log.i("ActivityAdPage", "onResume");
	}

	public void onStop() {
		Log.i("ActivityAdPage", "onStop");
	}
}
