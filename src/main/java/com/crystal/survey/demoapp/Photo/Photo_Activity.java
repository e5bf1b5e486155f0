/*
 * Reads the number from the intent extra named by numberExtra, starts the camera with request code
 * 1, and on a successful result writes the bitmap to a file, adds a row through insertImage and
 * refreshes the text list through queryImages. Those three methods are the hooks a subclass
 * overrides to key its photos another way. onCreate sets number before anything reads it, so the
 * hooks see the value from the intent.
 */
package com.crystal.survey.demoapp.Photo;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.survey.demoapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Section 9: takes photos of one household through the camera app. Each photo is written as a PNG
 * under "/sdcard/" + app_name, where Upload_Photo reads it, and stored as a row with isuploaded
 * "0".
 */
public class Photo_Activity extends AppCompatActivity {

    TextView saved_photos;
    protected String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("फोटो");

        // numberExtra is called here so a subclass can read a different extra without overriding
        // onCreate.
        number = getIntent().getStringExtra(numberExtra());
        saved_photos = (TextView) findViewById(R.id.saved_photos);
        findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            }
        });
        // Lists photos saved earlier as soon as the screen opens.
        ShowPhotos();
    }

    /** The intent extra that names whose photos these are. */
    protected String numberExtra() {
        return "ghardhuri_no";
    }

    protected long insertImage(String location) {
        return new ImageAdapter(this).insertDetails(number, location, "0");
    }

    protected Cursor queryImages() {
        return new ImageAdapter(this).queryGhardhuri(number);
    }

    /**
     * The camera app returns its picture as the "data" extra; it is kept as a PNG file and a row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // With no output location in the capture intent, the camera app returns only a small
            // thumbnail bitmap under "data".
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // The file name joins the number and the current milliseconds, for example number 12
            // gives "12_1234.png", so two photos of one household get different names.
            String location = number + "_" + System.currentTimeMillis() + ".png";
            File folder = new File("/sdcard/" + getResources().getString(R.string.app_name));
            // The result of mkdirs is not checked; if the folder cannot be made, the
            // FileOutputStream below throws and the toast shows.
            folder.mkdirs();
            try {
                FileOutputStream out = new FileOutputStream(new File(folder, location));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The row is added only after the file is written, so an IOException leaves no row
                // pointing at a missing file.
                insertImage(location);
                ShowPhotos();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Failed to Save Photo !", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void ShowPhotos() {
        String text = "फोटोहरू :";
        Cursor cursor = queryImages();
        while (cursor.moveToNext()) {
            // Adds column 1 of each returned row on its own line under the heading.
            text = text + "\n" + cursor.getString(1);
        }
        cursor.close();
        saved_photos.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
