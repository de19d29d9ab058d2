package status.friendsstatus.RetriveAddData;

import android.app.Application;

import com.a.a.b.j;
import com.a.a.n;
import com.a.a.o;

/**
 * Holds the single request queue and a static handle to itself; getInstance returns null until
 * onCreate has run.
 */
public class DataApplication extends Application {
    public static final String TAG = DataApplication.class.getSimpleName();
    private o requestQueue;
    private static DataApplication instance;

    public static synchronized DataApplication getInstance() {
        return instance;
    }

    public<T> void addToRequestQueue(n<T> req){
        req.a(TAG);
        getRequestQueue().a(req);
    }
    public o getRequestQueue(){
        if(requestQueue == null){
            // Created lazily on first use, with the application context so the queue does not hold
            // on to an activity.
            requestQueue = j.a(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
