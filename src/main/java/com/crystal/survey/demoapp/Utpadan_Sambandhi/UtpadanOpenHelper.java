/*
 * Defines the SQLite schema for one table, UTPADAN, and creates or recreates it through the
 * SQLiteOpenHelper lifecycle. Each row holds an autoincrement _id, a ghardhuri_no value and 45
 * answer columns, all declared as text not null. The framework calls onCreate once, when the
 * database file is first opened and has no tables, and calls onUpgrade when the version passed to
 * the constructor is higher than the one stored in the file. The column-name constants are public
 * so that other classes can build inserts and queries with the same names that SCRIPT uses.
 */
package com.crystal.survey.demoapp.Utpadan_Sambandhi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UtpadanOpenHelper extends SQLiteOpenHelper {

    /**
     * Android's CursorAdapter requires a column with exactly this name, so this one must stay
     * "_id" for a cursor over this table to be bound to a list.
     */
    public static final String KEY_ID                   = "_id";
    /**
     * Ties a row to the identifier supplied by the caller; the schema has no unique constraint on
     * it, so several rows may share one value.
     */
    public static final String GHARDHURI_NO             = "ghardhuri_no";

    /**
     * SQLiteOpenHelper compares the version given to its constructor with the one stored in the
     * file, and a larger value leads to onUpgrade.
     */
    public static final int VERSION       =   1;

    public static final String DATABASE_NAME            =   "UTPADAN_INFORMATION";   // database name is Utpadan information
    public static final String TABLE_NAME               =   "UTPADAN";        // table name

    /**
     * Each constant below is used as a column name in SCRIPT; renaming one changes the schema, and
     * a device that already has the database only gets the new name once onUpgrade recreates the
     * table.
     */
    public static final String DHAN                     =   "DHAN";
    public static final String MAKAI                    =   "MAKAI";
    public static final String GAHU                     =   "GAHU";

    public static final String KODO                     =   "KODO";
    public static final String FAPAR                    =   "FAPAR";
    public static final String MUSUROKODAL              =   "MUSUROKODAL";
    public static final String KALODAL                  =   "KALODAL";
    public static final String PAHELODAL                =   "PAHELODAL";
    public static final String KHESARIDAL               =   "KHESARIDAL";
    public static final String CHANA                    =   "CHANA";
    public static final String MATARDANA                =   "MATARDANA";
    public static final String TORI                     =   "TORI";
    public static final String SURYAMUKHI               =   "SURYAMUKHI";

    public static final String FULUNGE                  =   "FULUNGE";
    public static final String ALAS                     =   "ALAS";
    public static final String TEEL                     =   "TEEL";
    public static final String AALU                     =   "AALU";

    public static final String PYAJ                     =   "PYAJ";
    public static final String KAULI                    =   "KAULI";
    public static final String RAYO                     =   "RAYO";     //Radish
    public static final String GAJAR                    =   "GAJAR";    //carrots
    public static final String TAMATAR                  =   "TAMATAR";
    public static final String BODI                     =   "BODI";
    public static final String PALUNGO                  =   "PALUNGO";
    public static final String KARELA                   =   "KARELA";
    public static final String SIMI                     =   "SIMI";
    public static final String LASUN                    =   "LASUN"; // garlic
    public static final String UKHU                     =   "UKHU"; //sugar cane
    public static final String ADUWA                    =   "ADUWA";//ginger
    public static final String CHIYA                    =   "CHIYA";//TEA PLANTS

    public static final String JUTE                     =   "JUTE";
    public static final String SUPARI                   =   "SUPARI";
    public static final String NARIWAL                  =   "NARIWAL";
    public static final String BESAR                    =   "BESAR";
    public static final String COFFEE                   =   "COFFEE";

    public static final String AAP                    =   "AAP";
    public static final String LITCHI                    =   "LITCHI";
    public static final String KATAR                    =   "KATAR";//jACK FRUIT
    public static final String AMBAK                    =   "AMBAK";//MANGO
    public static final String KERA                    =   "KERA"; //BANANA
    public static final String AARU                    =   "AARU";//peach
    public static final String DUDH                    =   "DUDH";//milk
    public static final String MASHU                    =   "MASHU";//meat
    public static final String MAXA                     =   "MAXA";//fish
    public static final String MAHA                    =   "MAHA";//egg

    /**
     * Columns appear here in the same order as the activity's arguments to insertDetails. Because
     * every answer column is not null, SQLite rejects a row if any value is NULL but accepts an
     * empty string, so a blank field can still be stored. Every answer is stored as text, so
     * numbers typed as "12" and "12.5" are kept as strings, and any sum or comparison has to
     * convert them first.
     */
    public static final String SCRIPT =   "create table " + TABLE_NAME +" ("
                                           + KEY_ID     +" integer primary key autoincrement, "
                                           + GHARDHURI_NO   +" text not null, "
                                           + DHAN       +" text not null, "
                                           + MAKAI      +" text not null, "
                                           + GAHU       +" text not null, "
                                           + KODO       +" text not null, "
                                           + FAPAR      +" text not null, "
                                           + MUSUROKODAL+" text not null, "
                                           + KALODAL    +" text not null, "
                                           + PAHELODAL  +" text not null, "
                                           + KHESARIDAL +" text not null, "
                                           + CHANA      +" text not null,"
                                           + MATARDANA  +" text not null,"
                                           + TORI       +" text not null, "
                                           + SURYAMUKHI + " text not null,  "
                                           + FULUNGE    + " text not null, "
                                           + ALAS       + " text not null, "
                                           + TEEL       + " text not null, "
                                           + AALU       + " text not null, "
                                           + PYAJ       + " text not null, "
                                           + KAULI      + " text not null, "
                                           + RAYO       + " text not null, "
                                           + GAJAR      + " text not null, "
                                           + TAMATAR    + " text not null, "
                                           + BODI       + " text not null, "
                                           + PALUNGO    + " text not null, "
                                           + KARELA     + " text not null, "
                                           + SIMI       + " text not null, "
                                           + LASUN      + " text not null, "
                                           + UKHU       + " text not null, "
                                           + ADUWA      + " text not null, "
                                           + CHIYA      +" text not null, "
                                           + JUTE       +" text not null , "
                                           + SUPARI     +" text not null, "
                                           + NARIWAL    +" text not null, "
                                           + BESAR      +" text not null, "
                                           + COFFEE     +" text not null, "
                                           + AAP        +" text not null, "
                                           + LITCHI     +" text not null, "
                                           + KATAR      +" text not null, "
                                           + AMBAK      +" text not null, "
                                           + KERA       +" text not null, "
                                           + AARU       +" text not null, "
                                           + DUDH       +" text not null, "
                                           + MASHU       +" text not null, "
                                           + MAXA      +" text not null, "
                                           + MAHA      +" text not null);";


    /**
     * Passes all four arguments straight to SQLiteOpenHelper. The database file is opened and
     * created lazily, on the first getReadableDatabase or getWritableDatabase call, and not here.
     */
    public UtpadanOpenHelper(Context context, String name,SQLiteDatabase.CursorFactory factory ,int version)
    {
        super(context, name,factory,version);
    }

    /**
     * Runs inside the framework's transaction the first time the file is created; if SCRIPT fails,
     * the file is left without the table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCRIPT);
    }

    /**
     * Upgrades by rebuilding the table instead of migrating it, so every stored row is lost
     * whenever the version number rises, for example from 1 to 2.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("drop table "+ TABLE_NAME);
        // Reuses onCreate so that the recreated table always matches SCRIPT exactly.
        onCreate(db);
    }

}
