/*
 * Robolectric tests of tzEventSdk with the analytics library that writes each push as a log line
 * under the tag "DTEvent". setUp sets a known Android ID before giving SdkWrapper the activity,
 * then starts the SDK with the host "localhost". pushes() turns the logged lines back into JSON,
 * so the batch fields, the ten-event batching and the immediate push can be checked.
 */
package com.belledex.tzeventmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.belledex.tzbasemod.SdkWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class tzEventSdkTest {
	private static final String ANDROID_ID = "0123456789abcdef0123456789abcdef0123456789abcdef9";
	private final tzEventSdk sdk = new tzEventSdk();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
		SdkWrapper.getInstance().init(activity);
		sdk.initSdk("localhost");
	}

	// The batches pushed so far, each checked to go to the push URL.
	private List<JSONObject> pushes() throws Exception {
		List<JSONObject> pushes = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DTEvent")) {
			assertTrue(item.msg, item.msg.startsWith("POST https://localhost/report/log {"));
			pushes.add(new JSONObject(item.msg.substring(item.msg.indexOf('{'))));
		}
		return pushes;
	}

	@Test
	public void initSdkReportsWithAppNameCountryAndDeviceId() throws Exception {
		sdk.trackEventNow("c", "a", "l", 1, "");
		JSONObject push = pushes().get(0);
		assertEquals("org.robolectric.default", push.getString("appName"));
		assertEquals("US", push.getString("countryCode"));
		// The expected id is Base64 of the Android ID followed by "robolectric": 49 + 11 = 60
		// bytes give 80 characters, cut to the first 64.
		String id = Base64.getEncoder().encodeToString((ANDROID_ID + "robolectric").getBytes()).substring(0, 64);
		assertEquals("And." + id + ".org.robolectric.default", push.getString("deviceId"));
	}

	@Test
	public void setUserIdGoesWithTheNextPush() throws Exception {
		sdk.setUserId(42);
		sdk.trackEventNow("c", "a", "l", 1, "");
		assertEquals(42, pushes().get(0).getLong("userId"));
	}

	@Test
	public void trackEventPushesTenEventsTogether() throws Exception {
		for (int i = 0; i < 9; i++) {
			sdk.trackEvent("level", "won", "l" + i, i, "{\"stars\":\"3\"}");
		}
		// Nine events stay queued, since a batch is expected to hold ten.
		assertTrue(pushes().isEmpty());
		sdk.trackEvent("level", "lost", "l9", 9, "");
		JSONArray events = pushes().get(0).getJSONArray("events");
		assertEquals(10, events.length());
		assertEquals("l0", events.getJSONObject(0).getString("label"));
		assertEquals("3", events.getJSONObject(0).getJSONObject("map").getString("stars"));
		// The last event passed "" and is expected with a null map, whereas trackEventNow below
		// expects an empty map for "".
		assertTrue(events.getJSONObject(9).isNull("map"));
	}

	@Test
	public void trackEventNowPushesAtOnceWithWhatWasQueued() throws Exception {
		sdk.trackEvent("shop", "open", "first", 1, "");
		// The queued event goes out with this one, in the same single push.
		sdk.trackEventNow("shop", "buy", "second", 2, "");
		List<JSONObject> pushes = pushes();
		assertEquals(1, pushes.size());
		JSONArray events = pushes.get(0).getJSONArray("events");
		assertEquals(2, events.length());
		assertEquals("buy", events.getJSONObject(1).getString("action"));
		assertEquals(0, events.getJSONObject(1).getJSONObject("map").length());
	}
}
