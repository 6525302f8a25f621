package com.wang.jhbt.baidu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the app as Android would: launches LuaActivity, whose engine runs the Lua file named by
 * -Dcorona.main, lets the main thread run until idle, and closes the activity.
 * Run: mvn -q test -Dtest=Start -Dcorona.main=main.lua
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		try (ActivityController<LuaActivity> controller = Robolectric.buildActivity(LuaActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
