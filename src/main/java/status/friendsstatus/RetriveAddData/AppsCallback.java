/*
 * Receives the parsed list after an AppFetcher response has been handled.
 */
package status.friendsstatus.RetriveAddData;

import java.util.ArrayList;

public interface AppsCallback {
    void onAppsLoaded(ArrayList<AppInfo> myApps);
}
