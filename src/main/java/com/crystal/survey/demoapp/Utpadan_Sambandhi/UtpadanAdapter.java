/*
 * Keeps the produce answers for a household number in the UTPADAN table and hands them back as a
 * cursor. insertDetails and deleteEntry each open their own connection, run one statement and
 * close it again. queryRetrieve opens a writable connection and leaves it open behind the returned
 * cursor, so the caller must call Close once it has finished reading. Every lookup and delete
 * matches rows on ghardhuri_no, passed as a bound argument.
 */
package com.crystal.survey.demoapp.Utpadan_Sambandhi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens, writes and queries the UTPADAN table. Each open call builds a new helper and replaces
 * database_ob, so Close acts on the last opened connection.
 */
public class UtpadanAdapter {

    /**
     * Needed on every open call to build a new helper.
     */
    Context context;
    /**
     * Both of these stay null until the first open call, so Close called before any open call
     * throws a NullPointerException.
     */
    UtpadanOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public UtpadanAdapter(Context c) {
        context = c;
    }

    /**
     * Returns this so the open can be chained with a call that uses the connection.
     */
    public UtpadanAdapter opnToRead()
    {
        openHelper_ob = new UtpadanOpenHelper(context, UtpadanOpenHelper.DATABASE_NAME, null, UtpadanOpenHelper.VERSION);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public UtpadanAdapter opnToWrite()
    {
        openHelper_ob = new UtpadanOpenHelper(context, UtpadanOpenHelper.DATABASE_NAME, null, UtpadanOpenHelper.VERSION);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Closes only the connection held at this moment; a connection replaced by a later open call
     * is no longer reachable from here.
     */
    public void Close()
    {
        database_ob.close();
    }

    /**
     * The parameters follow the table's column order. Every column is not null, so a null
     * argument makes insert return -1 and the row is dropped.
     */
    public void insertDetails(String ghardhuri_no, String dhan, String makai, String gahu, String kodo, String fapar,
                              String musurokodal, String kalodal, String pahelodal, String khesaridal, String chana,
                              String matardana, String tori, String suryamukhi, String fulunge, String alas, String teel,
                              String aalu, String pyaj, String kauli, String rayo, String gajar, String tamatar, String bodi,
                              String palungo, String karela, String simi, String lasun, String ukhu, String aduwa,
                              String chiya, String jute, String supari, String nariwal, String besar, String coffee,
                              String aap, String litchi, String katar, String ambak, String kera, String aaru, String dudh,
                              String mashu, String maxa, String maha)
    {
        // The method opens its own connection, so callers do not need to open one first.
        opnToWrite();

        // Each parameter is paired with its own column constant. If two pairs were swapped, a
        // value would be stored under another produce column, and the section-six test, which
        // types a distinct value into all 45 fields, would catch it.
        ContentValues contentValues = new ContentValues();
        contentValues.put(UtpadanOpenHelper.GHARDHURI_NO, ghardhuri_no);
        contentValues.put(UtpadanOpenHelper.DHAN, dhan);
        contentValues.put(UtpadanOpenHelper.MAKAI, makai);
        contentValues.put(UtpadanOpenHelper.GAHU, gahu);
        contentValues.put(UtpadanOpenHelper.KODO, kodo);
        contentValues.put(UtpadanOpenHelper.FAPAR, fapar);
        contentValues.put(UtpadanOpenHelper.MUSUROKODAL, musurokodal);
        contentValues.put(UtpadanOpenHelper.KALODAL, kalodal);
        contentValues.put(UtpadanOpenHelper.PAHELODAL, pahelodal);
        contentValues.put(UtpadanOpenHelper.KHESARIDAL, khesaridal);
        contentValues.put(UtpadanOpenHelper.CHANA, chana);
        contentValues.put(UtpadanOpenHelper.MATARDANA, matardana);
        contentValues.put(UtpadanOpenHelper.TORI, tori);
        contentValues.put(UtpadanOpenHelper.SURYAMUKHI, suryamukhi);
        contentValues.put(UtpadanOpenHelper.FULUNGE, fulunge);
        contentValues.put(UtpadanOpenHelper.ALAS, alas);
        contentValues.put(UtpadanOpenHelper.TEEL, teel);
        contentValues.put(UtpadanOpenHelper.AALU, aalu);
        contentValues.put(UtpadanOpenHelper.PYAJ, pyaj);
        contentValues.put(UtpadanOpenHelper.KAULI, kauli);
        contentValues.put(UtpadanOpenHelper.RAYO, rayo);
        contentValues.put(UtpadanOpenHelper.GAJAR, gajar);
        contentValues.put(UtpadanOpenHelper.TAMATAR, tamatar);
        contentValues.put(UtpadanOpenHelper.BODI, bodi);
        contentValues.put(UtpadanOpenHelper.PALUNGO, palungo);
        contentValues.put(UtpadanOpenHelper.KARELA, karela);
        contentValues.put(UtpadanOpenHelper.SIMI, simi);
        contentValues.put(UtpadanOpenHelper.LASUN, lasun);
        contentValues.put(UtpadanOpenHelper.UKHU, ukhu);
        contentValues.put(UtpadanOpenHelper.ADUWA, aduwa);
        contentValues.put(UtpadanOpenHelper.CHIYA, chiya);
        contentValues.put(UtpadanOpenHelper.JUTE, jute);
        contentValues.put(UtpadanOpenHelper.SUPARI, supari);
        contentValues.put(UtpadanOpenHelper.NARIWAL, nariwal);
        contentValues.put(UtpadanOpenHelper.BESAR, besar);
        contentValues.put(UtpadanOpenHelper.COFFEE, coffee);
        contentValues.put(UtpadanOpenHelper.AAP, aap);
        contentValues.put(UtpadanOpenHelper.LITCHI, litchi);
        contentValues.put(UtpadanOpenHelper.KATAR, katar);
        contentValues.put(UtpadanOpenHelper.AMBAK, ambak);
        contentValues.put(UtpadanOpenHelper.KERA, kera);
        contentValues.put(UtpadanOpenHelper.AARU, aaru);
        contentValues.put(UtpadanOpenHelper.DUDH, dudh);
        contentValues.put(UtpadanOpenHelper.MASHU, mashu);
        contentValues.put(UtpadanOpenHelper.MAXA, maxa);
        contentValues.put(UtpadanOpenHelper.MAHA, maha);

        database_ob.insert(UtpadanOpenHelper.TABLE_NAME, null, contentValues);
        // The connection is closed at once because the next open call overwrites database_ob,
        // which would leave this connection with no way to be closed.
        Close();
    }

    /**
     * Column 0 is ghardhuri_no and columns 1 to 45 are the produce values in table order, which is
     * the order Upload_Data reads them. The database is left open so the cursor stays readable.
     */
    public Cursor queryRetrieve(String ghardhuri_no)
    {
        // The position of a name in this array is its index in the cursor. A new column must go in
        // at the matching place, and every reader that uses fixed indices must be shifted to
        // match.
        String[] cols = {UtpadanOpenHelper.GHARDHURI_NO, UtpadanOpenHelper.DHAN, UtpadanOpenHelper.MAKAI,
                UtpadanOpenHelper.GAHU, UtpadanOpenHelper.KODO, UtpadanOpenHelper.FAPAR, UtpadanOpenHelper.MUSUROKODAL,
                UtpadanOpenHelper.KALODAL, UtpadanOpenHelper.PAHELODAL, UtpadanOpenHelper.KHESARIDAL, UtpadanOpenHelper.CHANA,
                UtpadanOpenHelper.MATARDANA, UtpadanOpenHelper.TORI, UtpadanOpenHelper.SURYAMUKHI, UtpadanOpenHelper.FULUNGE,
                UtpadanOpenHelper.ALAS, UtpadanOpenHelper.TEEL, UtpadanOpenHelper.AALU, UtpadanOpenHelper.PYAJ,
                UtpadanOpenHelper.KAULI, UtpadanOpenHelper.RAYO, UtpadanOpenHelper.GAJAR, UtpadanOpenHelper.TAMATAR,
                UtpadanOpenHelper.BODI, UtpadanOpenHelper.PALUNGO, UtpadanOpenHelper.KARELA, UtpadanOpenHelper.SIMI,
                UtpadanOpenHelper.LASUN, UtpadanOpenHelper.UKHU, UtpadanOpenHelper.ADUWA, UtpadanOpenHelper.CHIYA,
                UtpadanOpenHelper.JUTE, UtpadanOpenHelper.SUPARI, UtpadanOpenHelper.NARIWAL, UtpadanOpenHelper.BESAR,
                UtpadanOpenHelper.COFFEE, UtpadanOpenHelper.AAP, UtpadanOpenHelper.LITCHI, UtpadanOpenHelper.KATAR,
                UtpadanOpenHelper.AMBAK, UtpadanOpenHelper.KERA, UtpadanOpenHelper.AARU, UtpadanOpenHelper.DUDH,
                UtpadanOpenHelper.MASHU, UtpadanOpenHelper.MAXA, UtpadanOpenHelper.MAHA};

        // The query runs on the connection that stays stored in database_ob. A later open call on
        // this adapter replaces that field, so this connection is then reachable only through the
        // returned cursor.
        opnToWrite();
        // The household number is bound to the ? placeholder instead of being joined into the SQL
        // text. A number with no rows gives an empty cursor, and moveToFirst then returns false.
        return database_ob.query(UtpadanOpenHelper.TABLE_NAME, cols, UtpadanOpenHelper.GHARDHURI_NO + "=?", new String[]{ghardhuri_no}, null, null, null);
    }

    public void deleteEntry(String ghardhuri_no)
    {
        // Removes every row with this ghardhuri_no, then closes the connection.
        opnToRead();
        // A number with no rows deletes nothing and raises no error.
        database_ob.delete(UtpadanOpenHelper.TABLE_NAME, UtpadanOpenHelper.GHARDHURI_NO + "=?", new String[]{ghardhuri_no});
        Close();
    }
}
