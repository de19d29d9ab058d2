package status.friendsstatus;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does, under Robolectric: a sample "more apps" feed is served on
 * this machine, the manifest's launcher activity comes up, and its screen is printed as a view
 * tree. Not one of the tests; the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * A test method only so the Robolectric runner can start it; it prints instead of asserting.
     */
    @Test
    public void run() throws Exception {
        // The server closes once the tree is printed, even if the wait times out.
        try (FeedServer feed = new FeedServer()) {
            feed.serve(feed.app("Alpha", "/logo/alpha.png"), feed.app("Beta", "/logo/beta.png"),
                    feed.app("Gamma", "/logo/gamma.png"));
            // Resolved through the manifest, so it starts whatever activity is marked as the
            // launcher.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("status.friendsstatus");
            Start start = Robolectric.buildActivity(Start.class, launch).setup().get();
            final RecyclerView apps = start.findViewById(R.id.linearrecy);
            // Waits for one row per served app before printing, so the tree shows the filled list.
            FeedServer.await(() -> apps.getChildCount() == 3);
            System.out.println(start.getClass().getName() + " is up in " + start.getApplication().getClass().getName());
            print(start.findViewById(android.R.id.content), "");
        }
    }

    private static void print(View view, String indent) {
        // Views without an id print no name; others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
