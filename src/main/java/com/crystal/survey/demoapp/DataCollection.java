package com.crystal.survey.demoapp;

/**
 * One row of the institution list: its number, name, ward and the text shown in the darta_no view.
 */
public class DataCollection {

    /**
     * Display strings only, filled by MainActivity_Sanstha from its cursors; none of them is
     * parsed.
     */
    public String Sanstha_No, Sanstha_Name, Ward_No, Darta_No;
}
