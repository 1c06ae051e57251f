/*
 * Shows the full list of hymns, by number and name, and narrows it as the user types into a search
 * box. onCreate sets up the list view and a banner ad, then calls getAllIcilongoHymnsContents,
 * which opens the hymn database, reads every hymn ordered by its id and binds an adapter over the
 * result. The search listener then filters that stored full list on each keystroke and swaps in a
 * new adapter for the matches. The list view must be set up before the load runs, because the load
 * assigns the adapter to it.
 */
package za.co.pritalia.icilongolevangeliapp.views;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import za.co.pritalia.icilongolevangeliapp.R;
import za.co.pritalia.icilongolevangeliapp.models.IcilongoHymnsContentsViewModel;
import za.co.pritalia.icilongolevangeliapp.models.IcilongoHymnsDatabaseHandler;
import za.co.pritalia.icilongolevangeliapp.utilities.HymnsConstants;
import za.co.pritalia.icilongolevangeliapp.utilities.IcilongoHymnsContentsAdapter;

public class IcilongoHymnsContentsActivity extends AppCompatActivity {

    private static final String TAG = "IcilongoHymnsContentsActivity";
    /**
     * Replaced by a new adapter on every load and on every change to the search text, so it always
     * reflects the list last shown.
     */
    RecyclerView.Adapter adapter;
    private IcilongoHymnsDatabaseHandler db;
    SearchView searchView;
    /**
     * Holds every hymn read from the database; search reads from it but never changes it, so
     * clearing the search restores the whole list.
     */
    private ArrayList<IcilongoHymnsContentsViewModel> icilongoList;
    RecyclerView recyclerView;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icilongo_hymns_contents);

        recyclerView = findViewById(R.id.icilongo_hymns_contents_recyclerView);
        // Item changes never resize the list view itself, so the view can skip relayout when its
        // adapter changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's own divider between rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);

        //----------------------- AdMob Integration ----------------------
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView=findViewById(R.id.icilongoMainAdsView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(bannerAdRequest);

        // The list must exist before the load below, which clears and fills it.
        icilongoList = new ArrayList<>();
        db = new IcilongoHymnsDatabaseHandler(this);
        getAllIcilongoHymnsContents();

        searchView = findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Both the query and each hymn's fields are lowercased, so matching ignores case.
                newText = newText.toLowerCase();
                ArrayList<IcilongoHymnsContentsViewModel> newList = new ArrayList<>();

                // Filters the full list rather than the previous result, so deleting characters
                // widens the matches again.
                for (IcilongoHymnsContentsViewModel icilongoHymnsContentsViewModel: icilongoList) {

                    String icilongoHymns = icilongoHymnsContentsViewModel.getHymnName().toLowerCase();
                    String icilongoHymnsNumber = icilongoHymnsContentsViewModel.getHymnNumber().toLowerCase();

                    // A substring match on either field: typing "12" keeps hymns numbered 12, 112
                    // or 120 and any name containing "12"; empty text matches every hymn.
                    if (icilongoHymns.contains(newText) || icilongoHymnsNumber.contains(newText)){
                        newList.add(icilongoHymnsContentsViewModel);
                    }
                }
                adapter = new IcilongoHymnsContentsAdapter(newList);
                recyclerView.setAdapter(adapter);
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });

    }

    /**
     * A failure in the copy or open steps is only printed, and the query is still tried.
     */
    public void getAllIcilongoHymnsContents() {
        icilongoList.clear();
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
            String[] hymnsContentsColumns = {HymnsConstants.COLUMN_PK_HYMN_NUMBER_ID, HymnsConstants.COLUMN_HYMN_SONG_NAME};
            SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();

            // Reads just the id and name columns from every row, in ascending id order.
            Cursor cIcilongoHymns = sqLiteDatabase.query(HymnsConstants.TABLE_NAME,
                    hymnsContentsColumns,
                    null,
                    null,
                    null, null,
                    HymnsConstants.COLUMN_PK_HYMN_NUMBER_ID + " ASC ");
            if (cIcilongoHymns.moveToFirst()) {
                do {
                    IcilongoHymnsContentsViewModel hymnsContentsViewModel = new IcilongoHymnsContentsViewModel();
                    // The same id column is stored both as the int id, which the lyrics screen
                    // uses to look up verses, and as the text shown as the hymn number.
                    hymnsContentsViewModel.setHymnId(cIcilongoHymns.getInt(cIcilongoHymns.getColumnIndex(HymnsConstants.COLUMN_PK_HYMN_NUMBER_ID)));
                    hymnsContentsViewModel.setHymnNumber(cIcilongoHymns.getString(cIcilongoHymns.getColumnIndex(HymnsConstants.COLUMN_PK_HYMN_NUMBER_ID)));
                    hymnsContentsViewModel.setHymnName(cIcilongoHymns.getString(cIcilongoHymns.getColumnIndex(HymnsConstants.COLUMN_HYMN_SONG_NAME)));
                    icilongoList.add(hymnsContentsViewModel);
                } while (cIcilongoHymns.moveToNext());
            }
            try {
                cIcilongoHymns.close();
                db.close();
            } catch (SQLException e) {
                // A close failure is rethrown to the outer catch, which prints it, so no adapter
                // is set in that case.
                throw e;
            }
            try {
                if (icilongoList != null) {
                    // This adapter is built with the activity and the list, unlike the
                    // one-argument form used for search results.
                    adapter = new IcilongoHymnsContentsAdapter(this, icilongoList);
                    recyclerView.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }






}
