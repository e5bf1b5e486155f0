/*
 * Wraps the IMAGE table of the IMAGE_DB database, whose rows pair a ghardhuri number with an image
 * location and an isuploaded flag. Each call opens a new helper and connection. Insert and delete
 * close the connection themselves. The two query methods leave it open because the returned Cursor
 * reads through it, so the caller must close the cursor and then call Close, as LoadImage does.
 */
package com.crystal.survey.demoapp.Photo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ImageAdapter {
	
	ImageOpenHelper openHelper;
	Context context;
	SQLiteDatabase database;
	
	public ImageAdapter(Context c){
		context=c;
	}

	public ImageAdapter opnToRead(){
		openHelper = new ImageOpenHelper(context, "IMAGE_DB", null, 1);
		database = openHelper.getReadableDatabase();
		return this;
	}
	
	public ImageAdapter opnToWrite(){
		openHelper = new ImageOpenHelper(context, "IMAGE_DB", null ,1);
		database = openHelper.getWritableDatabase();
		return this;
	}
	
	/**
	 * Closes only the connection from the latest open call, since each open replaces the database
	 * field.
	 */
	public void Close(){
		database.close();
	}
	
	public long insertDetails(String ghardhuri_no,String location,String isuploaded){
		
		ContentValues contentValues=new ContentValues();
		contentValues.put("ghardhuri_no",ghardhuri_no);
		contentValues.put("location",location);
		contentValues.put("isuploaded",isuploaded);
		
		opnToWrite();
		// insert gives the new row id, or -1 when the insert fails, and that value is returned
		// unchanged.
		long val=database.insert("IMAGE",null,contentValues);
		Close();
		return val;
	}
	
	public Cursor queryGhardhuri(String ghardhuri){
		opnToWrite();
		String[] columns=new String[]{"ghardhuri_no","location"};
		return database.query("IMAGE",columns,"ghardhuri_no"+"=?",new String[]{ghardhuri},null,null,null);
	}
	
	public Cursor queryRetrieve(){
		opnToWrite();
		String[] columns=new String[]{"ghardhuri_no","location"};
		// Only rows whose isuploaded column holds "0" are listed. The columns come back as
		// ghardhuri_no then location, which LoadImage reads by index 0 and 1.
		return database.query("IMAGE",columns,"isuploaded"+"=?",new String[]{"0"},null,null,null);
	}
	
	public void deleteImage(String image){
		opnToRead();
		// Removes every row whose location matches, so duplicate entries for one file go together.
		database.delete("IMAGE", "location"+"=?",new String[]{image});
		Close();
	}
	
	public void deleteEntry(String ghardhuri_no){
		opnToRead();
		database.delete("IMAGE", "ghardhuri_no"+"=?",new String[]{ghardhuri_no});
		Close();
	}
}
