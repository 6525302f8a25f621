/*
 * Starts an SDK payment from Lua and answers a Lua callback only when the payment succeeds. The
 * arguments are the price in cents, the product name, extra info passed through to the order, and
 * the callback. A random order id is made on the UI thread and returned to Lua together with the
 * amount.
 */
package com.wang.jhbt.baidu;

import android.app.Activity;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

import java.util.UUID;

public class PayLuaFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {	
		lua = L;
		// All arguments are checked in order before anything is scheduled, so a wrong type raises
		// a Lua error and no order is created.
		final int amount = lua.checkInteger(1);
		final String productName = lua.checkString(2);
		final String cusInfo = lua.checkString(3);
		int idx = 4;
		lua.checkType(idx, LuaType.FUNCTION);
		lua.pushValue(idx);
		// Released when the SDK answers, whether or not the payment succeeds.
		final int registryIndex = lua.ref(LUA_REGISTRYINDEX);
		// The SDK calls back on the UI thread; the callback runs on the Lua runtime's thread.
		final CoronaRuntimeTaskDispatcher dispatcher = new CoronaRuntimeTaskDispatcher(lua);

		Activity activity = CoronaEnvironment.getCoronaActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {				
				final PayOrderInfo order = new PayOrderInfo();
		        // A random UUID with its four dashes removed gives a 32-character hex order id.
		        final String orderId = UUID.randomUUID().toString().replace("-","");
		        order.setCooperatorOrderSerial(orderId); 
		        order.setProductName(productName);
		        // The amount is taken as cents: an amount of 600 becomes a total price of 600
		        // cents.
		        order.setTotalPriceCent(amount);
		        order.setRatio(10);
		        order.setExtInfo(cusInfo);
		        
		        final String serverUrl = ""; 
		        BDGameSDK.pay(order,serverUrl, new IResponse<PayOrderInfo>(){
		             
		            @Override  
		            public void onResponse(int resultCode, String resultDesc,  
		                PayOrderInfo extraData) {  
		               dispatcher.send(new CoronaRuntimeTask() {
		            	   @Override
		            	   public void executeUsing(CoronaRuntime runtime) {
				               // On success the callback gets a table with statusCode 0, the
				               // orderId and the amount. On any other resultCode the reference is
				               // only released and the Lua callback is never called.
				               if(resultCode == 0){  
				            	   // 支付流程成功  
		            	   
				            	   lua.rawGet(LUA_REGISTRYINDEX, registryIndex);
				            	   lua.unref(LUA_REGISTRYINDEX, registryIndex);
				            	   lua.newTable(0, 3);
				            	   int objIndex = lua.getTop();
				            	   lua.pushInteger(0);
				            	   lua.setField(objIndex, "statusCode");
				            	   lua.pushString(orderId);
				            	   lua.setField(objIndex, "orderId");
				            	   lua.pushInteger(amount);
				            	   lua.setField(objIndex, "amount");
		            	   
				            	   lua.call(1,0);
				               } else {
				            	   lua.unref(LUA_REGISTRYINDEX, registryIndex);
				               }
		            	   }
		               });
		            }  
		        });  
			}
		});
	    return 0;
	}

	@Override
	public String getName() {
		return "pay";
	}

	private static final int LUA_REGISTRYINDEX = -10000;
	
	private LuaState lua;
}
