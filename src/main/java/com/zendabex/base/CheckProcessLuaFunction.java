/*
 * Takes a JSON array of processName and msgName pairs from Lua. It returns the msgName of the
 * first listed process found among the running services, or an empty string if none matches.
 */
package com.zendabex.base;

import android.app.ActivityManager;
import android.content.Context;

import com.ansca.corona.CoronaEnvironment;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckProcessLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		try {
			Context ctx = CoronaEnvironment.getCoronaActivity();
			
			Map<String,String> msgNames = new HashMap<String,String>();
			String jsonStr = L.checkString(1);
			JSONArray jsonArray = new JSONArray(jsonStr);
			for ( int i=0; i<jsonArray.length();i++){
				JSONObject obj = jsonArray.getJSONObject(i);
				String processName = obj.getString("processName");
				String appName = obj.getString("msgName");
				// When a processName appears twice, the first pair wins: entries a then b for the
				// same process keep a.
				if (!msgNames.containsKey(processName)) {
					msgNames.put(processName, appName);
				}
			}
			
			String msgName = "";
			ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			// At most 50 running services are checked, in the order ActivityManager returns them,
			// and the loop stops at the first match.
			List<ActivityManager.RunningServiceInfo> serviceLst = am.getRunningServices(50);
			for (ActivityManager.RunningServiceInfo info : serviceLst){
				if (msgNames.containsKey(info.process)) {
					msgName = msgNames.get(info.process);
					break;
				}
			}
			
			L.pushString(msgName);
			return 1;

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when parsing or the service lookup throws, so Lua then gets no result.
		return 0;
	}

	@Override
	public String getName() {
		return "checkProcess";
	}
}
