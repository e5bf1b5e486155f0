/*
 * Holds one pending photo's ghardhuri number and stored image file name.
 */
package com.crystal.survey.demoapp.Photo;

public class DataPhoto {
	
	public String Ghardhuri_No, Image_Url;
	
	public DataPhoto() {}
	
}
