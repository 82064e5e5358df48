/*
 * Drives a touch keyboard of 19 white and 13 black buttons that play 32 raw samples, alongside a
 * list of text notes stored through NoteDatabase, a saved background tint and several ad
 * placements. onCreate sets up the ads and reads the stored notes into an in-memory list shown by
 * a RecyclerView. It then creates seven single-stream SoundPools, restores the tint, binds the
 * views, loads the samples and attaches a touch listener to every key. Samples are spread
 * round-robin over the seven pools, so sample n lives in pool ((n-1) mod 7)+1, and its ID in
 * soundIdMap is only valid for that pool. The keyboard layout and the note-list layout swap
 * visibility, and showingNoteList records which one is shown so the back key returns to the
 * keyboard first. Note changes go to the database first and are then mirrored into the list and
 * the adapter by position.
 */
package game.tech.pianika;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import game.tech.pianika.colorpicker.ColorPickerDialog;
import game.tech.pianika.colorpicker.OnColorSelectedListener;
import game.tech.pianika.notes.Note;
import game.tech.pianika.notes.NoteAdapter;
import game.tech.pianika.notes.NoteDatabase;
import game.tech.pianika.notes.util.ItemSpacingDecoration;
import game.tech.pianika.notes.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nearly every field is filled in during onCreate, and the listeners registered there read these
 * fields later, when events arrive, not when they are registered.
 */
public class Pianika2 extends AppCompatActivity {
    /**
     * Set to this in onCreate before loadSounds runs, because every SoundPool.load call in
     * loadSounds receives it.
     */
    private Context context;
    /**
     * Maps sample numbers 1 to 32 to the IDs returned by load: 1 to 19 belong to whiteKey1 to
     * whiteKey19, and 20 to 32 belong to blackKey1 to blackKey13. The lint suppression keeps a
     * HashMap where lint would suggest a SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Integer> soundIdMap = new HashMap<Integer, Integer>();
    /**
     * Each pool is built in onCreate with maxStreams 1, so a pool sounds one sample at a time, and
     * keys that share a pool cut each other off.
     */
    private SoundPool soundPool1, soundPool2, soundPool3, soundPool4, soundPool5, soundPool6, soundPool7;
    /**
     * Each ID is valid only inside the pool whose load call returned it; these values are copied
     * into soundIdMap and not read anywhere else.
     */
    private int noteSoundId1, noteSoundId2, noteSoundId3, noteSoundId4, noteSoundId5, noteSoundId6, noteSoundId7, noteSoundId8, noteSoundId9, noteSoundId10, noteSoundId11, noteSoundId12, noteSoundId13, noteSoundId14, noteSoundId15, noteSoundId16, noteSoundId17, noteSoundId18, noteSoundId19, noteSoundId20, noteSoundId21, noteSoundId22, noteSoundId23, noteSoundId24, noteSoundId25, noteSoundId26, noteSoundId27, noteSoundId28, noteSoundId29, noteSoundId30, noteSoundId31, noteSoundId32;
    private Button colorPickerButton, noteButton, noteListButton;
    private SharedPreferences prefs;
    private View backgroundView;
    /**
     * The white keys are found by R.id.btn1 to btn19 in onCreate and get their touch listeners in
     * setupKeySounds.
     */
    private Button whiteKey1, whiteKey2, whiteKey3, whiteKey4, whiteKey5, whiteKey6, whiteKey7, whiteKey8, whiteKey9, whiteKey10, whiteKey11, whiteKey12, whiteKey13, whiteKey14, whiteKey15, whiteKey16, whiteKey17, whiteKey18, whiteKey19;
    /**
     * The black keys are found by R.id.btn_b1 to btn_b13 and use sample numbers 20 to 32.
     */
    private Button blackKey1, blackKey2, blackKey3, blackKey4, blackKey5, blackKey6, blackKey7, blackKey8, blackKey9, blackKey10, blackKey11, blackKey12, blackKey13;
    /**
     * The store of record for notes; the notes list mirrors it for display and is never reloaded
     * after onCreate.
     */
    private NoteDatabase noteStore;
    /**
     * Positions in this list are the adapter positions passed to showNoteOptions, updateNote and
     * deleteNote, so the list and the adapter must change together.
     */
    private List<Note> notes = new ArrayList<Note>();
    private TextView emptyNotesView;
    private NoteAdapter noteAdapter;
    private RecyclerView recyclerView;
    private EditText noteInput;
    /**
     * True while songLayout (the note list) is visible and keyboardLayout is gone. onBackPressed
     * reads it to choose between going back to the keyboard and leaving the activity.
     */
    private boolean showingNoteList = false;
    private RelativeLayout songLayout, keyboardLayout;
    /**
     * Created and loaded in setupAds; it is shown from onBackPressed only once it reports that it
     * has loaded.
     */
    private InterstitialAd interstitialAd;
    /**
     * Stays null when setupAds takes its finish branch, which is why onDestroy checks it before
     * destroying it.
     */
    AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pianika2_activity);
        // Keeps the display from dimming while this window is visible, so the screen stays on
        // during playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Audience Network is prepared and initialized here, before setupAds creates its banner
        // view.
        AudienceNetworkAds.isInAdsProcess(Pianika2.this);
        AudienceNetworkAds.initialize(this);
        //start.io
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Turns off the StartApp splash ad at launch; the StartApp banner is still added in
        // setupAds.
        StartAppAd.disableSplash();

        // setupAds can call finish() when the app-name check fails, but onCreate still continues,
        // so the rest of setup also runs in that case.
        setupAds();

        // Must be assigned before loadSounds, which passes it to each load call.
        context = this;
        //Note data base
        noteStore = new NoteDatabase(this);
        // Copies every stored note once; after this, each add, edit or delete changes the database
        // and this list separately instead of reloading.
        notes.addAll(noteStore.getAllNotes());
        // Needs noteStore and notes, which are both ready above, and finds its own views, so it
        // can run before the other views are bound.
        setupNoteList();

        // Arguments are maxStreams 1, STREAM_MUSIC, and srcQuality 0, which SoundPool does not
        // use. Seven one-stream pools let up to seven samples, one per pool, sound at the same
        // time.
        soundPool1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool4 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool5 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool6 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool7 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // The "color_pick" preferences hold a single int under "color", which the color picker
        // listener in setupColorPicker writes.
        prefs = this.getSharedPreferences("color_pick", MODE_PRIVATE);
        // This default is used until the user has picked and saved a color.
        int color = prefs.getInt("color", 0xFF2196F3);
        colorPickerButton = (Button) findViewById(R.id.iv_colorPicker);
        backgroundView = findViewById(R.id.linearBacground);
        noteInput = (EditText) findViewById(R.id.et_note);
        songLayout = (RelativeLayout) findViewById(R.id.rl_song);
        keyboardLayout = (RelativeLayout) findViewById(R.id.rl_keyboard);

        noteListButton = (Button) findViewById(R.id.iv_note_list);
        // Shows the note list in place of the keyboard and sets the flag, so back later returns to
        // the keyboard instead of closing.
        noteListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showingNoteList = true;
                keyboardLayout.setVisibility(View.GONE);
                songLayout.setVisibility(View.VISIBLE);
            }
        });

        noteButton = (Button) findViewById(R.id.iv_note);
        // Opens the dialog in create mode; the null note and position -1 are never read, because
        // shouldUpdate is false.
        noteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteDialog(false, null, -1);
            }
        });
        // SRC_IN paints the color only where the background drawable already has pixels, keeping
        // its shape and alpha. The picker listener applies the same kind of filter.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        backgroundView.getBackground().setColorFilter(filter);
        // Called after prefs and backgroundView are assigned, because the click listener it
        // installs uses both.
        setupColorPicker();

        // All keys must be found before setupKeySounds runs, since it calls setOnTouchListener on
        // each of these fields.
        whiteKey1 = (Button) findViewById(R.id.btn1);
        whiteKey2 = (Button) findViewById(R.id.btn2);
        whiteKey3 = (Button) findViewById(R.id.btn3);
        whiteKey4 = (Button) findViewById(R.id.btn4);
        whiteKey5 = (Button) findViewById(R.id.btn5);
        whiteKey6 = (Button) findViewById(R.id.btn6);
        whiteKey7 = (Button) findViewById(R.id.btn7);
        whiteKey8 = (Button) findViewById(R.id.btn8);
        whiteKey9 = (Button) findViewById(R.id.btn9);
        whiteKey10 = (Button) findViewById(R.id.btn10);
        whiteKey11 = (Button) findViewById(R.id.btn11);
        whiteKey12 = (Button) findViewById(R.id.btn12);
        whiteKey13 = (Button) findViewById(R.id.btn13);
        whiteKey14 = (Button) findViewById(R.id.btn14);
        whiteKey15 = (Button) findViewById(R.id.btn15);
        whiteKey16 = (Button) findViewById(R.id.btn16);
        whiteKey17 = (Button) findViewById(R.id.btn17);
        whiteKey18 = (Button) findViewById(R.id.btn18);
        whiteKey19 = (Button) findViewById(R.id.btn19);

        blackKey1 = (Button) findViewById(R.id.btn_b1);
        blackKey2 = (Button) findViewById(R.id.btn_b2);
        blackKey3 = (Button) findViewById(R.id.btn_b3);
        blackKey4 = (Button) findViewById(R.id.btn_b4);
        blackKey5 = (Button) findViewById(R.id.btn_b5);
        blackKey6 = (Button) findViewById(R.id.btn_b6);
        blackKey7 = (Button) findViewById(R.id.btn_b7);
        blackKey8 = (Button) findViewById(R.id.btn_b8);
        blackKey9 = (Button) findViewById(R.id.btn_b9);
        blackKey10 = (Button) findViewById(R.id.btn_b10);
        blackKey11 = (Button) findViewById(R.id.btn_b11);
        blackKey12 = (Button) findViewById(R.id.btn_b12);
        blackKey13 = (Button) findViewById(R.id.btn_b13);

        // load sound files
        loadSounds();
        // attach sounds to the keys
        setupKeySounds();
    }

    /**
     * Builds the StartApp, Audience Network and AdMob banners and preloads an AdMob interstitial,
     * but only when the app_name string resource equals "Melodica Pianika". Otherwise it finishes
     * the activity and leaves bannerAd and interstitialAd null. The package-name comparison
     * compares two identical literals, so only the app_name test decides.
     */
    public void setupAds(){
        if (getString(R.string.app_name).equals("Melodica Pianika") && "game.tech.pianika".equals("game.tech.pianika"))
        {
            // The StartApp banner is placed in banner_container2.
            LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container2);

            // Create a Banner
            Banner startAppBanner = new Banner(this);
            // Layout parameters for the Banner: centered horizontally, aligned to the parent bottom
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // Add the Banner to the layout
            bannerContainer.addView(startAppBanner, bannerParameters);

        // The Audience Network banner is kept in a field, not a local, so that onDestroy can
        // destroy it.
        bannerAd = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.banner_container1);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);
        //requesting the ad
        bannerAd.loadAd();
        // The AdMob banner is local to this method and goes into banner_container.
        com.google.android.gms.ads.AdView mAdView= new com.google.android.gms.ads.AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        RelativeLayout adContainer2 = (RelativeLayout) findViewById(R.id.banner_container);


        adContainer2.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Prepare an Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Start loading the ads.
        mAdView.loadAd(adRequest);
        // Loading starts here, so the interstitial may be ready by the time the user presses back;
        // onBackPressed checks isLoaded before calling show.
        interstitialAd.loadAd(adRequest2);

        // Interstitial ad listener; all callbacks are no-ops
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() { }
            @Override
            public void onAdFailedToLoad(int i) { }
            @Override
            public void onAdLeftApplication() { }
            @Override
            public void onAdOpened() { }
            @Override
            public void onAdLoaded() { }
        });
        }
        else {
            // Closes the activity when the app-name check fails; onCreate still runs to its end
            // after this returns.
            finish();
        }


    }

    @Override
    public void onBackPressed() {
        // While the note list is visible, back hides it, shows the keyboard again and stays in the
        // activity.
        if (showingNoteList) {
            showingNoteList = false;
            keyboardLayout.setVisibility(View.VISIBLE);
            songLayout.setVisibility(View.GONE);
        } else {
            // On leaving, all seven pools are released before the activity finishes, so no key
            // sound is played from them after this.
            soundPool1.release();
            soundPool2.release();
            soundPool3.release();
            soundPool4.release();
            soundPool5.release();
            soundPool6.release();
            soundPool7.release();
            // super.onBackPressed finishes the activity. The interstitial is then shown only if
            // its load has completed; otherwise only a debug line is logged.
            super.onBackPressed();

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }

    }

    /**
     * Each click builds a new ColorPickerDialog. The chosen color is applied to the background and
     * saved in the same callback, so the next onCreate restores it.
     */
    public void setupColorPicker() {
        colorPickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(Pianika2.this);
                colorPickerDialog.setTitle("Choose Color");
                colorPickerDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(View button, int color) {
                        // Uses the same SRC_IN tint as onCreate, so a freshly picked color and a
                        // restored one look the same.
                        PorterDuffColorFilter newFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                        backgroundView.getBackground().setColorFilter(newFilter);
                        SharedPreferences.Editor editColor = prefs.edit();
                        editColor.putInt("color", color);
                        // apply stores the value in memory at once and writes it to disk in the
                        // background, without blocking the UI thread.
                        editColor.apply();
                    }
                });
                colorPickerDialog.show();
            }
        });

    }

    /**
     * Connects notes to the RecyclerView through NoteAdapter with a vertical LinearLayoutManager.
     * It then sets the empty-list message and sends item taps to the options dialog.
     */
    public void setupNoteList() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyNotesView = (TextView) findViewById(R.id.empty_notes_view);

        noteAdapter = new NoteAdapter(Pianika2.this, notes);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ItemSpacingDecoration(Pianika2.this, 1, 16));
        recyclerView.setAdapter(noteAdapter);

        // Checks the stored count right away, so the message is already visible on a first launch
        // with no notes.
        updateEmptyView();

        /**
         * On tap or long press on a RecyclerView item, open alert dialog
         * with options to choose
         * Use, Edit and Delete
         * */
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(Pianika2.this, recyclerView, new RecyclerItemClickListener.ClickListener() {
            // A tap and a long press both open the same options dialog for the touched adapter
            // position.
            @Override
            public void onClick(View view, int  position) {
                showNoteOptions(position);
            }

            @Override
            public void onLongClick(View view, int position) {
                showNoteOptions(position);
            }
        }));
    }

    // Opens dialog with Use - Edit - Delete options
    // Use - 0
    // Edit - 1
    // Delete - 2
    private void showNoteOptions(final int position) {
        // The order of these items gives the which values tested below: 0 uses the note, 1 edits
        // it, and any other value deletes it.
        final CharSequence[] options = {"1. Use Note", "2. Edit Note", "3. Delete Note"};

        AlertDialog.Builder builder = new AlertDialog.Builder(Pianika2.this);
        builder.setTitle("Choose option");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // position was captured when the dialog opened and indexes the notes list
                    // directly.
                    useNote(true, notes.get(position), position);
                } else if (which == 1) {
                    showNoteDialog(true, notes.get(position), position);
                } else {
                    // which can only be 2 here, the one index left in the three-item list.
                    deleteNote(position);
                }
            }
        });
        builder.show();
    }

    /**
     * Shows alert dialog with EditText options to enter / edit
     * a note.
     * when shouldUpdate=true, it automatically displays old note and changes the
     * button text to update
     */
    private void showNoteDialog(final boolean shouldUpdate, final Note note, final int position) {
        // note_dialog supplies both the note EditText and the title TextView read below.
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getApplicationContext());
        View view = layoutInflaterAndroid.inflate(R.layout.note_dialog, null);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Pianika2.this);
        alertDialogBuilderUserInput.setView(view);

        final EditText note_field = (EditText) view.findViewById(R.id.note);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        // Chooses the title string resource by mode: the edit title when updating, the new-note
        // title otherwise.
        dialogTitle.setText(getString(shouldUpdate ? R.string.lbl_edit_note_title : R.string.lbl_new_note_title));

        // Pre-fills the field only in edit mode with a real note; create mode starts with an empty
        // field.
        if (shouldUpdate && note != null) {
            note_field.setText(note.getNote());
        }
        // Not cancelable, so back or a tap outside cannot close the dialog; only the two buttons
        // close it.
        alertDialogBuilderUserInput
                .setCancelable(false)
                .setPositiveButton(shouldUpdate ? "update" : "save", new DialogInterface.OnClickListener() {
                    // This builder listener does nothing. The working handler is attached to the
                    // button after show below, which lets the dialog stay open when the input is
                    // empty.
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {


                    }
                })
                .setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                // Cancel closes the dialog without touching the database or the
                                // list.
                                dialogBox.cancel();
                            }
                        });

        final AlertDialog alertDialog = alertDialogBuilderUserInput.create();
        // The positive button exists only after show, so the getButton call below must come after
        // this line or it would return null.
        alertDialog.show();

        // Show toast message when no text is entered
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows a toast. TextUtils.isEmpty only
                // treats zero length as empty, so text made only of spaces is saved.
                if (TextUtils.isEmpty(note_field.getText().toString())) {
                    Toast.makeText(Pianika2.this, "Enter note!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The dialog closes before the note is written, so the write below happens
                    // after it has gone.
                    alertDialog.dismiss();
                }


                // Check if user updating note
                if (shouldUpdate && note != null) {
                    // update the note at its position
                    updateNote(note_field.getText().toString(), position);
                } else {
                    // create new note
                    addNote(note_field.getText().toString());
                }
            }
        });
    }

    /**
     * Copies the note text into noteInput and switches back to the keyboard view. Nothing happens
     * when shouldUse is false or note is null; the one caller, showNoteOptions, passes true.
     */
    private void useNote(boolean shouldUse, final Note note, final int position) {
        if (shouldUse && note != null) {
            noteInput.setText(note.getNote());
            // Show keyboard
            showingNoteList = false;
            keyboardLayout.setVisibility(View.VISIBLE);
            songLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Toggling list and empty notes view
     */
    private void updateEmptyView() {
        // Uses the database count rather than the list size, so the message shows whatever is
        // actually stored.
        if (noteStore.getNotesCount() > 0) {
            emptyNotesView.setVisibility(View.GONE);
        } else {
            emptyNotesView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deleting note from the database and removing the
     * item from the list by its position
     */
    private void deleteNote(int position) {
        // deleting the note from db
        noteStore.deleteNote(notes.get(position));

        // removing the note from the list
        notes.remove(position);
        // The note was read from the list for the database delete before it was removed. Swapping
        // those two steps would delete the note that moves up into this position. Only the removed
        // row is reported to the adapter.
        noteAdapter.notifyItemRemoved(position);

        // Shows the empty message again when this was the last stored note.
        updateEmptyView();
    }

    /**
     * Inserting new note in db
     * and refreshing the list
     */
    private void addNote(String note) {
        // inserting note in db and getting
        // newly inserted note id
        long id = noteStore.insertNote(note);

        // get the newly inserted note from db
        Note n = noteStore.getNote(id);

        // insertNote returns the new row id, and getNote reads the note back by it, so the list
        // holds the stored version. When that read gives null, the list and the adapter stay
        // unchanged.
        if (n != null) {
            // adding new note to array list at 0 position
            notes.add(0, n);

            // refreshing the list
            noteAdapter.notifyDataSetChanged();

            // Adding the first note hides the empty message.
            updateEmptyView();
        }
    }

    /**
     * Updating note in db and updating
     * item in the list by its position
     */
    private void updateNote(String note, int position) {
        // position must be a valid index into notes. The note is changed in place, written with
        // updateNote, and then set back at the same index; because it is the same object, the set
        // leaves the list's contents as they were.
        Note n = notes.get(position);
        // updating note text
        n.setNote(note);

        // updating note in db
        noteStore.updateNote(n);

        // refreshing the list
        notes.set(position, n);
        // Only the edited row is redrawn.
        noteAdapter.notifyItemChanged(position);

        // An update does not change the count, so this call leaves the message as it was.
        updateEmptyView();
    }

    /**
     * Gives each key a listener bound to one sample number and the pool that loaded it. A press
     * plays the sample once at full volume, and a release or cancel pauses that pool. Example:
     * blackKey1 uses sample 20, and (20-1) mod 7 = 5 selects soundPool6, the pool loadSounds used
     * for that sample. The mapping here must stay in step with loadSounds.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupKeySounds() {
        whiteKey1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking drops the pointer-index bits, so the cases below compare plain action
                // codes.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // The play arguments are left and right volume 1, priority 0, loop 0 (play
                        // once) and rate 1 (normal speed). soundPool1 has a single stream, so this
                        // stops any sample already playing there, such as whiteKey8's.
                        soundPool1.play(soundIdMap.get(1), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // autoPause pauses every stream in soundPool1, so lifting this key also
                        // silences any other pool1 sample that started after it.
                        soundPool1.autoPause();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // and pressed state still run.
                return false;
            }
        });

        whiteKey2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Sample 2 sits in soundPool2 together with samples 9, 16, 23 and 30:
                        // whiteKey9, whiteKey16, blackKey4 and blackKey11.
                        soundPool2.play(soundIdMap.get(2), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool2.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Sample 3 shares soundPool3 with samples 10, 17, 24 and 31: whiteKey10,
                        // whiteKey17, blackKey5 and blackKey12.
                        soundPool3.play(soundIdMap.get(3), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool3.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Sample 4 shares soundPool4 with samples 11, 18, 25 and 32: whiteKey11,
                        // whiteKey18, blackKey6 and blackKey13.
                        soundPool4.play(soundIdMap.get(4), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool4.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // soundPool5 holds only four samples, 5, 12, 19 and 26, because 32 samples
                        // over seven pools leave the last three pools one sample short.
                        soundPool5.play(soundIdMap.get(5), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool5.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // soundPool6 holds samples 6, 13, 20 and 27, so this key cuts off
                        // whiteKey13, blackKey1 and blackKey8.
                        soundPool6.play(soundIdMap.get(6), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool6.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // soundPool7 holds samples 7, 14, 21 and 28, the last pool in the rotation
                        // before sample 8 wraps back to soundPool1.
                        soundPool7.play(soundIdMap.get(7), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool7.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Sample 8 wraps back to soundPool1, which it shares with whiteKey1,
                        // whiteKey15, blackKey3 and blackKey10, so only one of these five keys can
                        // sound at a time.
                        soundPool1.play(soundIdMap.get(8), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Releasing this key pauses soundPool1 even when the stream playing there
                        // was started by another key in the same pool.
                        soundPool1.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // (9-1) mod 7 = 1 selects soundPool2, the same pool as whiteKey2.
                        soundPool2.play(soundIdMap.get(9), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool2.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // (10-1) mod 7 = 2 selects soundPool3.
                        soundPool3.play(soundIdMap.get(10), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool3.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool4.play(soundIdMap.get(11), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool4.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool5.play(soundIdMap.get(12), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool5.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool6.play(soundIdMap.get(13), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool6.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey14.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool7.play(soundIdMap.get(14), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool7.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey15.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Sample 15 is the third white-key sample in soundPool1, after samples 1
                        // and 8.
                        soundPool1.play(soundIdMap.get(15), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool1.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey16.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool2.play(soundIdMap.get(16), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool2.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey17.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool3.play(soundIdMap.get(17), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool3.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey18.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool4.play(soundIdMap.get(18), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool4.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        whiteKey19.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Sample 19, the last white key, lands in soundPool5, so the black keys
                        // continue the rotation from soundPool6.
                        soundPool5.play(soundIdMap.get(19), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool5.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Black keys use samples 20 to 32, starting at soundPool6 because (20-1)
                        // mod 7 = 5.
                        soundPool6.play(soundIdMap.get(20), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool6.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool7.play(soundIdMap.get(21), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool7.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Sample 22 returns to soundPool1, shared with whiteKey1, whiteKey8,
                        // whiteKey15 and blackKey10.
                        soundPool1.play(soundIdMap.get(22), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool1.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool2.play(soundIdMap.get(23), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool2.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool3.play(soundIdMap.get(24), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool3.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool4.play(soundIdMap.get(25), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool4.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool5.play(soundIdMap.get(26), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool5.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool6.play(soundIdMap.get(27), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool6.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool7.play(soundIdMap.get(28), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool7.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // (29-1) mod 7 = 0 selects soundPool1 again, the fifth and last sample in
                        // that pool.
                        soundPool1.play(soundIdMap.get(29), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool1.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool2.play(soundIdMap.get(30), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool2.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        soundPool3.play(soundIdMap.get(31), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool3.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        blackKey13.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        float volume = 1;
                        // Sample 32 is the last one, and (32-1) mod 7 = 3 places it in soundPool4.
                        soundPool4.play(soundIdMap.get(32), volume, volume, 0, 0, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        soundPool4.autoPause();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Loads the 32 raw samples round-robin into the seven pools, then stores each returned ID
     * under its sample number. The pool used for sample n here must be the one its key plays from
     * in setupKeySounds, because an ID only has meaning in the pool that issued it. Loading is
     * asynchronous, so a key pressed before its sample has finished loading may play nothing.
     */
    private void loadSounds() {
        // The final argument is load's priority parameter; SoundPool does not currently use it.
        noteSoundId1 = soundPool1.load(context, R.raw.asywalul_q4, 1);
        noteSoundId2 = soundPool2.load(context, R.raw.asywalul_w5, 1);
        noteSoundId3 = soundPool3.load(context, R.raw.asywalul_e6, 1);
        noteSoundId4 = soundPool4.load(context, R.raw.asywalul_r7, 1);
        noteSoundId5 = soundPool5.load(context, R.raw.asywalul_z1, 1);
        noteSoundId6 = soundPool6.load(context, R.raw.asywalul_x2, 1);
        noteSoundId7 = soundPool7.load(context, R.raw.asywalul_c3, 1);
        noteSoundId8 = soundPool1.load(context, R.raw.asywalul_v4, 1);
        noteSoundId9 = soundPool2.load(context, R.raw.asywalul_b5, 1);
        noteSoundId10 = soundPool3.load(context, R.raw.asywalul_n6, 1);
        noteSoundId11 = soundPool4.load(context, R.raw.asywalul_m7, 1);
        noteSoundId12 = soundPool5.load(context, R.raw.asywalul_d1, 1);
        noteSoundId13 = soundPool6.load(context, R.raw.asywalul_f2, 1);
        noteSoundId14 = soundPool7.load(context, R.raw.asywalul_g3, 1);
        noteSoundId15 = soundPool1.load(context, R.raw.asywalul_h4, 1);
        noteSoundId16 = soundPool2.load(context, R.raw.asywalul_j5, 1);
        noteSoundId17 = soundPool3.load(context, R.raw.asywalul_k6, 1);
        noteSoundId18 = soundPool4.load(context, R.raw.asywalul_l7, 1);
        noteSoundId19 = soundPool5.load(context, R.raw.asywalul_p1, 1);
        // The black-key resources start here as samples 20 to 32 and continue the same rotation at
        // soundPool6.
        noteSoundId20 = soundPool6.load(context, R.raw.asywalul_hitam1, 1);
        noteSoundId21 = soundPool7.load(context, R.raw.asywalul_hitam2, 1);
        noteSoundId22 = soundPool1.load(context, R.raw.asywalul_hitam3, 1);
        noteSoundId23 = soundPool2.load(context, R.raw.asywalul_hitam4, 1);
        noteSoundId24 = soundPool3.load(context, R.raw.asywalul_hitam5, 1);
        noteSoundId25 = soundPool4.load(context, R.raw.asywalul_hitam6, 1);
        noteSoundId26 = soundPool5.load(context, R.raw.asywalul_hitam7, 1);
        noteSoundId27 = soundPool6.load(context, R.raw.asywalul_hitam8, 1);
        noteSoundId28 = soundPool7.load(context, R.raw.asywalul_hitam9, 1);
        noteSoundId29 = soundPool1.load(context, R.raw.asywalul_hitam10, 1);
        noteSoundId30 = soundPool2.load(context, R.raw.asywalul_hitam11, 1);
        noteSoundId31 = soundPool3.load(context, R.raw.asywalul_hitam12, 1);
        noteSoundId32 = soundPool4.load(context, R.raw.asywalul_hitam13, 1);

        // Every number from 1 to 32 is put here, matching exactly the numbers the touch listeners
        // look up.
        soundIdMap.put(1, noteSoundId1);
        soundIdMap.put(2, noteSoundId2);
        soundIdMap.put(3, noteSoundId3);
        soundIdMap.put(4, noteSoundId4);
        soundIdMap.put(5, noteSoundId5);
        soundIdMap.put(6, noteSoundId6);
        soundIdMap.put(7, noteSoundId7);
        soundIdMap.put(8, noteSoundId8);
        soundIdMap.put(9, noteSoundId9);
        soundIdMap.put(10, noteSoundId10);
        soundIdMap.put(11, noteSoundId11);
        soundIdMap.put(12, noteSoundId12);
        soundIdMap.put(13, noteSoundId13);
        soundIdMap.put(14, noteSoundId14);
        soundIdMap.put(15, noteSoundId15);
        soundIdMap.put(16, noteSoundId16);
        soundIdMap.put(17, noteSoundId17);
        soundIdMap.put(18, noteSoundId18);
        soundIdMap.put(19, noteSoundId19);
        soundIdMap.put(20, noteSoundId20);
        soundIdMap.put(21, noteSoundId21);
        soundIdMap.put(22, noteSoundId22);
        soundIdMap.put(23, noteSoundId23);
        soundIdMap.put(24, noteSoundId24);
        soundIdMap.put(25, noteSoundId25);
        soundIdMap.put(26, noteSoundId26);
        soundIdMap.put(27, noteSoundId27);
        soundIdMap.put(28, noteSoundId28);
        soundIdMap.put(29, noteSoundId29);
        soundIdMap.put(30, noteSoundId30);
        soundIdMap.put(31, noteSoundId31);
        soundIdMap.put(32, noteSoundId32);
    }



    /**
     * Releases the sound pools and the Facebook banner before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        // Frees the samples held by all seven pools when the activity is destroyed.
        for (SoundPool pool : new SoundPool[]{soundPool1, soundPool2, soundPool3, soundPool4,
                soundPool5, soundPool6, soundPool7}) {
            pool.release();
        }
        // bannerAd is null when setupAds finished the activity without creating any ads.
        if( bannerAd != null ){
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
