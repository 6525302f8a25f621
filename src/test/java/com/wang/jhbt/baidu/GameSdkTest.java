package com.wang.jhbt.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameSdkTest extends LuaTestBase {

	@After
	public void unpaid() {
		BDGameSDK.loginResult = 0;
		BDGameSDK.payResult = -1;
	}

	@Test
	public void initCallsBackOnAccountChangeAndSessionInvalidation() {
		lua("n = 0 liblua.init(function(e) n = n + 1 s = e.statusCode end) return ''");
		BDGameSDK.changeAccountListener.onResponse(1, "changed", null);
		BDGameSDK.sessionInvalidListener.onResponse(0, "invalid", null);
		BDGameSDK.sessionInvalidListener.onResponse(1, "still valid", null);
		assertEquals("2 0", lua("return n .. ' ' .. s"));
	}

	@Test
	public void loginGivesTheAccount() {
		String login = "liblua.login(function(e) r = e.statusCode .. ' ' .. e.uid .. ' ' .. e.token end) return r";
		String result = lua(login);
		assertEquals("0 " + BDGameSDK.getLoginUid() + " " + BDGameSDK.getLoginAccessToken(), result);
		BDGameSDK.loginResult = 1;
		assertEquals("1  ", lua(login));
	}

	@Test
	public void payCallsBackOnlyWhenPaid() {
		String pay = "r = 'none' liblua.pay(600, 'gold', 'x', function(e) r = e.statusCode .. ' ' .. e.orderId .. ' ' .. e.amount end) return r";
		assertEquals("none", lua(pay));
		BDGameSDK.payResult = 0;
		assertTrue(lua(pay).matches("0 [0-9a-f]{32} 600"));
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
