/*
 * Collects one institution's survey answers on a single form screen and stores them through
 * SansthaAdapter once the user confirms. onCreate binds the widgets and wires spinner listeners
 * that show or hide follow-up questions. It also builds a Google Play services location client and
 * warns when device location is switched off. The fused location callbacks keep writing the latest
 * "latitude,longitude" text into location_ans. The save menu item reads that text with every other
 * field, checks required answers in a fixed order and, after a YES, inserts the row and hands its
 * id and generated number back to the calling activity.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.survey.demoapp.ACL.UserAdapter;
import com.crystal.survey.demoapp.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity registers itself as the client's connection callbacks and as the fused location
 * listener, so onConnected, onConnectionSuspended, onConnectionFailed and onLocationChanged are
 * driven by the mGoogleApiClient built in onCreate.
 */
public class Samanya_Bibaran_Sanstha extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener{

    /**
     * Selection answers whose selected item text is saved as-is. For the eight spinners the save
     * step checks, the entry equal to "छनोट गर्नुहोस" counts as unanswered.
     */
    Spinner pahileko_gabisa_ans,pahileko_ward_ans,
            halko_ward_ans,internet_ans,anya_bhaye_ans,batoko_paunch_ans,batoko_prakar_ans,
            sansthako_prakar_ans,website_ans,rastriya_bijuli_ans,medium_ans;
    /**
     * Free-text answers. Several are hidden depending on spinner choices, but hidden ones are
     * still read and saved with whatever text they hold.
     */
    EditText name_ans,tole_ans,contact_ans,email_ans,estd_ans,
            darta_no_ans,isp_ans,bandwidth_ans,male_students_ans,
            female_students_ans,other_students_ans,english_classes_ans,masik_sulka_ans,
            total_room_ans,total_building_ans,total_chetrafal_ans,pravavit_chetra_ans,
            adakshya_ans,website_url_ans;
    /**
     * Labels of conditional questions, toggled together with their answer widgets.
     * internet_use_ans and location_ans are answer TextViews instead, filled by the multi-choice
     * dialog and by location callbacks respectively.
     */
    TextView internet_use_ans,location_ans,isp_que,bandwidth_que,
            masik_sulka_que,internet_use_que,anya_bhaye_que,batoko_prakar_que,
            male_students_que,female_students_que,other_students_que,
            medium_que,english_classes_que,website_url_que;
    SansthaAdapter sansthaAdapter;
    UserAdapter userAdapter;
    Cursor userCursor;
    /**
     * Set in onCreate from column 1 of the last row returned by userAdapter.queryDetails(); it
     * stays null when that query yields no rows.
     */
    String user_id;

    /**
     * Connected in onStart and disconnected in onStop; every fused location call below goes
     * through this client.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Last known location read in onConnected; null when the provider has none cached yet.
     */
    private Location mLocation;
    private LocationManager mLocationManager;

    private LocationRequest mLocationRequest;
    /**
     * Both intervals are in milliseconds, so updates are requested every 2 seconds and are not
     * delivered faster than that.
     */
    private long UPDATE_INTERVAL = 2 * 1000;  /* 2 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 secs */
    /**
     * Set again on every isLocationEnabled call and read only there.
     */
    private LocationManager locationManager;
    private LocationListener listener;
    /**
     * Views must be looked up before any listener touches them, so the findViewById block comes
     * first. The location client is only built here; the connection starts in onStart, which runs
     * after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.samanya_bibaran_sanstha);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सामान्य विवरण");

        sansthaAdapter = new SansthaAdapter(this);
        userAdapter=new UserAdapter(this);
        userCursor=userAdapter.queryDetails();
        // Each pass overwrites user_id, so the value that survives is column 1 of the last row.
        while(userCursor.moveToNext()){
            user_id=userCursor.getString(1);
        }
        userCursor.close();
        location_ans=(TextView) findViewById(R.id.location_ans);
        pahileko_gabisa_ans=(Spinner)findViewById(R.id.pahileko_gabisa_ans);
        pahileko_ward_ans=(Spinner)findViewById(R.id.pahileko_ward_ans);
        halko_ward_ans=(Spinner)findViewById(R.id.halko_ward_ans);
        name_ans=(EditText) findViewById(R.id.name_ans);
        tole_ans=(EditText) findViewById(R.id.tole_ans);
        contact_ans=(EditText) findViewById(R.id.contact_ans);
        email_ans=(EditText) findViewById(R.id.email_ans);
        estd_ans=(EditText) findViewById(R.id.estd_ans);
        darta_no_ans=(EditText) findViewById(R.id.darta_no_ans);
        internet_ans=(Spinner)findViewById(R.id.internet_ans);
        isp_ans=(EditText) findViewById(R.id.isp_ans);
        bandwidth_ans=(EditText)findViewById(R.id.bandwidth_ans);
        masik_sulka_ans=(EditText) findViewById(R.id.masik_sulka_ans);
        internet_use_ans=(TextView)findViewById(R.id.internet_use_ans);
        isp_que=(TextView)findViewById(R.id.isp);
        bandwidth_que=(TextView)findViewById(R.id.bandwidth);
        masik_sulka_que=(TextView)findViewById(R.id.masik_sulka);
        internet_use_que=(TextView)findViewById(R.id.internet_use);
        website_ans=(Spinner)findViewById(R.id.website_ans);
        rastriya_bijuli_ans=(Spinner)findViewById(R.id.rastriya_bijuli_ans);
        anya_bhaye_ans=(Spinner)findViewById(R.id.anya_bhaye_ans);
        batoko_paunch_ans=(Spinner)findViewById(R.id.batoko_paunch_ans);
        batoko_prakar_ans=(Spinner)findViewById(R.id.batoko_prakar_ans);
        anya_bhaye_que=(TextView)findViewById(R.id.anya_bhaye);
        batoko_prakar_que=(TextView)findViewById(R.id.batoko_prakar);
        sansthako_prakar_ans=(Spinner) findViewById(R.id.sansthako_prakar_ans);
        male_students_ans=(EditText) findViewById(R.id.male_students_ans);
        female_students_ans=(EditText) findViewById(R.id.female_students_ans);
        other_students_ans=(EditText) findViewById(R.id.other_students_ans);
        male_students_que=(TextView) findViewById(R.id.male_students);
        female_students_que=(TextView) findViewById(R.id.female_students);
        other_students_que=(TextView) findViewById(R.id.other_students);
        medium_ans=(Spinner)findViewById(R.id.medium_ans);
        english_classes_ans=(EditText) findViewById(R.id.english_classes_ans);
        medium_que=(TextView) findViewById(R.id.medium);
        english_classes_que=(TextView) findViewById(R.id.english_classes);
        total_room_ans=(EditText) findViewById(R.id.total_room_ans);
        total_building_ans=(EditText) findViewById(R.id.total_building_ans);
        total_chetrafal_ans=(EditText) findViewById(R.id.total_chetrafal_ans);
        pravavit_chetra_ans=(EditText)findViewById(R.id.pravavit_chetra_ans);
        adakshya_ans=(EditText) findViewById(R.id.adakshya_ans);
        website_url_que=(TextView)findViewById(R.id.website_url);
        website_url_ans=(EditText) findViewById(R.id.website_url_ans);

        // Only the total area field gets automatic dashes; see addDash.
        addDash(total_chetrafal_ans);
        // Tapping the answer text opens a multi-choice dialog over the internet_use string array,
        // and the joined choices are written back into this same TextView.
        internet_use_ans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CharSequence[] items = getResources().getStringArray(R.array.internet_use);
                Checkboxes(items,"इन्टरनेटको प्रयोग सम्बन्धी विवरण",internet_use_ans);


            }
        });

        // The ISP, bandwidth, monthly fee and usage questions are shown only when the selected
        // text equals "छ". Any other choice, the placeholder included, hides all of them.
        internet_ans.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                String internet_selected = internet_ans.getSelectedItem().toString();

                if(internet_selected.equals("छ")){
                    isp_que.setVisibility(View.VISIBLE);
                    isp_ans.setVisibility(View.VISIBLE);
                    bandwidth_que.setVisibility(View.VISIBLE);
                    bandwidth_ans.setVisibility(View.VISIBLE);
                    masik_sulka_que.setVisibility(View.VISIBLE);
                    masik_sulka_ans.setVisibility(View.VISIBLE);
                    internet_use_que.setVisibility(View.VISIBLE);
                    internet_use_ans.setVisibility(View.VISIBLE);

                }
                else{
                    isp_que.setVisibility(View.GONE);
                    isp_ans.setVisibility(View.GONE);
                    bandwidth_que.setVisibility(View.GONE);
                    bandwidth_ans.setVisibility(View.GONE);
                    masik_sulka_que.setVisibility(View.GONE);
                    masik_sulka_ans.setVisibility(View.GONE);
                    internet_use_que.setVisibility(View.GONE);
                    internet_use_ans.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // Same pattern for the website URL question: visible only for "छ".
        website_ans.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                String website_selected = website_ans.getSelectedItem().toString();

                if(website_selected.equals("छ")){
                    website_url_que.setVisibility(View.VISIBLE);
                    website_url_ans.setVisibility(View.VISIBLE);
                }
                else{
                    website_url_que.setVisibility(View.GONE);
                    website_url_ans.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // Inverted compared with the other listeners: choosing "छ" hides the anya_bhaye question,
        // and every other choice shows it.
        rastriya_bijuli_ans.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                String bijuli_selected = rastriya_bijuli_ans.getSelectedItem().toString();

                if(bijuli_selected.equals("छ")){
                    anya_bhaye_que.setVisibility(View.GONE);
                    anya_bhaye_ans.setVisibility(View.GONE);
                }
                else{
                    anya_bhaye_que.setVisibility(View.VISIBLE);
                    anya_bhaye_ans.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        // The road type question is visible only when the road access answer is "छ".
        batoko_paunch_ans.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                String batoko_selected = batoko_paunch_ans.getSelectedItem().toString();

                if(batoko_selected.equals("छ")){
                    batoko_prakar_que.setVisibility(View.VISIBLE);
                    batoko_prakar_ans.setVisibility(View.VISIBLE);
                }
                else{
                    batoko_prakar_que.setVisibility(View.GONE);
                    batoko_prakar_ans.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // Student counts, medium and English-class questions appear only for the two school types
        // named in the condition. The comparison is exact string equality, so the spinner entries
        // must match those strings character for character.
        sansthako_prakar_ans.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                String sansthako_selected = sansthako_prakar_ans.getSelectedItem().toString();

                if(sansthako_selected.equals("सरकारी विद्यालय") || sansthako_selected.equals("निजि विद्यालय") ){
                    male_students_que.setVisibility(View.VISIBLE);
                    male_students_ans.setVisibility(View.VISIBLE);
                    female_students_que.setVisibility(View.VISIBLE);
                    female_students_ans.setVisibility(View.VISIBLE);
                    other_students_que.setVisibility(View.VISIBLE);
                    other_students_ans.setVisibility(View.VISIBLE);
                    medium_que.setVisibility(View.VISIBLE);
                    medium_ans.setVisibility(View.VISIBLE);
                    english_classes_que.setVisibility(View.VISIBLE);
                    english_classes_ans.setVisibility(View.VISIBLE);
                }
                else{
                    male_students_que.setVisibility(View.GONE);
                    male_students_ans.setVisibility(View.GONE);
                    female_students_que.setVisibility(View.GONE);
                    female_students_ans.setVisibility(View.GONE);
                    other_students_que.setVisibility(View.GONE);
                    other_students_ans.setVisibility(View.GONE);
                    medium_que.setVisibility(View.GONE);
                    medium_ans.setVisibility(View.GONE);
                    english_classes_que.setVisibility(View.GONE);
                    english_classes_ans.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // Built without connecting. onStart calls connect, and the outcome arrives in onConnected
        // or onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location permission is requested only when neither fine nor coarse is granted. The
        // answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Only fine location is requested, with request code 1. onRequestPermissionsResult
            // ignores the code and the results and relies on onConnected checking permission
            // itself.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        }
        // Runs whatever the permission outcome. Its boolean result is discarded here, so the call
        // only serves to show the settings prompt when both the GPS and network providers are off.
        checkLocation();
    }

    /**
     * Inserts a dash after the second and fifth characters as the user types, giving a layout like
     * 12-34-5678. Insertion happens only when the text grew and now has exactly 2 or 5 characters.
     * Backspacing over a dash does not re-add it, and a paste that jumps from 1 to 6 characters
     * gets no dashes at all.
     */
    public void addDash(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            // Length before each edit, captured in beforeTextChanged so afterTextChanged can tell
            // typing from deleting.
            int prevL = 0;
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevL = editText.getText().toString().length();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (prevL < length) {
                switch (length) {
                    case 2:
                        String d = editText.getText().toString();
                        // setText re-enters this watcher: beforeTextChanged records 2 and the new
                        // length is 3, which matches no case, so the nested call does nothing.
                        // Typing "1" then "2" thus gives "12-" with the cursor after the dash.
                        editText.setText(d + "-");
                        editText.setSelection(length + 1);
                        break;
                    case 5:
                        String a = editText.getText().toString();
                        // Same at five characters: "12-34" becomes "12-34-" and the cursor moves
                        // to position 6.
                        editText.setText(a + "-");
                        editText.setSelection(length + 1);
                        break;
                    default:
                        break;
                }
                }
            }
        });
    }

    /**
     * Supplies the menu whose save item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back without saving, save validates and then asks for confirmation, and any
        // other item falls through to the default handling.
        switch (item.getItemId()){
            case android.R.id.home:

                onBackPressed();

                return true;

            case R.id.save:
                // Every widget is read up front, including those of hidden questions. A hidden
                // text field is stored with whatever it last held, and a hidden spinner still
                // reports its selected entry.
                final String location = location_ans.getText().toString();
                final String name = name_ans.getText().toString();
                final String tole = tole_ans.getText().toString();
                final String contact = contact_ans.getText().toString();
                final String email = email_ans.getText().toString();
                final String estd = estd_ans.getText().toString();
                final String darta_no = darta_no_ans.getText().toString();
                final String isp = isp_ans.getText().toString();
                final String bandwidth = bandwidth_ans.getText().toString();
                final String masik_sulka = masik_sulka_ans.getText().toString();
                final String internet_use = internet_use_ans.getText().toString();
                final String pahileko_gabisa = pahileko_gabisa_ans.getSelectedItem().toString();
                final String pahileko_ward = pahileko_ward_ans.getSelectedItem().toString();
                final String halko_ward = halko_ward_ans.getSelectedItem().toString();
                final String internet = internet_ans.getSelectedItem().toString();
                final String website = website_ans.getSelectedItem().toString();
                final String rastriya_bijuli = rastriya_bijuli_ans.getSelectedItem().toString();
                final String anya_bhaye = anya_bhaye_ans.getSelectedItem().toString();
                final String batoko_paunch = batoko_paunch_ans.getSelectedItem().toString();
                final String batoko_prakar = batoko_prakar_ans.getSelectedItem().toString();
                final String sansthako_prakar = sansthako_prakar_ans.getSelectedItem().toString();
                final String male_students = male_students_ans.getText().toString();
                final String female_students = female_students_ans.getText().toString();
                final String other_students = other_students_ans.getText().toString();
                final String medium = medium_ans.getSelectedItem().toString();
                final String english_classes = english_classes_ans.getText().toString();
                final String total_room = total_room_ans.getText().toString();
                final String total_building = total_building_ans.getText().toString();
                final String total_chetrafal = total_chetrafal_ans.getText().toString();
                final String pravavit_chetra = pravavit_chetra_ans.getText().toString();
                final String adakshya = adakshya_ans.getText().toString();
                final String website_url = website_url_ans.getText().toString();

                // Year/month/day followed by 24-hour time, formatted in the device's default time
                // zone.
                final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date date = new Date();
                final String date_time = dateFormat.format(date);

                // Milliseconds since the epoch divided by 1000, so the sub-second part is dropped;
                // for example 5,000,999 ms gives "5000".
                int time = (int) (new Date().getTime()/ 1000);
                final String sanstha_no = Integer.toString(time);

                // Checks run top to bottom and stop at the first failure, whose message is the
                // only one shown. The order is the three location spinners, the six text fields
                // from name to registration number, the five main spinners, then room count,
                // building count and chairperson name. Text fields only need to be non-empty, so a
                // value of spaces passes. Conditional answers, total_chetrafal, pravavit_chetra
                // and location are not checked.
                if(pahileko_gabisa.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(),"पहिलाको गा.बि.स छनोट गर्नुहोस !",Toast.LENGTH_SHORT).show();
                }
                else if(pahileko_ward.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(),"पहिलाको वडा.नं. छनोट गर्नुहोस !",Toast.LENGTH_SHORT).show();
                }
                else if(halko_ward.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(),"अहिलेको वडा नं. छनोट गर्नुहोस !",Toast.LENGTH_SHORT).show();
                }
                else if(name.equals("")){
                    Toast.makeText(getApplicationContext(),"संस्थाको नाम लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else if(tole.equals("")){
                    Toast.makeText(getApplicationContext(),"टोल लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else if(contact.equals("")){
                    Toast.makeText(getApplicationContext(),"सम्पर्क नं. लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else if(email.equals("")){
                    Toast.makeText(getApplicationContext(),"इ-मेल लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else if(estd.equals("")){
                    Toast.makeText(getApplicationContext(),"स्थापना भएको साल लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else if(darta_no.equals("")){
                    Toast.makeText(getApplicationContext(),"दर्ता नं. लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else if(internet.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(),"इन्टरनेट सुविधा छनोट गर्नुहोस !",Toast.LENGTH_SHORT).show();
                }
                else if(website.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(),"वेबसाइट छनोट गर्नुहोस !",Toast.LENGTH_SHORT).show();
                }
                else if(rastriya_bijuli.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(),"राष्ट्रिय प्रसारण को बिजुली छनोट गर्नुहोस !",Toast.LENGTH_SHORT).show();
                }
                else if(batoko_paunch.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(),"बाटो को पहुच छनोट गर्नुहोस !",Toast.LENGTH_SHORT).show();
                }
                else if(sansthako_prakar.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(),"संस्थाको प्रकार छनोट गर्नुहोस !",Toast.LENGTH_SHORT).show();
                }
                else if(total_room.equals("")){
                    Toast.makeText(getApplicationContext(),"जम्मा कोठा लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else if(total_building.equals("")){
                    Toast.makeText(getApplicationContext(),"जम्मा बिल्डिंग लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else if(adakshya.equals("")){
                    Toast.makeText(getApplicationContext(),"वर्तमान अध्यक्ष को नाम लेख्नुहोस् !",Toast.LENGTH_SHORT).show();
                }
                else{
                    // Reached only when every check passed. The dialog cannot be dismissed by back
                    // or an outside touch, so the user must pick YES or NO.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                    // The title is rendered from an HTML font tag so the app name shows in that
                    // tag's color.
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+
                            getApplicationContext().getResources().getString(R.string.app_name)+" !</font>"));

                    // Setting Dialog Message
                    alertDialog.setMessage("Do you want save data ?");
                    alertDialog.setCancelable(false);
                    // On pressing YES button
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                                // Arguments are positional, so their order must match
                                // insertDetails exactly: sanstha_no first, location and date_time
                                // last. The values are the final copies taken when save was
                                // tapped.
                                long id = sansthaAdapter.insertDetails(sanstha_no,pahileko_gabisa,pahileko_ward,halko_ward,name,tole,contact,email,estd,darta_no,internet,isp,
                                        bandwidth,masik_sulka,internet_use,website,website_url,rastriya_bijuli,anya_bhaye,batoko_paunch,batoko_prakar,sansthako_prakar,male_students,
                                        female_students,other_students,medium,english_classes,total_room,total_building,total_chetrafal,pravavit_chetra,adakshya,location,
                                        date_time);


                            // The result carries section "1", the row id returned by insertDetails
                            // as text, and the generated sanstha_no. finish() then closes the form
                            // so the result is delivered to the activity that started it.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("section","1");
                            returnIntent.putExtra("sanstha_id",Long.toString(id));
                            returnIntent.putExtra("sanstha_no",sanstha_no);
                            setResult(Activity.RESULT_OK,returnIntent);
                            finish();
                        }
                    });
                    // on pressing NO button
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // NO only closes the dialog; everything entered stays in the form.
                            dialog.cancel();
                        }
                    });
                    // Showing Alert Message
                    alertDialog.show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }
    /**
     * Called by the client after a successful connect, and also directly by
     * onRequestPermissionsResult with a null bundle, which is why the bundle is never read.
     * Without either location permission it does nothing, so a denied request leaves location_ans
     * unchanged.
     */
    @Override
    public void onConnected(Bundle bundle) {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            // Updates are requested before the last known location is read, so onLocationChanged
            // can still fill location_ans when nothing is cached yet.
            startLocationUpdates();
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if (mLocation == null) {
                startLocationUpdates();

            }
            if (mLocation != null) {

                // Written as latitude, comma, longitude using Double's default text, for example
                // "12.5,-3.25". This is the same format onLocationChanged uses, and it is the text
                // the save step stores.
                location_ans.setText(String.valueOf(mLocation.getLatitude()) + "," + String.valueOf(mLocation.getLongitude()));

            } else {

                // Only a notice; the updates already requested may still fill the field later.
                Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reconnects right away; a successful reconnect runs onConnected again, which requests updates
     * once more.
     */
    @Override
    public void onConnectionSuspended(int i) {

        mGoogleApiClient.connect();
    }

    /**
     * Connection failures are ignored, so location_ans then keeps the text it had.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    /**
     * Neither the request code nor the grant results are examined; when the user denied access,
     * the permission check inside onConnected stops it. If the client is not yet connected, the
     * later connect reaches onConnected on its own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The client may have connected while the prompt was open; start the updates now.
        if (mGoogleApiClient.isConnected()) {
            onConnected(null);
        }
    }
    /**
     * Connects each time the activity becomes visible, so coming back from the location settings
     * screen reconnects, and onConnected requests updates again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();

        }
    }
    /**
     * Relies on mGoogleApiClient being non-null, which holds because onCreate builds it before
     * onStop can run. onStart reconnects when the screen returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // stop if it's connected or still connecting
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }

    }
    /**
     * Builds a fresh high-accuracy request on each call and registers this activity as the
     * listener only when fine or coarse permission is held. The client must be connected at that
     * point, which holds for both calls, since both are made inside onConnected.
     */
    protected void startLocationUpdates() {

        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            Log.d("reque", "--->>>>");
        }

    }
    /**
     * Each update overwrites location_ans, so the saved location is whichever reading arrived last
     * before save was tapped.
     */
    @Override
    public void onLocationChanged(Location location) {

        location_ans.setText(String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude()));
    }
    /**
     * Reads the provider state before and after the prompt. The dialog does not block, so the
     * second read sees the state from before the user acts on it.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }
    /**
     * Non-cancelable prompt: the positive button opens the system location settings and Cancel
     * just closes it. The setting is checked again only when checkLocation runs, which happens in
     * onCreate.
     */
    private void showAlert() {
        final android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                    }
                });
        dialog.show();
    }
    /**
     * True when the GPS or network provider is on; no other provider is considered.
     */
    private boolean isLocationEnabled() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    /**
     * Shows a multi-choice dialog with nothing pre-checked. On OK it writes the checked labels
     * into textView joined by dashes, in the order they were ticked: ticking index 2 then 0 of
     * {A,B,C} gives "C-A". With nothing checked it writes the placeholder "छनोट गर्नुहोस". Earlier
     * choices are not restored when the dialog reopens, so OK replaces the old text completely.
     */
    public void Checkboxes(final CharSequence[] items , String title, final TextView textView){
        // A fresh list for each dialog, holding boxed item indices in the order they were ticked.
        final ArrayList selectedItems=new ArrayList();

        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                .setMultiChoiceItems(items, null,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // indexSelected contains the index of item (of which checkbox checked)
                            @Override
                            public void onClick(DialogInterface dialog, int indexSelected,
                                                boolean isChecked) {
                                // The removal below uses Integer.valueOf so the list removes by
                                // value; remove(int) would treat the index as a list position and
                                // drop the wrong entry or throw.
                                if (isChecked) {
                                    // If the user checked the item, add it to the selected items
                                    selectedItems.add(indexSelected);
                                } else if (selectedItems.contains(indexSelected)) {
                                    // Else, if the item is already in the array, remove it
                                    selectedItems.remove(Integer.valueOf(indexSelected));
                                }
                            }
                        })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        String selectstring = "";
                        String selection = "";
                        // For indices 2 then 0, selectstring grows to "-C-A" and each pass strips
                        // the leading dash into selection, ending with "C-A". With an empty list
                        // the loop never runs and selection stays empty.
                        for (int i = 0; i < selectedItems.size(); i++) {
                            int j = Integer.parseInt(selectedItems.get(i).toString());
                            selectstring =selectstring + "-" + items[j];
                            selection = selectstring.substring(1);
                        }

                        // The placeholder matches the spinners' unselected text, but the save step
                        // does not check this field for it.
                        if(selection.equals("")){
                            textView.setText("छनोट गर्नुहोस");
                        }
                        else{
                            textView.setText(selection);
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel discards the new ticks, and textView keeps its previous text.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .create();
        dialog.show();


    }
}
