/*
 * Supplies status rows from a prebuilt SQLite file that ships in the app's assets. createDatabase
 * must run before any getter. It probes the database path with checkDatabase, and when nothing
 * opens there it has SQLiteOpenHelper create an empty file, then overwrites that file byte for
 * byte with the asset. Because onCreate and onUpgrade do nothing, the tables and rows come only
 * from that asset copy. Each of the six getters runs the same SELECT on one per-language table
 * filtered by cat_id, turns each row into a StatusItem, and closes the cursor and connection
 * before returning.
 */
package status.friendsstatus;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Relies on SQLiteOpenHelper only for opening, closing and creating the file. Schema creation and
 * upgrade steps are empty, and the version stays 1.
 */
public class StatusDatabaseHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/status.friendsstatus/databases/";
    /**
     * Used as both the asset name and the on-device file name, and copyDatabaseFromAssets depends
     * on the two matching.
     */
    private static String DB_NAME = "wpdb6.sqlite";
    private final Context context;

    public StatusDatabaseHelper(Context context){
        super(context,DB_NAME,null,1);
        this.context = context;
        // Replaces the hard-coded default with the directory Context reports for this file name.
        // This keeps checkDatabase and the copy pointed at the same place SQLiteOpenHelper opens.
        // DB_PATH is static, so each new instance rewrites it for all instances.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }


    /**
     * Left empty, so when getWritableDatabase first creates the file no tables are made. The
     * schema comes only from the asset that createDatabase copies over it.
     */
    @Override
    public void onCreate(SQLiteDatabase db){

    }

    /**
     * Empty, and the version passed to super is 1. A copy on the device that already opens is kept
     * as it is, even if the asset changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
    }

    /**
     * Streams the asset over the file at DB_PATH + DB_NAME, creating or truncating it. The
     * helper's own connection should be closed first so it does not hold the file being replaced.
     */
    private void copyDatabaseFromAssets() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop, and each pass writes only
        // the bytes actually read. For example, a 2500-byte asset is written as 1024, 1024 and
        // then 452 bytes.
        while ((length = myInput.read(buffer)) > 0){
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Reports whether a file at the expected path opens read-write. A missing or unreadable file
     * raises SQLiteException, which leaves checkDB null and makes the result false.
     */
    public boolean checkDatabase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            if (checkDB != null) {
                // The probe connection is closed at once. The return value only records that the
                // open succeeded, not that the handle is still open.
                checkDB.close();
            }
        } catch (SQLiteException e) {
            Log.e("CheckDb", "DB not found");
        }finally{
            // close() shuts the helper's own cached connection, which is separate from checkDB, so
            // a copy that follows does not overwrite a file the helper holds open.
            close();
        }
        return checkDB != null;
    }

    /**
     * On first launch this must run before any getter. When the probe fails it has
     * SQLiteOpenHelper create the file, closes that connection and overwrites the file with the
     * asset. When the probe succeeds nothing is copied.
     */
    public void createDatabase() throws IOException {
        String TAG = "DB..";
        boolean dbExist = checkDatabase();
        if(dbExist){
            Log.i("DB....", "database available....");
            //doNothing - database already exist
        }else{
            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getWritableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
                Log.i(TAG, "database created.....") ;
            } catch (IOException e) {
                // Copy failures surface as an unchecked Error rather than the declared
                // IOException, so a caller catching IOException or Exception will not intercept
                // them.
                throw new Error("Error copying database");
            }
        }
    }


    /**
     * Returns every row of hindi_status whose cat_id equals CAT_ID, or an empty list when no rows
     * match.
     */
    public ArrayList<StatusItem> getHindiStatuses(int CAT_ID){
        ArrayList<StatusItem> statusArrayList =new ArrayList<StatusItem>();
        int STATUS_ID;
        String STATUS;
        int CATEGORY_ID;

        // CAT_ID is an int, so only digits and possibly a minus sign are placed inside the quoted
        // literal.
        String selectQuery = "SELECT * FROM hindi_status where cat_id = '"+CAT_ID+"'";
        // If createDatabase has not put the asset in place, this creates an empty file instead.
        // The query then fails because that file has no hindi_status table.
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false for an empty result, so the loop is skipped and the list stays
        // empty.
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name on every row, so the table must have status_id,
                // status and cat_id columns.
                STATUS_ID = cursor.getInt(cursor.getColumnIndex("status_id"));
                STATUS = cursor.getString(cursor.getColumnIndex("status"));
                CATEGORY_ID = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem item=new StatusItem();
                item.setId(STATUS_ID);
                item.setText(STATUS);
                item.setCategoryId(CATEGORY_ID);
                // Inserting at index 0 reverses the cursor order, so rows A, B, C come back as C,
                // B, A. The other five getters append, which keeps cursor order.
                statusArrayList.add(0,item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closes the helper's shared connection, and the next getter call reopens it through
        // getWritableDatabase.
        db.close();
        return statusArrayList;

    }


    /**
     * Same steps as getHindiStatuses, but against gujarati_status and with rows appended in cursor
     * order.
     */
    public ArrayList<StatusItem> getGujaratiStatuses(int CAT_ID){
        ArrayList<StatusItem> statusArrayList =new ArrayList<StatusItem>();
        int STATUS_ID;
        String STATUS;
        int CATEGORY_ID;

        String selectQuery = "SELECT * FROM gujarati_status where cat_id = '"+CAT_ID+"'";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                STATUS_ID = cursor.getInt(cursor.getColumnIndex("status_id"));
                STATUS = cursor.getString(cursor.getColumnIndex("status"));
                CATEGORY_ID = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem item=new StatusItem();
                item.setId(STATUS_ID);
                item.setText(STATUS);
                item.setCategoryId(CATEGORY_ID);
                statusArrayList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return statusArrayList;

    }

    /**
     * Same steps against english_status, appending rows in cursor order.
     */
    public ArrayList<StatusItem> getEnglishStatuses(int CAT_ID){
        ArrayList<StatusItem> statusArrayList =new ArrayList<StatusItem>();
        int STATUS_ID;
        String STATUS;
        int CATEGORY_ID;

        String selectQuery = "SELECT * FROM english_status where cat_id = '"+CAT_ID+"'";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                STATUS_ID = cursor.getInt(cursor.getColumnIndex("status_id"));
                STATUS = cursor.getString(cursor.getColumnIndex("status"));
                CATEGORY_ID = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem item=new StatusItem();
                item.setId(STATUS_ID);
                item.setText(STATUS);
                item.setCategoryId(CATEGORY_ID);
                statusArrayList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return statusArrayList;

    }

    /**
     * Same steps against marathi_status, appending rows in cursor order.
     */
    public ArrayList<StatusItem> getMarathiStatuses(int CAT_ID){
        ArrayList<StatusItem> statusArrayList =new ArrayList<StatusItem>();
        int STATUS_ID;
        String STATUS;
        int CATEGORY_ID;

        String selectQuery = "SELECT * FROM marathi_status where cat_id = '"+CAT_ID+"'";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                STATUS_ID = cursor.getInt(cursor.getColumnIndex("status_id"));
                STATUS = cursor.getString(cursor.getColumnIndex("status"));
                CATEGORY_ID = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem item=new StatusItem();
                item.setId(STATUS_ID);
                item.setText(STATUS);
                item.setCategoryId(CATEGORY_ID);
                statusArrayList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return statusArrayList;

    }

    /**
     * Same steps against bangla_status, appending rows in cursor order.
     */
    public ArrayList<StatusItem> getBanglaStatuses(int CAT_ID){
        ArrayList<StatusItem> statusArrayList =new ArrayList<StatusItem>();
        int STATUS_ID;
        String STATUS;
        int CATEGORY_ID;

        String selectQuery = "SELECT * FROM bangla_status where cat_id = '"+CAT_ID+"'";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                STATUS_ID = cursor.getInt(cursor.getColumnIndex("status_id"));
                STATUS = cursor.getString(cursor.getColumnIndex("status"));
                CATEGORY_ID = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem item=new StatusItem();
                item.setId(STATUS_ID);
                item.setText(STATUS);
                item.setCategoryId(CATEGORY_ID);
                statusArrayList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return statusArrayList;

    }

    /**
     * Same steps against tamil_status, appending rows in cursor order.
     */
    public ArrayList<StatusItem> getTamilStatuses(int CAT_ID){
        ArrayList<StatusItem> statusArrayList =new ArrayList<StatusItem>();
        int STATUS_ID;
        String STATUS;
        int CATEGORY_ID;

        String selectQuery = "SELECT * FROM tamil_status where cat_id = '"+CAT_ID+"'";
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                STATUS_ID = cursor.getInt(cursor.getColumnIndex("status_id"));
                STATUS = cursor.getString(cursor.getColumnIndex("status"));
                CATEGORY_ID = cursor.getInt(cursor.getColumnIndex("cat_id"));
                StatusItem item=new StatusItem();
                item.setId(STATUS_ID);
                item.setText(STATUS);
                item.setCategoryId(CATEGORY_ID);
                statusArrayList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return statusArrayList;

    }
}
