/*
 * Shared constants: the extras key used to pass a selected hymn, an ad unit id, and the database
 * file name, version, directory suffix, and the table and column names of the contents and lyrics
 * tables.
 */
package za.co.pritalia.icilongolevangeliapp.utilities;

public class HymnsConstants {


    /**
     * The contents adapter stores the tapped hymn in the Intent extras under this key. It must be
     * read back with the same key.
     */
    public static final String ICILONGO_SERIAL_KEY = "icilongoSerialKey";


    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";




    /****************************************************** Database Constants *****************************************************/

    public static final String DATABASE_NAME = "icilongohymnsdb.db";

    /**
     * Passed to SQLiteOpenHelper. Raising it leads onUpgrade to copy the asset database again.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Appended directly to dataDir, so the slashes at both ends are needed to form a valid path.
     */
    public static final String DB_PATH_SUFFIX = "/databases/";

    public static final String TABLE_NAME = "IcilongoHymnsContents";

    public static final String COLUMN_PK_HYMN_NUMBER_ID = "hymn_number_id";

    public static final String COLUMN_HYMN_SONG_NAME = "hymn_song_name";


    public static final String LYRICS_TABLE_NAME = "IcilongoHymnsLyrics";

    public static final String COLUMN_LYRICS_ID = "id";

    /**
     * Links each lyrics row to its hymn in the contents table.
     */
    public static final String COLUMN_FK_HYMNS_ID = "icilongo_hymns_contents_id";

    public static final String COLUMN_LYRICS_HYMN_VERSE = "hymn_verse";

    public static final String COLUMN_LYRICS_HYMN_VERSE_TEXT = "hymn_verse_text";






    /**
     * Column order: lyrics id, hymn id, verse number, verse text.
     */
    public static final String[] HYMNS_LYRICS_ALL_COLUMNS = { COLUMN_LYRICS_ID, COLUMN_FK_HYMNS_ID, COLUMN_LYRICS_HYMN_VERSE, COLUMN_LYRICS_HYMN_VERSE_TEXT };



}
