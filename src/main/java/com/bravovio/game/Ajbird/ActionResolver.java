/*
 * Declares the platform calls the screens use to hide or show banners, request interstitial ads
 * and share text.
 */
package com.bravovio.game.Ajbird;

public interface ActionResolver {
	public void preloadInterstitials();
	public boolean newScreenIsAvailable();
	public void showInterstitials();	
 	public void shareIt(int sc, String subj, String body);
	public void hideBanner();
	public void showBanner();
}
