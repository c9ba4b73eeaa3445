/*
 * Stand-in for the ad service's com.google.android.gms.ads.AdListener: an ad service is not
 * rebuilt here. The callbacks that the game overrides, each empty.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClicked() {
	}
}
