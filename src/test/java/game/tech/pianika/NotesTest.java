/*
 * Runs the note features against each keyboard screen: writing through the note dialog, the notes
 * panel, tap and long-press options on a row, editing, deleting and reloading. Helpers press the
 * screen's buttons and dialog items as a user would, and stored() reads NoteDatabase directly, so
 * each test checks both the screen and what was saved. The main looper is idled wherever the list
 * needs a layout pass before its rows can be read.
 */
package game.tech.pianika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import game.tech.pianika.notes.Note;
import game.tech.pianika.notes.NoteDatabase;

/**
 * The saved-notes jobs, run on both keyboard screens.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NotesTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{{Pianika1.class}, {Pianika2.class}});
    }

    private final Class<? extends AppCompatActivity> screenClass;
    private AppCompatActivity screen;

    public NotesTest(Class<? extends AppCompatActivity> screenClass) {
        this.screenClass = screenClass;
        // The runner makes a new instance per test, so each test starts with a freshly built
        // screen.
        screen = Robolectric.buildActivity(screenClass).setup().get();
    }

    private AlertDialog latestDialog() {
        // Whatever dialog was shown last: the note dialog or the row options list.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void writeNote(String text) {
        // iv_note opens the note dialog; its note field is filled and the positive button pressed.
        screen.findViewById(R.id.iv_note).performClick();
        ((EditText) latestDialog().findViewById(R.id.note)).setText(text);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private List<Note> stored() {
        // A separate helper on the same database, read afresh on each call.
        return new NoteDatabase(screen).getAllNotes();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Opens the notes panel and returns its rows once they are laid out. */
    private RecyclerView openPanel() {
        screen.findViewById(R.id.iv_note_list).performClick();
        // Lets the RecyclerView lay out its rows; before that, findViewHolderForAdapterPosition
        // finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(R.id.recycler_view);
    }

    private String rowText(RecyclerView rows, int position) {
        // The row's root view is expected to be the TextView itself.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /** Touches a row of the open panel, held long enough for a long press where asked. */
    private void touchRow(int position, boolean longPress) {
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // The centre of the row in the RecyclerView's coordinates, which are what
        // findChildViewUnder uses.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Runs the clock past the long-press timeout, so the detector's long-press callback
            // fires before the lift.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        // The same down time with a later event time keeps both events in one gesture.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void chooseOption(int which) {
        // Clicks the given item of the options list; the tests use 0 to put the note above the
        // keyboard, 1 to edit and 2 to delete.
        latestDialog().getListView().performItemClick(null, which, which);
    }

    @Test
    public void savingANoteStoresItAndListsItOnTop() {
        writeNote("1 2 3");
        writeNote("5 6 5");

        // Newest first: the second note written is at index 0 in the store and in row 0 of the
        // panel.
        assertEquals("5 6 5", stored().get(0).getNote());
        assertEquals(2, stored().size());
        RecyclerView rows = openPanel();
        assertEquals("5 6 5", rowText(rows, 0));
        assertEquals("1 2 3", rowText(rows, 1));
    }

    @Test
    public void emptyNoteKeepsTheDialogOpenWithAToast() {
        screen.findViewById(R.id.iv_note).performClick();
        // Pressing save with the field left empty.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The dialog stays open and nothing is stored.
        assertTrue(latestDialog().isShowing());
        assertEquals("Enter note!", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void notesPanelOpensAndBackReturnsToTheKeyboard() {
        // There are no notes yet, so the empty view shows.
        assertTrue(shown(R.id.empty_notes_view));
        openPanel();
        assertTrue(shown(R.id.rl_song));
        assertFalse(shown(R.id.rl_keyboard));

        // Back closes the panel rather than the screen.
        screen.onBackPressed();
        assertTrue(shown(R.id.rl_keyboard));
        assertFalse(shown(R.id.rl_song));
        assertFalse(screen.isFinishing());

        writeNote("3 4 5");
        // Saving a note hides the empty view even while the panel is closed.
        assertFalse(shown(R.id.empty_notes_view));
    }

    @Test
    public void tappingARowAndUsingItPutsItsTextAboveTheKeyboard() {
        writeNote("1 1 5 5");
        openPanel();
        touchRow(0, false);
        // Option 0 copies the row's text into et_note and closes the panel.
        chooseOption(0);

        assertEquals("1 1 5 5", ((EditText) screen.findViewById(R.id.et_note)).getText().toString());
        assertTrue(shown(R.id.rl_keyboard));
        assertFalse(shown(R.id.rl_song));
    }

    @Test
    public void longPressEditUpdatesTheRowAndTheStore() {
        writeNote("old");
        writeNote("kept");
        RecyclerView rows = openPanel();
        // Row 1 holds old, the older note, since kept is newer and listed first.
        touchRow(1, true);
        chooseOption(1);

        EditText field = latestDialog().findViewById(R.id.note);
        // The edit dialog opens filled with the current text.
        assertEquals("old", field.getText().toString());
        field.setText("new");
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the list rebind the changed row.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("new", rowText(rows, 1));
        // The row keeps its place and id: it is still at index 1, with two notes in all.
        assertEquals("new", stored().get(1).getNote());
        assertEquals(2, stored().size());
    }

    @Test
    public void deleteRemovesTheRowAndTheStoredNote() {
        writeNote("gone");
        RecyclerView rows = openPanel();
        touchRow(0, false);
        // Option 2 deletes the note at once.
        chooseOption(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(stored().isEmpty());
        // The adapter's list and the store are both empty, and the empty view is back.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(shown(R.id.empty_notes_view));
    }

    @Test
    public void reopenedScreenListsTheStoredNotesNewestFirst() {
        writeNote("first");
        writeNote("second");

        // A new screen, with the database from the notes written above still in place.
        screen = Robolectric.buildActivity(screenClass).setup().get();
        RecyclerView rows = openPanel();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("second", rowText(rows, 0));
        assertEquals("first", rowText(rows, 1));
        assertFalse(shown(R.id.empty_notes_view));
    }
}
