/*
 * Checks that starting an activity makes the Adjust SDK try to send a first session and that its
 * failure ends up in the log under the game's tag. The base URL points at a closed local port, so
 * the test only waits for the failure message.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.adjust.sdk.AdjustFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GameApplicationTest {

    @Before
    public void setUp() {
        // Set in setUp, so it is in place before the test builds an activity.
        CConstants.ADJUST_AppToken = "abcdefghijkl";
        new ShadowContextWrapper().grantPermissions(0, Manifest.permission.INTERNET);
        // Nothing listens here, so the SDK fails to connect and never reaches Adjust's hosts.
        AdjustFactory.setBaseUrl("https://127.0.0.1:1");
    }

    @Test
    public void resumedActivitySendsFirstSessionAndItsResultIsLogged() throws InterruptedException {
        Robolectric.buildActivity(Activity.class).setup();
        // Polls at most 50 times at 100 ms, about five seconds, idling the main looper each round
        // so posted callbacks run; stops as soon as the message appears.
        for (int i = 0; i < 50 && !sessionFailureLogged(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure, the message lists every log captured under the tag.
        assertTrue(ShadowLog.getLogsForTag(CConstants.TAG).toString(), sessionFailureLogged());
    }

    private static boolean sessionFailureLogged() {
        return ShadowLog.getLogsForTag(CConstants.TAG).stream().anyMatch(log -> log.msg.contains("Failed to track session"));
    }
}
