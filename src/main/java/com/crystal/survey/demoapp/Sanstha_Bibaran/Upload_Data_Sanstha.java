/*
 * Shows the three survey sections for one organisation, ticks each section once its rows exist
 * locally, and uploads the collected data. Two intent extras pick the records: sanstha_id keys the
 * organisation and staff queries, and sanstha_no keys the photo query. onCreate ticks section 1,
 * and onResume re-checks sections 2 and 3 each time the user comes back from their forms. The
 * upload menu item checks the connection and the photos, then the Upload task reads both tables
 * into one JSON payload and posts it. If the reply's "success" is "1", the local organisation row
 * is deleted and the organisation list opens.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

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

import com.crystal.survey.demoapp.ConnectionDetector;
import com.crystal.survey.demoapp.R;
import com.crystal.survey.demoapp.WebRequest;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Upload_Data_Sanstha extends AppCompatActivity {
    /**
     * Section rows; a tick drawable on the right marks a section that already has saved data.
     */
    TextView section1,section2,section3;
    Drawable tick;

    SansthaAdapter sansthaAdapter;
    Cursor sansthaCursor;
    KarmachariAdapter karmachariAdapter;
    Cursor cursor_karmachari;

    ImageAdapter_Sanstha imageAdapter_sanstha;
    Cursor imageCursor;

    String sanstha_no,sanstha_id;
    /**
     * Starts true, but each upload tap overwrites it with a fresh connectivity check before it is
     * read.
     */
    Boolean isInternetPresent = true;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_collection_list_sanstha);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सेक्सनहरू");

        cd = new ConnectionDetector(this);

        sansthaAdapter = new SansthaAdapter(this);
        karmachariAdapter = new KarmachariAdapter(this);
        imageAdapter_sanstha = new ImageAdapter_Sanstha(this);

        section1 = (TextView) findViewById(R.id.section1);
        section2 = (TextView) findViewById(R.id.section2);
        section3 = (TextView) findViewById(R.id.section3);
        tick = getApplicationContext().getResources().getDrawable(R.drawable.tick);

        Intent in = getIntent();
        sanstha_id = in.getStringExtra("sanstha_id");
        sanstha_no = in.getStringExtra("sanstha_no");


        // Section 1 is checked only here, not in onResume. Once its row exists it is ticked and
        // disabled for the life of this screen.
        sansthaCursor = sansthaAdapter.querySansthaNo(sanstha_id);
        if(sansthaCursor != null && sansthaCursor.getCount() > 0){
            section1.setCompoundDrawablesWithIntrinsicBounds(null,null,tick, null);
            section1.setEnabled(false);
        }
        sansthaCursor.close();

        // Both section forms use request code 1. Their ticks are refreshed by onResume, which
        // Android runs after onActivityResult when the user returns.
        section2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Karmachari_Bibaran.class);
                i.putExtra("sanstha_id",sanstha_id);
                startActivityForResult(i, 1);
            }
        });

        section3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Photo_Activity_Sanstha.class);
                i.putExtra("sanstha_no",sanstha_no);
                startActivityForResult(i,1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        // Only results for request code 1 with RESULT_OK reach the inner block.
        if(requestCode == 1){
            if(resultCode == RESULT_OK)
            {
                //CHECK FOR SECTION
                data.getStringExtra("section");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.upload:
                // An upload needs a connection at tap time; without one only a short toast
                // appears.
                isInternetPresent = cd.isConnectingToInternet();
                if(isInternetPresent == true){
                    cursor_karmachari = karmachariAdapter.queryRetrieve(sanstha_id);
                    imageCursor = imageAdapter_sanstha.querySanstha(sanstha_no);

                    // The confirm dialog appears only when at least one photo row exists for
                    // sanstha_no. Otherwise the user is asked to finish the form.
                    if(imageCursor != null && imageCursor.getCount() > 0) {
                        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
                        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                        alertDialog.setMessage("Do you want Upload data ?");
                        alertDialog.setCancelable(false);

                        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The task queries its own cursors, so closing this method's
                                // cursors below does not affect it.
                                new Upload().execute();
                            }
                        });

                        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }else{
                        Toast.makeText(getApplicationContext(), "Please Fill up the Form Properly !", Toast.LENGTH_LONG).show();
                    }
                    // Both cursors are closed whichever branch ran, because they are used only for
                    // these checks.
                    cursor_karmachari.close();
                    imageCursor.close();
                }else{
                    Toast.makeText(getApplicationContext(), "Internet Connection Required !", Toast.LENGTH_SHORT).show();
                }
                break;
            // The action-bar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Re-queried on every resume, so a tick appears as soon as the staff or photo forms have
        // saved rows. Section 2 stays clickable after it is ticked; section 3 is disabled once
        // photos exist.
        cursor_karmachari = karmachariAdapter.queryRetrieve(sanstha_id);
        if(cursor_karmachari != null && cursor_karmachari.getCount() > 0){
            section2.setCompoundDrawablesWithIntrinsicBounds(null,null,tick, null);
        }
        cursor_karmachari.close();

        imageCursor = imageAdapter_sanstha.querySanstha(sanstha_no);
        if(imageCursor != null && imageCursor.getCount() > 0){
            section3.setCompoundDrawablesWithIntrinsicBounds(null,null,tick, null);
            section3.setEnabled(false);
        }
        imageCursor.close();
    }

    /**
     * Runs the upload off the UI thread. onPreExecute and onPostExecute run on the UI thread,
     * around doInBackground on a worker thread.
     */
    class Upload extends AsyncTask<String, String, String> {
        /**
         * Built with the activity as its context when the task object is created, before execute
         * is called.
         */
        ProgressDialog pdLoading = new ProgressDialog(Upload_Data_Sanstha.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("Uploading Data, Please Wait... !");
            // Not cancellable, so the dialog stays up until onPostExecute dismisses it.
            pdLoading.setCancelable(false);
            pdLoading.show();
        }

        @Override
        protected String doInBackground(String... params) {
            WebRequest webreq = new WebRequest(getApplicationContext());
            HashMap<String, String> postParams = new HashMap<String, String>();

            try {
                JSONObject sec_obj = new JSONObject();

                // The payload has the shape {"data":[{"sanstha_bibaran":[...],
                // "karmachari_bibaran":[...]}]}. It is sent as the string value of a single POST
                // field named "data".
                JSONArray sanstha_rows = new JSONArray();
                JSONArray karmachari_rows = new JSONArray();

                // Queried again here, because the cursor from onCreate is closed once counted.
                sansthaCursor = sansthaAdapter.querySansthaNo(sanstha_id);
                // Columns are read by position from 1 to 34, so the column order returned by
                // querySansthaNo decides which value lands under each key. Position 0 is not sent.
                while (sansthaCursor.moveToNext()) {
                    JSONObject sec1 = new JSONObject();

                    sec1.put("sanstha_no", sansthaCursor.getString(1));
                    sec1.put("pahileko_gabisa", sansthaCursor.getString(2));
                    sec1.put("pahileko_ward", sansthaCursor.getString(3));
                    sec1.put("halko_ward", sansthaCursor.getString(4));
                    sec1.put("name", sansthaCursor.getString(5));
                    sec1.put("tole", sansthaCursor.getString(6));
                    sec1.put("contact_no", sansthaCursor.getString(7));
                    sec1.put("email", sansthaCursor.getString(8));
                    sec1.put("estd", sansthaCursor.getString(9));
                    sec1.put("darta_no", sansthaCursor.getString(10));
                    sec1.put("internet", sansthaCursor.getString(11));
                    sec1.put("isp", sansthaCursor.getString(12));
                    sec1.put("bandwidth", sansthaCursor.getString(13));
                    sec1.put("masik_sulka", sansthaCursor.getString(14));
                    sec1.put("internet_use", sansthaCursor.getString(15));
                    sec1.put("website", sansthaCursor.getString(16));
                    sec1.put("website_url", sansthaCursor.getString(17));
                    sec1.put("rastriya_bijuli", sansthaCursor.getString(18));
                    sec1.put("anya_bhaye", sansthaCursor.getString(19));
                    sec1.put("batoko_paunch", sansthaCursor.getString(20));
                    sec1.put("batoko_prakar", sansthaCursor.getString(21));
                    sec1.put("sansthako_prakar", sansthaCursor.getString(22));
                    sec1.put("total_male", sansthaCursor.getString(23));
                    sec1.put("total_female", sansthaCursor.getString(24));
                    sec1.put("total_other", sansthaCursor.getString(25));
                    sec1.put("medium", sansthaCursor.getString(26));
                    sec1.put("english_classes", sansthaCursor.getString(27));
                    sec1.put("total_room", sansthaCursor.getString(28));
                    sec1.put("total_building", sansthaCursor.getString(29));
                    sec1.put("total_chetrafal", sansthaCursor.getString(30));
                    sec1.put("pravavit_chetra", sansthaCursor.getString(31));
                    sec1.put("adakshya", sansthaCursor.getString(32));
                    sec1.put("location", sansthaCursor.getString(33));
                    sec1.put("entry_date", sansthaCursor.getString(34));

                    sanstha_rows.put(sec1);
                }
                sansthaCursor.close();
                sec_obj.put("sanstha_bibaran", sanstha_rows);

                cursor_karmachari = karmachariAdapter.queryRetrieve(sanstha_id);
                // Staff values are also read by position, from 1 to 11; position 0 is not sent.
                // With no staff rows the array is sent empty.
                while (cursor_karmachari.moveToNext()) {
                    JSONObject sec2 = new JSONObject();
                    sec2.put("karmachari_sanket_no", cursor_karmachari.getString(1));
                    sec2.put("name", cursor_karmachari.getString(2));
                    sec2.put("gender", cursor_karmachari.getString(3));
                    sec2.put("dob", cursor_karmachari.getString(4));
                    sec2.put("address", cursor_karmachari.getString(5));
                    sec2.put("email", cursor_karmachari.getString(6));
                    sec2.put("designation", cursor_karmachari.getString(7));
                    sec2.put("qualification", cursor_karmachari.getString(8));
                    sec2.put("nagarikta_no", cursor_karmachari.getString(9));
                    sec2.put("joined_date", cursor_karmachari.getString(10));
                    sec2.put("contact_no", cursor_karmachari.getString(11));

                    karmachari_rows.put(sec2);
                }
                cursor_karmachari.close();

                sec_obj.put("karmachari_bibaran", karmachari_rows);

                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(sec_obj);

                jsonObject.put("data", jsonArray);

                // The map is filled only when the whole JSON build succeeds. If a JSONException is
                // thrown, the map stays empty and the request below is still sent.
                postParams.put("data", jsonObject.toString());

            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "No Items to Upload !", Toast.LENGTH_LONG).show();
            }

            // The endpoint is the base URL string resource with "api/sanstha_insert" appended
            // directly. The base URL therefore needs its own trailing slash.
            String url = getResources().getString(R.string.url)+"api/sanstha_insert";
            // The raw response body is returned to onPostExecute as a string.
            String result = webreq.makeWebServiceCall(url, WebRequest.POST, postParams);
            Log.d("Response: ", "> " + result);

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            pdLoading.dismiss();

            try {
                // A reply that is not a JSON object, or has no "success" key, throws a
                // JSONException and gets the same failure toast as an explicit failure.
                JSONObject jObject = new JSONObject(result);
                String success = jObject.getString("success");
                // Android's JSONObject.getString turns a number into text, so a reply of
                // {"success":1} or {"success":"1"} both count as success.
                if (success.equals("1")) {

                    final android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(Upload_Data_Sanstha.this);
                    alert.setMessage("Data Successfully Uploaded !");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Local data is deleted only when OK is pressed, and only through
                            // sansthaAdapter by sanstha_id. The activity then opens
                            // MainActivity_Sanstha and finishes, so back does not return to this
                            // screen.
                            sansthaAdapter.deleteEntry(sanstha_id);
                            Intent intent = new Intent(getApplicationContext(),MainActivity_Sanstha.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    // Not cancellable, so the deletion and navigation can only happen through OK.
                    alert.setCancelable(false);
                    alert.show();

                } else {
                    // Any "success" value other than "1" leaves the local data in place, so the
                    // upload can be tried again.
                    Toast.makeText(getApplicationContext(), "Failed to Upload Data !", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {

                Toast.makeText(getApplicationContext(), "Failed to Upload Data !", Toast.LENGTH_LONG).show();
            }
        }
    }
}
