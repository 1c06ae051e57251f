/*
 * Drives the splash, hymn list and lyrics screens through Robolectric and checks what they show
 * and which activity they start. The splash tests use real sleeps: the splash must still be open
 * after 3 s and must finish within 5 s more, starting the hymn list exactly once. The list tests
 * read the laid-out RecyclerView rows after idling the main looper, so filtering and layout have
 * run first. Tapping a row must start the lyrics screen with the hymn's view model as a
 * serializable extra. The lyrics tests build that screen directly from such an intent.
 */
package za.co.pritalia.icilongolevangeliapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import za.co.pritalia.icilongolevangeliapp.R;
import za.co.pritalia.icilongolevangeliapp.models.IcilongoHymnsContentsViewModel;
import za.co.pritalia.icilongolevangeliapp.utilities.HymnsConstants;

@RunWith(RobolectricTestRunner.class)
public class IcilongoScreensTest {

    /**
     * Each entry is a hymn's number and name joined by a space, which is the form rows() builds.
     * The order is numeric, so "12" comes after "2" even though it sorts first as text.
     */
    private static final List<String> ALL_HYMNS = Arrays.asList("1 Morning Bells Are Ringing",
            "2 The River Road Home", "12 Lamp Upon the Hill", "21 Evening Comes Softly");

    @Test
    public void splashStartsHymnListAfterItsWaitAndFinishes() throws Exception {
        Activity splash = Robolectric.buildActivity(IcilongoSplashScreenActivity.class).setup().get();
        // After 3000 ms the splash must still be open, so the hymn list cannot start before this.
        Thread.sleep(3000);
        assertFalse(splash.isFinishing());
        awaitFinishing(splash);
        // getNextStartedActivity removes the intent from the application's queue of started
        // activities as it returns it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IcilongoHymnsContentsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashRotatedDuringItsWaitStartsHymnListOnce() throws Exception {
        // The controller is kept so the activity can be recreated part way through its wait.
        ActivityController<IcilongoSplashScreenActivity> splash =
                Robolectric.buildActivity(IcilongoSplashScreenActivity.class).setup();
        Thread.sleep(1000);
        // Recreating the activity destroys and rebuilds it, as a rotation would, and the
        // controller's get() then returns the new instance.
        splash.recreate();
        awaitFinishing(splash.get());
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(IcilongoHymnsContentsActivity.class.getName(),
                application.getNextStartedActivity().getComponent().getClassName());
        // A second queued start would mean that both the old and the new instance started the
        // list.
        assertNull(application.getNextStartedActivity());
    }

    @Test
    public void hymnListShowsEveryHymnInNumberOrder() {
        assertEquals(ALL_HYMNS, hymnRows(contents()));
    }

    @Test
    public void searchNarrowsByNameOrNumberIgnoringCaseAndClearingShowsAll() {
        Activity contents = contents();
        SearchView searchView = contents.findViewById(R.id.searchView);
        // The uppercase "RIVER" still matches "The River Road Home", which shows that matching
        // ignores case.
        searchView.setQuery("RIVER", false);
        assertEquals(Arrays.asList("2 The River Road Home"), hymnRows(contents));
        // "2" keeps hymns 2, 12 and 21, whose numbers contain it, and drops hymn 1. So number
        // matching looks for the query inside the number rather than an exact match.
        searchView.setQuery("2", false);
        assertEquals(Arrays.asList("2 The River Road Home", "12 Lamp Upon the Hill",
                "21 Evening Comes Softly"), hymnRows(contents));
        searchView.setQuery("", false);
        assertEquals(ALL_HYMNS, hymnRows(contents));
    }

    @Test
    public void tappingCardOpensLyricsOfThatHymn() {
        Activity contents = contents();
        RecyclerView list = contents.findViewById(R.id.icilongo_hymns_contents_recyclerView);
        // Child 2 is the third row, which is hymn 12 in ALL_HYMNS order.
        list.getChildAt(2).performClick();
        Intent next = shadowOf(contents).getNextStartedActivity();
        assertEquals(IcilongoLevangeliHymnLyricsActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries all three fields: the id as an int, and the number and name as
        // strings.
        IcilongoHymnsContentsViewModel hymn = (IcilongoHymnsContentsViewModel)
                next.getSerializableExtra(HymnsConstants.ICILONGO_SERIAL_KEY);
        assertEquals(12, hymn.getHymnId());
        assertEquals("12", hymn.getHymnNumber());
        assertEquals("Lamp Upon the Hill", hymn.getHymnName());
    }

    @Test
    public void lyricsShowHeadingAndOnlyThatHymnsVerses() {
        // The intent is built by hand here, so the list screen plays no part.
        Activity lyrics = lyrics(new IcilongoHymnsContentsViewModel(2, "2", "The River Road Home"));
        assertEquals("2", text(lyrics, R.id.songNumberLyricsTextView));
        assertEquals("The River Road Home", text(lyrics, R.id.songNameHymnsLyricsTextView));
        // Only hymn 2's three verses may appear, each as its verse number followed by its text.
        assertEquals(Arrays.asList("1 Down the river road we walk together, side by side.",
                "2 Stones beneath our feet, the water deep and wide.",
                "3 Every bend we follow leads us nearer home."),
                rows(lyrics.findViewById(R.id.icilongo_leva_hymns_lyrics_recyclerView),
                        R.id.icilongoLevangVerseNumberTextView, R.id.icilongoLevangHymnVerseLyricsTextView));
    }

    @Test
    public void lyricsWithNoHymnLeaveHeadingBlank() {
        // With no extra at all, the heading views must be empty rather than hold some other text.
        Activity lyrics = lyrics(null);
        assertEquals("", text(lyrics, R.id.songNumberLyricsTextView));
        assertEquals("", text(lyrics, R.id.songNameHymnsLyricsTextView));
    }

    @Test
    public void upArrowGoesBackOnlyWhilePressed() {
        Activity lyrics = lyrics(new IcilongoHymnsContentsViewModel(1, "1", "Morning Bells Are Ringing"));
        Toolbar toolbar = lyrics.findViewById(R.id.toolbarBackButton);
        View up = null;
        // The navigation button is the toolbar child that is an ImageButton.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                up = toolbar.getChildAt(i);
            }
        }
        // A click without the pressed state must not close the screen.
        up.performClick();
        assertFalse(lyrics.isFinishing());
        // Once the button is marked pressed, the same click must finish the activity.
        up.setPressed(true);
        up.performClick();
        assertTrue(lyrics.isFinishing());
    }

    /** Waits up to 5 s more for the activity to finish, and fails if it does not. */
    private static void awaitFinishing(Activity activity) throws InterruptedException {
        // The wait is at most 50 polls of 100 ms, which is 5 s.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(activity.isFinishing());
    }

    private static Activity contents() {
        return Robolectric.buildActivity(IcilongoHymnsContentsActivity.class).setup().get();
    }

    private static Activity lyrics(IcilongoHymnsContentsViewModel hymn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IcilongoLevangeliHymnLyricsActivity.class);
        // With a null hymn the extra is left out entirely, not stored as null.
        if (hymn != null) {
            intent.putExtra(HymnsConstants.ICILONGO_SERIAL_KEY, hymn);
        }
        return Robolectric.buildActivity(IcilongoLevangeliHymnLyricsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> hymnRows(Activity contents) {
        return rows(contents.findViewById(R.id.icilongo_hymns_contents_recyclerView),
                R.id.icilongoHymnNumberTextView, R.id.icilongoHymnNameTextView);
    }

    /** The rows that the list shows, each as its first and second text joined by a space. */
    private static List<String> rows(RecyclerView list, int firstId, int secondId) {
        // Running the main looper's queued work first makes the children reflect the latest query
        // and layout.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // For example, one row gives "2 The River Road Home".
            rows.add(((TextView) row.findViewById(firstId)).getText() + " "
                    + ((TextView) row.findViewById(secondId)).getText());
        }
        return rows;
    }
}
