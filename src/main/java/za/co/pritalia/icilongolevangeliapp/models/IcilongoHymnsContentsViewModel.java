/*
 * Serializable holder for one hymn's entry in the contents list: its id, its number kept as a
 * string and its name. The contents adapter binds it to a card and passes it to the lyrics screen
 * inside Intent extras.
 */
package za.co.pritalia.icilongolevangeliapp.models;

import java.io.Serializable;

public class IcilongoHymnsContentsViewModel implements Serializable{

    private static final long SerialVersionUID = 10L;

    private static final String TAG = "IcilongoHymnsContentsViewModel";


    private int hymnId;
    private String hymnNumber;
    private String hymnName;

    // no-argument constructor; fields keep their default values
    public IcilongoHymnsContentsViewModel() {

    }

    /**
     * Full constructor that also sets the id.
     */
    public IcilongoHymnsContentsViewModel(int hymnId, String hymnNumber, String hymnName) {
        this.hymnId = hymnId;
        this.hymnNumber = hymnNumber;
        this.hymnName = hymnName;
    }

    /**
     * Sets only number and name, so hymnId stays 0 until setHymnId is called.
     */
    public IcilongoHymnsContentsViewModel(String hymnNumber, String hymnName){
        this.hymnNumber = hymnNumber;
        this.hymnName = hymnName;
    }

    public int getHymnId() {
        return hymnId;
    }

    public void setHymnId(int hymnId) {
        this.hymnId = hymnId;
    }

    public String getHymnNumber() {
        return hymnNumber;
    }

    public void setHymnNumber(String hymnNumber) {
        this.hymnNumber = hymnNumber;
    }

    public String getHymnName() {
        return hymnName;
    }

    public void setHymnName(String hymnName) {
        this.hymnName = hymnName;
    }


}
