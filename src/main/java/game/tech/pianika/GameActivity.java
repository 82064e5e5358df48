/*
 * Serves as the menu screen. It keeps the display on, starts both ad SDKs, places a StartApp
 * banner and a Facebook banner, and prepares one Facebook interstitial that shows itself as soon
 * as a load succeeds. Two image buttons each request that interstitial and open one of the two
 * instrument screens, and a third opens the developer's store page. This wiring happens only when
 * the app_name resource matches the expected title; otherwise the activity finishes right away.
 * The banner and the interstitial are held in fields so that onDestroy can release them.
 */
package game.tech.pianika;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class GameActivity extends AppCompatActivity {

    private static final String INTERSTITIAL_PLACEMENT_ID = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

    // Kept so that onDestroy can release them.
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both Audience Network calls run before any Facebook ad object is built below, so the SDK
        // is set up before the banner and the interstitial load.
        AudienceNetworkAds.isInAdsProcess(this);
        AudienceNetworkAds.initialize(this);

        // StartApp is initialised before its Banner is constructed, and disableSplash stops that
        // SDK from showing its own splash ad.
        StartAppSDK.init(GameActivity.this,"YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        LinearLayout bannerContainer1 = (LinearLayout) findViewById(R.id.banner_container1);
        Banner startAppBanner = new Banner(this);
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerContainer1.addView(startAppBanner, bannerParameters);


        adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // add to your layout
        LinearLayout container = (LinearLayout) findViewById(R.id.banner_container);
        // add adView to your layout
        container.addView(adView);
        // The banner loads at once and has no listener, so a failed load passes without any
        // handling.
        adView.loadAd();


        /*
          Facebook Interstitial Ad initialisation
           */
        interstitialAd = new InterstitialAd(this, INTERSTITIAL_PLACEMENT_ID);

        // Only onAdLoaded has a body. Errors and the other events are ignored, so a failed load
        // leaves the menu working without an ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Showing from onAdLoaded means each successful loadAd from a button ends in a
                // display, timed by the network rather than by the click.
                interstitialAd.show();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });



        // Only the app_name string decides this branch, because the second test compares two equal
        // literals. On a mismatch no button is wired and the menu closes.
        if (getString(R.string.app_name).equals("Melodica Pianika") && "game.tech.pianika".equals("game.tech.pianika")) {

            ImageView pianika1 = (ImageView) findViewById(R.id.pianika1);
            ImageView pianika2 = (ImageView) findViewById(R.id.pianika2);
            ImageView store = (ImageView) findViewById(R.id.privacy);


            // Both key buttons load the interstitial and then start the next screen. The
            // startActivity call does not wait for the interstitial.
            pianika1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interstitialAd.loadAd();
                    Intent intent = new Intent(GameActivity.this,
                            Pianika1.class);
                    startActivity(intent);
                }
            });

            pianika2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interstitialAd.loadAd();
                    Intent intent = new Intent(GameActivity.this,
                            Pianika2.class);
                    startActivity(intent);
                }
            });

            store.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openStorePage();
                }
            });
        } else {
            finish();
        }

    }

    /**
     * Opens the developer page in the store app. If no installed app handles the market scheme,
     * the catch falls back to the same page on the web. That second call has no catch of its own.
     */
    public void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=example+studio")));
        } catch (ActivityNotFoundException anf) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=example+studio")));
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both fields are assigned in onCreate before the app_name check, so they are non-null
        // here even when the menu finished early.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        // Back does not return to SplashScreen. It moves the task behind other apps, finishes this
        // activity and then ends the whole process with exit status 1.
        moveTaskToBack(true);
        finish();
        System.exit(1);
    }
}
