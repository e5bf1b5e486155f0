/*
 * Holds one list row's display text: serial number, name, gender, birth date, relation.
 */
package com.crystal.survey.demoapp.Pariwaska_SadasyaHaru;

public class DataSadasya {

    public String Sn;
    public String Name;
    public String Gender;
    public String DOB;
    public String Relation;
}
