/*
 * Shows a screen of six language buttons while a full-screen interstitial ad loads in the
 * background. onCreate starts the ad load and then builds a loading dialog. The dialog is shown
 * only when the ad reports it has loaded, and AdDismissTask hides it and shows the ad 1200 ms
 * later. Each button writes a number from 1 to 6 into StatusCategories.selectedCategory and then
 * starts StatusListActivity. That Intent carries no extras, so the choice travels only through the
 * static field.
 */
package status.friendsstatus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class StatusSelection extends Activity
{

    ImageView hindiButton;
    ImageView gujaratiButton;
    ImageView englishButton;
    ImageView marathiButton;
    ImageView banglaButton;
    ImageView tamilButton;
    Dialog loadingDialog;

    /**
     * Set in loadInterstitialAd during onCreate, and read later by AdDismissTask and onDestroy.
     */
    private InterstitialAd interstitialAd ;

    /**
     * Starts an asynchronous ad load. Of the listener methods, only onAdLoaded does anything.
     */
    public void loadInterstitialAd(){

        interstitialAd=new InterstitialAd(this,getString(R.string.fb_fullscreen));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // loadingDialog is null after onDestroy, so a load that finishes after the
                // activity is gone shows nothing.
                if (loadingDialog!=null){
                    loadingDialog.show();
                    // Keeps the loading animation on screen for 1200 ms before AdDismissTask swaps
                    // it for the ad.
                    new Handler().postDelayed(new AdDismissTask(), 1200);
                }

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }


    /**
     * An inner, non-static class, so it reaches the activity's loadingDialog and interstitialAd
     * fields.
     */
    public class AdDismissTask implements Runnable{
        @Override
        public void run() {
            // The same null guard skips the ad if onDestroy ran during the 1200 ms wait. The
            // dialog is dismissed first so the ad opens over the plain screen.
            if(loadingDialog!=null){
                loadingDialog.dismiss();
                interstitialAd.show();
            }
        }
    }


    /**
     * Only builds the dialog. It is shown from onAdLoaded, so if no ad loads the user never sees
     * it.
     */
    public  void showLoadingDialog(){

        loadingDialog = new Dialog(this);
        // getWindow can be null, so it is checked before the transparent background is set, which
        // leaves only the layout's animation visible.
        if(loadingDialog.getWindow()!=null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        loadingDialog.setContentView(R.layout.dialog_adloading);
        // With both cancel options off, neither the back button nor a tap outside closes the
        // dialog. Only AdDismissTask or onDestroy dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // Looked up after setContentView, because the view exists only once the layout is set.
        LottieAnimationView lottieAnimationView = loadingDialog.findViewById(R.id.lottianim);

        // Plays the adloading.json animation from assets in a loop until the dialog is dismissed.
        lottieAnimationView.setAnimation("adloading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();

    }


    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selection);

        // The ad load starts before the dialog is built, and onAdLoaded shows the dialog only if
        // it exists by then.
        loadInterstitialAd();
        showLoadingDialog();

        hindiButton = findViewById(R.id.hindi);
        gujaratiButton = findViewById(R.id.gujarati);
        englishButton = findViewById(R.id.english);
        marathiButton = findViewById(R.id.marathi);
        banglaButton = findViewById(R.id.bangla);
        tamilButton = findViewById(R.id.tamil);

        hindiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(StatusSelection.this, StatusListActivity.class);
                // Each button stores its code before starting the list screen: 1 Hindi, 2
                // Gujarati, 3 English, 4 Marathi, 5 Bangla and 6 Tamil. The value has to be
                // written before startActivity so the new screen finds it.
                StatusCategories.selectedCategory=1;
                startActivity(nextScreen);
            }
        });

        gujaratiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(StatusSelection.this, StatusListActivity.class);
                StatusCategories.selectedCategory=2;
                startActivity(nextScreen);
            }
        });

        englishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(StatusSelection.this, StatusListActivity.class);
                StatusCategories.selectedCategory=3;
                startActivity(nextScreen);
            }
        });

        marathiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(StatusSelection.this, StatusListActivity.class);
                StatusCategories.selectedCategory=4;
                startActivity(nextScreen);
            }
        });

        banglaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(StatusSelection.this, StatusListActivity.class);
                StatusCategories.selectedCategory=5;
                startActivity(nextScreen);
            }
        });

        tamilButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextScreen = new Intent(StatusSelection.this, StatusListActivity.class);
                StatusCategories.selectedCategory=6;
                startActivity(nextScreen);
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Dismissing and clearing the dialog first stops a pending onAdLoaded or AdDismissTask from
        // touching this activity once it is destroyed.
        loadingDialog.dismiss();
        loadingDialog=null;
        // Releases the ad after the dialog guard has been cleared. interstitialAd is always set
        // here because onCreate calls loadInterstitialAd.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
