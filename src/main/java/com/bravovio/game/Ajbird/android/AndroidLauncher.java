/*
 * Android activity that hosts the libGDX game inside a RelativeLayout, with a banner ad pinned
 * over the bottom centre. It implements ActionResolver so game code can share a score and control
 * ads. Every ad view call is posted through runOnUiThread, so view changes run on the UI thread
 * whichever thread the game calls from. isNewScreenAvailable is cleared when an interstitial is
 * shown and set again when it closes, and the next interstitial is loaded at that point. The
 * pause, resume and destroy lifecycle calls are forwarded to the banner.
 */
package com.bravovio.game.Ajbird.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bravovio.game.Ajbird.ActionResolver;
import com.bravovio.game.Ajbird.MainGame;

public class AndroidLauncher extends AndroidApplication implements ActionResolver{

    //inter admob
    private InterstitialAd interstitial;
    private AdView bannerView;
    /**
     * Starts true; it is false only while a shown interstitial has not yet been closed.
     */
    private boolean isNewScreenAvailable = true;

    private RelativeLayout layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        
        // Created before the ad listeners so the banner's onAdLoaded callback has a layout to
        // re-measure.
        layout = new RelativeLayout(this);


        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown once per load, so the next one is requested as soon
                // as this one closes.
                preloadInterstitials();
                isNewScreenAvailable = true;
            }
        });
        
        // Create the banner.
        bannerView = new AdView(this);
        bannerView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
        // A smart banner sizes itself to the screen width.
        bannerView.setAdSize(AdSize.SMART_BANNER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AdView.LayoutParams.WRAP_CONTENT, AdView.LayoutParams.WRAP_CONTENT);
        // These two rules pin the banner to the bottom edge, horizontally centred.
        params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE );
        params.addRule( RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE );
        bannerView.setLayoutParams(params);
        
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Re-measures the layout on the UI thread so the newly loaded banner
                            // gets its real size.
                            layout.requestLayout();
                        }
                    });

                }catch(Exception e){
                    e.printStackTrace();
                    System.out.println("EXCEPTION on BANNER onAdLoaded:" + e.getMessage());
                }
                
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("YOUR_TEST_DEVICE_HASH")
        .build();
        // Start loading the ad for the banner.
        bannerView.loadAd(adRequest);


        
        // The game receives this activity as its ActionResolver. The game view is added first, so
        // the banner is drawn above it.
        View gameView = initializeForView(new MainGame(this), config);
        layout.addView(gameView);
        layout.addView(bannerView);
        setContentView(layout);
        
    }

    @Override
    public void shareIt( int score,String sub,String body ) {
        String bod = String.format(body, score);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, bod);
        intent.putExtra(Intent.EXTRA_SUBJECT, sub);
        // Repeats the text under the sms_body key for messaging apps that read that extra instead
        // of EXTRA_TEXT.
        intent.putExtra("sms_body", bod);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share it"));
    }

    //ADMOB
    @Override
    public void showBanner() {
        try{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // VISIBLE and GONE toggle the banner. GONE also frees its space in the layout.
                    bannerView.setVisibility(View.VISIBLE);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("EXCEPTION on BANNER showBanner:" + e.getMessage());
        }    
    }
    @Override
    public void hideBanner() {
        try{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerView.setVisibility(View.GONE);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("EXCEPTION on BANNER hideBanner:" + e.getMessage());
        }
    }

    @Override
    public void preloadInterstitials() {
        try{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds a fresh request for each load on the UI thread, since the
                    // interstitial is reloaded after every close.
                    AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOR_TEST_DEVICE_HASH")
                    .build();
                    interstitial.loadAd(adRequest);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("EXCEPTION on INTERSTITIAL preloadInterstitial:" + e.getMessage());
        }


    }

    @Override
    public void showInterstitials() {
        try{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If no ad has loaded yet, nothing is shown and the flag stays true.
                    if(interstitial.isLoaded()){
                        isNewScreenAvailable = false;
                        interstitial.show();
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("EXCEPTION on INTERSTITIAL showInterstitials:" + e.getMessage());
        }
    }

    @Override
    public boolean newScreenIsAvailable() {
        // The game can poll this to find out whether an interstitial is still on screen.
        return isNewScreenAvailable;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }
    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause, and is destroyed before
        // super.onDestroy further down.
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }
}
