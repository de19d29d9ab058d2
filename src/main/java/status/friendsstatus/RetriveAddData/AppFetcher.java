/*
 * Downloads a JSON feed of app entries with Volley and turns it into AppInfo objects. fetchApps
 * queues a GET request on the shared queue held by DataApplication. When the response arrives, the
 * first element's "AllAppsDetail" array is read entry by entry, and the resulting list goes to the
 * caller's AppsCallback.
 */
package status.friendsstatus.RetriveAddData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFetcher {

    /**
     * The feed's address; a test or a try on another machine points it at a server of its own.
     */
    public static String feedUrl = "https://raw.githubusercontent.com/StoreData/ApssUrlData/master/friendstatus.json";

    /**
     * Parsed entries are appended to this per-instance list, and this same list object is what the
     * callback receives.
     */
    ArrayList<AppInfo> apps = new ArrayList<>();

    public void fetchApps(final AppsCallback callback) {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                feedUrl, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // Only element 0 of the top-level array is read, so any further
                            // elements are ignored.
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
                            // A missing key or a differently shaped entry stops the loop at that
                            // entry. The callback below still gets the entries added before the
                            // failure, which may be an empty list.
                            e.printStackTrace();
                        }
                        // A null callback is allowed: the feed is still parsed, but no one is
                        // told.
                        if (callback != null) {
                            callback.onAppsLoaded(apps);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        DataApplication.getInstance().addToRequestQueue(jsonArrayRequest);
    }
}
