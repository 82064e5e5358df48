/*
 * Binds each Note's text into a row inflated from note_list_row, and the view holder keeps the
 * row's TextView so binding skips the lookup. The row count and the row contents are read from the
 * screen's list each time they are needed, and the adapter keeps only a reference to that list.
 */
package game.tech.pianika.notes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import game.tech.pianika.R;

/**
 * Shows the screen's notes list, a row a note. The list is the screen's own, so the screen
 * notifies this adapter after every change to it.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {

    private final Context context;
    private final List<Note> notesList;

    public NoteAdapter(Context context, List<Note> notesList) {
        this.context = context;
        this.notesList = notesList;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.note_list_row, parent, false);
        return new NoteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        // Reads the list at bind time, so a change shows only after the screen notifies the
        // adapter.
        holder.note.setText(notesList.get(position).getNote());
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    static class NoteViewHolder extends RecyclerView.ViewHolder {

        final TextView note;

        NoteViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused for every note bound to it.
            note = (TextView) view.findViewById(R.id.note);
        }
    }
}
