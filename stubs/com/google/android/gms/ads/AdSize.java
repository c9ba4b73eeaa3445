/*
 * Stand-in for the ad service's com.google.android.gms.ads.AdSize: an ad service is not rebuilt
 * here. A size in dp.
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp, heightDp;

	AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
