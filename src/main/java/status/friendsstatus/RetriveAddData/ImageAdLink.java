/*
 * Shows a four-column grid of apps from the remote feed, each with its image and name, and opens
 * an app's link in the Play Store app when its image is tapped. onCreate sets up the view and the
 * grid, then loadApps fetches the feed through AppFetcher. Its callback stores the list in the
 * static apps field and attaches a fresh AppAdapter. The adapter reads its count and contents from
 * that static list, so apps must be replaced before the adapter is set. Two text buttons either
 * move on to SecondStaus or go back.
 */
package status.friendsstatus.RetriveAddData;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import status.friendsstatus.R;
import status.friendsstatus.SecondStaus;

public class ImageAdLink extends Activity {
    /**
     * Static, so the list outlives this activity and is shared by every instance. It starts empty,
     * so the grid shows nothing until the feed arrives.
     */
    public static ArrayList<AppInfo> apps = new ArrayList<>();
    RecyclerView.Adapter adapter;
    GridLayoutManager layoutManager;
    RecyclerView recyclerView;
    List<HashMap<String,String>> itemList = new ArrayList<>();
    TextView yesText,noText;

    private void loadApps() {
        // Cleared first so that a repeated load does not add duplicate rows.
        itemList.clear();
        AppFetcher appFetcher = new AppFetcher();
        appFetcher.fetchApps(new AppsCallback() {
            @Override
            public void onAppsLoaded(ArrayList<AppInfo> allApps) {
                apps = allApps;
                for(int i = 0; i<apps.size();i++)
                {
                    HashMap<String,String> ht = new HashMap<>();
                    ht.put("status", apps.get(i).getImageUrl());
                    itemList.add(ht);
                }
                // The cast holds because itemList is created as an ArrayList.
                adapter = new AppAdapter((ArrayList<HashMap<String, String>>) itemList, ImageAdLink.this);
                recyclerView.setAdapter(adapter);



            }
        });
    }

    private void openPlayStore(String appLink) {
        Intent i;
        try {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(appLink));
            // Restricting the intent to the Play Store package means a device without that app
            // throws ActivityNotFoundException instead of offering another handler.
            i.setPackage("com.android.vending");
            startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getApplicationContext(),"Google Play is not installed on the device.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_add);
        recyclerView = findViewById(R.id.savedPicturesRecView);

        yesText = findViewById(R.id.tv_yes);
        noText = findViewById(R.id.tv_no);


        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        int numberOfColumns = 4;
        layoutManager = new GridLayoutManager(this, numberOfColumns);
        recyclerView.setLayoutManager(layoutManager);
        // Called only after the layout manager is set, because the callback attaches the adapter
        // to this recycler view.
        loadApps();


        yesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent toSecondStaus=new Intent(ImageAdLink.this,SecondStaus.class);
                startActivity(toSecondStaus);

            }
        });

        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    public class AppAdapter extends RecyclerView.Adapter {

        ArrayList<HashMap<String, String>> items;


        public AppAdapter(ArrayList<HashMap<String, String>> items, Context context) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAppViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((AppViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // Counts the static apps list rather than items, so the number of cells follows the
            // most recently loaded feed.
            return apps.size();
        }



        public void bindItem(final AppViewHolder holder, final int position) {
            // Picasso loads the image asynchronously into the recycled ImageView. A failed load
            // shows a short "Error" toast and leaves the cell without an image.
            Picasso.with(ImageAdLink.this)
                    .load(apps.get(position).getImageUrl())
                    .into(holder.logo, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            Toast.makeText(ImageAdLink.this, "Error", Toast.LENGTH_SHORT).show();
                        }
                    });
            // A TextView set to marquee ellipsizing only scrolls its text while it is selected.
            holder.name.setSelected(true);
            holder.name.setText(apps.get(position).getAppName());

            holder.logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position is looked up in apps at tap time, so the link comes
                    // from whatever list apps holds then.
                    openPlayStore(apps.get(position).getAppLink());
                }
            });
        }




        public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the item layout params suited to
            // the grid, while RecyclerView adds the view to the grid itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.s_applist_item, parent, false);
            return new AppViewHolder(v);
        }

        class AppViewHolder extends RecyclerView.ViewHolder {

            ImageView logo;
            TextView name;

            public AppViewHolder(View itemView) {
                super(itemView);
                this.logo = itemView.findViewById(R.id.imgLogo);
                this.name = itemView.findViewById(R.id.txtName);
            }
        }
    }

}
