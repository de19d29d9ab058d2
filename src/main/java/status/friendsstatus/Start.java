/*
 * Home screen with a banner ad, a horizontal strip of other apps fetched by AppFetcher, a start
 * button leading to StatusSelection, and a button that opens a store search for more apps.
 * onCreate initialises the ads library, configures the RecyclerView and calls loadApps. When the
 * callback delivers apps, they replace the static appList and a new AppListAdapter is attached.
 * The adapter counts and binds from appList, so the strip stays empty until the callback arrives.
 * Back asks for confirmation; on yes it sends the user to the home screen and finishes.
 */
package status.friendsstatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import status.friendsstatus.RetriveAddData.AppFetcher;
import status.friendsstatus.RetriveAddData.AppInfo;
import status.friendsstatus.RetriveAddData.AppsCallback;

public class Start extends Activity {
    /**
     * Static list that the adapter reads for the count, image, name and link of each item. Each
     * loadApps callback replaces it.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    ImageView startButton, moreButton;
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    List<HashMap<String, String>> statusMaps = new ArrayList<HashMap<String, String>>();

    /**
     * The intent is limited to the com.android.vending package. If no activity handles it, the
     * ActivityNotFoundException is caught and the tap does nothing.
     */
    private void openPlayStore(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage("com.android.vending");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * statusMaps is cleared before the fetch and filled in the callback with each app's image
     * address under "status". The adapter receives this list, but its count and binding come from
     * appList.
     */
    private void loadApps() {
        statusMaps.clear();
        AppFetcher fetcher = new AppFetcher();
        fetcher.fetchApps(new AppsCallback() {
            @Override
            public void onAppsLoaded(ArrayList<AppInfo> apps) {
                appList = apps;
                for (int j = 0; j < apps.size(); j++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("status", apps.get(j).getImageUrl());
                    statusMaps.add(map);
                }
                // Each callback builds a fresh adapter, which replaces any earlier one on the
                // RecyclerView.
                adapter = new AppListAdapter((ArrayList<HashMap<String, String>>) statusMaps, Start.this);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        assert cm != null;
        // Returns true only when an active network exists and reports both available and
        // connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Start.this);
        alertDialog.setMessage("Are You Exit This App?");
        // Yes launches the home screen as a new task and then finishes this activity. No only
        // dismisses the dialog.
        alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        // The ads library is initialised before any AdView is created on this screen.
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("TEST_DEVICE_ID_HASH");
        AdView adView = new AdView(this, getString(R.string.fb_banner_90), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        recyclerView = findViewById(R.id.linearrecy);
        // The strip has a fixed size, keeps up to 30 item views cached off screen and scrolls
        // horizontally, not reversed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        loadApps();
        startButton = findViewById(R.id.start);
        moreButton = findViewById(R.id.more);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only with a connection does start open StatusSelection; otherwise a short toast
                // asks the user to connect.
                if (isNetworkAvailable()) {
                    Intent toSecondActivity = new Intent(getApplicationContext(), StatusSelection.class);
                    startActivity(toSecondActivity);
                } else {
                    Toast.makeText(Start.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View moreView) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Start.this);
                alertDialog.setMessage("If Enjoy playing this app, you choose Our other more application,if download our Other app Then go to Store.Thanks for your Support!");
                alertDialog.setPositiveButton("More App Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens a store search by publisher. If no app handles the intent, the
                        // exception is caught and nothing happens.
                        Uri uri = Uri.parse("market://search?q=pub:Sample Publisher");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                });
                alertDialog.setNegativeButton("No,Thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            }
        });
    }

    /**
     * Item count and every bound value come from the static appList, not from the list passed to
     * the constructor.
     */
    public class AppListAdapter extends RecyclerView.Adapter {
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

        public AppListAdapter(ArrayList<HashMap<String, String>> itemList, Context context) {
            this.items = itemList;
        }

        @Override
        public int getItemCount() {
            return appList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return createAppViewHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindAppItem((AppViewHolder) holder, position);
        }

        /**
         * Loads the logo from its address with Picasso and marks the name view selected so it can
         * scroll. Tapping the logo opens the app's store page; position is final, so the tap uses
         * the app bound at that moment.
         */
        public void bindAppItem(AppViewHolder viewHolder, final int position) {
            Picasso.with(Start.this).load(appList.get(position).getImageUrl()).into(viewHolder.logoImage);
            viewHolder.nameText.setSelected(true);
            viewHolder.nameText.setText(appList.get(position).getAppName());
            viewHolder.logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlayStore(appList.get(position).getAppLink());
                }
            });
        }

        public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.s_applist_item, parent, false);
            return new AppViewHolder(view);
        }

        /**
         * Looks up the logo and name views once per inflated row, so binding does not search the
         * layout again.
         */
        class AppViewHolder extends RecyclerView.ViewHolder {
            ImageView logoImage;
            TextView nameText;

            public AppViewHolder(View itemView) {
                super(itemView);
                logoImage = itemView.findViewById(R.id.imgLogo);
                nameText = itemView.findViewById(R.id.txtName);
            }
        }
    }
}
