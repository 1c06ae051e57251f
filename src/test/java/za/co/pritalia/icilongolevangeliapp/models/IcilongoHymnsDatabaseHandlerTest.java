/*
 * Checks how IcilongoHymnsDatabaseHandler fills the app's database file from the bundled copy on
 * Robolectric's sandboxed application. Both tests use the lyrics table as a marker: they empty it,
 * reopen, and count rows. Zero rows means the existing file was kept, and 9 rows means it was
 * copied again. The first test covers opening, and the second covers upgrading with equal and then
 * higher versions.
 */
package za.co.pritalia.icilongolevangeliapp.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.pritalia.icilongolevangeliapp.utilities.HymnsConstants;

@RunWith(RobolectricTestRunner.class)
public class IcilongoHymnsDatabaseHandlerTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own handler.
     */
    private final IcilongoHymnsDatabaseHandler handler =
            new IcilongoHymnsDatabaseHandler(RuntimeEnvironment.getApplication());

    @Test
    public void openDataBaseCopiesAssetOnlyWhenNoFileExists() throws Exception {
        // Precondition: no database file exists yet, so this first open has to create it from the
        // bundled copy.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(HymnsConstants.DATABASE_NAME).exists());
        SQLiteDatabase db = handler.openDataBase();
        assertEquals(4, DatabaseUtils.queryNumEntries(db, HymnsConstants.TABLE_NAME));
        assertEquals(9, DatabaseUtils.queryNumEntries(db, HymnsConstants.LYRICS_TABLE_NAME));
        // Emptying the lyrics table marks this file, so a later copy would show up as 9 rows
        // again.
        db.execSQL("DELETE FROM " + HymnsConstants.LYRICS_TABLE_NAME);
        db.close();

        db = handler.openDataBase();
        // Zero rows shows that the second open reused the marked file and did not copy again.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, HymnsConstants.LYRICS_TABLE_NAME));
        db.close();
    }

    @Test
    public void onUpgradeRecopiesAssetOnlyWhenVersionRises() throws Exception {
        SQLiteDatabase db = handler.openDataBase();
        db.execSQL("DELETE FROM " + HymnsConstants.LYRICS_TABLE_NAME);
        db.close();

        // The old and new versions are equal, so no recopy is expected and the marker must
        // survive.
        handler.onUpgrade(null, HymnsConstants.DATABASE_VERSION, HymnsConstants.DATABASE_VERSION);
        db = handler.openDataBase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, HymnsConstants.LYRICS_TABLE_NAME));
        db.close();

        // A version one higher must replace the file, which brings back all 9 lyrics rows.
        handler.onUpgrade(null, HymnsConstants.DATABASE_VERSION, HymnsConstants.DATABASE_VERSION + 1);
        db = handler.openDataBase();
        assertEquals(9, DatabaseUtils.queryNumEntries(db, HymnsConstants.LYRICS_TABLE_NAME));
        db.close();
    }
}
