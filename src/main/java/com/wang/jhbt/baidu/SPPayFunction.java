/*
 * Reports a payment to UMGameAgent from two Lua numbers, the price and the coin amount, with 2 as
 * a fixed third argument.
 */
package com.wang.jhbt.baidu;

import com.naef.jnlua.LuaState;
import com.naef.jnlua.NamedJavaFunction;
import com.umeng.analytics.game.UMGameAgent;

public class SPPayFunction implements NamedJavaFunction {

	@Override
	public int invoke(LuaState L) {
		double price = L.checkNumber(1);
		double coin = L.checkNumber(2);
		
		UMGameAgent.pay(price, coin, 2);
		
		return 0;
	}

	@Override
	public String getName() {
		return "spPay";
	}

}
