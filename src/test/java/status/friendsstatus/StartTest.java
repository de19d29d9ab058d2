/*
 * Launches the manifest's launcher activity, Start, under Robolectric, with a local FeedServer
 * serving two apps. It checks the application object, the feed-driven app row and its store links,
 * the more-apps dialog, the start button's network check and the exit dialog on back. Each test
 * gets its own server. launch() and appRow() are the shared setup steps, and press() clicks a
 * dialog button and then drains the main looper before any assertion.
 */
package status.friendsstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import status.friendsstatus.RetriveAddData.DataApplication;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private FeedServer feed;

    @Before
    public void serveFeed() throws Exception {
        feed = new FeedServer();
        feed.serve(feed.app("Alpha", "/logo/alpha.png"), feed.app("Beta", "/logo/beta.png"));
    }

    @After
    public void stopFeed() {
        feed.close();
    }

    /**
     * Resolves Start through the package manager's launch intent, so a manifest naming another
     * launcher activity fails here before any screen check.
     */
    private Start launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("status.friendsstatus");
        assertEquals(Start.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Start.class, launch).setup().get();
    }

    private static RecyclerView appRow(Start start) throws InterruptedException {
        final RecyclerView row = start.findViewById(R.id.linearrecy);
        // Waits only for an adapter, not for laid-out rows, so callers that need children wait
        // again. This also lets malformedFeedGivesEmptyRow read an item count of zero.
        FeedServer.await(() -> row.getAdapter() != null);
        return row;
    }

    /** A dialog's button answers through a message on the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Draining the looper lets the next assertion see the started activity or the dismissed
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsStartScreenInDataApplication() {
        Start start = launch();
        // The static getInstance() must return the very application object Robolectric created
        // from the manifest.
        assertTrue(start.getApplication() instanceof DataApplication);
        assertSame(start.getApplication(), DataApplication.getInstance());
        // getGlobalVisibleRect returns true only when some part of the view is visible on screen,
        // so this checks both buttons are laid out and shown, not merely present.
        assertTrue(start.findViewById(R.id.start).getGlobalVisibleRect(new Rect()));
        assertTrue(start.findViewById(R.id.more).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void feedFillsAppRowAndLogoOpensStoreApp() throws Exception {
        Start start = launch();
        final RecyclerView row = appRow(start);
        assertEquals(2, row.getAdapter().getItemCount());
        // Waits until the second row's logo has a drawable, so both rows are bound before names
        // are read and the logo is tapped.
        FeedServer.await(() -> row.getChildCount() == 2
                && ((ImageView) row.getChildAt(1).findViewById(R.id.imgLogo)).getDrawable() != null);
        assertEquals("Alpha", ((TextView) row.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Beta", ((TextView) row.getChildAt(1).findViewById(R.id.txtName)).getText().toString());

        row.getChildAt(1).findViewById(R.id.imgLogo).performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // app("Beta", ...) builds the link from the lowercased name, which gives com.example.beta.
        assertEquals("market://details?id=com.example.beta", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void withoutStoreAppLogoAndMoreAppsDoNothing() throws Exception {
        // With checkActivities(true), startActivity throws when nothing resolves, as with no store
        // app installed. Neither the logo tap nor the dialog's positive button may then start
        // anything or finish the screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Start start = launch();
        final RecyclerView row = appRow(start);
        FeedServer.await(() -> row.getChildCount() == 2);
        row.getChildAt(0).findViewById(R.id.imgLogo).performClick();
        start.findViewById(R.id.more).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());
    }

    @Test
    public void malformedFeedGivesEmptyRow() throws Exception {
        // The body is valid JSON but lacks the AllAppsDetail key that serve() wraps entries in. It
        // is set before launch() so the first request sees it, and the row must still get an
        // adapter with zero items.
        feed.serveRaw("[{\"apps\":[]}]");
        assertEquals(0, appRow(launch()).getAdapter().getItemCount());
    }

    @Test
    public void startButtonOpensLanguagesOnlineAndToastsOffline() {
        Start start = launch();
        start.findViewById(R.id.start).performClick();
        assertEquals(StatusSelection.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports being offline; the
        // second tap must then toast instead of starting StatusSelection.
        shadowOf(cm).setActiveNetworkInfo(null);
        start.findViewById(R.id.start).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreDialogOpensStoreSearchOrCloses() {
        Start start = launch();
        start.findViewById(R.id.more).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent search = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("market://search?q=pub:Sample Publisher", search.getDataString());

        start.findViewById(R.id.more).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The label is matched exactly, with its comma and no space.
        assertEquals("No,Thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeavingForHomeScreen() {
        Start start = launch();
        // Back must first ask. The negative button leaves the screen running, and only the
        // positive button sends an ACTION_MAIN home intent and finishes.
        start.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Exit This App?", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(start).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(start.isFinishing());
    }
}
