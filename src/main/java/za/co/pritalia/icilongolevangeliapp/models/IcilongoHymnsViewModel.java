/*
 * Serializable holder for one verse of a hymn: the id of the owning hymn, the verse number and the
 * verse text. The lyrics adapter shows one of these on each row.
 */
package za.co.pritalia.icilongolevangeliapp.models;

import java.io.Serializable;

public class IcilongoHymnsViewModel implements Serializable {

    private static String TAG = "IcilongoHymnsViewModel";

    private static final long SerialVersionUID = 10L;

    private int hymnId;
    /**
     * The lyrics adapter shows this number by converting it with String.valueOf.
     */
    private int hymnVerseNumber;
    private String hymnVerseLyrics;


    // no-argument constructor; fields keep their default values
    public IcilongoHymnsViewModel() {

    }

    public IcilongoHymnsViewModel(int hymnId, int hymnVerseNumber, String hymnVerseLyrics) {
        this.hymnId = hymnId;
        this.hymnVerseNumber = hymnVerseNumber;
        this.hymnVerseLyrics = hymnVerseLyrics;
    }

    public int getHymnId() {
        return hymnId;
    }

    public void setHymnId(int hymnId) {
        this.hymnId = hymnId;
    }

    public int getHymnVerseNumber() {
        return hymnVerseNumber;
    }

    public void setHymnVerseNumber(int hymnVerseNumber) {
        this.hymnVerseNumber = hymnVerseNumber;
    }

    public String getHymnVerseLyrics() {
        return hymnVerseLyrics;
    }

    public void setHymnVerseLyrics(String hymnVerseLyrics) {
        this.hymnVerseLyrics = hymnVerseLyrics;
    }
}
