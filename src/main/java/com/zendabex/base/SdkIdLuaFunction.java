/*
 * Returns to Lua, under the name getRetailId, the integer meta-data value retail_id from the app's
 * manifest.
 */
package com.zendabex.base;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

public class SdkIdLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		int sdkId = 0;
		Activity activity = CoronaEnvironment.getCoronaActivity();
		try {
			ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			// If the package lookup fails, sdkId stays 0, and a missing key also reads as 0. With
			// meta-data retail_id set to 12, Lua gets 12.
			sdkId = appInfo.metaData.getInt("retail_id");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		L.pushInteger(sdkId);
	    return 1;  /* number of results */
	}

	@Override
	public String getName() {
		return "getRetailId";
	}

}
