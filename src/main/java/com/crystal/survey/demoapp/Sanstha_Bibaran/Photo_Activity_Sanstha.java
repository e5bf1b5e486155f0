package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.database.Cursor;

import com.crystal.survey.demoapp.Photo.Photo_Activity;

/**
 * Section 3 of an institution: the photo screen of the households, with the photos keyed by the
 * "sanstha_no" extra in the institution's IMAGE table.
 */
public class Photo_Activity_Sanstha extends Photo_Activity {

    @Override
    protected String numberExtra() {
        // Read by Photo_Activity.onCreate. The value also starts each photo's file name.
        return "sanstha_no";
    }

    @Override
    protected long insertImage(String location) {
        // Written to the institution's IMAGE table instead of the household one, with isuploaded
        // "0".
        return new ImageAdapter_Sanstha(this).insertDetails(number, location, "0");
    }

    @Override
    protected Cursor queryImages() {
        return new ImageAdapter_Sanstha(this).querySanstha(number);
    }
}
