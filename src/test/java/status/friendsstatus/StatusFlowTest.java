/*
 * The shared steps build each screen from the intent the previous screen started. categories()
 * picks a language and waits until the bundled database is fully copied, englishAttitude() opens
 * the first English category, and toFullView() taps a status and returns the intent it started.
 * The static fields of StatusCategories carry the language, category id and status position
 * between screens, and the tests read them after each tap. The last test times the loading dialog
 * that StatusSelection and FullViewStatus show on creation.
 */
package status.friendsstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import status.friendsstatus.RetriveAddData.ImageAdLink;

/** Walks the app from the language choice to the full view, on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class StatusFlowTest {
    /**
     * The two category-1 English statuses in the bundled database, in the order the English getter
     * returns them; StatusDatabaseHelperTest reuses them.
     */
    static final String ATTITUDE_1 = "I am not perfect, but I am always myself.";
    static final String ATTITUDE_2 = "My style, my rules, my life.";

    /** Builds the activity that the screen just started, with the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if a different activity was started; if none was started, intent is null and this
        // line throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a language and waits for the category list to copy the bundled database. */
    static StatusListActivity categories(int languageButton) throws InterruptedException {
        StatusSelection selection = Robolectric.buildActivity(StatusSelection.class).setup().get();
        selection.findViewById(languageButton).performClick();
        StatusListActivity list = next(selection, StatusListActivity.class);
        // Comparing the copy's length with the bundled asset's waits until the whole file is
        // written, not merely created.
        final File copy = list.getDatabasePath("wpdb6.sqlite");
        final long bundled = new File("src/main/assets/wpdb6.sqlite").length();
        FeedServer.await(() -> copy.length() == bundled);
        return list;
    }

    static SecondStaus englishAttitude() throws InterruptedException {
        StatusListActivity list = categories(R.id.english);
        // Row 0 is the first category, whose English statuses are ATTITUDE_1 and ATTITUDE_2.
        shadowOf((ListView) list.findViewById(R.id.lView)).performItemClick(0);
        return next(list, SecondStaus.class);
    }

    /** The intent with which a tapped status opens the full view. */
    static Intent toFullView(int position) throws InterruptedException {
        SecondStaus statuses = englishAttitude();
        shadowOf((ListView) statuses.findViewById(R.id.lv_status)).performItemClick(position);
        return shadowOf(statuses).getNextStartedActivity();
    }

    @Test
    public void eachLanguageButtonSetsItsCodeAndOpensCategories() {
        int[] buttons = {R.id.hindi, R.id.gujarati, R.id.english, R.id.marathi, R.id.bangla, R.id.tamil};
        StatusSelection selection = Robolectric.buildActivity(StatusSelection.class).setup().get();
        for (int i = 0; i < buttons.length; i++) {
            selection.findViewById(buttons[i]).performClick();
            // The buttons are listed in code order, so the i-th button must set selectedCategory
            // to i+1: 1 for Hindi up to 6 for Tamil.
            assertEquals(i + 1, StatusCategories.selectedCategory);
            assertEquals(StatusListActivity.class.getName(),
                    shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void categoryListShowsLanguageNamesAndRowOpensItsCatId() throws Exception {
        StatusListActivity list = categories(R.id.marathi);
        ListView view = list.findViewById(R.id.lView);
        String[] shown = new String[view.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            // Calling getView directly reads each row's text from the adapter without waiting for
            // layout.
            shown[i] = ((TextView) view.getAdapter().getView(i, null, view)).getText().toString();
        }
        assertArrayEquals(StatusCategories.marathiCategories, shown);

        // Row 2 must give categoryId 3, so ids are list positions plus one.
        shadowOf(view).performItemClick(2);
        assertEquals(SecondStaus.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, StatusCategories.categoryId);
    }

    @Test
    public void statusListReadsDatabaseAndOpensFullViewOnlyOnline() throws Exception {
        SecondStaus statuses = englishAttitude();
        ListView view = statuses.findViewById(R.id.lv_status);
        assertEquals(2, view.getAdapter().getCount());
        assertEquals(ATTITUDE_1, ((TextView) view.getAdapter().getView(0, null, view)).getText().toString());
        assertEquals(ATTITUDE_2, ((TextView) view.getAdapter().getView(1, null, view)).getText().toString());

        shadowOf(view).performItemClick(1);
        assertEquals(FullViewStatus.class.getName(),
                shadowOf(statuses).getNextStartedActivity().getComponent().getClassName());
        // statusPosition records the tapped row, here 1.
        assertEquals(1, StatusCategories.statusPosition);

        ConnectivityManager cm = (ConnectivityManager) statuses.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(view).performItemClick(0);
        assertNull(shadowOf(statuses).getNextStartedActivity());
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());

        statuses.onBackPressed();
        assertTrue(statuses.isFinishing());
        Intent back = shadowOf(statuses).getNextStartedActivity();
        assertEquals(StatusListActivity.class.getName(), back.getComponent().getClassName());
        // Back finishes this screen and also restarts the category list with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void fullViewStepsWrapsSharesCopiesAndGoesBackToMoreApps() throws Exception {
        FullViewStatus full = Robolectric.buildActivity(FullViewStatus.class, toFullView(0)).setup().get();
        TextView text = full.findViewById(R.id.txtStatus);
        assertEquals(ATTITUDE_1, text.getText().toString());
        // Starting at position 0 of two, next gives 1, next again wraps to 0, and previous from 0
        // wraps to 1, so the text ends on ATTITUDE_2.
        full.findViewById(R.id.btn_next).performClick();
        assertEquals(ATTITUDE_2, text.getText().toString());
        full.findViewById(R.id.btn_next).performClick();
        assertEquals(ATTITUDE_1, text.getText().toString());
        full.findViewById(R.id.btn_previous).performClick();
        assertEquals(ATTITUDE_2, text.getText().toString());

        full.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT. Its text is the store link, a
        // newline, then the status now shown.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=status.friendsstatus\n" + ATTITUDE_2,
                share.getStringExtra(Intent.EXTRA_TEXT));

        full.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) full.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ATTITUDE_2, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status copied successfully", ShadowToast.getTextOfLatestToast());

        // Back from the full view opens ImageAdLink, not the status list.
        full.onBackPressed();
        assertEquals(ImageAdLink.class.getName(),
                shadowOf(full).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadedInterstitialShowsLoadingDialogThenAdButNotAfterDestroy() throws Exception {
        // A supplier is passed because each call must build a new ActivityController: one to set
        // up the screen under test, one to create and destroy it.
        assertLoadingDialogThenAd(() -> Robolectric.buildActivity(StatusSelection.class));
        final Intent intent = toFullView(0);
        assertLoadingDialogThenAd(() -> Robolectric.buildActivity(FullViewStatus.class, intent));
    }

    private static void assertLoadingDialogThenAd(Supplier<? extends ActivityController<?>> screen)
            throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Frames wait for the clock, so the looping animation doesn't move time on by itself.
        ShadowChoreographer.setPaused(true);
        // Earlier screens' loading dialogs close first.
        main.idleFor(Duration.ofSeconds(2));
        // Counted after earlier dialogs have closed, so exactly one new dialog must appear for
        // this screen.
        int shown = ShadowDialog.getShownDialogs().size();
        screen.get().setup();
        // The ad's report may wait behind the screen's first frame.
        for (int ms = 0; ms < 100 && ShadowDialog.getShownDialogs().size() == shown; ms++) {
            // Advances 1 ms at a time, for at most 100 ms, so the dialog is caught as soon as it
            // shows and the 1198 ms window below starts from then.
            main.idleFor(Duration.ofMillis(1));
        }
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        main.idleFor(Duration.ofMillis(1198));
        // Still showing after 1198 ms but closed 20 ms later, so the dialog stays up for about 1.2
        // seconds.
        assertTrue(loading.isShowing());
        // The close waits behind the animation's frame under way, at most one frame.
        main.idleFor(Duration.ofMillis(20));
        assertFalse(loading.isShowing());
        final LottieAnimationView animation = loading.findViewById(R.id.lottianim);
        // Also waits until the dialog's animation view has a composition loaded.
        FeedServer.await(() -> animation.getComposition() != null);

        // A screen that is created and destroyed at once must show no dialog: two seconds later
        // the count is still shown + 1.
        screen.get().create().destroy();
        main.idleFor(Duration.ofSeconds(2));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
