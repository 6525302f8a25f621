// Stand-in for the game platform SDK's settings: app id, app key and orientation.
package com.baidu.gamesdk;

public class BDGameSDKSetting {

	public enum Orientation {
		PORTRAIT
	}

	private int appId;
	private String appKey;
	private Orientation orientation;

	public void setAppID(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	@Override
	public String toString() {
		return "appId=" + appId + " appKey=" + appKey + " orientation=" + orientation;
	}
}
