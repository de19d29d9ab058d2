/*
 * Application subclass that keeps a static reference to itself and one lazily built Volley queue,
 * so any code can queue requests through getInstance().
 */
package status.friendsstatus.RetriveAddData;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class DataApplication extends Application {
    public static final String TAG = DataApplication.class.getSimpleName();
    private RequestQueue requestQueue;
    private static DataApplication instance;

    /**
     * Returns null until onCreate has run, so callers must not use it before the application
     * starts.
     */
    public static synchronized DataApplication getInstance() {
        return instance;
    }

    public<T> void addToRequestQueue(Request<T> req){
        // Every request gets the same tag, so all of them can be cancelled together with
        // RequestQueue.cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
    public RequestQueue getRequestQueue(){
        if(requestQueue == null){
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
