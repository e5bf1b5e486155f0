/*
 * Inserts, looks up and deletes rows of the AFNAI_GHAR2 table by the household number in
 * ghardhuri_no. Each operation first calls opnToWrite or opnToRead, which builds a new
 * AfnaiGhar2OpenHelper and stores its handle in the shared database field. insertDetails and
 * deleteEntry close that handle before returning, but queryRetrieve leaves it open because the
 * returned Cursor reads through it. A caller must therefore finish with that cursor and call Close
 * before another method replaces database.
 */
package com.crystal.survey.demoapp.Afnai_Ghar_Vayeko;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AfnaiGhar2Adapter {

    Context context;
    AfnaiGhar2OpenHelper openHelper;

    /**
     * Only keeps the context; no database is opened until an open method runs.
     */
    public AfnaiGhar2Adapter(Context context){
        this.context=context;
    }

    SQLiteDatabase database;

    /**
     * Each call builds a fresh helper and overwrites database with its handle.
     */
    public AfnaiGhar2Adapter opnToRead(){
        openHelper=new AfnaiGhar2OpenHelper(context,AfnaiGhar2OpenHelper.DATABASE_NAME,null,AfnaiGhar2OpenHelper.VERSION);
        database=openHelper.getReadableDatabase();
        return this;
    }

    public AfnaiGhar2Adapter opnToWrite(){
        openHelper=new AfnaiGhar2OpenHelper(context,AfnaiGhar2OpenHelper.DATABASE_NAME,null,AfnaiGhar2OpenHelper.VERSION);
        database=openHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes only the handle from the latest open call, and throws NullPointerException if no open
     * call has run, since database starts null.
     */
    public void Close(){
        database.close();
    }

    public void  insertDetails(String ghardhuri_no, String batiko_srot,String khanapakaune_endhan, String daurako_srot,String xutai_bhansha,
                               String chuloko_kisim, String chuloko_awastha, String mobile, String radio, String tv, String landline,
                               String computer, String refrigerator, String washing_machine, String solar_heater, String motorcycle,
                               String car, String van, String bus, String truck, String tripper, String jcb, String tracktor,
                               String taxi, String pickup, String erickshaw, String arickshaw, String srickshaw, String cycle)
    {
        opnToWrite();

        // Keys are the AFNAI_GHAR2 column names written as literals, with the spelling
        // REFRIGERETOR, and TRACTOR for the tracktor argument; a key that matches no column makes
        // the insert fail.
        ContentValues contentValues=new ContentValues();
        contentValues.put("ghardhuri_no",ghardhuri_no);
        contentValues.put("BATIKO_SROT",batiko_srot);
        contentValues.put("KHANAPAKAUNE_ENDHAN",khanapakaune_endhan);
        contentValues.put("DAURAKO_SROT",daurako_srot);
        contentValues.put("XUTAI_BHANSHA",xutai_bhansha);
        contentValues.put("CHULOKO_KISIM",chuloko_kisim);
        contentValues.put("CHULOKO_AWASTHA",chuloko_awastha);
        contentValues.put("MOBILE",mobile);
        contentValues.put("RADIO",radio);
        contentValues.put("TV",tv);
        contentValues.put("LANDLINE",landline);
        contentValues.put("COMPUTER",computer);
        contentValues.put("REFRIGERETOR",refrigerator);
        contentValues.put("WASHING_MACHINE",washing_machine);
        contentValues.put("SOLAR_HEATER",solar_heater);
        contentValues.put("MOTORCYCLE",motorcycle);
        contentValues.put("CAR",car);
        contentValues.put("VAN",van);
        contentValues.put("BUS",bus);
        contentValues.put("TRUCK",truck);
        contentValues.put("TRIPPER",tripper);
        contentValues.put("JCB",jcb);
        contentValues.put("TRACTOR",tracktor);
        contentValues.put("TAXI",taxi);
        contentValues.put("PICKUP",pickup);
        contentValues.put("ELECTRIC_RICKSHAW",erickshaw);
        contentValues.put("AUTO_RICKSHAW",arickshaw);
        contentValues.put("SIMPLE_RICKSHAW",srickshaw);
        contentValues.put("CYCLE",cycle);
        // Nothing checks for an existing row with this ghardhuri_no, so a second call adds a
        // second row; the row id or -1 that insert returns is not passed back.
        database.insert("AFNAI_GHAR2",null,contentValues);

        Close();
    }

    public Cursor queryRetrieve(String ghardhuri_no) {
        // Same names and order as the insert keys, so cursor column 0 is ghardhuri_no and column
        // 28 is CYCLE.
        String[] cols={"ghardhuri_no","BATIKO_SROT","KHANAPAKAUNE_ENDHAN","DAURAKO_SROT",
                "XUTAI_BHANSHA","CHULOKO_KISIM","CHULOKO_AWASTHA","MOBILE","RADIO",
                "TV","LANDLINE","COMPUTER","REFRIGERETOR","WASHING_MACHINE",
                "SOLAR_HEATER","MOTORCYCLE","CAR","VAN","BUS",
                "TRUCK","TRIPPER","JCB","TRACTOR","TAXI","PICKUP",
                "ELECTRIC_RICKSHAW","AUTO_RICKSHAW","SIMPLE_RICKSHAW","CYCLE"};
        opnToWrite();
        // The number is bound to the ? placeholder rather than joined into the SQL; the cursor
        // holds every matching row, or none for an unknown number.
        return database.query("AFNAI_GHAR2",cols, "ghardhuri_no"+"=?",new String[]{ghardhuri_no},null,null, null);
}

    public void deleteEntry(String ghardhuri_no)
    {
        // Delete runs on the handle from getReadableDatabase, which usually is writable, and it is
        // closed after the call.
        opnToRead();
        // Removes every row with this number, not just the first.
        database.delete("AFNAI_GHAR2","ghardhuri_no"+"=?",new String[]{ghardhuri_no});
        Close();
    }

}
