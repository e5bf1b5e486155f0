/*
 * Lists photos recorded as not yet uploaded and lets the user upload or delete each one. LoadImage
 * turns pending rows from ImageAdapter into DataPhoto items for the RecyclerView. A tap stores the
 * row's ghardhuri number and file name and, when online, runs Img_Upload after a confirmation
 * dialog. A long press deletes the row after confirmation. Img_Upload reads the file from storage
 * and posts it Base64-encoded. On a success reply the user presses OK, and then the row and the
 * file are removed and the list is reloaded.
 */
package com.crystal.survey.demoapp.Photo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.survey.demoapp.ConnectionDetector;
import com.crystal.survey.demoapp.R;
import com.crystal.survey.demoapp.RecyclerItemClickListener;
import com.crystal.survey.demoapp.WebRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Upload_Photo extends AppCompatActivity{
	
	RecyclerView recyclerView;
	AdapterPhoto adapterPhoto;
	Cursor cursor;
	ImageAdapter imageAdapter;
	/**
	 * Both are set by the latest tap or long press and read later by the dialog callbacks and
	 * Img_Upload, so those use whatever row was touched last.
	 */
	String image_url, ghardhuri_no;
	
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_photo);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Upload Photo");
		
		cd = new ConnectionDetector(this);
		imageAdapter = new ImageAdapter(this);
		
		// LoadImage has to run before the touch listener is added, because it is where
		// recyclerView gets assigned.
		LoadImage();
		
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
		    @Override public void onItemClick(View view, int position) {
		       // Values come from the text the row's views show, not from the adapter's list.
		       ghardhuri_no = ((TextView) view.findViewById(R.id.ghardhuri_number)).getText().toString();
		       image_url = ((TextView) view.findViewById(R.id.image_url)).getText().toString();
		       
		       isInternetPresent = cd.isConnectingToInternet();
		       if(isInternetPresent){

		    	   final AlertDialog.Builder alertDialog = new AlertDialog.Builder(Upload_Photo.this);
			       alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+getApplicationContext().getResources().getString(R.string.app_name)+" !</font>"));
			        alertDialog.setMessage("Do you want Upload Image ?");
			        alertDialog.setCancelable(false);
			        alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog,int which) {
			            	// A new task is made on each confirmation because an AsyncTask
			            	// instance can be executed only once.
			            	new Img_Upload().execute();
			            }
			        });
			        alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            	dialog.cancel();
			            }
			        });

			        alertDialog.show();
			        
		       }else{
		    	   Toast.makeText(getApplicationContext(), "Internet Connection Required !", Toast.LENGTH_SHORT).show();
		       }
		    }

		    @Override public void onLongItemClick(View view, int position) {
		    	image_url = ((TextView) view.findViewById(R.id.image_url)).getText().toString();
		    	
		    	final AlertDialog.Builder alertDialog = new AlertDialog.Builder(Upload_Photo.this);
		        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+getApplicationContext().getResources().getString(R.string.app_name)+" !</font>"));
		        alertDialog.setMessage("Do you want Delete Image ?");
		        alertDialog.setCancelable(false);
		        alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog,int which) {
	            	// Only the database row matching the file name is removed here; the image file
	            	// on storage is left in place.
	            	imageAdapter.deleteImage(image_url);
	            	// The reload rebuilds the adapter, so the deleted row drops out of the list.
	            	LoadImage();
	            }
	        });
	        alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	              dialog.cancel();
	            }
	        });

	        alertDialog.show();
		    	
		    }
		}));
			
	}
	
	/**
	 * PNG is lossless, so the quality value 100 has no effect, and the whole encoded image is held
	 * in memory as one array.
	 */
	public byte[] bitmapToByteArray(Bitmap image) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}
	
	/**
	 * Each call rebuilds the list from scratch with a new adapter over the current pending rows;
	 * an empty table gives an empty list.
	 */
	public void LoadImage(){
		List<DataPhoto> data = new ArrayList<DataPhoto>();

		cursor = imageAdapter.queryRetrieve();
		
		while(cursor.moveToNext()){
			DataPhoto photo=new DataPhoto();
			photo.Ghardhuri_No =cursor.getString(0);
			photo.Image_Url =cursor.getString(1);
			data.add(photo);
		}
		// The cursor is closed before the connection it reads from.
		cursor.close();
		imageAdapter.Close();
		
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		adapterPhoto = new AdapterPhoto(this, data);
		recyclerView.setAdapter(adapterPhoto);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

	}
	
	/**
	 * The parameter and progress types go unused. The result is the raw server reply, or an empty
	 * string when the image cannot be decoded.
	 */
	class Img_Upload extends AsyncTask<String, String, String> {
		
		/**
		 * The dialog is created when the task is constructed, which happens on the UI thread
		 * inside the YES handler.
		 */
		ProgressDialog pdLoading = new ProgressDialog(Upload_Photo.this);
		File imageFile;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pdLoading.setMessage("Uploading Image, Please Wait... !");
			pdLoading.setCancelable(false);
			pdLoading.show();
		}

		@Override
		protected String doInBackground(String... params) {

            WebRequest webreq = new WebRequest(getApplicationContext());
			HashMap<String, String> postParams = new HashMap<String, String>();
			
			// The path joins the /sdcard root, the app name string and the stored file name; for
			// example, an app name "Survey" and file "a.png" give /sdcard/Survey/a.png.
			imageFile = new File("/sdcard/"+getResources().getString(R.string.app_name)+"/"+image_url);
			Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
			// A file that is gone or unreadable is reported as a failed upload.
			if (bmp == null) {
				return "";
			}
			// NO_PADDING drops trailing '=' characters, so 4 bytes encode to 6 characters instead
			// of 8. Without NO_WRAP, Android's encoder still inserts a newline every 76
			// characters.
			String img = Base64.encodeToString(bitmapToByteArray(bmp), Base64.NO_PADDING);
			
			postParams.put("ghardhuri_no", ghardhuri_no);
			postParams.put("image", img);
		    
			String url = getResources().getString(R.string.url) + "api/image";

			// The ghardhuri number and the encoded image are sent as POST parameters to the
			// api/image path under the configured base url.
			String result = webreq.makeWebServiceCall(url, WebRequest.POST, postParams);
			
			Log.d("Response: ", "> " + result);

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			
			pdLoading.dismiss();
			JSONObject jObj;
			try{
				// An empty or non-JSON reply, or one without a success key, throws JSONException
				// and ends in the failure toast.
				jObj = new JSONObject(result);
				String status = jObj.getString("success");
				
				// Only a success value whose text is exactly "1" counts as uploaded.
				if (status.equals("1")) {

					AlertDialog.Builder alert = new AlertDialog.Builder(Upload_Photo.this);
					alert.setMessage("Image Successfully Uploaded !");
					alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// Cleanup waits until the user presses OK. The row is deleted first,
							// then the file, then the list is reloaded so the uploaded photo
							// leaves it.
							imageAdapter.deleteImage(image_url);
							imageFile.delete();
							LoadImage();
						}
					});
					alert.setCancelable(false);
					alert.show();

				} else {
					Toast.makeText(getApplicationContext(), "Failed to Upload Data !", Toast.LENGTH_LONG).show();
				}
				
			} catch (JSONException e) {
				Toast.makeText(getApplicationContext(), "Failed to Upload Data !", Toast.LENGTH_LONG).show();
			}
		}

	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    
	    switch (item.getItemId()) {
	    // The action bar's up arrow behaves the same as the back button.
	    case android.R.id.home:
	        onBackPressed();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}

}
