package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crystal.survey.demoapp.DataCollection;
import com.crystal.survey.demoapp.R;
import com.crystal.survey.demoapp.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the institutions saved on the phone; a tapped one opens its sections for upload, and the
 * menu starts a new one.
 */
public class MainActivity_Sanstha extends AppCompatActivity {

    SansthaAdapter sansthaAdapter;
    /**
     * Kept open as a field because the click handler reads rows from it by position.
     */
    Cursor cursor;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_sanstha);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("संस्थाहरू");

        sansthaAdapter = new SansthaAdapter(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's _id keys the institution and its staff; its number keys the photos.
                cursor.moveToPosition(position);
                Intent i = new Intent(getApplicationContext(), Upload_Data_Sanstha.class);
                i.putExtra("sanstha_id", cursor.getString(0));
                i.putExtra("sanstha_no", cursor.getString(4));
                startActivity(i);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    /**
     * Reloads the list each time the screen shows, so saved or uploaded institutions appear or go.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<DataCollection> data = new ArrayList<>();
        // Replaced on each resume, so taps always read the cursor that built the shown list.
        cursor = sansthaAdapter.queryAll();
        while (cursor.moveToNext()) {
            DataCollection row = new DataCollection();
            row.Sanstha_Name = cursor.getString(1);
            row.Ward_No = cursor.getString(2);
            row.Sanstha_No = cursor.getString(4);
            // The list query has no darta number, so it is read from the institution's full row.
            Cursor details = sansthaAdapter.querySansthaNo(cursor.getString(0));
            // Every listed _id needs a full row here. If there is none, moveToFirst() is false and
            // getString(10) throws.
            details.moveToFirst();
            row.Darta_No = details.getString(10);
            details.close();
            data.add(row);
        }
        recyclerView.setAdapter(new AdapterSansthaCollection(this, data));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sanstha, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.new_sanstha:
                startActivity(new Intent(getApplicationContext(), DataCollectionList_Sanstha.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
