/*
 * Holds the app's shared selection state and the category labels listed for each language. The
 * static int fields are process-wide globals that start at 0. StatusSelection writes
 * selectedCategory before it starts StatusListActivity, so anything that reads it has to run after
 * that write. The six String arrays are fixed label lists, one per language. Most non-English
 * entries pair an English word with a translation written as Unicode escapes, while the English
 * list and the later Hindi entries are English only.
 */
package status.friendsstatus;

/**
 * Every member is static, so one copy of each field and array is shared by the whole process and
 * lasts until the process ends. The lists differ in length: 32 Hindi, 8 Gujarati, 10 English, 12
 * Marathi, 15 Bengali and 12 Tamil labels. An index that is valid for one language can therefore
 * be out of range for another.
 */
public class StatusCategories {


    /**
     * Language chosen on the selection screen. StatusSelection stores 1 for Hindi, 2 Gujarati, 3
     * English, 4 Marathi, 5 Bangla and 6 Tamil, and the field stays 0 until a button is pressed.
     */
    public static int selectedCategory;
    /**
     * This int and the next three are public, non-final statics. Any class may read or overwrite
     * them, every reader sees the last value written, and each starts at 0.
     */
    public static int statusPosition;
    public static int categoryPosition;
    public static int navigationClicks;
    public static int categoryId;

    //hindi
    public static String hindiCategories[] = {
            "Attitude /  \u0926\u0943\u0937\u094d\u091f\u093f\u0915\u094b\u0923",
            "Sad / \u0926\u0930\u094d\u0926",
            "Funny / \u092e\u091c\u0947\u0926\u093e\u0930",
            "Love / \u092a\u094d\u0930\u0947\u092e",
            "Mother / \u092e\u093e\u0901",
            "Father / \u092a\u093f\u0924\u093e",
            "Friendship /  \u092e\u093f\u0924\u094d\u0930\u0924\u093e",
            "Truth / \u0938\u0924\u094d\u092f",
            "Life / \u091c\u0940\u0935\u0928",
            "Motivation / \u092a\u094d\u0930\u0947\u0930\u0923\u093e",
            "Experience / \u0905\u0928\u0941\u092d\u0935",
            "Happiness / \u092a\u094d\u0930\u0938\u0928\u094d\u0928\u0924\u093e",
            "Hope / \u0906\u0936\u093e",
            "Success / \u0938\u092b\u0932\u0924\u093e",
            "Time / \u0938\u092e\u092f",
            "Shiva Status",
            "Independence Status",
            "Janmashtami Status",
            "Ganesha Status",
            "Navratri Status",
            "Diwali Status",
            "New Year Status",
            "All In One",
            "Christmas Status",
            "Kite Status",
            "Republic day Status",
            "Valentine (ALL Day)Status",
            "Holi Status",
            "Relationship Status",
            "Dard - A - Dil Status",
            "Judai Status",
            "Romantic Status"
    };

    //Gujarati

    public static String gujaratiCategories[] = {
            "Attitude / \u0ab5\u0ac3\u0aa4\u0acd\u0aa4\u0abf",
            "Love / \u0aaa\u0acd\u0ab0\u0ac7\u0aae",
            "Mother / \u0aae\u0abe",
            "Father / \u0aaa\u0abf\u0aa4\u0abe",
            "Friendship / \u0aae\u0abf\u0aa4\u0acd\u0ab0\u0aa4\u0abe",
            "Truth / \u0ab8\u0aa4\u0acd\u0aaf",
            "Life / \u0a9c\u0ac0\u0ab5\u0aa8",
            "Motivational / \u0aaa\u0acd\u0ab0\u0ac7\u0ab0\u0a95"
    };

    //English
    public static String englishCategories[] = {
            "Attitude",
            "Funny",
            "Friendship",
            "Life",
            "Love",
            "Sad",
            "Mother",
            "Motivational",
            "Father",
            "Cool"

    };

    //marathi
    public static String marathiCategories[] = {
            "Attitude / \u0926\u0943\u0937\u094d\u091f\u093f\u0915\u094b\u0928",
            "Love / \u092a\u094d\u0930\u0947\u092e",
            "Sad / \u0926\u0941: \u0916\u0940",
            "Life / \u091c\u0940\u0935\u0928",
            "Motivational / \u092a\u094d\u0930\u0947\u0930\u0923\u093e\u0926\u093e\u092f\u0940",
            "Friendship / \u092e\u0948\u0924\u094d\u0930\u0940",
            "Poem / \u0915\u0935\u093f\u0924\u093e",
            "Humor / \u0935\u093f\u0928\u094b\u0926",
            "Shot / \u091f\u094b\u092e\u0923\u0947",
            "Remember / \u0906\u0920\u0935\u0923",
            "Parents / \u0906\u0908\u092c\u093e\u092c\u093e ",
            "Other / \u0907\u0924\u0930 "
    };

    /**
     * Bengali labels, 15 entries. The last entry ends with two spaces, which are part of the
     * displayed string, as are the single trailing spaces on the last two Marathi entries.
     */
    public static String bengaliCategories[] = {"Attitude / \u09ae\u09a8\u09cb\u09ad\u09be\u09ac",
            "Love / \u09aa\u09cd\u09b0\u09c7\u09ae",
            "Romantic / \u09b0\u09cb\u09ae\u09be\u09a8\u09cd\u099f\u09bf\u0995",
            "Inspiring / \u09a6\u09c0\u09aa\u0995",
            "Funny / \u09ae\u099c\u09be\u09b0",
            "Friendship / \u09ac\u09a8\u09cd\u09a7\u09c1\u09a4\u09cd\u09ac",
            "Smile / \u09b9\u09be\u09b8\u09be",
            "Best / \u09b8\u09c7\u09b0\u09be",
            "Cool / \u09b6\u09c0\u09a4\u09b2",
            "Angry / \u0995\u09cd\u09b0\u09c1\u09a6\u09cd\u09a7",
            "Flirt / \u09aa\u09cd\u09b0\u09c7\u09ae\u09c7\u09b0 \u09ad\u09be\u09a8 \u0995\u09b0\u09be",
            "Humour / \u09b9\u09bf\u0989\u09ae\u09be\u09b0",
            "Witty / \u09ac\u09bf\u09a6\u0997\u09cd\u09a7",
            "Crush / \u09aa\u09bf\u09b7\u09be",
            "Relationship / \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995  "
    };

    /**
     * Tamil labels, 12 entries. Like the other arrays here this field is public and non-final, so
     * any class can replace the array or change its elements, and the change is visible everywhere
     * at once.
     */
    public static String tamilCategories[] = {"Love / \u0b95\u0bbe\u0ba4\u0bb2\u0bcd",
            "Miss You / \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb4\u0b95\u0bcd\u0b95",
            "Flirt / \u0b95\u0bbe\u0ba4\u0bb2\u0bcd \u0bae\u0ba9\u0bcd\u0ba9\u0ba9\u0bcd",
            "Cute Love / \u0b85\u0bb4\u0b95\u0bbe\u0ba9 \u0b95\u0bbe\u0ba4\u0bb2\u0bcd",
            "I Love You / \u0ba8\u0bbe\u0ba9\u0bcd \u0b89\u0ba9\u0bcd\u0ba9\u0bc8 \u0b95\u0bbe\u0ba4\u0bb2\u0bbf\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0bc7\u0ba9\u0bcd",
            "Romantic / \u0b95\u0bbe\u0ba4\u0bb2\u0bcd",
            "Kiss / \u0b95\u0bbf\u0bb8\u0bcd",
            "Friendship / \u0ba8\u0b9f\u0bcd\u0baa\u0bc1",
            "Fool / \u0bae\u0bc1\u0b9f\u0bcd\u0b9f\u0bbe\u0bb3\u0bcd",
            "Good Morning / \u0b95\u0bbe\u0bb2\u0bc8 \u0bb5\u0ba3\u0b95\u0bcd\u0b95\u0bae\u0bcd",
            "Good Night / \u0b87\u0bb0\u0bb5\u0bc1 \u0bb5\u0ba3\u0b95\u0bcd\u0b95\u0bae\u0bcd",
            "Funny / \u0bb5\u0bc7\u0b9f\u0bbf\u0b95\u0bcd\u0b95\u0bc8"
    };
}
