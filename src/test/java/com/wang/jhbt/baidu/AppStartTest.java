/*
 * Checks what launching LuaActivity leaves behind: the names in the global liblua table, the SDK
 * and analytics calls made on start and through the lifecycle, the retail id, a gzip round trip
 * and Lua argument errors.
 */
package com.wang.jhbt.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class AppStartTest extends LuaTestBase {

	@Test
	public void startRegistersEveryFunction() {
		// The Lua sorts the keys of liblua and joins them with spaces, so a new function must be
		// added to this text in sorted place.
		assertEquals("checkProcess exit getRetailId gzipCompress gzipDecompress init login pay pubKey"
				+ " resume shareKey spLogin spPay toolbar",
				lua("local t = {} for k in pairs(liblua) do t[#t + 1] = k end table.sort(t) return table.concat(t, ' ')"));
	}

	@Test
	public void startAndLifecycleReachTheSdks() {
		assertTrue(logs("BDGameSDK").containsAll(List.of("initApplication", "getAnnouncementInfo", "onResume")));
		assertTrue(logs("UMGameAgent").containsAll(List.of("init", "updateOnlineConfig", "onResume")));
		assertTrue(logs("ActivityAnalytics").contains("onResume"));
		controller.pause().stop().destroy();
		assertTrue(logs("BDGameSDK").containsAll(List.of("onPause", "destroy")));
		assertTrue(logs("UMGameAgent").contains("onPause"));
		assertTrue(logs("ActivityAdPage").contains("onStop"));
	}

	@Test
	public void getRetailIdReadsTheManifest() {
		assertEquals("1", lua("return liblua.getRetailId()"));
	}

	@Test
	public void gzipRoundTrip() {
		// A gzip stream starts with the bytes 1f 8b 08, which Base64 writes as H4sI, so this
		// checks for Base64 text of a gzip stream.
		assertTrue(lua("return liblua.gzipCompress('hello hello hello')").startsWith("H4sI"));
		assertEquals("hello hello hello", lua("return liblua.gzipDecompress(liblua.gzipCompress('hello hello hello'))"));
	}

	@Test
	public void wrongArgumentRaisesLuaError() {
		// The message comes from LuaState.argError, whose number is the argument's index in the
		// Java function's frame, so toolbar's first and pay's fourth argument are the ones
		// rejected.
		assertTrue(lua("return select(2, pcall(liblua.toolbar, 'x'))").contains("bad argument #1"));
		assertTrue(lua("return select(2, pcall(liblua.pay, 600, 'gold', 'x'))").contains("bad argument #4"));
	}
}
