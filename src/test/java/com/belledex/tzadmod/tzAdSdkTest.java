/*
 * Robolectric tests of tzAdSdk, each on a fresh activity. Each test records the callbacks through
 * a proxy listener and reads them with heard(), which first runs whatever was posted to the main
 * looper. That lets the order of callbacks and the cache state after preload, play and native
 * loads be compared exactly.
 */
package com.belledex.tzadmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belledex.tzbasemod.SdkWrapper;
import com.dingtone.adlibrary.ad.scheme.watchvideo.VideoInterstitialConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class tzAdSdkTest {
	private final List<String> heard = new ArrayList<>();
	private FrameLayout decor;
	private tzAdSdk sdk;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkWrapper.getInstance().init(activity);
		decor = (FrameLayout) activity.getWindow().getDecorView();
		sdk = new tzAdSdk();
		sdk.init(activity);
		// Records each callback as its name plus the first argument when that is an int, giving
		// entries such as "onAdCached 1" or "onNativeImpression 3"; the native ad data is left
		// out.
		sdk.setCallback((tzAdCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {tzAdCallback.class},
				(proxy, method, args) -> heard.add(method.getName() + (args[0] instanceof Integer ? " " + args[0] : ""))));
	}

	// Heard since the last call, once the posts ran.
	private List<String> heard() {
		shadowOf(Looper.getMainLooper()).idle();
		// Copied before clearing, since the caller compares the list after the field is emptied.
		List<String> copy = new ArrayList<>(heard);
		heard.clear();
		return copy;
	}

	private RelativeLayout container() {
		return (RelativeLayout) decor.getChildAt(decor.getChildCount() - 1);
	}

	@Test
	public void initLaysAnEmptyContainerOnTheDecorView() {
		assertEquals(0, container().getChildCount());
	}

	@Test
	public void initSdkPreloadsAVideoAndAnInterstitialThroughTheHandler() {
		sdk.initSdk("game");
		// The field is read before idling, so this proves the loads were posted rather than run
		// inline.
		assertTrue(heard.isEmpty());
		assertEquals(Arrays.asList("onAdStartLoading 1", "onAdCached 1", "onAdStartLoading 2", "onAdCached 2"), heard());
	}

	@Test
	public void isAdLoadedTellsWhetherThatTypeIsCached() {
		sdk.initSdk("game");
		sdk.playAd(1);
		// Playing the video is expected to use up its cached ad while the interstitial stays
		// cached.
		assertFalse(sdk.isAdLoaded(1));
		assertTrue(sdk.isAdLoaded(2));
	}

	@Test
	public void preloadAdLoadsOneOfThatType() {
		sdk.initSdk("game");
		heard();
		sdk.playAd(2);
		// An interstitial reports no onAdComplete, unlike the video in the next test.
		assertEquals(Arrays.asList("onAdShowing 2", "onAdClosed 2"), heard());
		sdk.preloadAd(2);
		assertTrue(sdk.isAdLoaded(2));
		assertEquals(Arrays.asList("onAdStartLoading 2", "onAdCached 2"), heard());
	}

	@Test
	public void playAdPlaysACachedAdAtOnceOrLoadsItFirst() {
		sdk.initSdk("game");
		heard();
		sdk.playAd(1);
		assertEquals(Arrays.asList("onAdShowing 1", "onAdComplete 1", "onAdClosed 1"), heard());
		sdk.playAd(1);
		// Nothing is cached after the first play, so the second play loads before it shows.
		assertEquals(Arrays.asList("onAdStartLoading 1", "onAdCached 1", "onAdShowing 1", "onAdComplete 1", "onAdClosed 1"), heard());
	}

	@Test
	public void setTrackUserHandsTheFlagToTheAdConfiguration() {
		// Both values are set so that a flag left true or false beforehand cannot pass the test by
		// itself.
		sdk.setTrackUser(true);
		assertTrue(VideoInterstitialConfig.getInstance().trackUser);
		sdk.setTrackUser(false);
		assertFalse(VideoInterstitialConfig.getInstance().trackUser);
	}

	@Test
	public void loadNativeDrawsAnAdWhoseClickReachesTheCallback() {
		// No initSdk call comes first, so init alone is expected to make native loads work; 3 is
		// the position echoed by the impression and the click.
		sdk.loadNative(3, 1);
		assertEquals(1, container().getChildCount());
		assertEquals(Arrays.asList("onNativeLoadSuccess", "onNativeImpression 3"), heard());
		container().getChildAt(0).performClick();
		assertEquals(Arrays.asList("onNativeClick 3"), heard());
	}

	@Test
	public void hideNativeEmptiesTheContainer() {
		sdk.loadNative(3, 1);
		sdk.hideNative();
		assertEquals(0, container().getChildCount());
	}

	@Test
	public void mistakesAreReportedOrIgnored() {
		// An empty argument makes both preloads report load errors. Type 3, neither video nor
		// interstitial, is ignored without any callback.
		sdk.initSdk("");
		assertEquals(Arrays.asList("onAdStartLoading 1", "onAdLoadError 1", "onAdStartLoading 2", "onAdLoadError 2"), heard());
		assertFalse(sdk.isAdLoaded(3));
		sdk.preloadAd(3);
		sdk.playAd(3);
		assertTrue(heard().isEmpty());
	}
}
