/*
 * Stores and fetches survey records of 27 text fields in one SQLite table through VadaOpenHelper.
 * Each operation opens its own connection first. insertDetails writes one row and closes, and
 * deleteEntry removes rows by ghardhuri number and closes. queryRetrieve returns a Cursor over the
 * matching rows and leaves the connection open. Column names come from VadaOpenHelper's static
 * constants, so each argument lands in the column it is put into, whatever its position in the
 * call.
 */
package com.crystal.survey.demoapp.Ghar_Vadama_Baseko;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class VadaAdapter {
    Context context;
    /**
     * openHelper_ob and database_ob are replaced on every open call, so Close() acts only on
     * whichever database was opened last.
     */
    VadaOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;


    //constructor
    public VadaAdapter(Context c)
    {
        this.context=c;
    }








    //for open property for reading
    public VadaAdapter opnToRead()
    {
        // A new helper is built on every call, and the schema is created on first use through
        // VadaOpenHelper.onCreate; returning this lets calls be chained.
        openHelper_ob=new VadaOpenHelper(context,VadaOpenHelper.DATABASE_NAME,null,VadaOpenHelper.VERSION);
        database_ob=openHelper_ob.getReadableDatabase();
        return this;
    }

    //for writting i>e can insert data or write and read
    public VadaAdapter opnToWrite()
    {
        openHelper_ob=new VadaOpenHelper(context,VadaOpenHelper.DATABASE_NAME,null,VadaOpenHelper.VERSION);
        database_ob=openHelper_ob.getWritableDatabase();
        return this;
    }

    //for closing the database
    public  void Close()
    {
        // database_ob stays null until one of the open methods has run, so Close() must follow an
        // open call.
        database_ob.close();
    }


    //working with database
//    to insert the vada information
    public void insertDetails(String ghardhuri_no,String vadama_linuko_udesya,
                              String mukhya_name,String mukhya_contact,String mukhya_district,
                              String mukhya_municipality,String mukhya_ward_no,String mukhya_citizenship,
                              String mukhya_citizenship_no,String jari_district,String vadama_leko_sampati,
                              String total_kotha,String total_byakti,String total_female,String total_male,
                              String monthly_vada,String baseko_total_year,String karyalayako_name,
                              String karyalayako_contact,String byawasayako_name,String byawasayako_kisim,
                              String byawasayako_sthan,String darta_gareko,String rajaswa_tireko,
                              String rajaswa_rakam,String byawasayako_chetra,String byawasayako_contact)
    {
        // Opening here means callers need no open call of their own before inserting; the
        // connection is closed again at the end of the method.
        opnToWrite();

        ContentValues contentValues = new ContentValues();

        // Every column is text not null, so a null argument makes the insert fail, which insert
        // reports by returning -1 rather than by throwing. The _id column is not set here and is
        // assigned by autoincrement.
        contentValues.put(openHelper_ob.GHARDHURI_NO,ghardhuri_no);
        contentValues.put(openHelper_ob.VADAMA_LINUKO_UDESYA,vadama_linuko_udesya);
        contentValues.put(openHelper_ob.MUKHYA_NAME,mukhya_name);
        contentValues.put(openHelper_ob.MUKHYA_CONTACT,mukhya_contact);
        contentValues.put(openHelper_ob.MUKHYA_DISTRICT,mukhya_district);
        contentValues.put(openHelper_ob.MUKHYA_MUNICIPALITY,mukhya_municipality);
        contentValues.put(openHelper_ob.MUKHYA_WARD_NO,mukhya_ward_no);
        contentValues.put(openHelper_ob.MUKHYA_CITIZENSHIP,mukhya_citizenship);
        contentValues.put(openHelper_ob.MUKHYA_CITIZENSHIP_NO,mukhya_citizenship_no);
        contentValues.put(openHelper_ob.JARI_DISTRICT,jari_district);
        contentValues.put(openHelper_ob.VADAMA_LEKO_SAMPATI,vadama_leko_sampati);
        contentValues.put(openHelper_ob.TOTAL_KOTHA,total_kotha);
        contentValues.put(openHelper_ob.TOTAL_BYAKTI,total_byakti);
        contentValues.put(openHelper_ob.TOTAL_FEMALE,total_female);
        contentValues.put(openHelper_ob.TOTAL_MALE,total_male);
        contentValues.put(openHelper_ob.MONTHLY_VADA,monthly_vada);
        contentValues.put(openHelper_ob.VADAMA_BASEKO_TOTAL_YEAR,baseko_total_year);
        contentValues.put(openHelper_ob.KARYALAYAKO_NAME,karyalayako_name);
        contentValues.put(openHelper_ob.KARYALAYAKO_CONTACT,karyalayako_contact);
        contentValues.put(openHelper_ob.BYAWASAYAKO_NAME,byawasayako_name);
        contentValues.put(openHelper_ob.BYAWASAYAKO_KISIM,byawasayako_kisim);
        contentValues.put(openHelper_ob.BYASWASAYAKO_STAN,byawasayako_sthan);
        contentValues.put(openHelper_ob.BYAWASAYA_DARTA_GAREKO,darta_gareko);
        contentValues.put(openHelper_ob.RAJASWA_TIREKO,rajaswa_tireko);
        contentValues.put(openHelper_ob.RAJASWA_TIREKO_RAKAM,rajaswa_rakam);
        contentValues.put(openHelper_ob.BYAWASAYAKO_CHETRA,byawasayako_chetra);
        contentValues.put(openHelper_ob.BYAWASAYAKO_CONTACT,byawasayako_contact);

        database_ob.insert(openHelper_ob.TABLE_NAME,null,contentValues);

//        closing the database
        Close();

    }



//    to get the details from the database inserted to the sqlite
    public Cursor queryRetrieve(String ghardhuri_no)
    {
        // The constants are static, so reading them through openHelper_ob works even before any
        // open call has set the field. The order here fixes the cursor indexes: 0 is GHARDHURI_NO
        // and 26 is BYAWASAYAKO_CONTACT, and _id is not selected.
        String[] table_cols={openHelper_ob.GHARDHURI_NO,openHelper_ob.VADAMA_LINUKO_UDESYA,
        openHelper_ob.MUKHYA_NAME,openHelper_ob.MUKHYA_CONTACT,openHelper_ob.MUKHYA_DISTRICT,openHelper_ob.MUKHYA_MUNICIPALITY,
        openHelper_ob.MUKHYA_WARD_NO,openHelper_ob.MUKHYA_CITIZENSHIP,openHelper_ob.MUKHYA_CITIZENSHIP_NO,openHelper_ob.JARI_DISTRICT,
        openHelper_ob.VADAMA_LEKO_SAMPATI,openHelper_ob.TOTAL_KOTHA,openHelper_ob.TOTAL_BYAKTI,openHelper_ob.TOTAL_FEMALE,
        openHelper_ob.TOTAL_MALE,openHelper_ob.MONTHLY_VADA,openHelper_ob.VADAMA_BASEKO_TOTAL_YEAR,openHelper_ob.KARYALAYAKO_NAME,
        openHelper_ob.KARYALAYAKO_CONTACT,openHelper_ob.BYAWASAYAKO_NAME,openHelper_ob.BYAWASAYAKO_KISIM,
        openHelper_ob.BYASWASAYAKO_STAN,openHelper_ob.BYAWASAYA_DARTA_GAREKO,openHelper_ob.RAJASWA_TIREKO,
        openHelper_ob.RAJASWA_TIREKO_RAKAM,openHelper_ob.BYAWASAYAKO_CHETRA,openHelper_ob.BYAWASAYAKO_CONTACT
        };

        // The connection is left open because the returned Cursor reads through it, so the cursor
        // stays readable until Close() is called.
        opnToWrite();

        // GHARDHURI_NO has no unique constraint, so the cursor can hold several rows, or none when
        // nothing matches. The number is bound as a parameter, not spliced into the SQL.
        return database_ob.query(openHelper_ob.TABLE_NAME,table_cols,openHelper_ob.GHARDHURI_NO+"=?",new String[]{ghardhuri_no},null,null,null);
    }


//    to delete the data from the sqlite
    public void deleteEntry(String ghardhuri_no)
    {
        // Deleting works on the connection opened here because getReadableDatabase normally
        // returns a writable database. The connection is closed afterwards.
        opnToRead();




        // Every row with that ghardhuri number is removed. A number with no rows deletes nothing
        // and raises no error.
        database_ob.delete(openHelper_ob.TABLE_NAME,openHelper_ob.GHARDHURI_NO+"=?",new String[]{ghardhuri_no});
        Close();
    }




}
