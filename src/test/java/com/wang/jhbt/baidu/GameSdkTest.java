/*
 * Drives liblua's init, login, pay, exit and toolbar against the BDGameSDK stub, whose static
 * result codes and listeners the tests set or fire directly. Lua callbacks are queued for the
 * runtime, so each test idles the main looper before reading what a callback stored in Lua
 * globals.
 */
package com.wang.jhbt.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameSdkTest extends LuaTestBase {

	/**
	 * The stub's codes are static and outlive a test, so they go back to signed in and unpaid
	 * after each one.
	 */
	@After
	public void unpaid() {
		BDGameSDK.loginResult = 0;
		BDGameSDK.payResult = -1;
	}

	/** Runs the tasks queued for the Lua runtime, whose thread is the main thread here. */
	private static void runtime() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initCallsBackOnAccountChangeAndSessionInvalidation() throws InterruptedException {
		lua("n = 0 liblua.init(function(e) n = n + 1 s = e.statusCode"
				+ " t = luajava.bindClass('java.lang.Thread'):currentThread():getName() end) return ''");
		BDGameSDK.changeAccountListener.onResponse(1, "changed", null);
		// An SDK may call back on a thread of its own; the Lua callback still runs on the runtime's.
		Thread sdk = new Thread(() -> BDGameSDK.sessionInvalidListener.onResponse(0, "invalid", null));
		sdk.start();
		sdk.join();
		// Three responses are fired, yet n must end at 2 and s at 0, and t must name the main
		// thread even for the response fired from another thread.
		BDGameSDK.sessionInvalidListener.onResponse(1, "still valid", null);
		runtime();
		assertEquals("2 0 " + Thread.currentThread().getName(), lua("return n .. ' ' .. s .. ' ' .. t"));
	}

	@Test
	public void loginGivesTheAccount() {
		String login = "liblua.login(function(e) r = e.statusCode .. ' ' .. e.uid .. ' ' .. e.token end) return ''";
		lua(login);
		runtime();
		assertEquals("0 " + BDGameSDK.getLoginUid() + " " + BDGameSDK.getLoginAccessToken(), lua("return r"));
		BDGameSDK.loginResult = 1;
		lua(login);
		runtime();
		// A failed login must still give uid and token as strings, here empty, since concatenating
		// nil would raise a Lua error.
		assertEquals("1  ", lua("return r"));
	}

	@Test
	public void payCallsBackOnlyWhenPaid() {
		String pay = "r = 'none' liblua.pay(600, 'gold', 'x', function(e) r = e.statusCode .. ' ' .. e.orderId .. ' ' .. e.amount end) return ''";
		lua(pay);
		runtime();
		assertEquals("none", lua("return r"));
		BDGameSDK.payResult = 0;
		lua(pay);
		runtime();
		// The order id must be 32 lowercase hex digits and the amount the 600 passed to pay.
		assertTrue(lua("return r").matches("0 [0-9a-f]{32} 600"));
	}

	@Test
	public void exitShowsTheDialog() {
		lua("liblua.exit() return ''");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void toolbarShowsAndClosesTheFloatView() {
		lua("liblua.toolbar(1) return ''");
		assertTrue(logs("BDGameSDK").contains("showFloatView"));
		lua("liblua.toolbar(0) return ''");
		assertTrue(logs("BDGameSDK").contains("closeFloatView"));
	}
}
