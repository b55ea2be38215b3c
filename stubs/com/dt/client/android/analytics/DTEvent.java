// Stand-in for the analytics library, which no registry here serves; a push goes to Log tag "DTEvent".
package com.dt.client.android.analytics;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTEvent {
	private static final List<JSONObject> _queue = new ArrayList<>();

	// Queues the event; once the builder's push limit of events wait, they are pushed together.
	public static synchronized void event(String category, String action, String label, long value, Map<String, String> map) {
		queue(category, action, label, value, map);
		if (_queue.size() >= DTEventManager.started.pushLimitNum) {
			push();
		}
	}

	public static synchronized void eventSendNow(String category, String action, String label, long value, Map<String, String> map) {
		queue(category, action, label, value, map);
		push();
	}

	private static void queue(String category, String action, String label, long value, Map<String, String> map) {
		Map<String, Object> event = new HashMap<>();
		event.put("category", category);
		event.put("action", action);
		event.put("label", label);
		event.put("value", value);
		event.put("map", map == null ? null : new JSONObject(map));
		_queue.add(new JSONObject(event));
	}

	private static void push() {
		DTEventManager.Builder builder = DTEventManager.started;
		Map<String, Object> batch = new HashMap<>();
		batch.put("appName", builder.appName);
		batch.put("countryCode", builder.countryCode);
		batch.put("deviceId", builder.deviceId);
		batch.put("userId", builder.userId);
		batch.put("events", new JSONArray(_queue));
		Log.i("DTEvent", "POST " + builder.pushUrl + " " + new JSONObject(batch));
		_queue.clear();
	}
}
