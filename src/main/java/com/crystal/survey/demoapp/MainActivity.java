/*
 * Builds the household list on every resume by reading SamanyaAdapter.queryAll into a list of maps
 * and binding it to the ListView through a SimpleAdapter. A tap reads ghardhuri_no from that same
 * list by position and opens Upload_Data for it. The data field is shared by onResume, which
 * replaces it, and the click listener, which reads it, so the positions match only because both
 * use the latest load. A new household is started with request code 1, and onActivityResult checks
 * for that code.
 */
package com.crystal.survey.demoapp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.crystal.survey.demoapp.Photo.Upload_Photo;
import com.crystal.survey.demoapp.Samanya_Bibaran.SamanyaAdapter;
import com.crystal.survey.demoapp.Samanya_Bibaran.Samanya_Bibaran;
import com.crystal.survey.demoapp.Sanstha_Bibaran.MainActivity_Sanstha;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Start screen: lists the households saved on the phone, opens a tapped one's section list, and
 * reaches a new household, the photo upload and the institutions through its menu.
 */
public class MainActivity extends AppCompatActivity {

    SamanyaAdapter samanyaAdapter;
    ListView listView;
    /**
     * Replaced on each onResume; the click listener reads the row at the tapped position from it.
     */
    List<HashMap<String, String>> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle("घरधुरीहरू");

        samanyaAdapter = new SamanyaAdapter(this);
        listView = (ListView) findViewById(R.id.household_list);
        // The list shows the empty view whenever the query returns no rows.
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openSections(data.get(position).get("ghardhuri_no"));
            }
        });
    }

    /**
     * Reloads the list each time the screen shows, so households saved or uploaded meanwhile
     * appear or go.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new list is built rather than cleared, so the adapter bound earlier is dropped along
        // with its old rows.
        data = new ArrayList<>();
        Cursor cursor = samanyaAdapter.queryAll();
        // Columns are read by index: 0 is the house number, 1 the name, 2 the ward and 3 the entry
        // date, so queryAll must return them in that order.
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            // Labels are kept under separate keys so "ghardhuri_no" holds the bare number, which
            // the tap handler passes on unchanged.
            row.put("ghardhuri", "घरधुरी नं : ");
            row.put("ghardhuri_no", cursor.getString(0));
            row.put("name", "घरधनीको नाम : " + cursor.getString(1));
            row.put("ward", "वार्ड नं : " + cursor.getString(2));
            row.put("entry", "मिति : ");
            row.put("entry_date", cursor.getString(3));
            data.add(row);
        }
        cursor.close();
        // The key array and the view id array pair up by position, so for example "name" fills
        // R.id.ghardhani_name; both must keep the same length and order.
        listView.setAdapter(new SimpleAdapter(this, data, R.layout.container_display,
                new String[]{"ghardhuri", "ghardhuri_no", "name", "ward", "entry", "entry_date"},
                new int[]{R.id.ghardhuri, R.id.ghardhuri_number, R.id.ghardhani_name, R.id.ward_no, R.id.darta, R.id.darta_no}));
    }

    void openSections(String ghardhuri_no) {
        Intent i = new Intent(getApplicationContext(), Upload_Data.class);
        i.putExtra("ghardhuri_no", ghardhuri_no);
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.new_household:
                // Request code 1 is what onActivityResult tests for before opening the sections.
                startActivityForResult(new Intent(getApplicationContext(), Samanya_Bibaran.class), 1);
                return true;
            case R.id.upload_photo:
                startActivity(new Intent(getApplicationContext(), Upload_Photo.class));
                return true;
            case R.id.sanstha:
                startActivity(new Intent(getApplicationContext(), MainActivity_Sanstha.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A saved section 1 opens the new household's section list straight away.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The conditions are checked left to right, so the intent is read only after the request
        // code and RESULT_OK match, and "1".equals stays false if the extra is missing.
        if (requestCode == 1 && resultCode == RESULT_OK && "1".equals(data.getStringExtra("section"))) {
            openSections(data.getStringExtra("ghardhuri_no"));
        }
    }
}
