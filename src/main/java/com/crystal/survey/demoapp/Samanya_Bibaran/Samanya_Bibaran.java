/*
 * Collects a household's general survey details, checks them, and saves them through
 * SamanyaAdapter. onCreate binds the text fields and spinners and attaches watchers that insert
 * dashes while the user types. The save menu item reads all 20 inputs and checks the house number
 * against stored records. It then checks each field in a fixed order and asks for confirmation in
 * a dialog. Only on YES does it insert the row, return the house number to the calling activity as
 * a result, and close.
 */
package com.crystal.survey.demoapp.Samanya_Bibaran;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.crystal.survey.demoapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class will get samanya bibaran details.
 *
 */
public class Samanya_Bibaran extends AppCompatActivity {

    /**
     * Text inputs. The two ghardhuri fields must hold equal text before saving. The ghardhuri
     * fields and jari_miti get dashes inserted automatically while typing.
     */
    EditText ghardhuri_ans, ghardhuri_again_ans, tole_ans, ghardhaniko_name_ans, ghardhaniko_contact, gharko_kotha_ans,
                        nagarikta_no , jari_miti;
    /**
     * Spinner inputs. On save, each selected item is compared against the same fixed prompt
     * string, and a match blocks saving with a field-specific toast.
     */
    Spinner pahileko_gabisa_ans, pahileko_ward_ans, halko_ward_ans, gharko_awasta_ans, gharko_kisim_ans, gharko_tala_ans,
                        gharko_naksha_ans, gharko_chana_ans, gharko_vitta_ans, malikko_thegana_ans, malikko_jilla_ans,  jari_jilla;

    /**
     * Holds the result of the duplicate house-number lookup. It is reassigned on every save
     * attempt and closed at the end of that branch.
     */
    Cursor cursor;
    /**
     * Created once in onCreate and used both for the duplicate lookup and for the final insert.
     */
    SamanyaAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they cannot find the
        // views.
        setContentView(R.layout.samanya_bibaran);

        // The up arrow is delivered as android.R.id.home in onOptionsItemSelected, which maps it
        // to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सामान्य विवरण");

        adapter = new SamanyaAdapter(this);

        ghardhuri_ans = (EditText) findViewById(R.id.ghardhuri_ans);
        ghardhuri_again_ans = (EditText) findViewById(R.id.ghardhuri_again_ans);
        tole_ans = (EditText) findViewById(R.id.tole_ans);
        ghardhaniko_name_ans = (EditText) findViewById(R.id.ghardhaniko_name_ans);
        gharko_kotha_ans = (EditText) findViewById(R.id.gharko_kotha_ans);
        ghardhaniko_contact = (EditText) findViewById(R.id.ghardhani_contact_ans);

        pahileko_gabisa_ans = (Spinner) findViewById(R.id.pahileko_gabisa_ans);
        pahileko_ward_ans = (Spinner) findViewById(R.id.pahileko_ward_ans);
        halko_ward_ans = (Spinner) findViewById(R.id.halko_ward_ans);
        gharko_awasta_ans = (Spinner) findViewById(R.id.gharko_awasta_ans);
        gharko_kisim_ans = (Spinner) findViewById(R.id.gharko_kisim_ans);
        gharko_tala_ans = (Spinner) findViewById(R.id.gharko_tala_ans);
        gharko_naksha_ans = (Spinner) findViewById(R.id.gharko_naksha_ans);
        gharko_chana_ans = (Spinner) findViewById(R.id.gharko_chana_ans);
        gharko_vitta_ans = (Spinner) findViewById(R.id.gharko_vitta_ans);
        malikko_jilla_ans = (Spinner) findViewById(R.id.malik_jilla_ans);
        malikko_thegana_ans = (Spinner) findViewById(R.id.malik_thegana_ans);
        jari_jilla = (Spinner) findViewById(R.id.jaribhayeko_jilla_ans);
        nagarikta_no = (EditText) findViewById(R.id.nagarikta_no_ans);
        jari_miti = (EditText) findViewById(R.id.jaribhayeko_miti_ans);

        // Attaches the dash-inserting watchers once per field. jari_miti gets dashes after 4 and 7
        // characters, and both house-number fields get one after 2.
        addDash(jari_miti);
        addDashGhardhuri(ghardhuri_ans);
        addDashGhardhuri(ghardhuri_again_ans);

    }


    /**
     * Inserts a dash when the text grows to length 4 or 7, so typing 8 digits yields a 4-2-2
     * grouping. For example, typing the fourth digit of "1234" gives "1234-", and reaching
     * "1234-56" gives "1234-56-".
     */
    public void addDash(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            int prevL = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the length before the edit so afterTextChanged can tell typing apart
                // from deleting. Deleting back to length 4 or 7 therefore does not re-add a dash.
                prevL = editText.getText().toString().length();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Worked case: prevL 3 and length 4 passes. A backspace from 5 to 4 fails the
                // prevL < length test and leaves the text alone.
                if ((prevL < length) && (length == 4 || length == 7)) {
                    String data = editText.getText().toString();
                    // setText fires this watcher again. In the nested call prevL is 4 and the new
                    // length is 5, so no second dash is added.
                    editText.setText(data + "-");
                    // Moves the caret past the new dash to the end of the text, so further typing
                    // continues after it.
                    editText.setSelection(length + 1);
                }
            }
        });
    }

    /**
     * Same technique as addDash, but with a single dash after the second character. For example,
     * typing "12" becomes "12-" with the caret at position 3.
     */
    public void addDashGhardhuri(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            int prevL = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevL = editText.getText().toString().length();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if ((prevL < length) && (length == 2)) {
                    String data = editText.getText().toString();
                    editText.setText(data + "-");
                    editText.setSelection(length + 1);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu, including the save item, visible.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.save:

                // All inputs are read as strings before any check. The spinner reads assume each
                // spinner has a selected item.
                String ans_ghardhuri = ghardhuri_ans.getText().toString();
                String ans_ghardhuri_again = ghardhuri_again_ans.getText().toString();
                String ans_pahileko_gabisa = pahileko_gabisa_ans.getSelectedItem().toString();
                String ans_pahileko_ward = pahileko_ward_ans.getSelectedItem().toString();
                String ans_halko_ward = halko_ward_ans.getSelectedItem().toString();
                String ans_tole = tole_ans.getText().toString();
                String ans_gharko_awasta = gharko_awasta_ans.getSelectedItem().toString();
                String ans_ghardhani = ghardhaniko_name_ans.getText().toString();
                String ans_gharko_kisim = gharko_kisim_ans.getSelectedItem().toString();
                String ans_gharko_tala = gharko_tala_ans.getSelectedItem().toString();
                String ans_gharko_kotha = gharko_kotha_ans.getText().toString();
                String ans_gharko_naksha = gharko_naksha_ans.getSelectedItem().toString();
                String ans_gharko_chana = gharko_chana_ans.getSelectedItem().toString();
                String ans_gharko_vitta = gharko_vitta_ans.getSelectedItem().toString();
                String ans_malikko_thegana = malikko_thegana_ans.getSelectedItem().toString();
                String ans_malikko_jilla = malikko_jilla_ans.getSelectedItem().toString();
                String ans_ghardhaniko_contact = ghardhaniko_contact.getText().toString();
                String ans_jari_jilla = jari_jilla.getSelectedItem().toString();
                String ans_nagarikta_no = nagarikta_no.getText().toString();
                String ans_jarimiti = jari_miti.getText().toString();

                //Date and dateTime.
                DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                //get current date time with Date()
                Date date = new Date();
                // The timestamp is taken when save is tapped, not when YES is pressed in the
                // dialog.
                String date_time = dateFormat.format(date);

                //ghar dhuri number check
                cursor = adapter.queryGhardhuriNo(ans_ghardhuri);

                // The first check rejects a house number that already has a stored record. The
                // if-else chain then shows only the first failing condition, in field order, so
                // the user fixes one field at a time.
                if (cursor != null && cursor.getCount() > 0) {
                    Toast.makeText(this, "अर्को घरधुरी नं हालनुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_ghardhuri.equals("") || ans_ghardhuri_again.equals("")) {
                    Toast.makeText(this, "घरधुरी नं हालनुहोस !", Toast.LENGTH_SHORT).show();
                } else if (!ans_ghardhuri.equals(ans_ghardhuri_again)) {
                    Toast.makeText(this, "घरधुरी नं मिलेन !", Toast.LENGTH_SHORT).show();
                } else if (ans_pahileko_gabisa.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "पहिलाको साबिक गाबिस छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_pahileko_ward.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "पहिलाको साबिक Ward छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_halko_ward.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "Halko Ward छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_tole.equals("")) {
                    Toast.makeText(this, "टोल/बस्ती को नाम लेख्नुहोस् !", Toast.LENGTH_SHORT).show();
                } else if (ans_gharko_awasta.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "घरको अवस्था छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_ghardhani.equals("")) {
                    Toast.makeText(this, "घरधनीको नाम लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_gharko_kisim.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "घरको किसिम छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_gharko_tala.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "घरको तला छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_gharko_kotha.equals("")) {
                    Toast.makeText(this, "घरको कोठा लेख्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_gharko_naksha.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "घरको नक्शा पास छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_gharko_chana.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "घरको छानाको किसिम छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_gharko_vitta.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "घरको भित्ताको किसिम छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_malikko_thegana.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "घर मालिकको स्थाई ठेगाना छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_malikko_jilla.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "स्थाई ठेगाना भएको जिल्ला छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_ghardhaniko_contact.equals("")) {
                    Toast.makeText(this, "घरधनीको Contact No लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_nagarikta_no.equals("")) {
                    Toast.makeText(this, "घरधनीको Nagarikta No लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_jari_jilla.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "नागरिकता जारी भएको जिल्ला छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_jarimiti.equals("")) {
                    Toast.makeText(this, "Nagarikta जारी भएको मिति लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when every check above passes. Nothing is written until the
                    // user confirms.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                    alertDialog.setMessage("Do you want save data ?");
                    // Not cancelable, so back presses or outside taps cannot dismiss it; the user
                    // must choose YES or NO.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The argument order must match insertDetails' parameters. date_time
                            // sits between the contact number and the citizenship number, not at
                            // the end.
                            adapter.insertDetails(ans_ghardhuri, ans_pahileko_gabisa, ans_pahileko_ward, ans_halko_ward, ans_tole,
                                    ans_gharko_awasta, ans_ghardhani, ans_gharko_kisim, ans_gharko_tala, ans_gharko_kotha, ans_gharko_naksha,
                                    ans_gharko_chana, ans_gharko_vitta, ans_malikko_thegana, ans_malikko_jilla, ans_ghardhaniko_contact, date_time,
                                    ans_nagarikta_no, ans_jari_jilla, ans_jarimiti);
                            Intent returnIntent = new Intent();
                            // Tells the caller which section finished ("1") and which house number
                            // was saved, so it can continue with that record.
                            returnIntent.putExtra("section", "1");
                            returnIntent.putExtra("ghardhuri_no", ans_ghardhuri);
                            setResult(RESULT_OK, returnIntent);
                            // setResult must come before finish so the caller receives RESULT_OK
                            // with these extras.
                            finish();

                        }
                    });

                    alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            // Closing without saving leaves all entered values in place for
                            // editing.
                            dialog.cancel();//close dialog
                        }
                    });

                    alertDialog.show();


                }
                // Runs for every save attempt, including right after the dialog is shown. The
                // dialog listeners never use the cursor, so closing it here is independent of the
                // user's choice.
                cursor.close();
                // Returning true marks the save item as handled even when a validation toast
                // stopped the save.
                return true;

            default:
                // Unhandled items fall through to the default AppCompatActivity handling.
                return super.onOptionsItemSelected(item);
        }
    }

}
