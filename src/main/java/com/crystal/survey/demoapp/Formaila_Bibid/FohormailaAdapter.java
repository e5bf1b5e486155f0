/*
 * Stores one household's survey answers as a single row of text fields in a local SQLite table. It
 * can read those rows back, or delete them, by their ghardhuri_no value. Each public operation
 * opens a fresh FormailaOpenHelper and database handle into the shared fields, so an open step
 * must run before database is used. insertDetails and deleteEntry close the handle themselves,
 * while queryRetrieve leaves it open because the returned cursor still reads from it.
 */
package com.crystal.survey.demoapp.Formaila_Bibid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class FohormailaAdapter {


    Context context;
    /**
     * Every call to opnToRead or opnToWrite replaces openHelper and database, so these fields hold
     * only the most recent handle, and Close acts on that one.
     */
    FormailaOpenHelper openHelper;
    SQLiteDatabase database;

    public FohormailaAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns this so a caller can chain a call straight after opening.
     */
    public FohormailaAdapter opnToRead() {
        openHelper = new FormailaOpenHelper(context, FormailaOpenHelper.DATABASE_NAME, null, FormailaOpenHelper.VERSION);
        database = openHelper.getReadableDatabase();
        return this;
    }

    public FohormailaAdapter opnToWrite() {
        openHelper = new FormailaOpenHelper(context, FormailaOpenHelper.DATABASE_NAME, null, FormailaOpenHelper.VERSION);
        database = openHelper.getWritableDatabase();
        return this;
    }

    /**
     * Needs opnToRead or opnToWrite to have run first, because database is only assigned there.
     */
    public void Close() {
        database.close();
    }

    public void insertDetails(String ghardhuri_no, String gender, String dob, String saichik, String bihe_umer, String khop, String balance_diet, String kuposan, String dirgharog, String balbihe, String kamdar, String janmadarta,
                              String prakop, String mrityu, String ghaite, String cheti, String fohor, String fohormaila_bewastapan, String khana, String kagaj, String sisa, String kapada, String dhatu, String plastic, String kath, String pashu,
                              String anya, String suchana_dine, String no_ghardhani, String latlon, String parichayapatra, String apanga_sankhya) {
        // Opening inside the method means the caller needs no separate open call, and the handle
        // is closed again at the end.
        opnToWrite();
        // Each put pairs one argument with its column. Every column is declared not null, so a
        // null argument makes SQLite reject the whole row: insert then returns -1 instead of
        // throwing, and the caller is not told.
        ContentValues contentValues = new ContentValues();
        contentValues.put(openHelper.GHARDHURI_NO, ghardhuri_no);
        contentValues.put(openHelper.GHARDHANIKO_GENDER, gender);
        contentValues.put(openHelper.GHARDHANIKO_DOB,dob);
        contentValues.put(openHelper.SAICKIK_YOGYATA, saichik);
        contentValues.put(openHelper.BIHEHUDAKO_UMER, bihe_umer);
        contentValues.put(openHelper.KHOP_LAGAKO, khop);
        contentValues.put(openHelper.BALANCE_DIET, balance_diet);
        contentValues.put(openHelper.KUPOSAN, kuposan);
        contentValues.put(openHelper.DIRGHAROG, dirgharog);
        contentValues.put(openHelper.BALBIWAHA, balbihe);
        contentValues.put(openHelper.KAMDAR, kamdar);
        contentValues.put(openHelper.JANMADARTA, janmadarta);
        contentValues.put(openHelper.PRAKRITIK_PRAKOP, prakop);
        contentValues.put(openHelper.MRITYU, mrityu);
        contentValues.put(openHelper.GHAITE, ghaite);
        contentValues.put(openHelper.CHETI, cheti);
       contentValues.put(openHelper.FOHORMAILA, fohor);
        contentValues.put(openHelper.FOHORMAILA_BEBASTAPAN, fohormaila_bewastapan);
        contentValues.put(openHelper.KHANABATA, khana);
        contentValues.put(openHelper.KAGAJBATA, kagaj);
        contentValues.put(openHelper.SISABATA, sisa);
        contentValues.put(openHelper.KAPADABATA, kapada);
        contentValues.put(openHelper.DHATUBATA, dhatu);
        contentValues.put(openHelper.PLASTICBATA, plastic);
        contentValues.put(openHelper.KATHBATA, kath);
        contentValues.put(openHelper.PASHUBATA, pashu);
        contentValues.put(openHelper.ANYABATA, anya);
        contentValues.put(openHelper.SUCHANADINE_GHARDHANI, suchana_dine);
        contentValues.put(openHelper.KASLE_DEKO, no_ghardhani);
        contentValues.put(openHelper.LAT_LONG, latlon);
        contentValues.put(openHelper.APANGA_PARICHAYAPATRA, parichayapatra);
        contentValues.put(openHelper.APANGA_SAANKHYA, apanga_sankhya);
        // Nothing makes ghardhuri_no unique, so inserting the same number twice stores two rows,
        // each with its own autoincremented _id.
        database.insert(openHelper.TABLE_NAME, null, contentValues);
        Close();
    }

    public Cursor queryRetrieve(String ghardhuri_no) {
        // The list leaves out _id, so the cursor has 32 columns in exactly this order, with
        // ghardhuri_no at index 0. The constants are static, so reading them through openHelper
        // works even before any open call has assigned it.
        String cols[] = new String[]{openHelper.GHARDHURI_NO, openHelper.GHARDHANIKO_GENDER, openHelper.GHARDHANIKO_DOB, openHelper.SAICKIK_YOGYATA,
                openHelper.BIHEHUDAKO_UMER, openHelper.KHOP_LAGAKO, openHelper.BALANCE_DIET, openHelper.KUPOSAN, openHelper.DIRGHAROG, openHelper.BALBIWAHA,
                openHelper.KAMDAR, openHelper.JANMADARTA, openHelper.PRAKRITIK_PRAKOP, openHelper.MRITYU, openHelper.GHAITE, openHelper.CHETI, openHelper.FOHORMAILA,
                openHelper.FOHORMAILA_BEBASTAPAN, openHelper.KHANABATA, openHelper.KAGAJBATA, openHelper.SISABATA, openHelper.KAPADABATA, openHelper.DHATUBATA,
                openHelper.PLASTICBATA, openHelper.KATHBATA, openHelper.PASHUBATA, openHelper.ANYABATA, openHelper.SUCHANADINE_GHARDHANI,
                openHelper.KASLE_DEKO, openHelper.LAT_LONG, openHelper.APANGA_PARICHAYAPATRA, openHelper.APANGA_SAANKHYA};
        // The handle stays open because the returned cursor reads from it, and closing it before
        // the caller finishes with the cursor would break that cursor.
        opnToWrite();
        // A number that matches no row gives an empty cursor, and a number stored several times
        // returns every matching row.
        return database.query(openHelper.TABLE_NAME, cols, "ghardhuri_no" + "=?", new String[]{ghardhuri_no}, null, null, null);
    }
    public void deleteEntry(String ghardhuri_no) {
        // A delete through a handle from getReadableDatabase normally works, because that call
        // returns a writable database when it can. The handle is closed after it.
        opnToRead();
        // Removes every row whose ghardhuri_no equals the argument, and a number with no row
        // deletes nothing.
        database.delete(openHelper.TABLE_NAME, openHelper.GHARDHURI_NO + "=?", new String[]{ghardhuri_no});
        Close();

    }
}
