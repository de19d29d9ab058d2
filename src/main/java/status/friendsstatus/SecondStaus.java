/*
 * Lists every status in the chosen category and opens FullViewStatus when one is tapped. onCreate
 * attaches a banner ad and loads the statuses for StatusCategories.selectedCategory and categoryId
 * into the static statusList, which FullViewStatus reads afterwards. It then fills the ListView
 * through StatusAdapter. A tap stores its position in StatusCategories.statusPosition and starts
 * the full view only when a network connection is present; otherwise a toast asks the user to
 * connect.
 */
package status.friendsstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondStaus extends Activity {
    ListView listView;
    /**
     * Static so that FullViewStatus can index it by statusPosition. Each onCreate replaces it with
     * the list the database helper returns.
     */
    public static ArrayList<StatusItem> statusList = new ArrayList<>();  //StatusItem contains all attributes of status
    List<HashMap<String, String>> statusMaps = new ArrayList<HashMap<String, String>>();
    StatusDatabaseHelper dbHelper;
    /**
     * Builds one single-key map per status under "status", which SimpleAdapter binds to
     * tv_liststatus. The list is cleared first so that a repeated call does not append duplicate
     * rows.
     */
    private void setupAdapter() {  // set values in listview row
        statusMaps.clear();
        for (int i = 0; i < statusList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("status", statusList.get(i).getText());
            statusMaps.add(map);
        }
        String[] from = {"status"};
        int[] to = {R.id.tv_liststatus};
        StatusAdapter adapter = new StatusAdapter(getBaseContext(), statusMaps, R.layout.mylist, from, to);
        listView.setAdapter(adapter);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when there is an active network that reports both available and
        // connected. A null active network gives false.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), StatusListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This screen finishes before the list screen starts. With CLEAR_TOP, an existing
        // StatusListActivity on the stack is brought forward and the activities above it are
        // removed.
        finish();
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_main);
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

          /*  End of Advertising code Of Banner  */

        listView = findViewById(R.id.lv_status);
        dbHelper = new StatusDatabaseHelper(this);

        //Get own statuses from the category
        if (StatusCategories.selectedCategory == 1) {
            statusList = dbHelper.getHindiStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 2) {
            statusList = dbHelper.getGujaratiStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 3) {
            statusList = dbHelper.getEnglishStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 4) {
            statusList = dbHelper.getMarathiStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 5) {
            statusList = dbHelper.getBanglaStatuses(StatusCategories.categoryId);
        }
        if (StatusCategories.selectedCategory == 6) {
            statusList = dbHelper.getTamilStatuses(StatusCategories.categoryId);
        }
        setupAdapter();  //SHOW STATUSES IN LISTVIEW
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {     //ON CLICK ON STATUS THEN OPEN NEXT ACTIVITY
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                if (isNetworkAvailable()){
                    try {
                        // Must be set before FullViewStatus starts, because its onCreate reads
                        // this index.
                        StatusCategories.statusPosition = position;

                        Intent toFullView = new Intent(SecondStaus.this, FullViewStatus.class);
                        startActivity(toFullView);

                    } catch (Exception e) {
                        System.out.println("error"+e.getMessage().toString());
                    }
                }
              else
                    Toast.makeText(SecondStaus.this,"Please Connect Internet",Toast.LENGTH_SHORT).show();

            }
        });
    }
   /*  adapter for set animation effect on list row  */
    public class StatusAdapter extends SimpleAdapter {
        public StatusAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // super.getView binds text from the map. The text is then set again from statusList at
            // the same position, and slide_right replays on every bind, including recycled rows
            // while scrolling.
            view = super.getView(position, view, parent);
            Animation animSlide = AnimationUtils.loadAnimation(SecondStaus.this, R.anim.slide_right);
            TextView textView = view.findViewById(R.id.tv_liststatus);
            textView.setText(statusList.get(position).getText());
            view.startAnimation(animSlide);
            return view;
        }
    }

}
