/*
 * Stand-in for the ad service's com.google.android.gms.ads.AdRequest: an ad service is not rebuilt
 * here. A request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
