/*
 * Runs Lua against the launched activity and checks the analytics stub's log lines; spPay(6, 60)
 * must log its numbers as doubles with source 2, and spLogin without a uid must fail as a Lua
 * error.
 */
package com.wang.jhbt.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class AnalyticsTest extends LuaTestBase {

	@Test
	public void spPayAndSpLoginReachTheAnalytics() {
		lua("liblua.spPay(6, 60) liblua.spLogin('42') return ''");
		assertTrue(logs("UMGameAgent").containsAll(List.of("pay 6.0 60.0 2", "onProfileSignIn BAIDU 42")));
	}

	@Test
	public void spLoginWithoutUidRaisesLuaError() {
		assertEquals("false", lua("return tostring(pcall(liblua.spLogin))"));
	}
}
