/*
 * Shows the verses of one hymn in a RecyclerView. Each row holds a verse's text and its number,
 * read from an IcilongoHymnsViewModel at the same list position. Rows have no click handling. The
 * verse list comes from the constructor and is read directly on every bind and count.
 */
package za.co.pritalia.icilongolevangeliapp.utilities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import za.co.pritalia.icilongolevangeliapp.R;
import za.co.pritalia.icilongolevangeliapp.models.IcilongoHymnsViewModel;

public class IcilongoLevangeliHymnLyricsAdapter extends RecyclerView.Adapter<IcilongoLevangeliHymnLyricsAdapter.IcilongoLyricsViewHolder> {

    private static final String TAG = "IcilongoLevangeliHymnLyricsAdapter";

    private ArrayList<IcilongoHymnsViewModel> icilongoLyricsVerses;

    private Context context;


    /**
     * Takes the list first and the context second, the reverse of the contents adapter.
     */
    public IcilongoLevangeliHymnLyricsAdapter(ArrayList<IcilongoHymnsViewModel> icilongoLyricsVerses, Context context) {

        this.icilongoLyricsVerses = icilongoLyricsVerses;

        this.context = context;

    }
    @Override
    public IcilongoLyricsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates one verse card without attaching it, because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.icilongo_lyrics_card_view, parent, false);

        return new IcilongoLyricsViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(IcilongoLevangeliHymnLyricsAdapter.IcilongoLyricsViewHolder holder, int position) {

        TextView icilongoHymnLyricsVersesTextView = holder.icilongoHymnLyricsVersesTextView;

        TextView icilongoHymnLyricsVerseNumberTextView = holder.icilongoHymnLyricsVerseNumberTextView;

        // position is always in range 0 to getItemCount() - 1.
        IcilongoHymnsViewModel hymnVerse = icilongoLyricsVerses.get(position);

        icilongoHymnLyricsVersesTextView.setText(hymnVerse.getHymnVerseLyrics());

        // The number is converted first because setText(int) treats an int as a string resource
        // id. Verse 3 would otherwise look up resource 3 and throw Resources.NotFoundException.
        icilongoHymnLyricsVerseNumberTextView.setText(String.valueOf(hymnVerse.getHymnVerseNumber()));

        // Keeps the verse currently shown by this recycled holder.
        holder.icilongoHymnsLyrics = hymnVerse;


    }

    @Override
    public int getItemCount() {

        // An empty list shows no rows.
        return icilongoLyricsVerses.size();

    }

    static class IcilongoLyricsViewHolder extends RecyclerView.ViewHolder{

        private static final String TAG = "IcilongoLyricsViewHolder";

        TextView icilongoHymnLyricsVersesTextView= null;

        TextView icilongoHymnLyricsVerseNumberTextView = null;

        /**
         * Null until first bound.
         */
        public IcilongoHymnsViewModel icilongoHymnsLyrics;


        public IcilongoLyricsViewHolder(View itemView) {


            super(itemView);

            // Looks up the verse text and number views once per created card.
            icilongoHymnLyricsVersesTextView = itemView.findViewById(R.id.icilongoLevangHymnVerseLyricsTextView);

            icilongoHymnLyricsVerseNumberTextView = itemView.findViewById(R.id.icilongoLevangVerseNumberTextView);

        }
    }
}
