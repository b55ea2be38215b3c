/*
 * Bridges an ad library to a host callback using integer ad types, where 1 means video and 2 means
 * interstitial. init must run first with an Activity context: it starts the native-ad library and
 * adds an empty RelativeLayout to the window's decor view, which later receives native ads and is
 * cleared to hide them. initSdk then sets up both strategy managers on the UI thread, registers
 * one shared listener with each, and starts a first load. Library events are turned into the
 * 1/2/-1 codes and reposted through tzUtils' handler to the callback, while preload, play,
 * native-load and hide calls all move to the Activity's UI thread.
 */
package com.belledex.tzadmod;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dingtone.adlibrary.ad.scheme.watchvideo.InterstitialStrategyManager;
import com.dingtone.adlibrary.ad.scheme.watchvideo.VideoInterstitialConfig;
import com.dingtone.adlibrary.ad.scheme.watchvideo.VideoInterstitialStategyListener;
import com.dingtone.adlibrary.ad.scheme.watchvideo.WatchVideoStrategy;
import com.dingtone.adlibrary.utils.VideoInterstitialConfigManager;
import com.belledex.tzbasemod.SdkClass;
import com.belledex.tzbasemod.tzUtils;

import me.dingtone.baseadlibrary.ad.abstracts.AbstractAdPlayCallbackListener;
import me.dingtone.baseadlibrary.config.data.AdInstanceConfiguration;
import me.dingtone.baseadlibrary.exception.data.ErrorMsg;
import me.dt.nativeadlibary.ad.AdCallbackListener;
import me.dt.nativeadlibary.ad.data.BaseNativeAdData;
import me.dt.nativeadlibary.config.NativeAdLibManager;
import me.dt.nativeadlibary.manager.AdCenterManager;

public class tzAdSdk extends SdkClass {
	/**
	 * Receives every reposted ad and native event; it may stay null, in which case each posted
	 * runnable does nothing.
	 */
	private tzAdCallback _callback = null;

	/**
	 * Holds the native-ad library builder beyond init; it is set only in init.
	 */
	private NativeAdLibManager.Builder _builder = null;
	/**
	 * Loads native ads into _container through loadNative.
	 */
	private AdCenterManager _manager = new AdCenterManager();
	/**
	 * Overlay layout that native ads are loaded into; it stays null until init runs, so loadNative
	 * and hideNative must come after init.
	 */
	private RelativeLayout _container = null;

	@Override
	public void init(Context context) {
		super.init(context);

		// init requires context to be an Activity, because the decor view below is reached through
		// a cast; the Application taken from it feeds the builder.
		Application app = (Application)context.getApplicationContext ();
    	_builder = new NativeAdLibManager.Builder(app);
    	_builder.setCountryCode("cn").setDebug(false).start();

    	_container = new RelativeLayout(context);
		// The container is added as the decor view's last child, so this FrameLayout draws it
		// above the existing window content.
		FrameLayout decorView = ((FrameLayout) ((Activity) context).getWindow().getDecorView());
		decorView.addView(_container);
	}

	/**
	 * The null check happens when each posted runnable runs, so events whose runnable runs while
	 * this is null are dropped.
	 */
	public void setCallback(tzAdCallback callback) {
		_callback = callback;
	}

	// Maps the library ad type to 1 (video), 2 (interstitial) or -1 (other).
	private int switchAdType(AdInstanceConfiguration config) {
		// Any other adType value yields -1, and that -1 is still forwarded to the callback.
		switch (config.adType) {
			case AD_TYPE_INTERSTITIAL:
				return 2;
			case AD_TYPE_VIDEO:
				return 1;
			default:
				return -1;
		}
	}

	/**
	 * One listener is shared by both strategy managers in initSdk, so the computed type code, not
	 * the listener, is what tells video from interstitial.
	 */
	private VideoInterstitialStategyListener _videoListener = new VideoInterstitialStategyListener() {
		@Override
		public void onAdAllFailed() {

		}

		@Override
		public void onAdAllStartLoading() {

		}

		@Override
		public void onAdShowing(final AdInstanceConfiguration config) {
			Log.d("android callback ","onAdShowing");
			// The type is computed on the library's calling thread before posting, and config is
			// captured as final for the runnable.
			final int type = switchAdType(config);
			// Posting through tzUtils' handler delivers the event on that handler's thread, queued
			// after this library call returns.
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onAdShowing(type, config);
					}
				}
			});
		}

		@Override
		public void onAdClosed(final AdInstanceConfiguration config) {
			Log.d("android callback ","onAdClosed");
			final int type = switchAdType(config);
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onAdClosed(type, config);
					}
				}
			});
		}

		@Override
		public void onAdCached(final AdInstanceConfiguration config) {
			Log.d("android callback ","onAdCached");
			final int type = switchAdType(config);
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onAdCached(type, config);
					}
				}
			});
		}

		@Override
		public void onAdStartLoading(final AdInstanceConfiguration config) {
			Log.d("android callback ","onAdStartLoading");
			final int type = switchAdType(config);
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onAdStartLoading(type, config);
					}
				}
			});
		}

		@Override
		public void onAdComplete(final AdInstanceConfiguration config) {
			Log.d("android callback ","onAdComplete");
			final int type = switchAdType(config);
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onAdComplete(type, config);
					}
				}
			});
		}

		@Override
		public void onAdPlayError(final AdInstanceConfiguration config) {
			Log.d("android callback ","onAdPlayError");
			final int type = switchAdType(config);
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onAdPlayError(type, config);
					}
				}
			});
		}

		@Override
		public void onAdLoadError(final ErrorMsg errorMsg) {
			Log.d("android callback ","onAdLoadError");
			// The type comes from the configuration attached to the error, since this event
			// carries no separate config argument.
			final int type = switchAdType(errorMsg.getAdInstanceConfiguration());
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onAdLoadError(type, errorMsg);
					}
				}
			});
		}

		@Override
		public void onAdClick(final AdInstanceConfiguration config) {
			Log.d("android callback ","onAdClick");
			final int type = switchAdType(config);
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onAdClick(type, config);
					}
				}
			});
		}
	};

	/**
	 * Forwards native-ad events the same way but with no type code; positions are passed through
	 * unchanged.
	 */
	private AdCallbackListener _nativeListener = new AdCallbackListener() {
		@Override
		public void onLoadSuccess(final BaseNativeAdData baseNativeAdData) {
			Log.d("native callback ","onLoadSuccess");
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onNativeLoadSuccess(baseNativeAdData);
					}
				}
			});
		}

		@Override
		public void onClick(final int pos) {
			Log.d("native callback ","onClick");
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
				if (_callback != null) {
					_callback.onNativeClick(pos);
				}
				}
			});
		}

		@Override
		public void onLoadSuccess(final BaseNativeAdData baseNativeAdData, View view) {
			Log.d("native callback ","onLoadSuccess1");
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onNativeLoadSuccess(baseNativeAdData);
					}
				}
			});
		}

		@Override
		public void onLoadFailed(final me.dt.nativeadlibary.ad.ErrorMsg errorMsg) {
			Log.d("native callback ","onLoadFailed");
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onNativeLoadFailed(errorMsg);
					}
				}
			});
		}

		@Override
		public void onLoadNoCacheFailed(final me.dt.nativeadlibary.ad.ErrorMsg errorMsg) {
			Log.d("native callback ","onLoadNoCacheFailed");
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onNativeLoadNoCacheFailed(errorMsg);
					}
				}
			});
		}

		@Override
		public void onImpression(final int pos) {
			Log.d("native callback ","onImpression");
			tzUtils.getHandler().post(new Runnable() {
				@Override
				public void run() {
					if (_callback != null) {
						_callback.onNativeImpression(pos);
					}
				}
			});
		}

	};

	/**
	 * Reads cache state directly on the calling thread: 2 asks the interstitial manager, 1 asks
	 * the video strategy, and any other value returns false.
	 */
	public boolean isAdLoaded(int type) {
		switch (type) {
			case 2:
				return InterstitialStrategyManager.getInstance().isAdLoaded();
			case 1:
				return WatchVideoStrategy.getInstance().isCachedVideo();
		}

		return false;
	}

	/**
	 * Runs on the UI thread, and types other than 1 and 2 do nothing.
	 */
	public void preloadAd(final int type) {
		((Activity) getContext ()).runOnUiThread(new Runnable() {
        @Override
        public void run() {
        	switch (type) {
				case 2:
					InterstitialStrategyManager.getInstance().load(0);
					break;
				case 1:
					WatchVideoStrategy.getInstance().preCache();
					break;
			}
        }
    });
	}

	public void playAd(final int type) {
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				switch (type) {
					case 2:
						// A cached interstitial is played at once; otherwise loadAndPlay is
						// called.
						if (InterstitialStrategyManager.getInstance().isAdLoaded()) {
							InterstitialStrategyManager.getInstance().playCacheAd(new AbstractAdPlayCallbackListener() {
								@Override
								public void onAdPlayError(ErrorMsg errorMsg) {
									super.onAdPlayError(errorMsg);
								}
							}, 0);
						} else {
							InterstitialStrategyManager.getInstance().loadAndPlay(0);
						}
						break;
					case 1:
						// The same cached-or-not choice applies to video, and the uncached path
						// passes the Activity to loadAndPlay.
						if (WatchVideoStrategy.getInstance().isCachedVideo()) {
							WatchVideoStrategy.getInstance().playCachedVideo(0);
						} else {
							WatchVideoStrategy.getInstance().loadAndPlay((Activity)getContext(), 0);
						}
						break;
				}
			}
		});
	}

	public void initSdk (final String apptype) {
		// Fetches tzUtils' handler on the calling thread before the runnable is posted and before
		// any event is reposted through it.
		tzUtils.getHandler();
		((Activity) getContext ()).runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // The video and interstitial config is set up before either strategy is initialised,
            // using the country code from tzUtils and apptype from the caller.
            VideoInterstitialConfigManager.initVideoInterstitialConfig(tzUtils.getCountryCode(), apptype, getContext ().getApplicationContext(), false);
            // Each strategy is initialised, then given _videoListener, then asked to load, so its
            // events reach the callback.
            WatchVideoStrategy.getInstance().init((Activity) getContext(), 0);
						WatchVideoStrategy.getInstance().registerWatchVideoStategyManagerListener(_videoListener);
            WatchVideoStrategy.getInstance().preCache();

						InterstitialStrategyManager.getInstance().init((Activity) getContext(), 0);
            InterstitialStrategyManager.getInstance().setWatchVideoStategyManagerListener(_videoListener);
            InterstitialStrategyManager.getInstance().load(0);
        }
    });
	}

	/**
	 * Applies directly to the config singleton on the calling thread, not on the UI thread.
	 */
	public void setTrackUser(boolean track) {
		VideoInterstitialConfig.getInstance().setTrackUser(track);
	}

	public void loadNative(final int pos, final int type) {
		// The Activity is captured outside the runnable so the same one is passed to the manager.
		final Activity activity = (Activity) getContext();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// pos and type are passed unchanged, and the ad is placed in the shared
				// _container.
				_manager.load(activity, pos, type, _container, _nativeListener);
			}
		});
	}

	public void hideNative() {
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Removes every view from the shared container, so all native ads loaded into it
				// disappear, not only the last one.
				_container.removeAllViews();
			}
		});
	}

}
