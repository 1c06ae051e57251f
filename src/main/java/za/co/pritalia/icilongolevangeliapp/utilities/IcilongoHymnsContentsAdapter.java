/*
 * Binds a list of hymn contents entries to card rows in a RecyclerView and opens the lyrics screen
 * for a tapped card. Each view holder keeps the model last bound to it in its icilongo field.
 * onBindViewHolder refreshes that field, and the click listener, attached once in
 * onCreateViewHolder, reads it at tap time. As a result, a recycled card always opens the hymn it
 * currently shows. The chosen model goes to IcilongoLevangeliHymnLyricsActivity as a Serializable
 * extra under ICILONGO_SERIAL_KEY.
 */
package za.co.pritalia.icilongolevangeliapp.utilities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import za.co.pritalia.icilongolevangeliapp.R;
import za.co.pritalia.icilongolevangeliapp.models.IcilongoHymnsContentsViewModel;
import za.co.pritalia.icilongolevangeliapp.views.IcilongoLevangeliHymnLyricsActivity;

public class IcilongoHymnsContentsAdapter extends RecyclerView.Adapter<IcilongoHymnsContentsAdapter.IcilongoViewHolder> {

    private static final String TAG = "IcilongoHymnsContentsAdapter";

    /**
     * The caller's list is held by reference, so changes to it only appear after a notify call on
     * the adapter.
     */
    private ArrayList<IcilongoHymnsContentsViewModel> icilongoHymnsList;

    private Context context;

    /** constructor to set icilongo hymns list **/
    public IcilongoHymnsContentsAdapter(Context context, ArrayList<IcilongoHymnsContentsViewModel> icilongoHymnsList){

        this.icilongoHymnsList = icilongoHymnsList;

        this.context = context;

    }

    /**
     * Leaves context null.
     */
    public IcilongoHymnsContentsAdapter(ArrayList<IcilongoHymnsContentsViewModel> icilongoHymnsList){

        this.icilongoHymnsList = icilongoHymnsList;

    }


    @Override
    public IcilongoHymnsContentsAdapter.IcilongoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        /** inflate the card view that holds one hymn entry **/
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.icilongo_contents_card_view, parent, false);

        final IcilongoViewHolder icilongoViewHolder = new IcilongoViewHolder(itemView);

       // One listener per created view, not per bind. It must read the holder's current model
       // rather than capture a position.
       itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (v.getContext()!= null){


                    Intent intent = new Intent(v.getContext(), IcilongoLevangeliHymnLyricsActivity.class );

                    Bundle extras = new Bundle();

                    // Sends the model bound at the moment of the tap.
                    extras.putSerializable(HymnsConstants.ICILONGO_SERIAL_KEY, icilongoViewHolder.icilongo);

                    intent.putExtras(extras);

                    v.getContext().startActivity(intent);

                }

            }
        });

        return icilongoViewHolder;

    }

    @Override
    public void onBindViewHolder(IcilongoHymnsContentsAdapter.IcilongoViewHolder holder, int position) {

        TextView icilongoHymnsNumberTextView = holder.songNumberTextView;

        TextView icilongoHymnNameTitleTextView = holder.songTitleTextView;

        // position comes from RecyclerView and lies between 0 and getItemCount() - 1.
        IcilongoHymnsContentsViewModel hymn = icilongoHymnsList.get(position);

        icilongoHymnsNumberTextView.setText(hymn.getHymnNumber());

        icilongoHymnNameTitleTextView.setText(hymn.getHymnName());

        // Updates the model that the click listener will send for this card.
        holder.icilongo = hymn;

    }

    @Override
    public int getItemCount() {

        // An empty list shows no rows. A null list throws NullPointerException here.
        return icilongoHymnsList.size();

    }

    /**
     * Sets up and instantiates a view with containing the contents of the recycled views, when old View is scrolled off the screen,
     * its contents replaced with a new one needs to be inflated from icilongo_contents_card_view.xml
     * **/
    static class IcilongoViewHolder extends RecyclerView.ViewHolder{  /** holds the views of one hymn card **/

        private static final String TAG = "IcilongoViewHolder";

        TextView songNumberTextView = null;

        TextView songTitleTextView = null;

        TextView icilongoDetail_LyricNumberTextView = null;

        TextView icilongoDetail_LyricNameTextView = null;

        /**
         * Null until the holder is first bound.
         */
        public IcilongoHymnsContentsViewModel icilongo;

        /**
         * Looks up the card's text views once, so binding does not search the view tree again.
         */
        public IcilongoViewHolder(View itemView) {
            super(itemView);

            songNumberTextView = itemView.findViewById(R.id.icilongoHymnNumberTextView);

            songTitleTextView = itemView.findViewById(R.id.icilongoHymnNameTextView);

            icilongoDetail_LyricNumberTextView = itemView.findViewById(R.id.songNumberLyricsTextView);

            icilongoDetail_LyricNameTextView = itemView.findViewById(R.id.songNameHymnsLyricsTextView);

        }
    }
}
