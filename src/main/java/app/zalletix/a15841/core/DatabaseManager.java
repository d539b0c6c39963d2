/*
 * Keeps the signed-in customer in a one-table SQLite database, storing one JSON text per customer
 * id, and hands out one helper per application context.
 */
package app.zalletix.a15841.core;

import android.content.*;
import android.database.*;
import android.database.sqlite.*;

import app.zalletix.a15841.model.javabean.*;

import com.google.gson.*;

public class DatabaseManager extends SQLiteOpenHelper {
    private static DatabaseManager instance;
    private final Context context;

    private DatabaseManager(Context context) {
        super(context, "app.db", null, 1);
        this.context = context;
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context, such as a new Application instance supplies, replaces
        // the helper instead of reusing the old one.
        if (instance == null || instance.context != application) { instance = new DatabaseManager(application); }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) { db.execSQL("create table customerinfo (customerId integer primary key, data text)"); }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is one version.
    }

    public SQLiteDatabase getDatabase() { return getWritableDatabase(); }

    public CustomerInfo getCustomer() {
        try (Cursor cursor = getDatabase().rawQuery("select data from customerinfo limit 1", null)) {
            // Takes whichever row the query returns first and parses its JSON with Gson; an empty
            // table gives null.
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), CustomerInfo.class) : null;
        }
    }

    /**
     * AppState.loginCustomer is not touched here, so an already cached customer stays until it is
     * reset.
     */
    public void deleteCustomer(int customerId) { getDatabase().delete("customerinfo", "customerId = ?", new String[]{String.valueOf(customerId)}); }
}
