package com.wang.jhbt.baidu;

/**
 * Holds the app id and key that LuaActivity copies into the SDK settings.
 */
public class Keys {
	public static String AppKey = "YOUR_APP_KEY";
	
	public static int AppId = 7028450; 
}
