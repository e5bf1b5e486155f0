/*
 * Lists the nine survey sections for one household, identified by the "ghardhuri_no" string extra
 * in the launching Intent. It puts a tick on each section that already has saved rows, and it
 * uploads the household's saved data. onCreate queries each section's adapter once to set the
 * ticks, then wires sections 2 to 9 to open their entry screens with request code 1.
 * onActivityResult and onResume refresh the ticks when those screens return. The upload menu item
 * checks connectivity, requires rows in six sections and asks for confirmation before starting the
 * Upload task. That task reads sections 1 to 8 into one JSON payload off the UI thread, posts it,
 * and on a success reply deletes those rows and returns to MainActivity.
 */
package com.crystal.survey.demoapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.AfnaiGhar1Adapter;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.AfnaiGhar2Adapter;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.AfnaiGhar3Adapter;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_1;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_2;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_3;
import com.crystal.survey.demoapp.Formaila_Bibid.FohormailaAdapter;
import com.crystal.survey.demoapp.Formaila_Bibid.Formaila_Bibidh;
import com.crystal.survey.demoapp.Ghar_Vadama_Baseko.Ghar_Vadama_Baseko;
import com.crystal.survey.demoapp.Ghar_Vadama_Baseko.VadaAdapter;
import com.crystal.survey.demoapp.Pariwaska_SadasyaHaru.Pariwarka_Sadasyaharu;
import com.crystal.survey.demoapp.Pariwaska_SadasyaHaru.SadasyaAdapter;
import com.crystal.survey.demoapp.Photo.ImageAdapter;
import com.crystal.survey.demoapp.Photo.Photo_Activity;
import com.crystal.survey.demoapp.Samanya_Bibaran.SamanyaAdapter;
import com.crystal.survey.demoapp.Utpadan_Sambandhi.UtpadanAdapter;
import com.crystal.survey.demoapp.Utpadan_Sambandhi.Utpadan_Sambandhi;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is assigned in onCreate before any other callback reads it. The cursor fields are
 * reassigned each time a method needs fresh data.
 */
public class Upload_Data extends AppCompatActivity {
    /**
     * One adapter per section table, each built with this activity as its context. Every query and
     * delete made through them is filtered by the household number held in ghardhuri_no.
     */
    SamanyaAdapter samanyaAdapter;
    VadaAdapter vadaAdapter;
    AfnaiGhar1Adapter afnaiGhar1Adapter;
    AfnaiGhar2Adapter afnaiGhar2Adapter;
    AfnaiGhar3Adapter afnaiGhar3Adapter;
    UtpadanAdapter utpadanAdapter;
    SadasyaAdapter sadasyaAdapter;
    FohormailaAdapter fohormailaAdapter;
    ImageAdapter imageAdapter;

    /**
     * These are shared slots rather than long-lived cursors. Each method that queries reassigns
     * the field and closes it later in that same method. In onCreate, onResume and doInBackground
     * each section's slot is reassigned and closed in turn, before the next section is queried.
     */
    Cursor samanyaCursor, vadaCursor, afnaighar1_cursor, afnaighar2_cursor, afnaighar3_cursor, utpadanCursor,
    sadasyaCursor, fohormailaCursor, imageCursor;

    /**
     * The list rows for the nine sections. A tick as the right-hand compound drawable marks a
     * section with saved rows, and setEnabled(false) stops the row from being clicked again.
     */
    TextView section1,section2,section3,section4,section5,section6,section7,section8,section9;
    /**
     * The household number read from the launching Intent. Every query, child Intent, uploaded
     * JSON row and delete in this class is keyed by it.
     */
    String ghardhuri_no;
    /**
     * A single tick drawable, loaded once in onCreate and shared by every section row that gets
     * marked.
     */
    Drawable tick;
    /**
     * Asked for connectivity each time the upload item is tapped.
     */
    ConnectionDetector cd;
    /**
     * Overwritten by cd.isConnectingToInternet() on every upload tap; the initial true is not read
     * before that.
     */
    Boolean isInternetPresent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the ids section1 to section9 that are looked up below.
        setContentView(R.layout.data_collection_list);

        // The Up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected, which
        // treats it like Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सेक्सनहरू");

        // All adapters are created before the queries below, which need them.
        cd = new ConnectionDetector(this);
        samanyaAdapter = new SamanyaAdapter(this);
        vadaAdapter = new VadaAdapter(this);
        afnaiGhar1Adapter = new AfnaiGhar1Adapter(this);
        afnaiGhar2Adapter = new AfnaiGhar2Adapter(this);
        afnaiGhar3Adapter = new AfnaiGhar3Adapter(this);
        utpadanAdapter =  new UtpadanAdapter(this);
        fohormailaAdapter = new FohormailaAdapter(this);
        sadasyaAdapter = new SadasyaAdapter(this);
        imageAdapter = new ImageAdapter(this);

        section1 = (TextView) findViewById(R.id.section1);
        section2 = (TextView) findViewById(R.id.section2);
        section3 = (TextView) findViewById(R.id.section3);
        section4 = (TextView) findViewById(R.id.section4);
        section5 = (TextView) findViewById(R.id.section5);
        section6 = (TextView) findViewById(R.id.section6);
        section7 = (TextView) findViewById(R.id.section7);
        section8 = (TextView) findViewById(R.id.section8);
        section9 = (TextView) findViewById(R.id.section9);

        // Loaded before the section checks below, which attach it to completed rows.
        tick = getApplicationContext().getResources().getDrawable(R.drawable.tick);
        // Must be read before the nine queries that follow, since each is filtered by this value.
        ghardhuri_no = getIntent().getStringExtra("ghardhuri_no");

        // Section 1 is queried with queryGhardhuriNo, section 9 with queryGhardhuri and the rest
        // with queryRetrieve. In each case any count above zero counts as filled: a count of 1
        // ticks the row, 0 leaves it plain.
        samanyaCursor = samanyaAdapter.queryGhardhuriNo(ghardhuri_no);
        if (samanyaCursor != null) {
            if(samanyaCursor.getCount() >0){
                // Section 1 gets no click listener in this class, so ticking and disabling it here
                // is its only change of state.
                section1.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section1.setEnabled(false);
            }
        }
        samanyaCursor.close();

        // Section 2 is ticked but left enabled, so its screen can be opened again to add rows.
        // onResume repeats this check whenever the activity comes back to the front.
        vadaCursor = vadaAdapter.queryRetrieve(ghardhuri_no);
        if (vadaCursor != null) {
            if(vadaCursor.getCount() >0){
                section2.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            }
        }
        vadaCursor.close();

        // Sections 3 to 6, 8 and 9 follow the same check and are also disabled once filled, so
        // each can be entered only once from this list.
        afnaighar1_cursor = afnaiGhar1Adapter.queryRetrieve(ghardhuri_no);
        if (afnaighar1_cursor != null) {
            if(afnaighar1_cursor.getCount() >0){
                section3.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section3.setEnabled(false);
            }
        }
        afnaighar1_cursor.close();

        afnaighar2_cursor = afnaiGhar2Adapter.queryRetrieve(ghardhuri_no);
        if (afnaighar2_cursor != null) {
            if(afnaighar2_cursor.getCount() >0){
                section4.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section4.setEnabled(false);
            }
        }
        afnaighar2_cursor.close();

        afnaighar3_cursor = afnaiGhar3Adapter.queryRetrieve(ghardhuri_no);
        if (afnaighar3_cursor != null) {
            if(afnaighar3_cursor.getCount() >0){
                section5.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section5.setEnabled(false);
            }
        }
        afnaighar3_cursor.close();

        utpadanCursor = utpadanAdapter.queryRetrieve(ghardhuri_no);
        if (utpadanCursor != null) {
            if(utpadanCursor.getCount() >0){
                section6.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section6.setEnabled(false);
            }
        }
        utpadanCursor.close();

        // Like section 2, section 7 is ticked but stays enabled, so it can be reopened. onResume
        // refreshes its tick.
        sadasyaCursor = sadasyaAdapter.queryRetrieve(ghardhuri_no);
        if (sadasyaCursor != null) {
            if(sadasyaCursor.getCount() >0){
                section7.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            }
        }
        sadasyaCursor.close();

        fohormailaCursor = fohormailaAdapter.queryRetrieve(ghardhuri_no);
        if (fohormailaCursor != null) {
            if(fohormailaCursor.getCount() >0){
                section8.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section8.setEnabled(false);
            }
        }
        fohormailaCursor.close();

        // The image table is checked only to mark section 9. It is also one of the six sections
        // the upload gate requires.
        imageCursor = imageAdapter.queryGhardhuri(ghardhuri_no);
        if (imageCursor != null) {
            if(imageCursor.getCount() >0){
                section9.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section9.setEnabled(false);
            }
        }
        imageCursor.close();


        // This listener and each one after it start a section screen with request code 1 and pass
        // the household number as the "ghardhuri_no" extra. The result comes back through
        // onActivityResult.
        section2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Ghar_Vadama_Baseko.class);
                i.putExtra("ghardhuri_no", ghardhuri_no);
                startActivityForResult(i, 1);
            }
        });

        section3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Afnai_Ghar_Vayeko_1.class);
                i.putExtra("ghardhuri_no", ghardhuri_no);
                startActivityForResult(i, 1);
            }
        });

        section4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Afnai_Ghar_Vayeko_2.class);
                i.putExtra("ghardhuri_no", ghardhuri_no);
                startActivityForResult(i, 1);
            }
        });

        section5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Afnai_Ghar_Vayeko_3.class);
                i.putExtra("ghardhuri_no", ghardhuri_no);
                startActivityForResult(i, 1);
            }
        });

        section6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Utpadan_Sambandhi.class);
                i.putExtra("ghardhuri_no", ghardhuri_no);
                startActivityForResult(i, 1);
            }
        });

        section7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Pariwarka_Sadasyaharu.class);
                i.putExtra("ghardhuri_no", ghardhuri_no);
                startActivityForResult(i, 1);
            }
        });

        section8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Formaila_Bibidh.class);
                i.putExtra("ghardhuri_no", ghardhuri_no);
                startActivityForResult(i, 1);
            }
        });

        section9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Photo_Activity.class);
                i.putExtra("ghardhuri_no", ghardhuri_no);
                startActivityForResult(i, 1);
            }
        });

    }

    /**
     * Handles only request code 1 with RESULT_OK. The returned "section" extra decides which row
     * to mark: "6" ticks and disables section6, for example. The values "2", "7" and "9" change
     * nothing here; those rows are refreshed from the database in onResume, which runs after this
     * method when the activity returns to the front.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1){

            if(resultCode == RESULT_OK){

                // data and the extra are used without checks, so a section screen that returns
                // RESULT_OK must also return an Intent carrying "section" as a string.
                String sec = data.getStringExtra("section");

                if(sec.equals("3")){
                    section3.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section3.setEnabled(false);
                }

                if(sec.equals("4")){
                    section4.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section4.setEnabled(false);
                }

                if(sec.equals("5")){
                    section5.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section5.setEnabled(false);
                }

                if(sec.equals("6")){
                    section6.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section6.setEnabled(false);
                }

                if(sec.equals("8")){
                    section8.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section8.setEnabled(false);
                }
            }
        }
    }

    /**
     * Inflates the menu that holds the upload item. Returning true makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow and upload are handled here and return true. Any other item id goes to the
        // superclass, whose result is returned directly.
        switch (item.getItemId()){
            case android.R.id.home :
                onBackPressed();
                break;
            case R.id.upload :
                // Connectivity is checked again on every tap, so a connection gained or lost since
                // the last tap is noticed.
                isInternetPresent = cd.isConnectingToInternet();

                if(isInternetPresent) {

                    // Fresh cursors for the six sections the upload requires. Sections 1, 2 and 7
                    // are not queried here, so uploading is allowed even when they have no rows.
                    afnaighar1_cursor = afnaiGhar1Adapter.queryRetrieve(ghardhuri_no);

                    afnaighar2_cursor = afnaiGhar2Adapter.queryRetrieve(ghardhuri_no);

                    afnaighar3_cursor = afnaiGhar3Adapter.queryRetrieve(ghardhuri_no);

                    utpadanCursor = utpadanAdapter.queryRetrieve(ghardhuri_no);

                    fohormailaCursor = fohormailaAdapter.queryRetrieve(ghardhuri_no);

                    imageCursor = imageAdapter.queryGhardhuri(ghardhuri_no);

                    // All six cursors must be non-null and hold at least one row. Each null check
                    // comes before its getCount in the && chain, so getCount is never called on a
                    // null cursor. Example: counts 1,1,1,1,0,1 (section 8 empty) fail the test and
                    // show the toast instead of the dialog.
                    if(afnaighar1_cursor != null && afnaighar1_cursor.getCount()>0 && afnaighar2_cursor != null && afnaighar2_cursor.getCount()>0 && afnaighar3_cursor != null && afnaighar3_cursor.getCount()>0 && utpadanCursor != null && utpadanCursor.getCount()>0 && fohormailaCursor != null && fohormailaCursor.getCount()>0 && imageCursor != null && imageCursor.getCount()>0) {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));

                        alertDialog.setMessage("Do you want Upload data ?");
                        // Not cancelable, so the dialog closes only through YES or NO.
                        alertDialog.setCancelable(false);

                        alertDialog.setPositiveButton("YES",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // A new Upload instance is created on every YES, because
                                        // an AsyncTask instance can be executed only once.
                                        new Upload().execute();

                                    }
                                });

                        alertDialog.setNegativeButton("NO",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });


                        alertDialog.show();
                    }else{
                        // Shown when any of the six required sections has no rows; nothing is
                        // uploaded.
                        Toast.makeText(getApplicationContext(), "Please Fill up the Form Properly !", Toast.LENGTH_LONG).show();
                    }
                    // show() returns without waiting for the user, so these cursors are closed
                    // while the dialog is still open. The Upload task never uses them; it runs its
                    // own queries.
                    afnaighar1_cursor.close();
                    afnaighar2_cursor.close();
                    afnaighar3_cursor.close();
                    utpadanCursor.close();
                    fohormailaCursor.close();
                    imageCursor.close();



                } else {

                    // Nothing is queried when there is no connection.
                    Toast.makeText(getApplicationContext(), "Internet Connection Required !", Toast.LENGTH_SHORT).show();

                }

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Only defers to the default behaviour. The Up arrow in onOptionsItemSelected also ends up
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs after onCreate and again each time a section screen finishes. It refreshes sections 2,
     * 7 and 9, the ones onActivityResult does not mark. Sections 2 and 7 are only ticked, while
     * section 9 is also disabled, as in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        vadaCursor = vadaAdapter.queryRetrieve(ghardhuri_no);
        if (vadaCursor != null) {
            if(vadaCursor.getCount() >0){
                section2.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                
            }
        }
        vadaCursor.close();

        sadasyaCursor = sadasyaAdapter.queryRetrieve(ghardhuri_no);
        if (sadasyaCursor != null) {
            if(sadasyaCursor.getCount() >0){
                section7.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                
            }
        }
        sadasyaCursor.close();

        imageCursor = imageAdapter.queryGhardhuri(ghardhuri_no);
        if (imageCursor != null) {
            if(imageCursor.getCount() >0){
                section9.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section9.setEnabled(false);
            }
        }
        imageCursor.close();

    }

    /**
     * onPreExecute shows a blocking progress dialog on the UI thread. doInBackground builds and
     * posts the payload on a worker thread, and its reply string is handed to onPostExecute back
     * on the UI thread. execute() is called with no arguments.
     */
    class Upload extends AsyncTask<String, String, String> {

        /**
         * Built with the activity as its context when the task object is created inside the YES
         * handler, on the UI thread.
         */
        ProgressDialog pdLoading = new ProgressDialog(Upload_Data.this);

        protected void onPreExecute() {

            super.onPreExecute();
            pdLoading.setMessage("Uploading Data, Please Wait... !");
            // Cannot be dismissed by the user; only onPostExecute closes it.
            pdLoading.setCancelable(false);
            pdLoading.show();
        }

        protected String doInBackground(String... params) {

            // Built with the application context and used once for the POST below.
            WebRequest webreq = new WebRequest(getApplicationContext());

            // The request body is this single-entry map, filled with the key "data" only if every
            // put below succeeds.
            HashMap<String, String> postParams = new HashMap<>();

            try {

                // Holds one JSON array per section under fixed keys. These keys and each row's
                // field names are sent exactly as written, so renaming any of them changes what
                // the endpoint receives.
                JSONObject sec_obj = new JSONObject();

                // Eight arrays, one each for sections 1 to 8.
                JSONArray section1_rows = new JSONArray();

                JSONArray section2_rows = new JSONArray();

                JSONArray section3_rows = new JSONArray();

                JSONArray section4_rows = new JSONArray();

                JSONArray section5_rows = new JSONArray();

                JSONArray section6_rows = new JSONArray();

                JSONArray section7_rows = new JSONArray();

                JSONArray section8_rows = new JSONArray();

                // Every section uses the same pattern: query by household number, turn each cursor
                // row into one JSONObject, close the cursor, then store the array under its key.
                // An empty section still produces an array, for example
                // "sadasyaharuko_bibaran":[].
                samanyaCursor = samanyaAdapter.queryGhardhuriNo(ghardhuri_no);
                while (samanyaCursor.moveToNext()) {
                    JSONObject sec1 = new JSONObject();
                    sec1.put("ghardhuri_no", ghardhuri_no);
                    // Column 0 is never read, and ghardhuri_no comes from the field instead.
                    // Columns 1 onward are copied by position, so the key order here must follow
                    // the table's column order, or values end up under the wrong keys.
                    sec1.put("pahileko_gabisa", samanyaCursor.getString(1));
                    sec1.put("pahileko_ward", samanyaCursor.getString(2));
                    sec1.put("halko_ward", samanyaCursor.getString(3));
                    sec1.put("tole", samanyaCursor.getString(4));
                    sec1.put("gharko_awasta", samanyaCursor.getString(5));
                    sec1.put("ghardhaniko_name", samanyaCursor.getString(6));
                    sec1.put("gharko_kisim", samanyaCursor.getString(7));
                    sec1.put("gharko_tala", samanyaCursor.getString(8));
                    sec1.put("gharko_kotha", samanyaCursor.getString(9));
                    sec1.put("gharko_naksha_pass", samanyaCursor.getString(10));
                    sec1.put("gharko_chana", samanyaCursor.getString(11));
                    sec1.put("gharko_vitta", samanyaCursor.getString(12));
                    sec1.put("ghardhaniko_thegana", samanyaCursor.getString(13));
                    sec1.put("ghardhaniko_district", samanyaCursor.getString(14));
                    sec1.put("ghardhaniko_contact", samanyaCursor.getString(15));
                    sec1.put("entry_date", samanyaCursor.getString(16));
                    sec1.put("ghardhaniko_nagarikta_no", samanyaCursor.getString(17));
                    sec1.put("jari_bhayeko_jilla", samanyaCursor.getString(18));
                    // With org.json, putting a null value removes the key, so a NULL column leaves
                    // that field out of the row instead of sending null.
                    sec1.put("jari_bhayeko_miti",samanyaCursor.getString(19));

                    section1_rows.put(sec1);

                }
                samanyaCursor.close();
                // Stored even when empty, so the payload always holds this key.
                sec_obj.put("samanya_bibaran", section1_rows);


                vadaCursor = vadaAdapter.queryRetrieve(ghardhuri_no);
                // Section 2 maps columns 1 to 26 by position. This is the section that stays
                // reopenable, so it may hold several rows, each becoming its own array element.
                while (vadaCursor.moveToNext()) {
                    JSONObject sec2 = new JSONObject();
                    sec2.put("ghardhuri_no", ghardhuri_no);
                    sec2.put("vadama_linuko_udesya", vadaCursor.getString(1));
                    sec2.put("mukhya_byaktiko_name", vadaCursor.getString(2));
                    sec2.put("mukhya_byaktiko_contact", vadaCursor.getString(3));
                    sec2.put("mukhya_byaktiko_district", vadaCursor.getString(4));
                    sec2.put("mukhya_byaktiko_municipality", vadaCursor.getString(5));
                    sec2.put("mukhya_byaktiko_ward_no", vadaCursor.getString(6));
                    sec2.put("mukhya_byaktiko_citizenship", vadaCursor.getString(7));
                    sec2.put("mukhya_byaktiko_citizenship_no", vadaCursor.getString(8));
                    sec2.put("citizenship_jari_district", vadaCursor.getString(9));
                    sec2.put("vadama_leko_sampati", vadaCursor.getString(10));
                    sec2.put("total_kotha", vadaCursor.getString(11));
                    sec2.put("total_byakti", vadaCursor.getString(12));
                    sec2.put("total_female", vadaCursor.getString(13));
                    sec2.put("total_male", vadaCursor.getString(14));
                    sec2.put("monthly_vada", vadaCursor.getString(15));
                    sec2.put("vadama_baseko_total_year",vadaCursor.getString(16));
                    sec2.put("karyalayako_name", vadaCursor.getString(17));
                    sec2.put("karyalayako_contact", vadaCursor.getString(18));
                    sec2.put("byawasayako_name",vadaCursor.getString(19));
                    sec2.put("byawasayako_kisim", vadaCursor.getString(20));
                    sec2.put("byawasayako_sthan", vadaCursor.getString(21));
                    sec2.put("byawasaya_darta_gareko", vadaCursor.getString(22));
                    sec2.put("rajaswa_tireko", vadaCursor.getString(23));
                    sec2.put("rajaswa_tireko_rakam", vadaCursor.getString(24));
                    sec2.put("byawasayako_chetra", vadaCursor.getString(25));
                    sec2.put("byawasayako_contact", vadaCursor.getString(26));

                    section2_rows.put(sec2);
                }
                vadaCursor.close();
                sec_obj.put("vadama_basneko_bibaran", section2_rows);


                afnaighar1_cursor = afnaiGhar1Adapter.queryRetrieve(ghardhuri_no);
                // Section 3 reads columns 1 to 42. A table with fewer columns makes getString fail
                // with an exception that the JSONException handler below does not catch.
                while (afnaighar1_cursor.moveToNext()) {
                    JSONObject sec3 = new JSONObject();
                    sec3.put("ghardhuri_no", ghardhuri_no);
                    sec3.put("purusko_sankhya", afnaighar1_cursor.getString(1));
                    sec3.put("mahilako_sankhya", afnaighar1_cursor.getString(2));
                    sec3.put("anyalinga_sankhya", afnaighar1_cursor.getString(3));
                    sec3.put("jatjati", afnaighar1_cursor.getString(4));
                    sec3.put("dharma", afnaighar1_cursor.getString(5));
                    sec3.put("matribhasa", afnaighar1_cursor.getString(6));
                    sec3.put("bolichaliko_bhasa", afnaighar1_cursor.getString(7));
                    sec3.put("pariwarko_mukhyapesa", afnaighar1_cursor.getString(8));
                    sec3.put("kamgarnasakne_purus", afnaighar1_cursor.getString(9));
                    sec3.put("kamgarnasakne_mahila", afnaighar1_cursor.getString(10));
                    sec3.put("berojgar_purus", afnaighar1_cursor.getString(11));
                    sec3.put("berojgar_mahila", afnaighar1_cursor.getString(12));
                    sec3.put("basobas_gareko_sal", afnaighar1_cursor.getString(13));
                    sec3.put("kunjillabata_basaiako",afnaighar1_cursor.getString(14));
                    sec3.put("gharvadama_lagako", afnaighar1_cursor.getString(15));
                    sec3.put("vadamalagako_prayojan", afnaighar1_cursor.getString(16));
                    sec3.put("vadamalagako_kotha", afnaighar1_cursor.getString(17));
                    sec3.put("masikvada_rakam", afnaighar1_cursor.getString(18));
                    sec3.put("gharraheko_jaggako_chetrafal", afnaighar1_cursor.getString(19));
                    sec3.put("pariwarko_jagga", afnaighar1_cursor.getString(20));
                    sec3.put("total_jagga", afnaighar1_cursor.getString(21));
                    sec3.put("nambari_jagga", afnaighar1_cursor.getString(22));
                    sec3.put("ailani_jagga", afnaighar1_cursor.getString(23));
                    sec3.put("vadamalagako_jagga", afnaighar1_cursor.getString(24));
                    sec3.put("jaggako_swamitwa", afnaighar1_cursor.getString(25));
                    sec3.put("jaggako_prayojan", afnaighar1_cursor.getString(26));
                    sec3.put("sinchaiko_bewasta", afnaighar1_cursor.getString(27));
                    sec3.put("sinchaiko_srot", afnaighar1_cursor.getString(28));
                    sec3.put("sinchai_pugeko_jamin", afnaighar1_cursor.getString(29));
                    sec3.put("khanepaniko_srot", afnaighar1_cursor.getString(30));
                    sec3.put("panilyaune_thau", afnaighar1_cursor.getString(31));
                    sec3.put("khanepaniko_prayog", afnaighar1_cursor.getString(32));
                    sec3.put("pariwarko_toilet", afnaighar1_cursor.getString(33));
                    sec3.put("total_toilet", afnaighar1_cursor.getString(34));
                    sec3.put("pakki_toilet", afnaighar1_cursor.getString(35));
                    sec3.put("kacchi_toilet", afnaighar1_cursor.getString(36));
                    sec3.put("toiletko_vitta", afnaighar1_cursor.getString(37));
                    sec3.put("toiletko_dhoka", afnaighar1_cursor.getString(38));
                    sec3.put("toiletko_chana", afnaighar1_cursor.getString(39));
                    sec3.put("toiletma_watersealpan", afnaighar1_cursor.getString(40));
                    sec3.put("kmatoilet_jodekoxa", afnaighar1_cursor.getString(41));
                    sec3.put("toiletkina_nabanako", afnaighar1_cursor.getString(42));


                    section3_rows.put(sec3);
                }
                afnaighar1_cursor.close();
                sec_obj.put("paribarik_bibaran_p1", section3_rows);


                // Section 4 reads columns 1 to 28 in the same positional way.
                afnaighar2_cursor = afnaiGhar2Adapter.queryRetrieve(ghardhuri_no);
                while (afnaighar2_cursor.moveToNext()) {
                    JSONObject sec4 = new JSONObject();
                    sec4.put("ghardhuri_no", ghardhuri_no);
                    sec4.put("batikomukhya_srot", afnaighar2_cursor.getString(1));
                    sec4.put("khanapakaune_endhan", afnaighar2_cursor.getString(2));
                    sec4.put("dauraguithako_srot", afnaighar2_cursor.getString(3));
                    sec4.put("xutai_bhansha", afnaighar2_cursor.getString(4));
                    sec4.put("chuloko_kisim", afnaighar2_cursor.getString(5));
                    sec4.put("chuloko_awastha", afnaighar2_cursor.getString(6));
                    sec4.put("total_mobile", afnaighar2_cursor.getString(7));
                    sec4.put("total_radio", afnaighar2_cursor.getString(8));
                    sec4.put("total_tv", afnaighar2_cursor.getString(9));
                    sec4.put("total_landline", afnaighar2_cursor.getString(10));
                    sec4.put("total_computer", afnaighar2_cursor.getString(11));
                    sec4.put("total_refrigerator", afnaighar2_cursor.getString(12));
                    sec4.put("total_washing_machine", afnaighar2_cursor.getString(13));
                    sec4.put("total_solar_heater", afnaighar2_cursor.getString(14));
                    sec4.put("total_motorcycle", afnaighar2_cursor.getString(15));
                    sec4.put("total_car", afnaighar2_cursor.getString(16));
                    sec4.put("total_van", afnaighar2_cursor.getString(17));
                    sec4.put("total_bus", afnaighar2_cursor.getString(18));
                    sec4.put("total_truck", afnaighar2_cursor.getString(19));
                    sec4.put("total_tripper", afnaighar2_cursor.getString(20));
                    sec4.put("total_jcb", afnaighar2_cursor.getString(21));
                    sec4.put("total_tracktor", afnaighar2_cursor.getString(22));
                    sec4.put("total_taxi", afnaighar2_cursor.getString(23));
                    sec4.put("total_pickup", afnaighar2_cursor.getString(24));
                    sec4.put("total_electric_rickshaw", afnaighar2_cursor.getString(25));
                    sec4.put("total_auto_rickshaw", afnaighar2_cursor.getString(26));
                    sec4.put("total_simple_rickshaw", afnaighar2_cursor.getString(27));
                    sec4.put("total_cycle", afnaighar2_cursor.getString(28));

                    section4_rows.put(sec4);

                }
                afnaighar2_cursor.close();
                sec_obj.put("paribarik_bibaran_p2", section4_rows);


                // Section 5 reads columns 1 to 29.
                afnaighar3_cursor = afnaiGhar3Adapter.queryRetrieve(ghardhuri_no);
                while (afnaighar3_cursor.moveToNext()) {
                    JSONObject sec5 = new JSONObject();
                    sec5.put("ghardhuri_no", ghardhuri_no);
                    sec5.put("khetipati_garne_gareko", afnaighar3_cursor.getString(1));
                    sec5.put("bisadi_prayog", afnaighar3_cursor.getString(2));
                    sec5.put("barsik_rasainikmal_prayog", afnaighar3_cursor.getString(3));
                    sec5.put("barisk_bisadi_rakam", afnaighar3_cursor.getString(4));
                    sec5.put("pashupalan_garne_gareko", afnaighar3_cursor.getString(5));
                    sec5.put("total_gai", afnaighar3_cursor.getString(6));
                    sec5.put("total_goru", afnaighar3_cursor.getString(7));
                    sec5.put("total_ranga", afnaighar3_cursor.getString(8));
                    sec5.put("total_bhaisi", afnaighar3_cursor.getString(9));
                    sec5.put("total_bakhra", afnaighar3_cursor.getString(10));
                    sec5.put("total_bangur", afnaighar3_cursor.getString(11));
                    sec5.put("total_ghoda", afnaighar3_cursor.getString(12));
                    sec5.put("total_kukhura", afnaighar3_cursor.getString(13));
                    sec5.put("total_hans", afnaighar3_cursor.getString(14));
                    sec5.put("total_macha", afnaighar3_cursor.getString(15));
                    sec5.put("total_mouriko_ghar", afnaighar3_cursor.getString(16));
                    sec5.put("krishi_pashupalan_income", afnaighar3_cursor.getString(17));
                    sec5.put("byapar_udhyog_income", afnaighar3_cursor.getString(18));
                    sec5.put("nokari_pension_income", afnaighar3_cursor.getString(19));
                    sec5.put("baidesik_rojgar_income", afnaighar3_cursor.getString(20));
                    sec5.put("dainik_jyaladari_income", afnaighar3_cursor.getString(21));
                    sec5.put("anya_income", afnaighar3_cursor.getString(22));
                    sec5.put("khana_kharcha", afnaighar3_cursor.getString(23));
                    sec5.put("latakapada_kharcha", afnaighar3_cursor.getString(24));
                    sec5.put("shikshya_kharcha", afnaighar3_cursor.getString(25));
                    sec5.put("upachar_kharcha", afnaighar3_cursor.getString(26));
                    sec5.put("chadparva_kharcha", afnaighar3_cursor.getString(27));
                    sec5.put("marmatsamvar_kharcha", afnaighar3_cursor.getString(28));
                    sec5.put("anya_kharcha", afnaighar3_cursor.getString(29));

                    section5_rows.put(sec5);

                }
                afnaighar3_cursor.close();
                sec_obj.put("paribarik_bibaran_p3", section5_rows);


                // Section 6 reads columns 1 to 45. It is the widest mapping, so the position of
                // each key matters most here.
                utpadanCursor = utpadanAdapter.queryRetrieve(ghardhuri_no);
                while (utpadanCursor.moveToNext()) {
                    JSONObject sec6 = new JSONObject();
                    sec6.put("ghardhuri_no", ghardhuri_no);
                    sec6.put("dhan", utpadanCursor.getString(1));
                    sec6.put("makai", utpadanCursor.getString(2));
                    sec6.put("ghau", utpadanCursor.getString(3));
                    sec6.put("kodo", utpadanCursor.getString(4));
                    sec6.put("fapar", utpadanCursor.getString(5));
                    sec6.put("musuroko_dal", utpadanCursor.getString(6));
                    sec6.put("kalo_dal", utpadanCursor.getString(7));
                    sec6.put("pahelo_dal", utpadanCursor.getString(8));
                    sec6.put("khesari_dal", utpadanCursor.getString(9));
                    sec6.put("chana", utpadanCursor.getString(10));
                    sec6.put("matardana", utpadanCursor.getString(11));
                    sec6.put("tori", utpadanCursor.getString(12));
                    sec6.put("suryamukhi", utpadanCursor.getString(13));
                    sec6.put("fulunge", utpadanCursor.getString(14));
                    sec6.put("alas", utpadanCursor.getString(15));
                    sec6.put("teel", utpadanCursor.getString(16));
                    sec6.put("aalu", utpadanCursor.getString(17));
                    sec6.put("pyaj", utpadanCursor.getString(18));
                    sec6.put("kauli", utpadanCursor.getString(19));
                    sec6.put("rayo", utpadanCursor.getString(20));
                    sec6.put("gajar", utpadanCursor.getString(21));
                    sec6.put("tamatar", utpadanCursor.getString(22));
                    sec6.put("bodi", utpadanCursor.getString(23));
                    sec6.put("palungo", utpadanCursor.getString(24));
                    sec6.put("karela", utpadanCursor.getString(25));
                    sec6.put("simi", utpadanCursor.getString(26));
                    sec6.put("lasun", utpadanCursor.getString(27));
                    sec6.put("ukhu", utpadanCursor.getString(28));
                    sec6.put("aduwa", utpadanCursor.getString(29));
                    sec6.put("chiya", utpadanCursor.getString(30));
                    sec6.put("jute", utpadanCursor.getString(31));
                    sec6.put("supari", utpadanCursor.getString(32));
                    sec6.put("nariwal", utpadanCursor.getString(33));
                    sec6.put("besar", utpadanCursor.getString(34));
                    sec6.put("coffee", utpadanCursor.getString(35));
                    sec6.put("aap", utpadanCursor.getString(36));
                    sec6.put("litchi", utpadanCursor.getString(37));
                    sec6.put("katar", utpadanCursor.getString(38));
                    sec6.put("ambak", utpadanCursor.getString(39));
                    sec6.put("kera", utpadanCursor.getString(40));
                    sec6.put("aaru", utpadanCursor.getString(41));
                    sec6.put("dudh", utpadanCursor.getString(42));
                    sec6.put("mashu", utpadanCursor.getString(43));
                    sec6.put("maxa", utpadanCursor.getString(44));
                    sec6.put("maha", utpadanCursor.getString(45));

                    section6_rows.put(sec6);

                }
                utpadanCursor.close();
                sec_obj.put("utpadan_sambandhi_data", section6_rows);


                sadasyaCursor = sadasyaAdapter.queryRetrieve(ghardhuri_no);
                // Section 7 can hold many rows for one household: three saved rows give a
                // three-element array under "sadasyaharuko_bibaran".
                while (sadasyaCursor.moveToNext()) {
                    JSONObject sec7 = new JSONObject();
                    sec7.put("ghardhuri_no", ghardhuri_no);
                    sec7.put("name",sadasyaCursor.getString(1));
                    sec7.put("gender", sadasyaCursor.getString(2));
                    sec7.put("saichik_yogyata",sadasyaCursor.getString(3));
                    sec7.put("dob", sadasyaCursor.getString(4));
                    sec7.put("bihe_gareko_sal", sadasyaCursor.getString(5));
                    sec7.put("gharmulisanga_relation",sadasyaCursor.getString(6));
                    sec7.put("contact_no", sadasyaCursor.getString(7));
                    sec7.put("class_study", sadasyaCursor.getString(8));

                    section7_rows.put(sec7);

                }
                sadasyaCursor.close();
                sec_obj.put("sadasyaharuko_bibaran", section7_rows);


                // Section 8 reads columns 1 to 31, including "lat_long", which is sent as the
                // stored text.
                fohormailaCursor = fohormailaAdapter.queryRetrieve(ghardhuri_no);
                while (fohormailaCursor.moveToNext()) {
                    JSONObject sec8 = new JSONObject();
                    sec8.put("ghardhuri_no", ghardhuri_no);
                    sec8.put("ghardhaniko_gender", fohormailaCursor.getString(1));
                    sec8.put("gharmuliko_dob", fohormailaCursor.getString(2));
                    sec8.put("gharmuliko_saichikyogyata", fohormailaCursor.getString(3));
                    sec8.put("bihe_hudako_umer",fohormailaCursor.getString(4));
                    sec8.put("balbalikalai_khop_lagako", fohormailaCursor.getString(5));
                    sec8.put("balance_diet", fohormailaCursor.getString(6));
                    sec8.put("kuposanlagneko_sankhya", fohormailaCursor.getString(7));
                    sec8.put("dirgharogkokaran_mrityu_sankhya", fohormailaCursor.getString(8));
                    sec8.put("balbiwaha_sankhya",fohormailaCursor.getString(9));
                    sec8.put("kamdar_balbalika_sankhya", fohormailaCursor.getString(10));
                    sec8.put("janmadarta_vayeko_balbalika_sankhya", fohormailaCursor.getString(11));
                    sec8.put("kunprakritik_prakopbata_pidit", fohormailaCursor.getString(12));
                    sec8.put("prakritik_prakopbata_mrityu", fohormailaCursor.getString(13));
                    sec8.put("prakritik_prakopbata_ghaite", fohormailaCursor.getString(14));
                    sec8.put("bhautik_cheti", fohormailaCursor.getString(15));
                    sec8.put("gharbata_niskine_fohor",fohormailaCursor.getString(16));
                    sec8.put("fohormaila_bebastapan", fohormailaCursor.getString(17));
                    sec8.put("khana_bata", fohormailaCursor.getString(18));
                    sec8.put("kagaj_bata", fohormailaCursor.getString(19));
                    sec8.put("sisa_bottle_bata", fohormailaCursor.getString(20));
                    sec8.put("kapada_bata", fohormailaCursor.getString(21));
                    sec8.put("dhatu_bata", fohormailaCursor.getString(22));
                    sec8.put("plastic_rubber_bata", fohormailaCursor.getString(23));
                    sec8.put("kath_bata", fohormailaCursor.getString(24));
                    sec8.put("pashu_bata",fohormailaCursor.getString(25));
                    sec8.put("anya_fohorharu", fohormailaCursor.getString(26));
                    sec8.put("suchana_dine_byakti_ghardhani", fohormailaCursor.getString(27));
                    sec8.put("ghardhani_navayema_kasle_deko", fohormailaCursor.getString(28));
                    sec8.put("lat_long", fohormailaCursor.getString(29));
                    sec8.put("apanga_parichayapatra_liyeko", fohormailaCursor.getString(30));
                    sec8.put("apanga_sankhya", fohormailaCursor.getString(31));

                    section8_rows.put(sec8);

                }
                fohormailaCursor.close();
                sec_obj.put("bibhid", section8_rows);


                // The final shape is {"data":[{"samanya_bibaran":[...], ..., "bibhid":[...]}]}:
                // one household object wrapped in a one-element array. It is turned into text and
                // sent as the value of the single form field "data".
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(sec_obj);
                jsonObject.put("data", jsonArray);
                postParams.put("data", jsonObject.toString());

            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "No Items to Upload !", Toast.LENGTH_LONG).show();
            }
            // The base string from the url resource is joined directly with "api/insert", so the
            // base must end with its own slash.
            String url = getResources().getString(R.string.url) + "api/insert";
            // The raw reply text is logged and returned. It becomes the argument of onPostExecute.
            String result = webreq.makeWebServiceCall(url, WebRequest.POST, postParams);
            Log.d("Response: ", "> " + result);

            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed first, so the progress dialog closes whether the upload succeeded or
            // failed.
            pdLoading.dismiss();

            try {
                // The reply must be a JSON object with a "success" member. Only the value "1"
                // counts as stored. Any other value, or text that does not parse, shows the
                // failure toast and keeps the local rows, so the same household can be uploaded
                // again.
                JSONObject jsonObject = new JSONObject(result);
                String success = jsonObject.getString("success");

                if (success.equals("1")) {
                    // Deletion waits for the user to tap OK. Until then the saved rows stay in
                    // place.
                    android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(Upload_Data.this);
                    alert.setMessage("Data Successfully Uploaded !");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Deletes the eight sections that were sent for this household, then
                            // opens MainActivity and finishes this screen so Back cannot return to
                            // a list whose rows are gone.
                            samanyaAdapter.deleteEntry(ghardhuri_no);

                            vadaAdapter.deleteEntry(ghardhuri_no);

                            afnaiGhar1Adapter.deleteEntry(ghardhuri_no);

                            afnaiGhar2Adapter.deleteEntry(ghardhuri_no);

                            afnaiGhar3Adapter.deleteEntry(ghardhuri_no);

                            utpadanAdapter.deleteEntry(ghardhuri_no);

                            sadasyaAdapter.deleteEntry(ghardhuri_no);

                            fohormailaAdapter.deleteEntry(ghardhuri_no);

                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    // Not cancelable, so the only way out is OK, which always runs the deletes
                    // above.
                    alert.setCancelable(false);
                    alert.show();
                } else {
                    // The server answered, but without a "success" of "1". The local rows are not
                    // touched.
                    Toast.makeText(getApplicationContext(), "Failed to Upload Data !", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "Failed to Upload Data !", Toast.LENGTH_LONG).show();
            }
        }
    }

}
