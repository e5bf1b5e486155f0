/*
 * Defines the SQLite schema for the AFNAI_GHAR1 table in the AFNAI_GHAR1_INFORMATION database and
 * lets SQLiteOpenHelper create or rebuild it. The public constants are the column names that
 * callers use in ContentValues and queries, and SCRIPT joins them into one create statement.
 * SQLiteOpenHelper calls onCreate when the database is first opened and has no schema, and
 * onUpgrade when the stored version is lower than the one passed to the constructor; both paths
 * end in running SCRIPT.
 */
package com.crystal.survey.demoapp.Afnai_Ghar_Vayeko;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AfnaiGhar1OpenHelper extends SQLiteOpenHelper{

    /**
     * Filled in by SQLite through autoincrement in SCRIPT, so inserts leave it out.
     */
    public static final String KEY_ID="_id";
    /**
     * The adapter opens the database at VERSION; raising it makes onUpgrade drop the table.
     */
    public static final int VERSION=1;
    /**
     * Callers pass this name to the constructor, so a different name would open a separate, empty
     * database file.
     */
    public static final String DATABASE_NAME="AFNAI_GHAR1_INFORMATION";
    public static final String TABLE_NAME="AFNAI_GHAR1";
    public static final String GHARDHURI_NO="ghardhuri_no";


    public static final String PURUSKO_SANKHYA="PURUSKO_SANKHYA";
    public static final String MAHILAKO_SANKHYA="MAHILAKO_SANKHYA";
    public static final String ANYALINGA_SANKHYA="ANYALINGA_SANKHYA";
    public static final String JATJATI="JATJATI";
    public static final String DHARMA="DHARMA";
    public static final String MATRIBHASA="MATRIBHASA";
    public static final String BOLICHALIKO_BHASA="BOLICHALIKO_BHASA";
    public static final String MUKHYA_PESA="MUKHYA_PESA";
    public static final String KAMGARNASAKNE_PURUS="KAMGARNASAKNE_PURUS";
    public static final String KAMGARNASAKNE_MAHILA="KAMGARNASAKNE_MAHILA";
    public static final String BEROJGAR_PURUS="BEROJGAR_PURUS";
    public static final String BEROJGAR_MAHILA="BEROJGAR_MAHILA";
    public static final String BASOBASGAREKO_YEAR="BASOBASGAREKO_YEAR";
    public static final String KUNJILLABATA_AAKO="KUNJILLABATA_AAKO";
    public static final String GHARVADAMA_LAGAKO="GHARVADAMA_LAGAKO";
    public static final String GHARVADAMA_LAGAKO_PRAYOJAN="GHARVADAMA_LAGAKO_PRAYOJAN";
    public static final String VADAMA_LAGEKO_KOTHA="VADAMA_LAGEKO_KOTHA";
    public static final String MASIKVADA_RAKAM="MASIKVADA_RAKAM";
    public static final String GHARRAHEKO_JAGGAKO_CHETRAFAL="GHARRAHEKO_JAGGAKO_CHETRAFAL";
    public static final String PARIWARKO_JAGGA="PARIWARKO_JAGGA";
    public static final String TOTAL_JAGGA="TOTAL_JAGGA";
    public static final String NAMBARI_JAGGA="NAMBARI_JAGGA";
    public static final String AILANI_JAGGA="AILANI_JAGGA";
    public static final String VADAMALAGAKO_JAGGA="VADAMALAGAKO_JAGGA";
    public static final String JAGGAKO_SWAMITWA="JAGGAKO_SWAMITWA";
    public static final String JAGGAKO_PRAYOJAN="JAGGAKO_PRAYOJAN";
    public static final String SINCHAIKO_BEWASTHA="SINCHAIKO_BEWASTHA";
    public static final String SINCHAIKO_SROT="SINCHAIKO_SROT";
    public static final String SINCHAIPUGEKO_JAMIN="SINCHAIPUGEKO_JAMIN";
    /**
     * The stored column name is KANEPANIKO_SROT, spelt differently from the constant, so code that
     * writes the column name as a literal must use that spelling; the same holds for
     * KHANEPANIKO_PRAYOG below.
     */
    public static final String KHANEPANIKO_SROT="KANEPANIKO_SROT";
    public static final String KHANEPANIKO_PRAYOG="KANEPANIKO_PRAYOG";
    public static final String PANI_LYAUNETHAU="PANI_LYAUNETHAU";
    public static final String PARIWARKO_TOILET="PARIWARKO_TOILET";
    public static final String TOTAL_TOILET="TOTAL_TOILET";
    public static final String PAKKI_TOILET="PAKKI_TOILET";
    public static final String KACCHI_TOILET="KACCHI_TOILET";
    public static final String TOILETKO_VITTA="TOILETKO_VITTA";
    public static final String TOILETKO_DHOKA="TOILETKO_DHOKA";
    public static final String TOILETKO_CHANA="TOILETKO_CHANA";
    public static final String TOILETMA_WATERSEALPAN="TOILETMA_WATERSEALPAN";
    public static final String KMATOILET_JODEKOXA="KMATOILET_JODEKOXA";
    public static final String TOILETKINA_NABANAKO="TOILETKINA_NABANAKO";




    /**
     * Every column except _id is text not null, so an insert whose ContentValues lacks any of
     * them, or holds null for one, is rejected by SQLite and SQLiteDatabase.insert returns -1.
     * Counts, years and areas are stored as text too, so they compare as strings: "10" sorts
     * before "9".
     */
    public static final String SCRIPT= "create table "+ TABLE_NAME + " ("
        +KEY_ID + " integer primary key autoincrement, "
        +GHARDHURI_NO + " text not null, "+ PURUSKO_SANKHYA + " text not null, " + MAHILAKO_SANKHYA + " text not null, "
        + ANYALINGA_SANKHYA + " text not null, " + JATJATI + " text not null, " + DHARMA + " text not null, "
        + MATRIBHASA + " text not null, " + BOLICHALIKO_BHASA + " text not null, " + MUKHYA_PESA + " text not null, "
        + KAMGARNASAKNE_PURUS + " text not null, " + KAMGARNASAKNE_MAHILA + " text not null," +BEROJGAR_PURUS + " text not null,"
        +BEROJGAR_MAHILA + " text not null, " + BASOBASGAREKO_YEAR + " text not null, "
        +KUNJILLABATA_AAKO + " text not null, " + GHARVADAMA_LAGAKO + " text not null, " +GHARVADAMA_LAGAKO_PRAYOJAN + " text not null, "
        +VADAMA_LAGEKO_KOTHA + " text not null, " +MASIKVADA_RAKAM + " text not null, " + GHARRAHEKO_JAGGAKO_CHETRAFAL + " text not null, "
        +PARIWARKO_JAGGA + " text not null, " + TOTAL_JAGGA + " text not null, " + NAMBARI_JAGGA + " text not null, "
        + AILANI_JAGGA + " text not null, " + VADAMALAGAKO_JAGGA + " text not null, " + JAGGAKO_SWAMITWA + " text not null, "
        + JAGGAKO_PRAYOJAN + " text not null, " + SINCHAIKO_BEWASTHA + " text not null, " + SINCHAIKO_SROT + " text not null, "
        + SINCHAIPUGEKO_JAMIN + " text not null, " + KHANEPANIKO_SROT + " text not null, " + KHANEPANIKO_PRAYOG + " text not null , "
        + PANI_LYAUNETHAU + " text not null, " + PARIWARKO_TOILET + " text not null, " + TOTAL_TOILET + " text not null, "
        + PAKKI_TOILET + " text not null, " + KACCHI_TOILET + " text not null, " + TOILETKO_VITTA + " text not null, "
        + TOILETKO_DHOKA + " text not null, " + TOILETKO_CHANA + " text not null, " + TOILETMA_WATERSEALPAN + " text not null, "
        + KMATOILET_JODEKOXA + " text not null, " +  TOILETKINA_NABANAKO + " text not null);";



    /**
     * Nothing is opened here; SQLiteOpenHelper waits for the first getReadableDatabase or
     * getWritableDatabase call, then compares the stored version with version to choose onCreate
     * or onUpgrade.
     */
    public AfnaiGhar1OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCRIPT);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table "+TABLE_NAME);
        onCreate(db);
    }
}
