/*
 * Provides a form for entering person records that belong to the parent id passed in the launching
 * intent as "sanstha_id", and lists the records already saved under that id. onCreate binds the
 * widgets, fills the list through LoadSadasya and adds automatic dashes to the two date fields.
 * The save menu item reads every field, reports only the first missing required value in a toast,
 * and otherwise asks for confirmation. On YES it inserts through the shared KarmachariAdapter,
 * reloads the list and clears the form. The widgets, adapter and sanstha_id are set up in
 * onCreate, which must run before any menu action.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.crystal.survey.demoapp.Pariwaska_SadasyaHaru.AdapterSadasya;
import com.crystal.survey.demoapp.Pariwaska_SadasyaHaru.DataSadasya;
import com.crystal.survey.demoapp.R;

import java.util.ArrayList;
import java.util.List;

public class Karmachari_Bibaran extends AppCompatActivity {

    /**
     * Form inputs read by the save action and reset by Clear; all are bound in onCreate after
     * setContentView, so any use before that would find them null.
     */
    EditText  sanket_no_ans, name_ans,  dob_ans, address_ans, email_ans,
            designation_ans, nagarikta_no_ans, joined_date_ans, contact_no_ans;
    Spinner qualification_ans , gender_ans;

    /**
     * Reused for every insert and load; LoadSadasya closes its handle through Close after reading.
     */
    KarmachariAdapter adapter;
    /**
     * Holds only the cursor of the latest load, and LoadSadasya closes it before returning, so it
     * cannot be read afterwards.
     */
    Cursor cursor;
    RecyclerView recyclerView;
    AdapterSadasya adapterSadasya;

    /**
     * Read once from the intent and passed unchanged to every query and insert; it is null if the
     * extra is absent.
     */
    String sanstha_id;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.karmachari);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("कर्मचारी विवरण");


        adapter = new KarmachariAdapter(this);
        sanstha_id = getIntent().getStringExtra("sanstha_id");

        sanket_no_ans = (EditText)findViewById(R.id.sanket_no_ans);
        name_ans = (EditText)findViewById(R.id.name_ans);

        gender_ans = (Spinner) findViewById(R.id.gender_ans);
        dob_ans = (EditText)findViewById(R.id.dob_ans);
        address_ans = (EditText)findViewById(R.id.address_ans);
        email_ans = (EditText)findViewById(R.id.email_ans);
        designation_ans = (EditText)findViewById(R.id.designation_ans);
        qualification_ans = (Spinner) findViewById(R.id.saichik_yogyata_ans);

        nagarikta_no_ans = (EditText)findViewById(R.id.nagarikta_no_ans);
        joined_date_ans = (EditText)findViewById(R.id.joined_date_ans);
        contact_no_ans = (EditText)findViewById(R.id.contact_ans);


        // Runs after the widgets and sanstha_id are set, so existing rows show as soon as the
        // screen opens.
        LoadSadasya(sanstha_id);

        addDash(dob_ans);
        addDash(joined_date_ans);

    }

    /**
     * Inserts a dash after the fourth and seventh characters while the user types forward, giving
     * a 0000-00-00 shape: typing the fourth digit of 2075 turns the text into 2075- with the
     * cursor at 5. Deleting never adds a dash because the length has to grow, and an edit that
     * jumps past 4 or 7 at once, such as a paste, is left as is.
     */
    public void addDash(EditText e){
        e.addTextChangedListener(new TextWatcher() {

            int prevL = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the length before the edit so afterTextChanged can tell typing from
                // deleting.
                prevL = e.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int l = s.length();
                if (prevL < l ) {
                    if(l == 4 || l==7) {
                        String data = e.getText().toString();
                        // setText re-enters this watcher; on that pass prevL is l and the new
                        // length is l+1 (5 or 8), which matches neither 4 nor 7, so the recursion
                        // stops after one step.
                        e.setText(data + "-");
                        // The text is now l+1 long, so this puts the cursor just after the added
                        // dash.
                        e.setSelection(l + 1);
                    }
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);



        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {


            case android.R.id.home :
                onBackPressed();


                return true;

            case R.id.save :

                String sanket_no = sanket_no_ans.getText().toString();
                String name = name_ans.getText().toString();
                // getSelectedItem returns null when a spinner has no entries, so these toString
                // calls assume both spinners are populated.
                String gender =  gender_ans.getSelectedItem().toString();
                String qualification = qualification_ans.getSelectedItem().toString();
                String dob = dob_ans.getText().toString();
                String contact = contact_no_ans.getText().toString();
                String address = address_ans.getText().toString();
                String email = email_ans.getText().toString();
                String designation = designation_ans.getText().toString();
                String nagarikta_no = nagarikta_no_ans.getText().toString();
                String joined_date = joined_date_ans.getText().toString();

                // Checks run in this order and only the first failure is shown; email, sanket_no
                // and nagarikta_no are never checked and may be saved empty. A spinner fails while
                // its selection still equals the placeholder text compared below.
                if(name.equals("")){
                    Toast.makeText(this, "नाम हालनुहोस !", Toast.LENGTH_SHORT).show();
                }else if(gender.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(), "लिङ्ग छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if(qualification.equals("छनोट गर्नुहोस")){
                    Toast.makeText(getApplicationContext(), "शैक्षिक योग्यता छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if(dob.equals("")){
                    Toast.makeText(this, "जन्म मिति हालनुहोस !",Toast.LENGTH_SHORT).show();
                }else if(contact.equals("")){
                    Toast.makeText(this, "सम्पर्क नं. हालनुहोस !",Toast.LENGTH_SHORT).show();
                }else if(address.equals("")){
                    Toast.makeText(this, "ठेगाना हालनुहोस !",Toast.LENGTH_SHORT).show();
                } else if(designation.equals("")){
                     Toast.makeText(this, "पद हालनुहोस !",Toast.LENGTH_SHORT).show();
                 }else if(joined_date.equals("")){
                    Toast.makeText(this, "नियुक्ति मिति हालनुहोस !",Toast.LENGTH_SHORT).show();
                }else {


                    // The values were captured above, so edits made while the dialog is open are
                    // not saved.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" +getApplicationContext().getResources().getString(R.string.app_name) +" !</font>" ));
                    alertDialog.setMessage("Do you want save data ?");

                    // Back or an outside tap cannot dismiss the dialog, so the user must pick YES
                    // or NO.
                    alertDialog.setCancelable(false);

                    alertDialog.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {



                                    //inserting all data into database
                                    adapter.insertDetails(sanstha_id, sanket_no, name,gender, dob,
                                            address, email, designation, qualification, nagarikta_no,
                                            joined_date, contact);

                                    // Reloads so the new row appears, numbered after the rows
                                    // already listed.
                                    LoadSadasya(sanstha_id);

                                    // Clears only after the row is stored and listed, so a failure
                                    // in either earlier step leaves the entered values in place.
                                    Clear();

                                }
                            });

                    alertDialog.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    alertDialog.show();

                }


                // Returns true whether validation passed or not, so the menu event is always
                // consumed here.
                return true;
            default:return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Rebuilds the whole list on every call with serial numbers starting at 1.
     */
    public void LoadSadasya(String sanstha_id){


        // A fresh list on every call, so rows are never duplicated across reloads.
        List<DataSadasya> data = new ArrayList<>();


        cursor = adapter.queryRetrieve(sanstha_id);

        int i = 1;
        while (cursor.moveToNext()) {
            DataSadasya karmachari = new DataSadasya();

            // Sn is the row's position in this load (1, 2, 3...), not a stored id, so numbering is
            // recomputed on every load.
            karmachari.Sn = Integer.toString(i);
            // Reads by column index, so these positions depend on the column order queryRetrieve
            // returns.
            karmachari.Name = cursor.getString(2);
            karmachari.Gender = cursor.getString(3);
            karmachari.DOB = cursor.getString(4);
            karmachari.Relation = cursor.getString(7);

            data.add(karmachari);
            i++;

        }
        // The cursor is closed before the database handle it reads through.
        cursor.close();
        adapter.Close();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // A new adapter and layout manager replace the old ones on each call instead of updating
        // the existing list.
        adapterSadasya = new AdapterSadasya(this, data);
        recyclerView.setAdapter(adapterSadasya);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Resets the form after a save; both spinners return to their first entry.
     */
    public void Clear() {
        sanket_no_ans.setText("");
        name_ans.setText("");
        gender_ans.setSelection(0);
        qualification_ans.setSelection(0);
        dob_ans.setText("");
        contact_no_ans.setText("");
        address_ans.setText("");
        email_ans.setText("");
        designation_ans.setText("");
        nagarikta_no_ans.setText("");
        joined_date_ans.setText("");
    }

}
