/*
 * Wraps a SQLite database holding one table of two columns, an autoincrement id and the note text.
 * Each method opens the database through SQLiteOpenHelper and runs one insert, query, update or
 * delete. Rows come back as Note objects built by readNote. getAllNotes orders them by descending
 * id, which is newest first because AUTOINCREMENT ids only grow.
 */
package game.tech.pianika.notes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved notes, one row each in the notes table.
 */
public class NoteDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notes_db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "notes";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NOTE = "note";

    public NoteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NOTE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public long insertNote(String note) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NOTE, note);
        // Returns the new row id, or -1 if the insert fails.
        return getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * Returns the note with that row id, or null where there is none.
     */
    public Note getNote(long id) {
        // A null column list selects every column; the id goes in as a bound argument.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            // id is the primary key, so at most one row matches.
            return cursor.moveToFirst() ? readNote(cursor) : null;
        } finally {
            // Closed in finally, so the cursor is freed even if reading throws.
            cursor.close();
        }
    }

    /**
     * Every note, newest first.
     */
    public List<Note> getAllNotes() {
        List<Note> notes = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null,
                COLUMN_ID + " DESC");
        try {
            // moveToNext starts from before the first row and visits every row; an empty table
            // gives an empty list.
            while (cursor.moveToNext()) {
                notes.add(readNote(cursor));
            }
        } finally {
            cursor.close();
        }
        return notes;
    }

    public int getNotesCount() {
        // queryNumEntries returns a long, which is cast to int here.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }

    public int updateNote(Note note) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NOTE, note.getNote());
        // Returns the number of rows changed: 1 for an existing id, 0 where the id has no row.
        return getWritableDatabase().update(TABLE_NAME, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getId())});
    }

    public void deleteNote(Note note) {
        // Deleting an id that has no row changes nothing.
        getWritableDatabase().delete(TABLE_NAME, COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getId())});
    }

    private Note readNote(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException where a column is missing, instead
        // of returning -1.
        return new Note(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NOTE)));
    }
}
