/*
 * Drives ImageAdLink under Robolectric against a local FeedServer serving five apps, where the
 * fifth logo's path gets a 404. It checks the four-column grid and the "Error" toast. It also
 * checks that a logo tap starts the store app with that entry's link, that a toast replaces the
 * start when no store app resolves, and the yes and no buttons.
 */
package status.friendsstatus.RetriveAddData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import status.friendsstatus.FeedServer;
import status.friendsstatus.R;
import status.friendsstatus.SecondStaus;

@RunWith(RobolectricTestRunner.class)
public class ImageAdLinkTest {
    private FeedServer feed;

    @Before
    public void serveFeed() throws Exception {
        // Each new FeedServer also sets AppFetcher.feedUrl to its own port, so every test reads
        // the feed served here.
        feed = new FeedServer();
        // "/missing.png" does not start with /logo/, so the server answers 404 for the fifth logo;
        // the first test then waits for an "Error" toast.
        feed.serve(feed.app("One", "/logo/1.png"), feed.app("Two", "/logo/2.png"), feed.app("Three", "/logo/3.png"),
                feed.app("Four", "/logo/4.png"), feed.app("Five", "/missing.png"));
    }

    @After
    public void stopFeed() {
        feed.close();
    }

    private static RecyclerView grid(ImageAdLink screen) throws InterruptedException {
        final RecyclerView grid = screen.findViewById(R.id.savedPicturesRecView);
        // Runs the main looper until all five entries are laid out as children, failing after
        // FeedServer.await's 15-second limit.
        FeedServer.await(() -> grid.getChildCount() == 5);
        return grid;
    }

    private static View logo(RecyclerView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.imgLogo);
    }

    @Test
    public void gridShowsAppsInFourColumnsAndLogoOpensStoreApp() throws Exception {
        ImageAdLink screen = Robolectric.buildActivity(ImageAdLink.class).setup().get();
        RecyclerView grid = grid(screen);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // With four spans, items 0 to 3 share the top row and item 4 starts a lower second row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertTrue(grid.getChildAt(4).getTop() > grid.getChildAt(0).getTop());
        FeedServer.await(() -> ShadowToast.showedToast("Error"));

        // Position 2 is "Three", so the intent's data must be the link that app() built from the
        // lowercased name.
        logo(grid, 2).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.example.three", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void withoutStoreAppLogoTapToasts() throws Exception {
        // With checkActivities(true), startActivity throws when nothing resolves the intent, as on
        // a device without the store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ImageAdLink screen = Robolectric.buildActivity(ImageAdLink.class).setup().get();
        logo(grid(screen), 0).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Google Play is not installed on the device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesOpensStatusesAndNoGoesBack() {
        ImageAdLink screen = Robolectric.buildActivity(ImageAdLink.class).setup().get();
        // Yes must start SecondStaus, and no must finish this screen.
        screen.findViewById(R.id.tv_yes).performClick();
        assertEquals(SecondStaus.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.tv_no).performClick();
        assertTrue(screen.isFinishing());
    }
}
