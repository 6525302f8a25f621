/*
 * Fakes a running service through Robolectric's ActivityManager shadow and checks what
 * liblua.checkProcess answers for a JSON list of processName and msgName pairs.
 */
package com.wang.jhbt.baidu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import org.junit.Test;

public class CheckProcessTest extends LuaTestBase {

	/**
	 * Replaces the whole list of running services with one entry, so after running("com.b") the
	 * process com.a is no longer listed.
	 */
	private void running(String process) {
		ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
		service.process = process;
		ActivityManager manager = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setServices(List.of(service));
	}

	@Test
	public void answersTheFirstListedNameOfARunningProcess() {
		running("com.a");
		assertEquals("A", lua("return liblua.checkProcess('[{\"processName\":\"com.a\",\"msgName\":\"A\"},{\"processName\":\"com.a\",\"msgName\":\"B\"}]')"));
		running("com.b");
		assertEquals("", lua("return liblua.checkProcess('[{\"processName\":\"com.a\",\"msgName\":\"A\"}]')"));
	}

	@Test
	public void textThatIsNotJsonIsCaught() {
		// pcall giving true means text that is not JSON is handled inside checkProcess rather than
		// raised to Lua.
		assertEquals("true", lua("return tostring(pcall(liblua.checkProcess, 'not json'))"));
	}
}
