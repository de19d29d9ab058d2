/*
 * Checks StatusDatabaseHelper on the bundled database under Robolectric. createDatabase copies it
 * only when checkDatabase finds no database yet, and the copy stays readable after a close with
 * write-ahead logging on. Each language getter reads its rows by category id. Each test starts
 * with checkDatabase false, so a test's first createDatabase always copies.
 */
package status.friendsstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusDatabaseHelperTest {
    private final StatusDatabaseHelper helper = new StatusDatabaseHelper(RuntimeEnvironment.getApplication());

    private static String[] texts(List<StatusItem> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).getText();
        }
        return texts;
    }

    @Test
    public void createDatabaseCopiesBundledFileOnce() throws Exception {
        assertFalse(helper.checkDatabase());
        helper.createDatabase();
        assertTrue(helper.checkDatabase());
        assertEquals(2, helper.getEnglishStatuses(1).size());

        // After every english_status row is deleted, a second createDatabase still leaves zero
        // rows. This shows it kept the existing file instead of copying the bundled one over it.
        helper.getWritableDatabase().delete("english_status", null, null);
        helper.createDatabase();
        assertEquals(0, helper.getEnglishStatuses(1).size());
    }

    @Test
    public void copyKeepsItsTablesUnderWriteAheadLogging() throws Exception {
        // Devices open databases with write-ahead logging; prepareDatabase closes the helper
        // after the copy.
        helper.setWriteAheadLoggingEnabled(true);
        helper.createDatabase();
        helper.close();
        // A second helper opens the file anew, so two rows here mean the tables are in the copied
        // file itself and not only in the closed helper's connection.
        assertEquals(2, new StatusDatabaseHelper(RuntimeEnvironment.getApplication())
                .getEnglishStatuses(1).size());
    }

    @Test
    public void gettersReadTheirLanguageByCatIdAndHindiReverses() throws Exception {
        helper.createDatabase();
        // Hindi rows for category 1 come back in reverse of the English order: ATTITUDE_2 before
        // ATTITUDE_1.
        assertArrayEquals(new String[] {StatusFlowTest.ATTITUDE_2, StatusFlowTest.ATTITUDE_1},
                texts(helper.getHindiStatuses(1)));
        assertArrayEquals(new String[] {StatusFlowTest.ATTITUDE_1, StatusFlowTest.ATTITUDE_2},
                texts(helper.getEnglishStatuses(1)));

        // Category 3 is another topic in each language.
        List<String> third = new ArrayList<>();
        third.add(helper.getHindiStatuses(3).get(1).getText());
        third.add(helper.getGujaratiStatuses(3).get(0).getText());
        third.add(helper.getEnglishStatuses(3).get(0).getText());
        third.add(helper.getMarathiStatuses(3).get(0).getText());
        third.add(helper.getBanglaStatuses(3).get(0).getText());
        third.add(helper.getTamilStatuses(3).get(0).getText());
        // Each expected text is the row read from category 3 in the language added at the same
        // index above, so the list's order must match the add calls.
        assertEquals(List.of("I am on a seafood diet: I see food and I eat it.",
                "A mother's love needs no reason.",
                "A true friend walks in when the world walks out.",
                "Some smiles hide a heavy heart.",
                "Your smile is my favourite view.",
                "Are you a camera? Every time I see you I smile."), third);
    }
}
