/*
 * Runs the Corona activity and ties the game SDK, its ad page, its analytics and UMGameAgent to
 * the activity's lifecycle. onCreate initializes each of them, onResume and onPause forward to
 * them, and onDestroy stops the ad page and releases the SDK.
 */
package com.wang.jhbt.baidu;

import android.os.Bundle;
import android.util.Log;

import com.ansca.corona.CoronaActivity;
import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.umeng.analytics.game.UMGameAgent;

public class LuaActivity extends CoronaActivity {

	private ActivityAdPage adPage;
	private ActivityAnalytics analytics;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The SDK is set up with the app id and key from Keys and a portrait orientation.
		BDGameSDKSetting setting = new BDGameSDKSetting();
        setting.setAppID(Keys.AppId);
        setting.setAppKey(Keys.AppKey);
        setting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        
        BDGameSDK.init(this, setting, new IResponse<Void>(){  
                  
            @Override  
            public void onResponse(int resultCode, String resultDesc,  
                    Void extraData) {  
                Log.i("TAG", "code:" + String.valueOf(resultCode));
                // Only code 0 leads on to fetching the announcement, which is posted to the UI
                // thread. Every other code is logged and ignored.
                switch (resultCode) {  
                case 0:  
                    runOnUiThread(new Runnable() {                  
                        @Override  
                        public void run() {
                        	BDGameSDK.getAnnouncementInfo(LuaActivity.this);  
                        }  
                  
                    });  
                    break;  
                default:  
                    break;  
                }  
            }  
        }); 
        
		adPage = new ActivityAdPage(this, new ActivityAdPage.Listener() {            
            @Override  
            public void onClose() {  
           }  
        });
		
		// Both adPage and analytics are created here, before onResume can run, because onResume
		// calls into them without a null check.
		analytics = new ActivityAnalytics(this);
		
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(this);
		UMGameAgent.updateOnlineConfig(this);
	}

	@Override
	protected void onResume(){
		super.onResume();
		
		analytics.onResume();
		adPage.onResume();
		BDGameSDK.onResume(this); 
		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause(){
		super.onPause();
		
		analytics.onPause();
		BDGameSDK.onPause(this);
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The ad page is stopped before the SDK is released.
		adPage.onStop();
		BDGameSDK.destroy();
	}
	
}
