package status.friendsstatus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

import status.friendsstatus.RetriveAddData.ImageAdLink;

/**
 * Shows one status at a time and steps forward or back through SecondStaus.statusList using the
 * shared index StatusCategories.statusPosition; it also offers share and copy of the current
 * status. onCreate attaches a banner ad, starts loading an interstitial and builds a loading
 * dialog without showing it. When the interstitial loads, the dialog is shown, and 1.2 seconds
 * later AdDismissRunnable dismisses it and shows the ad. Next and previous wrap around the ends of
 * the list and count each tap in StatusCategories.navigationClicks. Share and copy read from
 * statuses, which onCreate reloads from the database for the selected language and category.
 */
public class FullViewStatus extends FragmentActivity {
    /**
     * Set in onCreate to the size of SecondStaus.statusList.
     */
    public static int totalStatusCount;
    Button btnPrevious, btnNext, btnShare, btnCopy;
    TextView txtStatus;
    StatusDatabaseHelper dbHelper;
    /**
     * Both start at 0 and change only in the wrap and match branches of the navigation listeners.
     */
    int nextWindowStart, prevWindowStart;
    public int createCount;
    ArrayList<StatusItem> statuses = new ArrayList<StatusItem>();
    private InterstitialAd interstitialAd;
    Dialog loadingDialog;
    /**
     * The listener is attached after loadAd is called. Only onAdLoaded does any work; the other
     * callbacks are empty, so a failed load never shows the loading dialog.
     */
    public void loadInterstitialAd() {
       interstitialAd = new InterstitialAd(this,getString(R.string.fb_fullscreen));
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
                // loadingDialog is null after onDestroy, so an ad that loads after the activity is
                // gone shows nothing.
                if (loadingDialog != null) {
                    loadingDialog.show();
                    // The new Handler posts to the main thread, and AdDismissRunnable runs there
                    // after 1200 ms.
                    new Handler().postDelayed(new AdDismissRunnable(), 1200);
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

    @Override
    public void onBackPressed() {
        // Back starts ImageAdLink without calling super, so this activity is not finished and
        // stays on the back stack under it.
        startActivity(new Intent(this, ImageAdLink.class));
    }

    /**
     * Only builds the dialog; it stays hidden until onAdLoaded shows it. It is non-cancelable,
     * both by back and by outside touch, so the user cannot close it while waiting, and the
     * animation loops until it is dismissed.
     */
    public void showLoadingDialog() {
        loadingDialog = new Dialog(this);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.setContentView(R.layout.dialog_adloading);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        LottieAnimationView animationView = loadingDialog.findViewById(R.id.lottianim);
        animationView.setAnimation("adloading.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_item_viewpager);
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        loadInterstitialAd();
        showLoadingDialog();

        btnPrevious = findViewById(R.id.btn_previous);
        btnNext = findViewById(R.id.btn_next);
        btnShare = findViewById(R.id.btn_share);
        btnCopy = findViewById(R.id.btn_copy);
        txtStatus = findViewById(R.id.txtStatus);
        dbHelper = new StatusDatabaseHelper(this);

        //Get own statuses for showing on full view
        if (StatusCategories.selectedCategory == 1) {
            statuses = dbHelper.getHindiStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 2) {
            statuses = dbHelper.getGujaratiStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 3) {
            statuses = dbHelper.getEnglishStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 4) {
            statuses = dbHelper.getMarathiStatuses(StatusCategories.categoryId);
        }

        if (StatusCategories.selectedCategory == 5) {
            statuses = dbHelper.getBanglaStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 6) {
            statuses = dbHelper.getTamilStatuses(StatusCategories.categoryId);
        }
        // The first text shown comes from the list screen's collection, at the position tapped
        // there.
        txtStatus.setText(SecondStaus.statusList.get(StatusCategories.statusPosition).getText());  //statusList is the status collection loaded by the list screen
        totalStatusCount = SecondStaus.statusList.size();
        btnPrevious.setOnClickListener(new View.OnClickListener() {  //Previous button to show previous status about current status
            @Override
            public void onClick(View v) {
                Animation left = AnimationUtils.loadAnimation(FullViewStatus.this, R.anim.moveleft);
                StatusCategories.navigationClicks++;  //counts navigation clicks
                // Wrap at the first item: the position becomes the list size, so the decrement
                // below lands on the last index. For size 10, it goes to 10 and then 9.
                // prevWindowStart becomes 6 at the same time.
                if (StatusCategories.statusPosition == 0) {  //statusPosition contains the position of selected list item
                    StatusCategories.statusPosition = SecondStaus.statusList.size();
                    prevWindowStart = SecondStaus.statusList.size() - 4;
                }
                StatusCategories.statusPosition--;
                txtStatus.setText(SecondStaus.statusList.get(StatusCategories.statusPosition).getText());
                txtStatus.startAnimation(left);

                // prevWindowStart moves back four positions only when it equals categoryId.
                if (prevWindowStart == StatusCategories.categoryId) {
                    if (prevWindowStart < 0) {
                        prevWindowStart = 0;
                    }
                    prevWindowStart = prevWindowStart - 4;
                }
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {  // Share button for share status through social media
            @Override
            public void onClick(View v) {

                // The shared text is the store page address for this app's package name, a
                // newline, then the text at the current position in statuses.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n" + statuses.get(StatusCategories.statusPosition).getText());
                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });
        btnCopy.setOnClickListener(new View.OnClickListener() {  //Copy button click for copy status
            @Override
            public void onClick(View v) {
                // The toast is shown before the clip is placed on the clipboard.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied", statuses.get(StatusCategories.statusPosition).getText());   // copy current status
                Toast.makeText(getApplicationContext(), "Status copied successfully", Toast.LENGTH_SHORT).show(); //Toast message to show copy status
                clipboard.setPrimaryClip(clip);   //copy to the device clipboard
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {   //Next button click to view next status
                Animation right = AnimationUtils.loadAnimation(FullViewStatus.this, R.anim.moveright); //Animation for move status

                StatusCategories.navigationClicks++;
                // Wrap at the last item: the position becomes -1, so the increment below lands on
                // 0. nextWindowStart becomes 3 at that moment (-1 + 4).
                if (StatusCategories.statusPosition == SecondStaus.statusList.size() - 1) {  //statusPosition : this count shows position of shown status

                    StatusCategories.statusPosition = -1; //wrap around to the first status


                    nextWindowStart = StatusCategories.statusPosition + 4;
                }
                StatusCategories.statusPosition++;
                txtStatus.setText(SecondStaus.statusList.get(StatusCategories.statusPosition).getText());
                txtStatus.startAnimation(right);

                // When the position reaches nextWindowStart, the marker moves 4 ahead. After a
                // wrap it is 3, and stepping to position 3 moves it to 7.
                if (nextWindowStart == StatusCategories.statusPosition) {
                    nextWindowStart = nextWindowStart + 4;
                }
            }
        });
        createCount++;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared after dismissing, so a pending AdDismissRunnable or a late
        // onAdLoaded sees null and does nothing. The interstitial is destroyed after that.
        loadingDialog.dismiss();
        loadingDialog = null;
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Posted by onAdLoaded. The null check turns it into a no-op once onDestroy has cleared
     * loadingDialog; otherwise it closes the dialog and then shows the interstitial.
     */
    public class AdDismissRunnable implements Runnable {
        @Override
        public void run() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                interstitialAd.show();
            }
        }
    }
}
