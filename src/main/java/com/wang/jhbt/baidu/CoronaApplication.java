/*
 * Starts the game SDK at application level and, once the Corona runtime has loaded its Lua state,
 * installs fourteen Java functions into one global Lua module named liblua. They cover SDK actions
 * such as init, login, pay, exit and the floating toolbar, two statistics calls, and helpers for
 * compression, keys, a process check and the retail id. Each function is reached from Lua under
 * the name its getName returns, prefixed by the module.
 */
package com.wang.jhbt.baidu;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameApplication;
import com.baidu.gamesdk.BDGameSDK;
import com.zendabex.base.CPubKeyLuaFunction;
import com.zendabex.base.CheckProcessLuaFunction;
import com.zendabex.base.GZipCompressLuaFunction;
import com.zendabex.base.GZipDecompressLuaFunction;
import com.zendabex.base.SdkIdLuaFunction;
import com.zendabex.base.ShareKeyLuaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class CoronaApplication extends BDGameApplication {

	private ActivityAdPage adPage;
	private ActivityAnalytics analytics;
	
	public ActivityAdPage getAdPage() {
		return adPage;
	}

	public void setAdPage(ActivityAdPage adPage) {
		this.adPage = adPage;
	}
	
	public ActivityAnalytics getAnalytics() {
		return analytics;
	}

	public void setAnalytics(ActivityAnalytics analytics) {
		this.analytics = analytics;
	}
	
	@Override
	public void onCreate() {		
		// The superclass setup runs first and then the SDK's application init. The runtime
		// listener is added here so that it is already in place when the runtime loads Lua.
		super.onCreate();
		BDGameSDK.initApplication(this);
		CoronaEnvironment.addRuntimeListener(new CoronaRuntimeEventHandler());
	}

	private class CoronaRuntimeEventHandler implements CoronaRuntimeListener {
		@Override
		public void onLoaded(CoronaRuntime runtime) {
			LuaState lua = runtime.getLuaState();
			NamedJavaFunction[] luaFunctions = new NamedJavaFunction[]{	
				// Register wrappers
				new SdkIdLuaFunction(),
				new GZipCompressLuaFunction(),
				new GZipDecompressLuaFunction(),
				new CPubKeyLuaFunction(),
				new ShareKeyLuaFunction(),				
				new CheckProcessLuaFunction(),
				new InitLuaFunction(),
				new LoginLuaFunction(),
				new PayLuaFunction(),						
				new ExitLuaFunction(),
				new ToolbarLuaFunction(),
				new ResumeLuaFunction(),
				// Statistics
				new SPPayFunction(),
				new SPLoginLuaFunction()
			};
			lua.register("liblua", luaFunctions);
			// JNLua's register leaves the module table on the stack, so this single pop keeps the
			// Lua stack balanced after registration.
			lua.pop(1);
		}

		@Override
		public void onStarted(CoronaRuntime runtime) {
			// Called when the runtime starts. Added to satisfy interface
			// 'CoronaRuntimeListener'.
		}

		@Override
		public void onSuspended(CoronaRuntime runtime) {
			// Called when the runtime is suspended. Added to satisfy interface
			// 'CoronaRuntimeListener'.
		}

		@Override
		public void onResumed(CoronaRuntime runtime) {
			// Called when the runtime is resumed. Added to satisfy interface
			// 'CoronaRuntimeListener'.
		}

		@Override
		public void onExiting(CoronaRuntime runtime) {
			// Called when the runtime is exiting. Added to satisfy interface
			// 'CoronaRuntimeListener'.
		}
	}
}
