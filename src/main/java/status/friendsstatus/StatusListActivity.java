/*
 * Shows the category names for the chosen language and opens SecondStaus for the tapped category.
 * onCreate attaches a banner ad and starts LoadStatusTask; when the task finishes, it calls
 * prepareDatabase on a separate thread. onCreate then picks the names array from
 * StatusCategories.selectedCategory. A tap stores the position and sets categoryId to position
 * plus one, which SecondStaus and FullViewStatus use to query statuses.
 */
package status.friendsstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.IOException;

public class StatusListActivity extends Activity {
    ListView listView;
    String[] statusNames;
    /**
     * An IOException from createDatabase is printed, and the helper is closed in every case
     * through finally.
     */
    public void prepareDatabase() {
        StatusDatabaseHelper db = new StatusDatabaseHelper(StatusListActivity.this);
        try {
            db.createDatabase();
        } catch (IOException ie) {
            ie.printStackTrace();
        } finally {
            db.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        new LoadStatusTask().execute();
        listView = findViewById(R.id.lView);
        // Values 1 to 6 map to the six language arrays; any other value leaves statusNames unset.
        if (StatusCategories.selectedCategory == 1) {   //the selected category decides which names are shown in the listview
            statusNames = StatusCategories.hindiCategories;
        }
        if (StatusCategories.selectedCategory == 2) {
            statusNames = StatusCategories.gujaratiCategories;
        }
        if (StatusCategories.selectedCategory == 3) {
            statusNames = StatusCategories.englishCategories;
        }
        if (StatusCategories.selectedCategory == 4) {
            statusNames = StatusCategories.marathiCategories;
        }
        if (StatusCategories.selectedCategory == 5) {
            statusNames = StatusCategories.bengaliCategories;
        }
        if (StatusCategories.selectedCategory == 6) {
            statusNames = StatusCategories.tamilCategories;
        }
        StatusNameAdapter adapter = new StatusNameAdapter(this, statusNames);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {   //ON CLICK ON LIST ITEM SHOW ALL STATUSES
                StatusCategories.categoryPosition = i;   // remember the clicked position
                Intent toSecondActivity = new Intent(StatusListActivity.this, SecondStaus.class);   // START NEXT ACTIVITY SECONDSTATUS
                toSecondActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // categoryId is one-based: the first row, i = 0, gives 1.
                StatusCategories.categoryId = i+1;
                 toSecondActivity.putExtra("position",i);

                startActivity(toSecondActivity);
            }
        });
    }
     /*  adapter for set animation effect on list row  */
    public class StatusNameAdapter extends ArrayAdapter<String> {

        private final Activity activity;
        private final String[] names;
        public StatusNameAdapter(Activity activity, String[] name) {
            super(activity, R.layout.custom, name);
            this.activity = activity;

            this.names = name;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // A new row is inflated on every call instead of reusing view, so slide_left replays
            // each time a row is shown.
            View rowView = inflater.inflate(R.layout.custom, null, true);
            Animation animZoom = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left);
            TextView txtData = rowView.findViewById(R.id.txtCustom);
            txtData.setText(names[position]);
            rowView.startAnimation(animZoom);
            return rowView;
        }
    }

    /**
     * The background step does nothing and returns null. onPostExecute, on the main thread, then
     * starts a plain Thread that calls prepareDatabase, so database setup runs off the main thread
     * after the task completes.
     */
    private class LoadStatusTask extends AsyncTask<String ,Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String loadInBackground(String... params) {
            return null;
        }
        protected void onLoadFinished(String data) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    synchronized (this) {

                    }
                    prepareDatabase();
                }
            };
            thread.start();
        }

        @Override
        protected String doInBackground(String... params) {
               return loadInBackground(params);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            onLoadFinished(result);
        }
    }
}
