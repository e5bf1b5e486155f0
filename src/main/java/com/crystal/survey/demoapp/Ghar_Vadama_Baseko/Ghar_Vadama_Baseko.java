/*
 * Collects one renter household's answers from spinners and text boxes, checks the required ones
 * when the save menu item is tapped, asks for confirmation and only then passes every answer with
 * the house number to VadaAdapter.insertDetails. onCreate must run first: it binds each view field
 * and reads ghardhuri_no, and the save handler and its dialog listener read both later. A failed
 * check or a NO in the dialog writes nothing and leaves the screen open with the typed answers in
 * place. A YES writes the row and finishes the screen with a result for the caller.
 */
package com.crystal.survey.demoapp.Ghar_Vadama_Baseko;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.crystal.survey.demoapp.R;

/**
 * Survey screen for one renter household living in the house given by the "ghardhuri_no" extra.
 * Each save adds one VADA row, so the screen can be opened again for another renter.
 */
public class Ghar_Vadama_Baseko extends AppCompatActivity {

    /**
     * Created once in onCreate; only the dialog's YES listener uses it, to write the row.
     */
    VadaAdapter adapter;

    Spinner vadama_linuko_udesya, mukhya_district, mukhya_ward, mukhya_citizenship, jari_district, vadama_leko_sampati,
            byawasayako_kisim, byawasaya_darta, rajaswa_tireko, byawasayako_chetra;
    EditText mukhya_name, mukhya_contact, mukhya_municipality, mukhya_citizenship_no, total_kotha, total_byakti, total_female,
            total_male, monthly_vada, baseko_total_year, karyalayako_name, karyalayako_contact, byawasayako_name,
            byawasayako_sthan, rajaswa_rakam, byawasayako_contact;

    /**
     * Taken from the launching intent and saved with each row to tie the renter to that house. If
     * the extra is absent this stays null and is passed on as null.
     */
    String ghardhuri_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ghar_vadama_baseko);

        // The up arrow this shows arrives as android.R.id.home in onOptionsItemSelected, which
        // maps it to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("घर भाडामा बसेको विवरण");

        adapter = new VadaAdapter(this);

        ghardhuri_no = getIntent().getStringExtra("ghardhuri_no");

        // Each cast must match the widget type in the ghar_vadama_baseko layout, or it throws a
        // ClassCastException when the screen opens.
        vadama_linuko_udesya = (Spinner) findViewById(R.id.vadama_linuko_udesya_ans);
        mukhya_name = (EditText) findViewById(R.id.mukhya_name_ans);
        mukhya_contact = (EditText) findViewById(R.id.mukhya_contact_ans);
        mukhya_district = (Spinner) findViewById(R.id.mukhya_district_ans);
        mukhya_municipality = (EditText) findViewById(R.id.mukhya_municipality_ans);
        mukhya_ward = (Spinner) findViewById(R.id.mukhya_ward_ans);
        mukhya_citizenship = (Spinner) findViewById(R.id.mukhya_citizenship_ans);
        mukhya_citizenship_no = (EditText) findViewById(R.id.mukhya_citizenship_no_ans);
        jari_district = (Spinner) findViewById(R.id.jari_district_ans);
        vadama_leko_sampati = (Spinner) findViewById(R.id.vadama_leko_sampati_ans);
        total_kotha = (EditText) findViewById(R.id.total_kotha_ans);
        total_byakti = (EditText) findViewById(R.id.total_byakti_ans);
        total_female = (EditText) findViewById(R.id.total_female_ans);
        total_male = (EditText) findViewById(R.id.total_male_ans);
        monthly_vada = (EditText) findViewById(R.id.monthly_vada_ans);
        baseko_total_year = (EditText) findViewById(R.id.baseko_total_year_ans);
        karyalayako_name = (EditText) findViewById(R.id.karyalayako_name_ans);
        karyalayako_contact = (EditText) findViewById(R.id.karyalayako_contact_ans);
        byawasayako_name = (EditText) findViewById(R.id.byawasayako_name_ans);
        byawasayako_kisim = (Spinner) findViewById(R.id.byawasayako_kisim_ans);
        byawasayako_sthan = (EditText) findViewById(R.id.byawasayako_sthan_ans);
        byawasaya_darta = (Spinner) findViewById(R.id.byawasaya_darta_ans);
        rajaswa_tireko = (Spinner) findViewById(R.id.rajaswa_tireko_ans);
        rajaswa_rakam = (EditText) findViewById(R.id.rajaswa_rakam_ans);
        byawasayako_chetra = (Spinner) findViewById(R.id.byawasayako_chetra_ans);
        byawasayako_contact = (EditText) findViewById(R.id.byawasayako_contact_ans);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_save supplies the R.id.save item handled below.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.save:

                // All answers are copied into final locals before any check, so the anonymous YES
                // listener can capture them. The row therefore holds the values as they were when
                // save was tapped, even if the form were edited while the dialog shows.
                final String ans_udesya = vadama_linuko_udesya.getSelectedItem().toString();
                final String ans_mukhya_name = mukhya_name.getText().toString();
                final String ans_mukhya_contact = mukhya_contact.getText().toString();
                final String ans_mukhya_district = mukhya_district.getSelectedItem().toString();
                final String ans_mukhya_municipality = mukhya_municipality.getText().toString();
                final String ans_mukhya_ward = mukhya_ward.getSelectedItem().toString();
                final String ans_citizenship = mukhya_citizenship.getSelectedItem().toString();
                final String ans_citizenship_no = mukhya_citizenship_no.getText().toString();
                final String ans_jari_district = jari_district.getSelectedItem().toString();
                final String ans_sampati = vadama_leko_sampati.getSelectedItem().toString();
                final String ans_total_kotha = total_kotha.getText().toString();
                final String ans_total_byakti = total_byakti.getText().toString();
                final String ans_total_female = total_female.getText().toString();
                final String ans_total_male = total_male.getText().toString();
                final String ans_monthly_vada = monthly_vada.getText().toString();
                final String ans_total_year = baseko_total_year.getText().toString();

                // The office and business answers are optional and stored as they stand.
                final String ans_karyalayako_name = karyalayako_name.getText().toString();
                final String ans_karyalayako_contact = karyalayako_contact.getText().toString();
                final String ans_byawasayako_name = byawasayako_name.getText().toString();
                final String ans_byawasayako_kisim = byawasayako_kisim.getSelectedItem().toString();
                final String ans_byawasayako_sthan = byawasayako_sthan.getText().toString();
                final String ans_darta = byawasaya_darta.getSelectedItem().toString();
                final String ans_rajaswa = rajaswa_tireko.getSelectedItem().toString();
                final String ans_rajaswa_rakam = rajaswa_rakam.getText().toString();
                final String ans_byawasayako_chetra = byawasayako_chetra.getSelectedItem().toString();
                final String ans_byawasayako_contact = byawasayako_contact.getText().toString();

                // The citizenship number and issuing district are asked for only when the person
                // has a citizenship.
                if (ans_udesya.equals("छनोट गर्नुहोस")) {
                    // Checks run top to bottom and stop at the first failure, so one tap shows one
                    // toast. For example, an empty name and an unselected district give only the
                    // name message. A spinner still on "छनोट गर्नुहोस" counts as unanswered.
                    Toast.makeText(this, "घर भाडामा लिनुको उद्देश्य छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_mukhya_name.equals("")) {
                    Toast.makeText(this, "मुख्य व्यक्तिको नाम लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_mukhya_contact.equals("")) {
                    Toast.makeText(this, "मुख्य व्यक्तिको सम्पर्क नं लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_mukhya_district.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "स्थायी ठेगानाको जिल्ला छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_mukhya_municipality.equals("")) {
                    Toast.makeText(this, "स्थायी ठेगानाको नगरपालिका/गाउँपालिका लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_mukhya_ward.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "स्थायी ठेगानाको वडा नं छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_citizenship.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "नागरिकता छ वा छैन छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_citizenship.equals("छ") && ans_citizenship_no.equals("")) {
                    // When the citizenship answer is anything but "छ", both of these checks are
                    // skipped, but whatever is in the number box and district spinner is still
                    // saved.
                    Toast.makeText(this, "नागरिकता नं लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_citizenship.equals("छ") && ans_jari_district.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "नागरिकता जारी भएको जिल्ला छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_sampati.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "भाडामा लिएको सम्पत्ति छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_total_kotha.equals("")) {
                    // The counts and the rent are checked only for being non-empty. For example,
                    // female 2, male 3 and total 4 passes, because no digits or sums are tested.
                    Toast.makeText(this, "जम्मा कोठा संख्या लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_total_byakti.equals("")) {
                    Toast.makeText(this, "जम्मा व्यक्ति संख्या लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_total_female.equals("")) {
                    Toast.makeText(this, "महिला संख्या लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_total_male.equals("")) {
                    Toast.makeText(this, "पुरुष संख्या लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_monthly_vada.equals("")) {
                    Toast.makeText(this, "मासिक भाडा रकम लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_total_year.equals("")) {
                    Toast.makeText(this, "भाडामा बसेको जम्मा वर्ष लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when every required check passes; the row is written only from
                    // this dialog.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    // The title is the app name plus " !", coloured through an HTML font tag
                    // parsed by Html.fromHtml.
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                    alertDialog.setMessage("Do you want save data ?");
                    // Back and touches outside do not dismiss the dialog, so it closes only
                    // through YES or NO.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Every argument is a String, so a swapped pair still compiles but
                            // stores answers under the wrong columns. The order must follow
                            // insertDetails' parameters exactly.
                            adapter.insertDetails(ghardhuri_no, ans_udesya, ans_mukhya_name, ans_mukhya_contact, ans_mukhya_district,
                                    ans_mukhya_municipality, ans_mukhya_ward, ans_citizenship, ans_citizenship_no, ans_jari_district,
                                    ans_sampati, ans_total_kotha, ans_total_byakti, ans_total_female, ans_total_male, ans_monthly_vada,
                                    ans_total_year, ans_karyalayako_name, ans_karyalayako_contact, ans_byawasayako_name,
                                    ans_byawasayako_kisim, ans_byawasayako_sthan, ans_darta, ans_rajaswa, ans_rajaswa_rakam,
                                    ans_byawasayako_chetra, ans_byawasayako_contact);
                            // Upload_Data ticks section 2 from the table in onResume and keeps it
                            // open for another renter.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("section", "2");
                            setResult(RESULT_OK, returnIntent);
                            // setResult has to come before finish so the caller receives RESULT_OK
                            // with the section extra.
                            finish();
                        }
                    });

                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Closes only the dialog; the activity and its answers stay as they
                            // were.
                            dialog.cancel();
                        }
                    });

                    alertDialog.show();
                }
                // Returns true whether the save was rejected, confirmed or is still waiting on the
                // dialog, because the item was handled.
                return true;

            default:
                // Items other than home and save go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
