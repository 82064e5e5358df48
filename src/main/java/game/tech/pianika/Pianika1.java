/*
 * Drives one instrument screen that switches between two panels: a keyboard panel with a note text
 * field, and a song panel listing the notes saved in NoteDatabase. The in-memory notesList is
 * filled from the database once in onCreate. After that, save, update and delete change the
 * database and the list together, then notify the adapter and refresh the empty view. Tapping a
 * list item offers use, edit or delete, and "use" copies the note text into the keyboard panel's
 * field and switches back to it. A background tint is restored from preferences and changed
 * through a colour picker, while setupAds places three banners and loads one AdMob interstitial
 * that the back key may show.
 */
package game.tech.pianika;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import game.tech.pianika.colorpicker.ColorPickerDialog;
import game.tech.pianika.colorpicker.OnColorSelectedListener;
import game.tech.pianika.helper.ActivityHelper;
import game.tech.pianika.keyBoard.PianoKey;
import game.tech.pianika.keyBoard.PianoKeyBoard;
import game.tech.pianika.notes.Note;
import game.tech.pianika.notes.NoteAdapter;
import game.tech.pianika.notes.NoteDatabase;
import game.tech.pianika.notes.util.ItemSpacingDecoration;
import game.tech.pianika.notes.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Pianika1 extends AppCompatActivity {

    private Button colorPickerButton;
    /**
     * Preferences file "color_pick" holds the chosen tint under the key "color". It is read in
     * onCreate and written by the colour picker.
     */
    private SharedPreferences sp;
    private View viewBacground;
    /**
     * Created only in the matching branch of setupAds, and shown from onBackPressed if its single
     * load has finished by then.
     */
    private InterstitialAd mInterstitialAd;

    private EditText et_note;
    private RelativeLayout rl_song,rl_keyboard;

    private TextView emptyNotesView;

    private NoteDatabase db;

    /**
     * Holds the saved notes, with the newest added at index 0. RecyclerView positions index
     * straight into this list, so every change to it must be matched by an adapter notification.
     */
    private List<Note> notesList = new ArrayList<>();
    private NoteAdapter mAdapter;

    /**
     * True while the song panel is visible instead of the keyboard. onBackPressed reads it to
     * decide whether back only swaps the panels.
     */
    private boolean isShowSongLayout = false;

    /**
     * Handed to the keyboard in onCreate. Its onKeyPressed is empty, so this activity adds no
     * behaviour to key presses.
     */
    PianoKeyBoard.KeyListener keyListener = new PianoKeyBoard.KeyListener() {
        @Override
        public void onKeyPressed(PianoKey key) {

        }
    };
    /**
     * Facebook banner, set only in the matching branch of setupAds, which is why onDestroy checks
     * it for null.
     */
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pianika1_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        // The database must exist before setupRecyclerView, because updateEmptyState queries its
        // note count.
        db = new NoteDatabase(this);

        // The list is filled before the adapter is built, so the list starts with the stored notes
        // rather than empty.
        notesList.addAll(db.getAllNotes());

        setupRecyclerView();


        ActivityHelper.setupActivity(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        sp = getSharedPreferences("color_pick", MODE_PRIVATE);
        // Until a colour has been picked, this default ARGB value tints the background.
        int color = sp.getInt("color", 0xff2196f3);

        colorPickerButton = (Button) findViewById(R.id.iv_colorPicker);
        viewBacground = findViewById(R.id.linearBacground);
        et_note=(EditText)findViewById(R.id.et_note);
        rl_song=(RelativeLayout)findViewById(R.id.rl_song);
        rl_keyboard=(RelativeLayout)findViewById(R.id.rl_keyboard);

         final Button btn_noteList = (Button) findViewById(R.id.iv_note_list);

        btn_noteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE hides the keyboard panel completely, so the song panel takes its space. The
                // flag lets the back key undo the swap.
                isShowSongLayout=true;
                rl_keyboard.setVisibility(View.GONE);
                rl_song.setVisibility(View.VISIBLE);

            }
        });

        /*add note*/
        Button btn_add_note = (Button) findViewById(R.id.iv_note);
        btn_add_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // false and null select create mode, which shows the new-note title and a "save"
                // button. Position -1 is never read on that path, because saveNewNote takes only
                // the text.
                showNoteDialog(false, null, -1);
            }
        });

        // SRC_IN keeps the shape and alpha of the background drawable but replaces its colour with
        // the saved one.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        viewBacground.getBackground().setColorFilter(colorFilter);

        setupColorPicker();

        PianoKeyBoard pianoKeyBoard = (PianoKeyBoard) findViewById(R.id.keyboard);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.linear);
        // Setting even an empty listener makes the layout clickable, so taps on its empty area are
        // consumed there.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        pianoKeyBoard.setKeyListener(keyListener);

        setupAds();
    }

    public void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyNotesView = (TextView) findViewById(R.id.empty_notes_view);

        // The adapter is built over notesList, and each method below that changes that list then
        // calls a matching notify method.
        mAdapter = new NoteAdapter(this, notesList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this, 1, 16));
        recyclerView.setAdapter(mAdapter);

        updateEmptyState();

        /**
         * On click or long press on a RecyclerView item, open alert dialog
         * with options to choose
         * Use, Edit and Delete
         * */
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A click and a long press open the same options dialog, keyed by the adapter
                // position.
                showNoteOptions(position);
            }

            @Override
            public void onLongClick(View view, int position) {
                showNoteOptions(position);
            }
        }));
    }

    private void showNoteOptions(final  int noteIndex) {
        // The listener below maps the item index "which" onto these labels in order.
        CharSequence options[] = new CharSequence[]{"1. Use Note", "2. Edit Note", "3. Delete Note"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose option");
        builder.setItems(options, new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only 0 and 1 are tested, so any other index deletes. For example, which = 2
                // calls deleteNote(noteIndex), with no confirmation step.
                if (which == 0) {

                    // applyNoteToEditor acts only when its flag is true and the note is non-null,
                    // so true is passed here.
                    applyNoteToEditor(true, notesList.get(noteIndex), noteIndex);

                }

                else if (which == 1) {
                    showNoteDialog(true, notesList.get(noteIndex), noteIndex);
                } else {
                    deleteNote(noteIndex);
                }
            }
        });
        builder.show();
    }


    private void deleteNote(int position) {
        // deleting the note from db
        db.deleteNote(notesList.get(position));

        // removing the note from the list
        notesList.remove(position);
        // Only the removed row is notified, so the rows below it shift up with an animation. For
        // example, deleting position 2 of 5 leaves 4 rows, and the old rows 3 and 4 become 2 and
        // 3.
        mAdapter.notifyItemRemoved(position);

        // toggling empty notes
        updateEmptyState();
    }


    /**
     * Runs last in onCreate. The matching branch adds a StartApp banner to banner_container2, a
     * Facebook banner to banner_container1 and an AdMob banner to banner_container, then loads the
     * AdMob interstitial once. That one load is the only one the back key can show. The other
     * branch finishes the activity, and neither adView nor mInterstitialAd is created.
     */
    public void setupAds() {

        if (getString(R.string.app_name).equals("Melodica Pianika") && "game.tech.pianika".equals("game.tech.pianika")) {


            LinearLayout bannerContainer2 = (LinearLayout) findViewById(R.id.banner_container2);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerContainer2.addView(startAppBanner, bannerParameters);

            adView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID_2", AdSize.BANNER_HEIGHT_50);

        // add to your layout
            RelativeLayout container = (RelativeLayout) findViewById(R.id.banner_container1);
        // add adView to your layout
            container.addView(adView);
            adView.loadAd();


            // The fully qualified name keeps AdMob's AdView apart from the Facebook AdView
            // imported above.
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID");
            RelativeLayout rlBanner = (RelativeLayout) findViewById(R.id.banner_container);
            rlBanner.addView(mAdView);

            AdRequest adRequest3 = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest3);


            mInterstitialAd = new InterstitialAd(this); //admob interstitial ad initilzation
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load ads into Interstitial Ads
            mInterstitialAd.loadAd(adRequest);


            // The listener is attached after loadAd is called, and all of its callbacks are empty.
            // A failed load therefore only means isLoaded stays false in onBackPressed.
            mInterstitialAd.setAdListener(new AdListener() {

                public void onAdLoaded() {
                }

                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

                public void onAdOpened() {
                }

                public void onAdClosed() {
                }


                public void onAdLeftApplication() {
                }
            });

        } else {
            finish();
        }
    }

    /**
     * A picked colour is applied at once with the same SRC_IN filter used in onCreate. It is
     * stored with apply, which writes in the background, so the next onCreate restores it.
     */
    public void setupColorPicker() {

        colorPickerButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(Pianika1.this);

                        colorPickerDialog.setTitle("Choose Color");

                        colorPickerDialog.setOnColorSelectedListener(
                                new OnColorSelectedListener() {
                                    @Override
                                    public void onColorSelected(View v, int clr) {

                                        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(clr, PorterDuff.Mode.SRC_IN);
                                        viewBacground.getBackground().setColorFilter(colorFilter);
                                        SharedPreferences.Editor editor = sp.edit();

                                        editor.putInt("color", clr);
                                        editor.apply();
                                    }
                                });

                        colorPickerDialog.show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // On the song panel, back only returns to the keyboard panel and leaves the activity open.
        if (isShowSongLayout){
            isShowSongLayout=false;
            rl_keyboard.setVisibility(View.VISIBLE);
            rl_song.setVisibility(View.GONE);
        }else {
            // super.onBackPressed finishes this screen first. The interstitial is then shown only
            // if the single load from setupAds has completed; otherwise only a debug line is
            // logged and no new load is requested.
            super.onBackPressed();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }

    }



    /**
     * Shows alert dialog with EditText options to enter / edit
     * a note.
     * when shouldUpdate=true, it automatically displays old note and changes the
     * button text to UPDATE
     */
    private void showNoteDialog(final boolean shouldUpdate, final Note note, final int position) {
        // Create and edit both use the note_dialog layout, and shouldUpdate picks the title and
        // the button label.
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getApplicationContext());
        View view = layoutInflaterAndroid.inflate(R.layout.note_dialog, null);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Pianika1.this);
        alertDialogBuilderUserInput.setView(view);

        final EditText inputNote = (EditText) view.findViewById(R.id.note);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogTitle.setText(getString(shouldUpdate ? R.string.lbl_edit_note_title : R.string.lbl_new_note_title));

        // In edit mode the field is pre-filled with the note text; in create mode it starts empty.
        if (shouldUpdate && note != null) {
            inputNote.setText(note.getNote());
        }
        // setCancelable(false) stops back and outside taps from closing the dialog, so only its
        // buttons can end it.
        alertDialogBuilderUserInput
                .setCancelable(false)
                .setPositiveButton(shouldUpdate ? "update" : "save", new DialogInterface.OnClickListener() {
                    // Left empty because the real handler is attached after show(). A click
                    // handler set through the builder would dismiss the dialog on any click, even
                    // with empty input.
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {

                    }
                })
                .setNegativeButton("cancel"
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });

        final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
        alertDialog.show();
        // getButton returns the button only once the dialog is shown, so this must run after
        // show(). Replacing its click listener keeps the dialog open when the check fails.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show toast message when no text is entered
                if (TextUtils.isEmpty(inputNote.getText().toString())) {
                    // Empty text shows a toast and returns with the dialog still open for another
                    // try. Spaces-only input such as "   " has length 3, is not empty, and is
                    // saved.
                    Toast.makeText(Pianika1.this, "Enter note!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    alertDialog.dismiss();
                }

                // check if user updating note
                if (shouldUpdate && note != null) {
                    // update note at its position
                    updateNote(inputNote.getText().toString(), position);
                } else {
                    // create new note
                    saveNewNote(inputNote.getText().toString());
                }
            }
        });
    }

    /**
     * Does something only when shouldUpdate is true and note is non-null. In that case the note
     * text replaces the field's content, the keyboard panel comes back, and isShowSongLayout is
     * cleared to match.
     */
    private void applyNoteToEditor(final boolean shouldUpdate, final Note note, final int position) {




        if (shouldUpdate && note != null) {
            et_note.setText(note.getNote());
            isShowSongLayout=false;
            rl_keyboard.setVisibility(View.VISIBLE);
            rl_song.setVisibility(View.GONE);
        }
    }

    /**
     * Toggling list and empty notes view
     */
    private void updateEmptyState() {
        // Counts database rows rather than notesList entries. The two agree as long as every
        // change goes through the save, update and delete methods here.
        if (db.getNotesCount() > 0) {
            emptyNotesView.setVisibility(View.GONE);
        } else {
            emptyNotesView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inserting new note in db
     * and refreshing the list
     */
    private void saveNewNote(String note) {
        // inserting note in db and getting
        // newly inserted note id
        long id = db.insertNote(note);

        // get the newly inserted note from db
        Note n = db.getNote(id);

        // The note is read back by its new id. If that read returns null, the list and the view
        // stay unchanged; otherwise the note goes in at index 0 so the newest appears first.
        if (n != null) {
            // adding new note to array list at 0 position
            notesList.add(0, n);

            // refreshing the list
            mAdapter.notifyDataSetChanged();

            updateEmptyState();
        }
    }

    /**
     * Updating a note in db and updating
     * item in the list by its position
     */
    private void updateNote(String note, int position) {
        // The Note object at this position is changed in place, written to the database and stored
        // back at the same index, and notifyItemChanged then redraws only that row.
        Note n = notesList.get(position);
        // updating note text
        n.setNote(note);

        // updating note in db
        db.updateNote(n);

        // refreshing the list
        notesList.set(position, n);
        mAdapter.notifyItemChanged(position);

        updateEmptyState();
    }


    @Override
    protected void onDestroy() {
        // adView exists only when setupAds took its matching branch, hence the null check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



}
