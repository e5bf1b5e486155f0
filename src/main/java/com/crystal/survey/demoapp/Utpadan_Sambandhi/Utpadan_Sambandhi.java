/*
 * Shows a form with one text field per answer column of the UTPADAN table and saves the typed
 * values after the user confirms. The ghardhuri_no string arrives as an intent extra in onCreate
 * and is passed along with every save. Choosing the save menu item copies the text of all 45
 * fields, asks for confirmation in a dialog that cannot be dismissed, and on YES hands
 * ghardhuri_no plus the 45 values to UtpadanAdapter.insertDetails. It then returns RESULT_OK with
 * the extra section set to "6" and closes. The up button leaves through onBackPressed without
 * setting any result.
 */
package com.crystal.survey.demoapp.Utpadan_Sambandhi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.crystal.survey.demoapp.R;

public class Utpadan_Sambandhi extends AppCompatActivity{

    /**
     * These fields are bound in onCreate and read on save; they must be assigned before
     * onOptionsItemSelected runs, or getText throws a NullPointerException.
     */
    EditText dhan,makai,gahu,kodo,fapar,musuroko_dal,kalodal,pahelodal,khesarikodal,chana,matardana,tori,suryamukhi,fulunge;
    EditText alas,teel,alu,pyaj,kauli,rayo,gajar,tamatar,bodi,palungo,karela,simi,lasun,ukhu,aduwa,chiya;
    EditText jute,supari,nariwal,besar,coffee;
    EditText aap,litchi,katar,ambak,kera,aaru,dudh,mashu,macha,maha;

    /**
     * Is null when the launching intent carries no "ghardhuri_no" extra, because getStringExtra
     * returns null for a missing key.
     */
    String ghardhuri_no;

    UtpadanAdapter adapter;

    /**
     * The suppression hides lint's warning that getSupportActionBar may return null. The three
     * action-bar calls assume the activity's theme provides an action bar; without one they throw
     * a NullPointerException.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.utpadan_sambandhi);

        // Home-as-up shows the back arrow, and its clicks come back as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("उत्पादन सम्बन्धि विवरण");

        // A single adapter serves the whole activity and is used only from the YES handler.
        adapter = new UtpadanAdapter(this);

        ghardhuri_no = getIntent().getStringExtra("ghardhuri_no");

        // Each id must exist in R.layout.utpadan_sambandhi, since findViewById returns null for an
        // id that is missing from the inflated layout.
        dhan            =   (EditText)findViewById(R.id.dhan_ans);
        makai           =   (EditText)findViewById(R.id.makai_ans);
        gahu            =   (EditText)findViewById(R.id.gahu_ans);
        kodo            =   (EditText)findViewById(R.id.kodo_ans);
        fapar           =   (EditText)findViewById(R.id.fapar_ans);

        musuroko_dal    =   (EditText)findViewById(R.id.musuroko_dal_ans);
        kalodal         =   (EditText)findViewById(R.id.kalo_dal_ans);
        pahelodal       =   (EditText)findViewById(R.id.pahelo_dal_ans);
        khesarikodal    =   (EditText)findViewById(R.id.khesari_dal_ans);
        chana           =   (EditText)findViewById(R.id.chana_ans);
        matardana       =   (EditText)findViewById(R.id.matar_dana_ans);
        tori            =   (EditText)findViewById(R.id.tori_ans);
        suryamukhi      =   (EditText)findViewById(R.id.suryamukhi_ans);

        fulunge         =   (EditText)findViewById(R.id.fulunge_ans);

        alas            =   (EditText)findViewById(R.id.alas_ans);
        teel            =   (EditText)findViewById(R.id.teel_ans);
        alu             =   (EditText)findViewById(R.id.alu_ans);

        pyaj            =   (EditText)findViewById(R.id.pyaj_ans);
        kauli           =   (EditText)findViewById(R.id.kauli_ans);
        rayo            =   (EditText)findViewById(R.id.rayo_ans);
        gajar           =   (EditText)findViewById(R.id.gajar_ans);
        tamatar         =   (EditText)findViewById(R.id.tamatar_ans);
        bodi            =   (EditText)findViewById(R.id.bodi_ans);
        palungo         =   (EditText)findViewById(R.id.palungo_ans);
        karela          =   (EditText)findViewById(R.id.karela_ans);
        simi            =   (EditText)findViewById(R.id.simi_ans);
        lasun           =   (EditText)findViewById(R.id.lasun_ans);
        ukhu            =   (EditText)findViewById(R.id.ukhu_ans);
        aduwa           =   (EditText)findViewById(R.id.aduwa_ans);
        chiya           =   (EditText)findViewById(R.id.chiya_ans);

        jute            =   (EditText)findViewById(R.id.jute_ans);
        supari          =   (EditText)findViewById(R.id.supari_ans);
        nariwal         =   (EditText)findViewById(R.id.nariwal_ans);
        besar           =   (EditText)findViewById(R.id.besar_ans);
        coffee          =   (EditText)findViewById(R.id.coffee_ans);

        aap             =   (EditText)findViewById(R.id.aap_ans);
        litchi          =   (EditText)findViewById(R.id.litchi_ans);
        katar           =   (EditText)findViewById(R.id.katar_ans);
        ambak           =   (EditText)findViewById(R.id.ambak_ans);
        kera            =   (EditText)findViewById(R.id.kera_ans);
        aaru            =   (EditText)findViewById(R.id.aaru_ans);
        dudh            =   (EditText)findViewById(R.id.dudh_ans);
        mashu           =   (EditText)findViewById(R.id.mashu_ans);
        // The field is called macha but its view id and the column it feeds are spelled maxa; a
        // search by one spelling alone misses the other.
        macha           =   (EditText)findViewById(R.id.maxa_ans);
        maha            =   (EditText)findViewById(R.id.maha_ans);

    }

    /**
     * Inflates the menu that holds R.id.save; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_save,menu);
        return true;
    }
    /**
     * Returning true from a handled case stops the event there, and unmatched items fall through
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        switch (item.getItemId()){
            case R.id.save:

                // The text is copied into final locals because the anonymous YES listener can only
                // capture final or effectively final variables. An empty field yields "" rather
                // than null.
                final String dhan_ans          =   dhan.getText().toString();
                final String makai_ans         =   makai.getText().toString();
                final String gahu_ans          =   gahu.getText().toString();
                final String kodo_ans          =   kodo.getText().toString();
                final String fapar_ans         =   fapar.getText().toString();
                final String musurokodal_ans   =   musuroko_dal.getText().toString();
                final String kalodal_ans       =   kalodal.getText().toString();
                final String pahelodal_ans     =   pahelodal.getText().toString();
                final String khesarikodal_ans  =   khesarikodal.getText().toString();
                final String chana_ans         =   chana.getText().toString();
                final String matardana_ans     =   matardana.getText().toString();
                final String tori_ans          =   tori.getText().toString();
                final String suryamukhi_ans    =   suryamukhi.getText().toString();
                final String fulunge_ans       =   fulunge.getText().toString();
                final String alas_ans          =   alas.getText().toString();
                final String teel_ans          =   teel.getText().toString();
                final String alu_ans           =   alu.getText().toString();
                final String pyaj_ans          =   pyaj.getText().toString();
                final String kauli_ans         =   kauli.getText().toString();
                final String rayo_ans          =   rayo.getText().toString();
                final String gajar_ans         =   gajar.getText().toString();
                final String tamatar_ans       =   tamatar.getText().toString();
                final String bodi_ans          =   bodi.getText().toString();
                final String palungo_ans       =   palungo.getText().toString();
                final String karela_ans        =   karela.getText().toString();
                final String simi_ans          =   simi.getText().toString();
                final String lasun_ans         =   lasun.getText().toString();
                final String ukhu_ans          =   ukhu.getText().toString();
                final String aduwa_ans         =   aduwa.getText().toString();
                final String chiya_ans         =   chiya.getText().toString();
                final String jute_ans          =   jute.getText().toString();
                final String supari_ans        =   supari.getText().toString();
                final String nariwal_ans       =   nariwal.getText().toString();
                final String besar_ans         =   besar.getText().toString();
                final String coffee_ans        =   coffee.getText().toString();
                final String aap_ans           =   aap.getText().toString();
                final String litchi_ans        =   litchi.getText().toString();
                final String katar_ans         =   katar.getText().toString();
                final String ambak_ans         =   ambak.getText().toString();
                final String kera_ans          =   kera.getText().toString();
                final String aaru_ans          =   aaru.getText().toString();
                final String dudh_ans          =   dudh.getText().toString();
                final String mashu_ans         =   mashu.getText().toString();
                final String maxa_ans          =   macha.getText().toString();
                final String maha_ans          =   maha.getText().toString();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Utpadan_Sambandhi.this);

                // Setting Dialog Title

                alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+getApplicationContext().getResources().getString(R.string.app_name)+" !</font>"));
                // Setting Dialog Message
                alertDialog.setMessage("Do you want save data ?");
                // With cancelable set to false, the back key and touches outside the dialog do
                // nothing, so only YES or NO can close it.
                alertDialog.setCancelable(false);

                // Setting Positive "Yes" Button
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {

                        // The arguments are positional and all of type String, so the compiler
                        // cannot catch a swap. Their order must match the column order in
                        // UtpadanOpenHelper.SCRIPT: ghardhuri_no first, then the 45 answers from
                        // dhan through maha.
                        adapter.insertDetails(ghardhuri_no, dhan_ans, makai_ans, gahu_ans,kodo_ans,fapar_ans,musurokodal_ans,kalodal_ans,
                                pahelodal_ans,khesarikodal_ans,chana_ans,matardana_ans,tori_ans,suryamukhi_ans,
                                fulunge_ans,alas_ans,teel_ans,alu_ans,pyaj_ans,kauli_ans,rayo_ans,gajar_ans,tamatar_ans,
                                bodi_ans,palungo_ans,karela_ans,simi_ans,lasun_ans,ukhu_ans,aduwa_ans,chiya_ans,jute_ans,
                                supari_ans,nariwal_ans,besar_ans,coffee_ans,aap_ans,litchi_ans,katar_ans,ambak_ans,kera_ans,
                                aaru_ans,dudh_ans,mashu_ans,maxa_ans,maha_ans);
                        // The caller reads section "6" from this intent in onActivityResult.
                        // setResult has to run before finish() for the result to be delivered.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("section","6");
                        setResult(Activity.RESULT_OK,returnIntent);
                        finish();
                    }
                });

                // Setting Negative "NO" Button
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Closes only the dialog; the activity stays open and the typed values
                        // stay in the fields, so the user can edit them and save again.
                        dialog.cancel();

                    }
                });

                // Showing Alert Message
                alertDialog.show();

                // Returns immediately after show(), because the dialog is asynchronous and the
                // save happens later in the YES callback.
                return true;
            case android.R.id.home:

                // Closes the screen without calling setResult, so the caller receives
                // RESULT_CANCELED and no data is saved.
                onBackPressed();
                return true;
        }
        // Lets the superclass handle menu items that this switch does not match.
        return super.onOptionsItemSelected(item);

    }

}
