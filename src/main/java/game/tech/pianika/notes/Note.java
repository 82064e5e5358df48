/*
 * Holds a note's database row id, fixed at construction, and its text, which setNote can change
 * before NoteDatabase.updateNote writes it back under that id.
 */
package game.tech.pianika.notes;

/**
 * One stored note: its row id in NoteDatabase and its text.
 */
public class Note {

    private long id;
    private String note;

    public Note(long id, String note) {
        this.id = id;
        this.note = note;
    }

    public long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
