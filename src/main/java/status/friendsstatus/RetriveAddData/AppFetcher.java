package status.friendsstatus.RetriveAddData;

import com.a.a.b.g;
import com.a.a.p;
import com.a.a.u;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFetcher {

    /**
     * Kept per fetcher, so each new AppFetcher starts empty.
     */
    ArrayList<AppInfo> apps = new ArrayList<>();

    public void fetchApps(final AppsCallback callback) {
        // method 0 is a GET request
        g jsonArrayRequest = new g(0,
                "https://raw.githubusercontent.com/StoreData/ApssUrlData/master/friendstatus.json",
                new p.b<JSONArray>() {
                    @Override
                    public void a(JSONArray response) {

                        try {
                            // Expects the response to be an array whose first object holds the
                            // AllAppsDetail list; otherwise a JSONException skips the rest.
                            JSONObject jObj = response.getJSONObject(0);
                            JSONArray jsonArray = jObj.getJSONArray("AllAppsDetail");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                AppInfo app = new AppInfo();
                                app.setImageUrl(obj.getString("imageUrl"));
                                app.setAppLink(obj.getString("appLink"));
                                app.setAppName(obj.getString("appName"));
                                apps.add(app);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Called even when parsing failed, possibly with an empty list; a network
                        // error never reaches the callback.
                        if (callback != null) {
                            callback.onAppsLoaded(apps);
                        }
                    }
                }, new p.a() {
            @Override
            public void a(u error) {

            }
        });

        DataApplication.getInstance().addToRequestQueue(jsonArrayRequest);
    }
}
