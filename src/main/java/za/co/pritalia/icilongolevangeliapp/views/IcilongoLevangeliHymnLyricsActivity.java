/*
 * Shows the verses of one hymn, which it receives as a serialized contents item in the intent
 * extra. onCreate fills the number and name headers from that item, then passes its id to
 * getIcilongoHymnsLyricsVersesByIcilongoID, which queries the lyrics table for rows with that hymn
 * id and both returns the verses and binds them to the list view. The method sets the adapter
 * itself, so the list view must be found and given its layout manager before it runs. A banner and
 * an interstitial ad are loaded on create, and the toolbar's back arrow shows the interstitial, if
 * it has loaded, before leaving the screen.
 */
package za.co.pritalia.icilongolevangeliapp.views;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import za.co.pritalia.icilongolevangeliapp.R;
import za.co.pritalia.icilongolevangeliapp.models.IcilongoHymnsContentsViewModel;
import za.co.pritalia.icilongolevangeliapp.models.IcilongoHymnsDatabaseHandler;
import za.co.pritalia.icilongolevangeliapp.models.IcilongoHymnsViewModel;
import za.co.pritalia.icilongolevangeliapp.utilities.HymnsConstants;
import za.co.pritalia.icilongolevangeliapp.utilities.IcilongoLevangeliHymnLyricsAdapter;

/**
 * Shows the verses of the one hymn passed in the ICILONGO_SERIAL_KEY extra, under its number and
 * name.
 */
public class IcilongoLevangeliHymnLyricsActivity extends AppCompatActivity {

    private static final String TAG = "IcilongoLevaLyrActivity";
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    private IcilongoHymnsDatabaseHandler db;
    /**
     * Set by the lookup method and also returned by it, so the field and the return value refer to
     * the same list.
     */
    private ArrayList<IcilongoHymnsViewModel> icilongoVerses;
    RecyclerView recyclerView;
    private TextView hymn_lyrics_name;
    private TextView hymn_lyrics_number;
    /**
     * The hymn id taken from the extra, used as the foreign-key value in the lyrics query.
     */
    private int icilongo_id;


    //------------------- AdMob Integration ---------------------------------------
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    //------------------- End of Admob Variables Here ------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icilongo_levangeli_hymn_lyrics);

        Toolbar toolbar = findViewById(R.id.toolbarBackButton);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes the toolbar the action bar, so this call returns
        // it; the title is hidden because the hymn number and name have their own text views.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        recyclerView = findViewById(R.id.icilongo_leva_hymns_lyrics_recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Null when the extra is missing; the header lines then throw inside the try below and the
        // verse lookup is skipped.
        IcilongoHymnsContentsViewModel icilongoContent = (IcilongoHymnsContentsViewModel) getIntent().getSerializableExtra(HymnsConstants.ICILONGO_SERIAL_KEY);
        try {
            hymn_lyrics_number = findViewById(R.id.songNumberLyricsTextView);
            hymn_lyrics_name = findViewById(R.id.songNameHymnsLyricsTextView);
            hymn_lyrics_number.setText(icilongoContent.getHymnNumber());
            hymn_lyrics_name.setText(icilongoContent.getHymnName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a received hymn leads to a database query; without one the list view stays empty.
        if (icilongoContent != null){
            icilongo_id = icilongoContent.getHymnId();
            // Binds the list view as a side effect, which is why recyclerView is assigned before
            // this call.
            icilongoVerses = getIcilongoHymnsLyricsVersesByIcilongoID(icilongo_id);
            for (int i = 0; i < icilongoVerses.size(); i++) {
                icilongoVerses.get(i).getHymnVerseLyrics();
                icilongoVerses.get(i).getHymnVerseNumber();
            }
        } else{
            Log.d(TAG, "onCreate: Eish Ya neh");
        }

        //--------------------------- AdMob Integration for Icilongo LevaHymns -----------------------
            //-------------- Adding Top Banner Ads -------------------
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            mAdView=findViewById(R.id.icilongoLevangeliHymnsLyricsAdsView);
            AdRequest bannerAdRequest = new AdRequest.Builder().build();
            mAdView.loadAd(bannerAdRequest);

            //-------------- Adding InterStial Ads --------------------
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            // Loads in the background from create, so by the time the user presses back it may or
            // may not be ready.
            mInterstitialAd.loadAd(interstitialAdRequest);

            // Clicks on the toolbar's back arrow are handled here instead of by the default up
            // navigation.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only clicks for which the view reports itself pressed lead on to the ad and
                    // back navigation.
                    if (v.isPressed() == true) {
                            // When the interstitial is ready it is shown and back navigation
                            // follows in the same click; otherwise the screen goes back at once
                            // and the log notes that no ad was ready.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                onBackPressed();
                            } else {
                                onBackPressed();
                                Log.d("TAG", "The interstitial wasn't loaded yet.");
                            }
                    }
                }
            });

    //----------------------- End The AdMob Method Calls here -----------------------------------



    }

    /**
     * Copy and open failures are only printed, and the query is still tried; any later exception
     * is printed and the list built so far is returned.
     */
    public ArrayList<IcilongoHymnsViewModel> getIcilongoHymnsLyricsVersesByIcilongoID(long icilongoID) {
        db = new IcilongoHymnsDatabaseHandler(this);

        try {
            db.CopyDataBaseFromAsset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Now Open Database
        try {
            db.openDataBase();
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }
        try {
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
            // A new list is made on each call, so verses from an earlier lookup are not kept.
            icilongoVerses = new ArrayList<>();
            // All lyrics columns are read for rows whose hymn foreign key equals the given id; no
            // ordering clause is passed.
            Cursor cursor = sqLiteDatabase.query(HymnsConstants.LYRICS_TABLE_NAME,
                    HymnsConstants.HYMNS_LYRICS_ALL_COLUMNS,
                    HymnsConstants.COLUMN_FK_HYMNS_ID + " = ?",
                    new String[] {String.valueOf(icilongoID)}, null, null, null);
            // When no row matches, moveToFirst is false and the empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    IcilongoHymnsViewModel cViewModel = new IcilongoHymnsViewModel();
                    cViewModel.setHymnId(cursor.getInt(cursor.getColumnIndex(HymnsConstants.COLUMN_FK_HYMNS_ID)));
                    cViewModel.setHymnVerseNumber(cursor.getInt(cursor.getColumnIndex(HymnsConstants.COLUMN_LYRICS_HYMN_VERSE)));
                    cViewModel.setHymnVerseLyrics(cursor.getString(cursor.getColumnIndex(HymnsConstants.COLUMN_LYRICS_HYMN_VERSE_TEXT)));
                    icilongoVerses.add(cViewModel);
                } while (cursor.moveToNext());
            }
            try {
                cursor.close();
                db.close();
            } catch (SQLException e) {
                // A close failure goes to the outer catch, which skips binding the adapter but
                // still returns the verses read.
                throw e;
            }
            try {
                if (icilongoVerses != null) {
                    // Built over the same list the method returns, so the screen and the caller
                    // share one list.
                    adapter = new IcilongoLevangeliHymnLyricsAdapter(icilongoVerses, this);
                    recyclerView.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return icilongoVerses;
    }
}
