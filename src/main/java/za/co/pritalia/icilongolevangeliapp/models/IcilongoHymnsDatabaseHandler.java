/*
 * Supplies the hymns SQLite database by copying a prebuilt file from the app assets into the app's
 * databases directory and opening that file directly. The constructor stores the context in a
 * static field that getDatabasePath and CopyDataBaseFromAsset both read, so an instance must exist
 * before either is called. openDataBase copies only when the file is missing. onUpgrade copies
 * again when the version rises, overwriting the existing file.
 */
package za.co.pritalia.icilongolevangeliapp.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

import static za.co.pritalia.icilongolevangeliapp.utilities.HymnsConstants.DATABASE_NAME;
import static za.co.pritalia.icilongolevangeliapp.utilities.HymnsConstants.DATABASE_VERSION;
import static za.co.pritalia.icilongolevangeliapp.utilities.HymnsConstants.DB_PATH_SUFFIX;

/** Opens the hymns database, copying the prebuilt file from assets when it is not yet present **/
public class IcilongoHymnsDatabaseHandler extends SQLiteOpenHelper {

    private static final String TAG = "IcilongoHymnsDatabaseHandler";

    static Context ctx;
    private SQLiteDatabase myDataBase;

    public IcilongoHymnsDatabaseHandler(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context;
    }

    /**
     * Streams the asset into the target path in 1024-byte chunks, replacing any file already
     * there.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = ctx.getAssets().open(DATABASE_NAME);

        String outFileName = getDatabasePath();

        // The databases directory has to exist first, because FileOutputStream cannot create
        // missing parent directories.
        File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        if (!f.exists()) {
            f.mkdir();
        }

        OutputStream myOutput = null;
        try {
            myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            if (myOutput != null) {
                myOutput.close();
            }
            myInput.close();
        }

    }


    /**
     * Joins dataDir, "/databases/" and "icilongohymnsdb.db" into one absolute path.
     */
    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // the database is copied from assets in openDataBase
    }

    public SQLiteDatabase openDataBase() throws SQLException {

        File dbFile = ctx.getDatabasePath(DATABASE_NAME);

        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying success from Assets folder");
            } catch (IOException e) {
                // A failed copy becomes an unchecked exception, so the database never opens on a
                // partial or absent file.
                throw new RuntimeException("Error creating source database", e);
            }
        }

        // NO_LOCALIZED_COLLATORS lets SQLite open a file that has no locale metadata table. The
        // returned handle is not kept in myDataBase, so the caller owns it and must close it.
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);

    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The asset is copied only when the version goes up. A copy failure is printed and not
        // rethrown.
        if (newVersion > oldVersion) {
            try {
                CopyDataBaseFromAsset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
