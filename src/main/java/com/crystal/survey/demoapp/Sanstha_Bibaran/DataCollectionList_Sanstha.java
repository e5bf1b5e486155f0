/*
 * Shows three section entries for an organisation survey and unlocks them in order. Only section1
 * starts enabled and opens Samanya_Bibaran_Sanstha. When that screen returns RESULT_OK with
 * section "1", the activity stores the returned sanstha_id and sanstha_no, ticks and disables
 * section1, and enables the other two. Section2 and section3 pass those stored values on to their
 * screens. onResume runs on every return and queries the employee and image stores by those
 * values, ticking each section that already has rows.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.crystal.survey.demoapp.Pariwaska_SadasyaHaru.SadasyaAdapter;
import com.crystal.survey.demoapp.R;

public class DataCollectionList_Sanstha extends AppCompatActivity {

    TextView section1,section2,section3;
    Drawable tick;
    Cursor cursor_karmachari;
    Cursor sadasyaCursor;
    Cursor imageCursor;
    /**
     * Empty until section one reports back, so onResume queries with empty strings before then.
     */
    String sanstha_id="";
    String sanstha_no="";
    KarmachariAdapter karmachariAdapter;
    SadasyaAdapter sadasyaAdapter;
    ImageAdapter_Sanstha imageAdapter_sanstha;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.data_collection_list_sanstha);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सेक्सनहरू");



        sadasyaAdapter = new SadasyaAdapter(this);
        karmachariAdapter = new KarmachariAdapter(this);
        imageAdapter_sanstha = new ImageAdapter_Sanstha(this);
        section1 = (TextView) findViewById(R.id.section1);
        section2 = (TextView) findViewById(R.id.section2);
        section3 = (TextView) findViewById(R.id.section3);
        section2.setEnabled(false);
        section3.setEnabled(false);
        // One Drawable instance is reused as the right-hand tick on each completed section.
        tick=getApplicationContext().getResources().getDrawable(R.drawable.tick);

        section1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Samanya_Bibaran_Sanstha.class);
                // All three sections use request code 1, so onActivityResult tells them apart by
                // the "section" extra, not by the code.
                startActivityForResult(i, 1);
            }
        });
        section2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Karmachari_Bibaran.class);
                i.putExtra("sanstha_id", sanstha_id);
                startActivityForResult(i, 1);
            }
        });

        section3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Photo_Activity_Sanstha.class);
                i.putExtra("sanstha_no",sanstha_no);
                startActivityForResult(i,1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {

           // Only section "1" changes state here. Results from sections 2 and 3 are left to
           // onResume, which ticks them from the database instead.
           String section = data.getStringExtra("section");
           if (section.equals("1")) {
               sanstha_id=data.getStringExtra("sanstha_id");
               sanstha_no=data.getStringExtra("sanstha_no");
               section1.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
               section1.setEnabled(false);
               section2.setEnabled(true);
               section3.setEnabled(true);
           }


        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The action-bar Up arrow behaves like the back button.
                onBackPressed();
                return(true);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Runs after every return from a section, re-checking the database so ticks reflect saved
     * rows; each cursor is closed once counted.
     */
    @Override
    public void onResume()
    { super.onResume();

            cursor_karmachari = karmachariAdapter.queryRetrieve(sanstha_id);

            // Section2 is only ticked here, not disabled, so more employees can still be added.
            // Section3, by contrast, is both ticked and disabled once any image row exists for
            // sanstha_no.
            if ((cursor_karmachari != null ) && (cursor_karmachari.getCount() > 0))
            {
                section2.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            }
            cursor_karmachari.close();
             imageCursor = imageAdapter_sanstha.querySanstha(sanstha_no);

        if ((imageCursor != null ) && (imageCursor.getCount() > 0))
        {
            section3.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            section3.setEnabled(false);
        }
        imageCursor.close();

    }

}
