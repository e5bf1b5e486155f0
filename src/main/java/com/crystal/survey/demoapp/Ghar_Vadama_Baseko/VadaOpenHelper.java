/*
 * Defines the SQLite schema for the survey table and creates or resets it. Column names are public
 * static constants, which VadaAdapter uses for inserts, queries and deletes, and SCRIPT joins them
 * into one create statement. onCreate runs that statement when the database file is first opened.
 * onUpgrade drops the table and rebuilds it, losing every stored row.
 */
package com.crystal.survey.demoapp.Ghar_Vadama_Baseko;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VadaOpenHelper extends SQLiteOpenHelper {

//    names of the table of vada
    public static final String DATABASE_NAME="VADA_INFORMATION";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, and that drops
     * all existing rows.
     */
    public static final int VERSION=1;
    public static final String TABLE_NAME="VADA";



//    table coloumns
    public static  final String KEY_ID="_id";  //1
    /**
     * _id is filled in by SQLite itself. VadaAdapter matches and deletes rows by this column
     * instead, which is not unique.
     */
    public static final String GHARDHURI_NO="ghardhuri_no";   //2
    public static final String VADAMA_LINUKO_UDESYA="VADAMA_LINUKO_UDESYA"; //3



    public static final String MUKHYA_NAME="MUKHYA_NAME"; //4
    public static final String MUKHYA_CONTACT="MUKHYA_CONTACT";  //5
    public static final String MUKHYA_DISTRICT="MUKHYA_DISTRICT";  //6
    public static final String MUKHYA_MUNICIPALITY="MUKHYA_MUNICIPALITY";  //7
    public static final String MUKHYA_WARD_NO="MUKHYA_WARD_NO";  //8
    public static final String MUKHYA_CITIZENSHIP="MUKHYA_CITIZENSHIP";  //9
    public static final String MUKHYA_CITIZENSHIP_NO="MUKHYA_CITIZENSHIP_NO";  //10
    public static final String JARI_DISTRICT="JARI_DISTRICT";  //11

    public static final String VADAMA_LEKO_SAMPATI="VADAMA_LEKO_SAMPATI";  //12
    public static final String TOTAL_KOTHA="TOTAL_KOTHA";  //13
    public static final String TOTAL_BYAKTI="TOTAL_BYAKTI";   //14


//    jenderwise ko population number

    public static final String TOTAL_FEMALE="TOTAL_FEMALE";   //15
    public static final String TOTAL_MALE="TOTAL_MALE";  //16


//    monthly vada and vadama baseko total years kati bagyo bhanera
    public static final String MONTHLY_VADA="MONTHLY_VADA";  //17
    public static final String VADAMA_BASEKO_TOTAL_YEAR="VADAMA_BASEKO_TOTAL_YEAR";  //18


//    karyalaya ko information
    public static final String KARYALAYAKO_NAME="KARYALAYAKO_NAME";  //19
    public static final String KARYALAYAKO_CONTACT="KARYALAYAKO_CONTACT";  //20


//    byawasaya ko information
    public static final String BYAWASAYAKO_NAME="BYAWASAYAKO_NAME"; //21
    public static final String BYAWASAYAKO_KISIM="BYAWASAYAKO_KISIM"; //22
    /**
     * The constant's name and its string value differ. The table column is named by the value, so
     * code must go through the constant rather than retyping the name.
     */
    public static final String BYASWASAYAKO_STAN="BYSWASAYAKO_STAN";   //23
    public static final String BYAWASAYA_DARTA_GAREKO="BYAWASAYA_DARTA_GAREKO"; //24
    public static final String RAJASWA_TIREKO="RAJASWA_TIREKO";   //25
    public static final String RAJASWA_TIREKO_RAKAM="RAJASWA_TIREKO_RAKAM";  //26 kati rajaswa dinu parne


//    byawasayaka information of business
    public static final String BYAWASAYAKO_CHETRA="BYAWASAYAKO_CHETRA"; //27
    public static final String BYAWASAYAKO_CONTACT="BYAWASAYAKO_CONTACT"; //28

 /**
  * Builds _id as an autoincrement integer key plus 27 text not null columns, 28 in all, matching
  * the numbering beside the constants. Counts such as the totals are stored as text too. Adding a
  * column here also needs a higher VERSION, because onCreate does not run again on an existing
  * database.
  */
 public static final String SCRIPT="create table "+TABLE_NAME+ " (" +KEY_ID+
         " integer primary key autoincrement, "+VadaOpenHelper.GHARDHURI_NO+" text not null, "
 +VadaOpenHelper.VADAMA_LINUKO_UDESYA+" text not null, "+VadaOpenHelper.MUKHYA_NAME+" text not null, "
 +VadaOpenHelper.MUKHYA_CONTACT+" text not null, "+VadaOpenHelper.MUKHYA_DISTRICT+" text not null, "
 +VadaOpenHelper.MUKHYA_MUNICIPALITY+" text not null, "+VadaOpenHelper.MUKHYA_WARD_NO+" text not null, "
 +VadaOpenHelper.MUKHYA_CITIZENSHIP+" text not null, "+VadaOpenHelper.MUKHYA_CITIZENSHIP_NO+" text not null, "
 +VadaOpenHelper.JARI_DISTRICT+" text not null, "+VadaOpenHelper.VADAMA_LEKO_SAMPATI+" text not null, "
 +VadaOpenHelper.TOTAL_KOTHA+" text not null, "+VadaOpenHelper.TOTAL_BYAKTI+" text not null, "
 +VadaOpenHelper.TOTAL_FEMALE+" text not null, "+VadaOpenHelper.TOTAL_MALE+" text not null, "
 +VadaOpenHelper.MONTHLY_VADA+" text not null, "+VadaOpenHelper.VADAMA_BASEKO_TOTAL_YEAR+" text not null, "
 +VadaOpenHelper.KARYALAYAKO_NAME+" text not null, "+VadaOpenHelper.KARYALAYAKO_CONTACT+" text not null, "
 +VadaOpenHelper.BYAWASAYAKO_NAME+" text not null, "+VadaOpenHelper.BYAWASAYAKO_KISIM+" text not null, "
 +VadaOpenHelper.BYASWASAYAKO_STAN+" text not null, "+VadaOpenHelper.BYAWASAYA_DARTA_GAREKO+" text not null, "
 +VadaOpenHelper.RAJASWA_TIREKO+" text not null, "+VadaOpenHelper.RAJASWA_TIREKO_RAKAM+" text not null, "
 +VadaOpenHelper.BYAWASAYAKO_CHETRA+" text not null, "+VadaOpenHelper.BYAWASAYAKO_CONTACT+" text not null);";

    //constructor
    public VadaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // VadaAdapter always passes DATABASE_NAME and VERSION here, with a null factory so the
        // default cursor is used.
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet.
        sqLiteDatabase.execSQL(SCRIPT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Rebuilding through onCreate keeps the new table identical to SCRIPT; the old rows are
        // not copied across.
        sqLiteDatabase.execSQL("drop table "+ TABLE_NAME);
        onCreate(sqLiteDatabase);

    }
}
