/*
 * Screen that lists and adds the members of one household, identified by the ghardhuri_no intent
 * extra. onCreate wires the form fields, loads the stored members through SadasyaAdapter into the
 * RecyclerView and attaches the date dash watcher. The Save menu item validates the form, asks for
 * confirmation, then inserts a row, reloads the list and clears the text fields. One
 * SadasyaAdapter serves all database work, while every list load builds a fresh AdapterSadasya.
 */
package com.crystal.survey.demoapp.Pariwaska_SadasyaHaru;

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

import com.crystal.survey.demoapp.R;

import java.util.ArrayList;
import java.util.List;

public class Pariwarka_Sadasyaharu extends AppCompatActivity {
    Cursor cursor;
    SadasyaAdapter adapter;
    String ghardhuri_no;
    Spinner gender,relation,saichik_yogyata,studying_in;
    EditText name,dob,bihe_garekosal,contact;
    AdapterSadasya adapterSadasya;
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pariwarko_sadashya);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("परिवारको सदस्यहरुको विवरण");
        // Must exist before LoadSadasya runs below, because loading queries through it.
        adapter = new SadasyaAdapter(Pariwarka_Sadasyaharu.this);

        // Every query and insert on this screen uses this value, so members of other households
        // never appear here.
        ghardhuri_no = getIntent().getStringExtra("ghardhuri_no");

        name =  (EditText)findViewById(R.id.name_ans);
        dob =  (EditText)findViewById(R.id.dob_ans);
        bihe_garekosal =  (EditText)findViewById(R.id.bihegareko_sal_ans);
        contact =  (EditText)findViewById(R.id.contact_ans);

        gender = (Spinner) findViewById(R.id.gender_ans);
        saichik_yogyata = (Spinner) findViewById(R.id.saichik_yogyata_ans);
        relation = (Spinner) findViewById(R.id.relation_ans);
        studying_in = (Spinner) findViewById(R.id.studying_ans);


        LoadSadasya(ghardhuri_no);
        addDash(dob);

    }

    // Inserts a dash after the 4th and 7th character while typing forward
    public void addDash(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the text length from just before each edit, so afterTextChanged can tell
            // typing forward from deleting.
            int prevL = 0;
            @Override
            public void beforeTextChanged(CharSequence seq, int start, int count, int after) {
                prevL = editText.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                int len = editable.length();
                // Example: typing the fourth digit of "2075" takes the length from 3 to 4, so the
                // text becomes "2075-"; typing on to "2075-01" gives length 7 and "2075-01-". The
                // setText call re-enters this method with length 5 or 8, which matches neither
                // test, so it doesn't loop. Deleting back to length 4 fails prevL < len, so a dash
                // can be removed.
                if (prevL < len && (len == 4 || len == 7)) {
                    String data = editText.getText().toString();
                    editText.setText(data + "-");
                    // Places the cursor after the new dash so typing continues at the end.
                    editText.setSelection(len + 1);
                }
            }
        });

    }

    /**
     * Method for menu loading
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * Method to save values
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.save:

                // All values are read here as finals so the YES listener can still use them after
                // this method has returned.
                final String name_ans = name.getText().toString();
                final String gender_ans = gender.getSelectedItem().toString();
                final String saichik_yogyata_ans = saichik_yogyata.getSelectedItem().toString();
                final String dob_ans = dob.getText().toString();
                final String bihe_garekosal_ans = bihe_garekosal.getText().toString();
                final String relation_ans = relation.getSelectedItem().toString();
                final String contact_ans = contact.getText().toString();
                final String studying_in_ans = studying_in.getSelectedItem().toString();



                // Checks run in this order and stop at the first failure, so only one toast
                // appears per Save tap. Marriage year and contact are never checked, and an empty
                // string still satisfies the table's not null columns.
                if (name_ans.equals("")) {
                    Toast.makeText(Pariwarka_Sadasyaharu.this, "नाम हालनुहोस !", Toast.LENGTH_SHORT).show();

                } else if (gender_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(),"लिङ्ग छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();

                }
                else if (saichik_yogyata_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(),"शैक्षिक योग्यता छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();

                }

                else if (dob_ans.equals("")) {
                    Toast.makeText(Pariwarka_Sadasyaharu.this, "जन्म मिति हालनुहोस !", Toast.LENGTH_SHORT).show();

                }
                else if (relation_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(),"घरमुली संगको सम्बन्ध छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();

                }
                else if (studying_in_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(),"कति कक्षामा पढ्दै हुनुहुन्छ छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();

                }
                else {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Pariwarka_Sadasyaharu.this);
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                    alertDialog.setMessage("Do you want save data ?");
                    // Not cancelable, so the dialog closes only through YES or NO.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The insert opens and closes its own connection; LoadSadasya then
                            // re-queries so the new member appears with the next serial number,
                            // and Clear empties the text fields while the spinners keep their
                            // current selection.
                            adapter.insertDetails(ghardhuri_no,name_ans,gender_ans,saichik_yogyata_ans,dob_ans,bihe_garekosal_ans,relation_ans,contact_ans,studying_in_ans);
                            LoadSadasya(ghardhuri_no);
                            Clear();

                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                        }
                    });

                    alertDialog.show();

                }

                // Reports the Save event as handled even when validation failed and nothing was
                // stored.
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Reads every row of the household and numbers them 1, 2, 3 in cursor order as serial numbers.
     * The cursor is closed before adapter.Close() because it reads through that connection. Each
     * call sets a new AdapterSadasya and a new layout manager on the RecyclerView, so the list
     * always shows exactly the rows just read.
     */
    public void LoadSadasya(String ghardhuri_no){
        List<DataSadasya> data= new ArrayList<>();
        int i =1;

        cursor = adapter.queryRetrieve(ghardhuri_no);
        while (cursor.moveToNext())
        {
            DataSadasya member = new DataSadasya();
            member.Sn = Integer.toString(i);
            // Indexes follow the projection order in queryRetrieve: 1 name, 2 gender, 4 DOB, 6
            // relation. Reordering that array breaks these.
            member.Name = cursor.getString(1);
            member.Gender = cursor.getString(2);
            member.DOB = cursor.getString(4);
            member.Relation = cursor.getString(6);
            data.add(member);
            i++;
        }
        cursor.close();
        adapter.Close();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapterSadasya = new AdapterSadasya(this, data);
        recyclerView.setAdapter(adapterSadasya);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Resets only the four EditTexts.
     */
    public void Clear(){
        name.setText("");
        dob.setText("");
        bihe_garekosal.setText("");
        contact.setText("");

    }
}
