/*
 * Runs one household survey form screen: details of the household head, child-health and event
 * counts, disaster effects, waste-management answers, disability details and a
 * "latitude,longitude" text. onCreate binds the spinners and text fields, asks for location
 * permission and warns when location is switched off. Saving checks the required answers in a
 * fixed order and asks for confirmation. It then passes every answer, with the household number
 * taken from the launching intent, to FohormailaAdapter.insertDetails, and finishes with a result.
 * The Google API client connects in onStart and disconnects in onStop; onConnected and
 * onLocationChanged keep writing the newest fix into location_ans, and saving reads that text.
 */
package com.crystal.survey.demoapp.Formaila_Bibid;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.survey.demoapp.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * The activity registers itself as the client's connection callback, its failure listener and the
 * fused location listener, so every location event comes back to methods of this class.
 */
public class Formaila_Bibidh extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    Spinner khop_lagako,balance_diet,prakritik_prakop,bautik_cheti;
    Spinner fohormahila,fohormahila1,fohormahila2,fohormahila_bebasthapan,khanabata,kagajbata,dhatubata,plasticbata,kathbata,pashubata,anyabata;
    Spinner apanga_parichayapatra,suchanadine_ghardhani,gharmuliko_gender,gharmuliko_saichiyogyota,sisabottlebata,kapadabata;
    EditText gharmuliko_dob,gharmuliko_bihehudako_umer,kuposan,dirgharog,balbihe,kamdar,janmadarta,mrityu,ghaite,kasle_suchanadeko,apanga_sankhya;
    /**
     * Read once in onCreate from the "ghardhuri_no" intent extra; getStringExtra gives null when
     * the extra is absent, and that null is passed on as the first insert argument.
     */
    String ghardhuri_no;
    FohormailaAdapter adapter;
    /**
     * Shows the coordinates as "lat,long". Saving stores this displayed text, so if no fix ever
     * arrived the stored value is whatever the layout put there.
     */
    TextView location_ans;
    private Location mLocation;
    private LocationManager mLocationManager;
    private LocationRequest mLocationRequest;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Both intervals are in milliseconds, so 2000 means a fix at most every two seconds;
     * startLocationUpdates reads them each time it builds a request.
     */
    private long UPDATE_INTERVAL = 2000;
    private long FASTEST_INTERVAL = 2000; /* 2 sec */
    private LocationListener listener;
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bibidh);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("फोरमैला व्यवस्थापनको विवरण तथा विविध");
        adapter =new FohormailaAdapter(this);
        // The client is only built here; onStart connects it, which leads to onConnected.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only fine location is requested, and only when neither fine nor coarse is granted. The
        // result arrives asynchronously in onRequestPermissionsResult, after the code below.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
        // The boolean result is discarded. With location off the user only sees a dialog, and the
        // form still loads and can be saved.
        checkLocation();
        Intent intent = getIntent();
        ghardhuri_no = intent.getStringExtra("ghardhuri_no");
        gharmuliko_gender =(Spinner) findViewById(R.id.gharmuliko_gender_ans);
        gharmuliko_saichiyogyota =(Spinner) findViewById(R.id.gharmuliko_saichikyogyota_ans);
        khop_lagako = (Spinner) findViewById(R.id.khop_lagako_ans);
        balance_diet = (Spinner) findViewById(R.id.balance_diet_ans);
        prakritik_prakop = (Spinner) findViewById(R.id.prakrit_prakop_ans);
        bautik_cheti = (Spinner) findViewById(R.id.bhautik_cheti_ans);
        gharmuliko_dob =(EditText)findViewById(R.id.gharmuliko_dob_ans);
        gharmuliko_bihehudako_umer =(EditText)findViewById(R.id.bihehudako_umer_ans);
        kuposan =(EditText)findViewById(R.id.kuposan_sankhya_ans);
        dirgharog =(EditText)findViewById(R.id.dirgharog_mrityu_sankhya_ans);
        balbihe =(EditText)findViewById(R.id.balbihe_sankhya_ans);
        kamdar =(EditText)findViewById(R.id.kamdarbalbalika_sankhya_ans);
        janmadarta =(EditText)findViewById(R.id.janmadartavayeko_sankhya_ans);
        mrityu =(EditText)findViewById(R.id.mrityu_sankhya_ans);
        ghaite =(EditText)findViewById(R.id.ghaite_sankhya_ans);
        fohormahila = (Spinner) findViewById(R.id.fohormahila_ans);
        fohormahila1 = (Spinner) findViewById(R.id.fohormahila1_ans);
        fohormahila2 = (Spinner) findViewById(R.id.fohormahila2_ans);
        fohormahila_bebasthapan = (Spinner) findViewById(R.id.fohormahila_bebasthapan_ans);
        khanabata = (Spinner) findViewById(R.id.khanabata_ans);
        kagajbata = (Spinner) findViewById(R.id.kagajbata_ans);
        sisabottlebata = (Spinner)findViewById(R.id.sisabottle_ans);
        kapadabata = (Spinner)findViewById(R.id.kapadabata_ans);
        dhatubata = (Spinner) findViewById(R.id.dhatubata_ans);
        plasticbata = (Spinner) findViewById(R.id.plasticbata_ans);
        kathbata = (Spinner) findViewById(R.id.kathbata_ans);
        pashubata = (Spinner) findViewById(R.id.pashubata_ans);
        anyabata = (Spinner) findViewById(R.id.anyabata_ans);
        apanga_parichayapatra = (Spinner) findViewById(R.id.apanga_parichayapatra_ans);
        suchanadine_ghardhani = (Spinner) findViewById(R.id.suchanadine_ghardhani_ans);
        kasle_suchanadeko = (EditText) findViewById(R.id.kasle_suchana_deko_ans);
        apanga_sankhya = (EditText) findViewById(R.id.apanga_sankhya_ans);
        location_ans=(TextView)findViewById(R.id.location_ans);
        // Only the date-of-birth field gets automatic dashes; every other text field is taken as
        // typed.
        addDash(gharmuliko_dob);

    }
    /**
     * Adds a '-' after the fourth and seventh characters while text grows. Typing "2075" gives
     * "2075-" with the cursor at 5, and typing "01" then gives "2075-01-", so the field reaches a
     * yyyy-mm-dd shape.
     */
    public void addDash(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            // Each field gets its own watcher and so its own previous length.
            int prevL = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Records the length before the edit, so afterTextChanged can tell typing (longer)
                // from deleting (shorter). A deleted dash is therefore not put back.
                prevL = editText.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                if (prevL < length) {
                    // Only an exact length of 4 or 7 triggers a dash. A paste that jumps from 3 to
                    // 8 characters skips both positions and gets no dash.
                    if (length == 4 || length == 7) {
                        String data = editText.getText().toString();
                        // setText fires this watcher again. That inner pass sees prevL 4 and
                        // length 5 (or 7 and 8), neither of which is 4 or 7, so it stops without
                        // looping.
                        editText.setText(data + "-");
                        // setText moves the cursor to the start. This puts it back after the new
                        // dash so typing continues at the end.
                        editText.setSelection(length + 1);
                    }
                }
            }
        });
    }
    /**
     * Inflates the save menu; returning true makes the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The action-bar up arrow acts like the back key, and nothing is saved.
                onBackPressed();
                return true;

            case R.id.save:
                final String gharmuliko_gender_ans = gharmuliko_gender.getSelectedItem().toString();
                final String gharmuliko_saichiyogyota_ans = gharmuliko_saichiyogyota.getSelectedItem().toString();
                final String khop_lagako_ans = khop_lagako.getSelectedItem().toString();
                final String gharmuliko_dob_ans = gharmuliko_dob.getText().toString();
                final String gharmuliko_bihehudako_umer_ans = gharmuliko_bihehudako_umer.getText().toString();
                final String balance_diet_ans = balance_diet.getSelectedItem().toString();
                final String kuposan_ans = kuposan.getText().toString();
                final String dirgharog_ans = dirgharog.getText().toString();
                final String balbihe_ans = balbihe.getText().toString();
                final String kamdar_ans = kamdar.getText().toString();
                final String janmadarta_ans = janmadarta.getText().toString();
                final String prakritik_prakop_ans = prakritik_prakop.getSelectedItem().toString();
                final String bautik_cheti_ans = bautik_cheti.getSelectedItem().toString();
                final String mrityu_ans = mrityu.getText().toString();
                final String ghaite_ans = ghaite.getText().toString();
                // The three waste spinners are stored as one value joined by hyphens, so picks X,
                // Y and Z become "X-Y-Z".
                final String fohormahila_ans = fohormahila.getSelectedItem().toString() + "-" + fohormahila1.getSelectedItem().toString() + "-" + fohormahila2.getSelectedItem().toString();
                final String fohormahila_bebasthapan_ans = fohormahila_bebasthapan.getSelectedItem().toString();
                final String khanabata_ans = khanabata.getSelectedItem().toString();
                final String kagajbata_ans = kagajbata.getSelectedItem().toString();
                final String sisabottlebata_ans = sisabottlebata.getSelectedItem().toString();
                final String kapadabata_ans = kapadabata.getSelectedItem().toString();
                final String dhatubata_ans = dhatubata.getSelectedItem().toString();
                final String plasticbata_ans = plasticbata.getSelectedItem().toString();
                final String kathbata_ans = kathbata.getSelectedItem().toString();
                final String pashubata_ans = pashubata.getSelectedItem().toString();
                final String anyabata_ans = anyabata.getSelectedItem().toString();
                final String suchanadine_ghardhani_ans = suchanadine_ghardhani.getSelectedItem().toString();
                final String kasle_suchanadeko_ans = kasle_suchanadeko.getText().toString();
                // The coordinates are taken as displayed text, not from mLocation, so they match
                // what the user sees at the moment of saving.
                final String latlong= location_ans.getText().toString();
                final String apanga_parichayapatra_ans = apanga_parichayapatra.getSelectedItem().toString();
                final String apanga_sankhya_ans = apanga_sankhya.getText().toString();
                // The checks run in this order and only the first failing one shows its toast. A
                // spinner still on its "छनोट गर्नुहोस" entry counts as unanswered. The other
                // spinners and the count fields are not checked here, and the birth date is only
                // checked for being non-empty.
                if (gharmuliko_gender_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(), "घरमुलीको लिङ्ग छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if(gharmuliko_dob_ans.equals("")){
                    Toast.makeText(this,"जन्म मिति हालनुहोस !",Toast.LENGTH_SHORT).show();
                }else if (gharmuliko_saichiyogyota_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(), "घरमुलीको शैक्षिक योग्योता छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (khop_lagako_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(), "बालबालिकालाई खोप छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (balance_diet_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(), "Balance Diet छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (fohormahila_bebasthapan_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(), "फोहोरमैला व्यवस्थापन गर्ने गरेको छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (suchanadine_ghardhani_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(), "सुचना दिने व्यक्ति छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (apanga_parichayapatra_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(), "अपाङ्गताको परिचयपत्र लिएको छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog cannot be dismissed by tapping outside it or pressing back, so
                    // the user must answer YES or NO.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    // The title shows the app name, coloured through an HTML font tag.
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                    alertDialog.setMessage("Do you want save data ?");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The answers are the final locals captured when Save was tapped. The
                            // argument order differs from the order they were read, for example
                            // the birth date before education and bautik_cheti after ghaite. It
                            // must match the insertDetails parameter list exactly, because all
                            // arguments are strings and a swap would not be caught by the
                            // compiler.
                            adapter.insertDetails(ghardhuri_no, gharmuliko_gender_ans, gharmuliko_dob_ans, gharmuliko_saichiyogyota_ans, gharmuliko_bihehudako_umer_ans, khop_lagako_ans, balance_diet_ans, kuposan_ans,
                                    dirgharog_ans, balbihe_ans, kamdar_ans, janmadarta_ans, prakritik_prakop_ans, mrityu_ans, ghaite_ans,
                                    bautik_cheti_ans, fohormahila_ans, fohormahila_bebasthapan_ans, khanabata_ans, kagajbata_ans,sisabottlebata_ans,kapadabata_ans, dhatubata_ans, plasticbata_ans, kathbata_ans, pashubata_ans, anyabata_ans, suchanadine_ghardhani_ans, kasle_suchanadeko_ans, latlong, apanga_parichayapatra_ans, apanga_sankhya_ans);
                            Intent returnIntent = new Intent();
                        // The activity finishes with RESULT_OK and the extra "section" = "8".
                        returnIntent.putExtra("section", "8");
                            setResult(RESULT_OK, returnIntent);
                            // finish runs only after insertDetails has returned, so the form
                            // closes once the insert call is done.
                            finish();
                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the dialog keeps the activity open with every entry intact,
                            // so the user can edit and save again.
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                }
                // Returns true whether validation failed or the dialog opened, because the save
                // item was handled either way.
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Runs when the client connects, and again from onRequestPermissionsResult. Without either
     * permission it does nothing. Otherwise it starts updates and shows the last known fix at
     * once, and later fixes come through onLocationChanged.
     */
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        } else {
            startLocationUpdates();

            // getLastLocation returns null when no fix is cached, for example just after location
            // was switched on.
            mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if (mLocation == null) {
                startLocationUpdates();
            }
            if (mLocation != null) {

                // A fix at 27.7, 85.3 is written as "27.7,85.3", with no space, in the same form
                // onLocationChanged uses.
                location_ans.setText(String.valueOf(mLocation.getLatitude())+","+String.valueOf(mLocation.getLongitude()));
            } else {
                Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting leads to onConnected again, which starts updates once more.
        mGoogleApiClient.connect();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked. Any result reruns onConnected if the client is
        // connected, and onConnected rechecks the permission itself, so a denial leads to nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The client may have connected while the prompt was open; start the updates now.
        if (mGoogleApiClient.isConnected()) {
            onConnected(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client is always built in onCreate, which runs before onStart.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A client still connecting is disconnected too, so it cannot subscribe after the stop.
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            // Disconnecting in onStop means a return to the screen reconnects in onStart and runs
            // onConnected again.
            mGoogleApiClient.disconnect();
        }
    }
    /**
     * Builds a fresh high-accuracy request on each call, replacing mLocationRequest, and
     * subscribes this activity as the listener.
     */
    protected void startLocationUpdates() {

        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        } else {
            // The permission check above is required before this call. If neither permission is
            // granted, no updates are requested and nothing is reported.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            // Debug log only; it marks that a request was sent.
            Log.d("reque", "--->>>>");
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each new fix overwrites the text, so a save uses the last fix received before YES was
        // tapped.
        location_ans.setText(String.valueOf(location.getLatitude())+","+String.valueOf(location.getLongitude()));
    }



    /*----------Method to Check GPS is enable or disable ----------- */
    private boolean checkLocation() {
        // Only warns. The dialog does not block, so the second check below usually returns the
        // same state as the first.
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();

    }
    /*----------Method to create an AlertBox ------------- */
    private void showAlert() {
        // A support-library dialog built with setCancelable(false), so the user must pick one of
        // the two buttons.
        final android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Opens the system location settings screen on top of this activity.
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog. The form stays usable, but no location
                    // updates arrive while location is off.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                    }
                });
        dialog.show();
    }

    /*--------- Method to Check GPS is Enable or Disable ------ */
    private boolean isLocationEnabled() {
        // Either GPS or network location being on counts as enabled. The result is false only when
        // both providers are off.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(locationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(locationManager.NETWORK_PROVIDER);
    }

}
