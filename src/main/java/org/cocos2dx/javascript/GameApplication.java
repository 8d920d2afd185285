/*
 * Starts the Adjust attribution SDK once per process when the application is created, and forwards
 * every activity resume and pause to it so sessions are tracked. initAdjustSdk builds a config
 * from CConstants, attaches logging listeners for event, session and attribution callbacks, then
 * passes it to Adjust.onCreate before registering the lifecycle callbacks.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // 使用配置初始化AdjustConfig类来初始化SDK
        initAdjustSdk();
    }

    private void initAdjustSdk() {
        String appToken = CConstants.ADJUST_AppToken;
        // A true DEBUG sends tracking to the sandbox environment and false sends it to production.
        String environment = CConstants.DEBUG ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);

        // The listeners below still write through android.util.Log under CConstants.TAG, because
        // this level only governs the SDK's own logging.
        config.setLogLevel(LogLevel.SUPRESS); // 禁用日志输出

        // 设置事件追踪发送成功监听器
        config.setOnEventTrackingSucceededListener(eventSuccess ->
                Log.i(CConstants.TAG, "Adjust 事件发送成功：msg=" + eventSuccess.message + ",adid=" + eventSuccess.adid)
        );

        // 设置事件追踪发送失败监听器
        config.setOnEventTrackingFailedListener(eventFailure ->
                Log.i(CConstants.TAG, "Adjust 事件发送失败：msg=" + eventFailure.message + ",adid=" + eventFailure.adid)
        );

        // 设置Session追踪发送成功监听器
        config.setOnSessionTrackingSucceededListener(sessionSuccess ->
                Log.i(CConstants.TAG, "Adjust 事件Session发送成功：msg=" + sessionSuccess.message + ",adid=" + sessionSuccess.adid)
        );

        // 设置Session追踪发送失败监听器
        config.setOnSessionTrackingFailedListener(sessionFailure ->
                Log.i(CConstants.TAG, "Adjust 事件Session发送失败：msg=" + sessionFailure.message + ",adid=" + sessionFailure.adid)
        );

        // 设置归因改变监听器
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                Log.i(CConstants.TAG, "Adjust 状态改变");
            }
        });

        // The listeners are attached before this call so they belong to the config the SDK starts
        // with.
        Adjust.onCreate(config);
        // This is registered only after Adjust.onCreate, so the first resume forwarded here
        // reaches an initialized SDK.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    /**
     * Only resume and pause are forwarded; the other callbacks are required by the interface and
     * left empty.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
