/*
 * Shows one survey form screen for the household whose ghardhuri_no arrives in the starting
 * Intent, with three spinners and many text inputs. Two of the spinners act as switches: their
 * selection listeners show or hide groups of label and input rows. The save menu item reads every
 * answer into final locals and checks only those two spinners for a chosen value. It then asks for
 * confirmation in a modal dialog. On YES it passes the answers to AfnaiGhar3Adapter.insertDetails
 * and finishes with RESULT_OK and a section extra of "5".
 */
package com.crystal.survey.demoapp.Afnai_Ghar_Vayeko;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.survey.demoapp.R;

public class Afnai_Ghar_Vayeko_3 extends AppCompatActivity{
    /**
     * khetipati_garne_gareko and pashupalan_garne_gareko drive row visibility and are validated on
     * save; bisadi_prayog is only read when saving.
     */
    Spinner khetipati_garne_gareko, pashupalan_garne_gareko, bisadi_prayog;
    /**
     * Answer inputs whose text is read as-is on save, with no numeric parsing or emptiness check,
     * so an empty box is stored as an empty string.
     */
    EditText barsik_rasainikmal_prayog, barsik_bisadi_rakam, gai, goru, raga, bhaisi, bakhra, bangur, ghoda, kukhura, hans, macha, mouriko_ghar;
    EditText krishi_pashupalan, byapar_udhyog, nokari_pension, baidesik_rojgar, dainik_jyaladari, anya_income, khana, latakapada, shikshya, upachar, chadparva, marmatsamhar, anya_kharcha;
    /**
     * Question labels hidden and shown together with their inputs by the two spinner listeners;
     * pashupanchhi_q is the group heading (R.id.txt1) above the livestock rows.
     */
    TextView bisadi_prayog_q, barsik_kg_q, barsik_rakam_q, gai_q, goru_q, raga_q, bhaisi_q,bakhra_q, bangur_q, ghoda_q, kukhura_q, hans_q, maxa_q, mourighar_q , pashupanchhi_q;

    /**
     * Household key from the launching Intent and the first argument to insertDetails. It is null
     * if the caller did not supply the extra.
     */
    String ghardhuri_no;
    /**
     * Created once in onCreate and used only in the save dialog's YES handler.
     */
    AfnaiGhar3Adapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afnai_ghar_vayeko_3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("आफ्नै घर भएको (3)");
        adapter = new AfnaiGhar3Adapter(this);
        // Read before any listener is set, so the value is fixed for the life of the activity.
        ghardhuri_no = getIntent().getStringExtra("ghardhuri_no");

        khetipati_garne_gareko = (Spinner) findViewById(R.id.khetipati_garne_gareko_ans);
        bisadi_prayog = (Spinner) findViewById(R.id.bisadi_prayog_ans);
        pashupalan_garne_gareko = (Spinner) findViewById(R.id.pashupalan_garne_gareko_ans);

        barsik_rasainikmal_prayog = (EditText) findViewById(R.id.barsik_rasainikmal_prayog_ans);
        barsik_bisadi_rakam = (EditText) findViewById(R.id.barisk_bisadi_rakam_ans);
        gai = (EditText) findViewById(R.id.gai_ans);
        goru = (EditText) findViewById(R.id.goru_ans);
        raga = (EditText) findViewById(R.id.raga_ans);
        bhaisi = (EditText) findViewById(R.id.bhaisi_ans);
        bakhra = (EditText) findViewById(R.id.bhakra_ans);
        bangur = (EditText) findViewById(R.id.bangur_ans);
        ghoda = (EditText) findViewById(R.id.ghoda_ans);
        kukhura = (EditText) findViewById(R.id.kukhura_ans);
        hans = (EditText) findViewById(R.id.hans_ans);
        macha = (EditText) findViewById(R.id.macha_ans);
        mouriko_ghar = (EditText) findViewById(R.id.mouriko_ghar_ans);
        krishi_pashupalan = (EditText) findViewById(R.id.krishi_pashupalan_ans);
        byapar_udhyog = (EditText) findViewById(R.id.byapar_udhyog_ans);
        nokari_pension = (EditText) findViewById(R.id.nokari_pension_ans);
        baidesik_rojgar = (EditText) findViewById(R.id.baidesik_rojgar_ans);
        dainik_jyaladari = (EditText) findViewById(R.id.dainik_jyaladari_ans);
        anya_income = (EditText) findViewById(R.id.anya_amdani_ans);
        khana = (EditText) findViewById(R.id.khana_ans);
        latakapada = (EditText) findViewById(R.id.latakapada_ans);
        shikshya = (EditText) findViewById(R.id.shikshya_ans);
        upachar = (EditText) findViewById(R.id.upachar_ans);
        chadparva = (EditText) findViewById(R.id.chadparva_ans);
        marmatsamhar = (EditText) findViewById(R.id.marmatsambhar_ans);
        anya_kharcha = (EditText) findViewById(R.id.anya_kharcha_ans);

        bisadi_prayog_q = (TextView) findViewById(R.id.bisadi_prayog);
        barsik_kg_q = (TextView) findViewById(R.id.barsik_rasainikmal_prayog);
        barsik_rakam_q = (TextView) findViewById(R.id.barisk_bisadi_rakam);
        gai_q = (TextView) findViewById(R.id.gai);
        goru_q = (TextView) findViewById(R.id.goru);
        raga_q = (TextView) findViewById(R.id.raga);
        bhaisi_q = (TextView) findViewById(R.id.bhaisi);
        bakhra_q = (TextView) findViewById(R.id.bhakra);
        bangur_q = (TextView) findViewById(R.id.bangur);
        ghoda_q = (TextView) findViewById(R.id.ghoda);
        kukhura_q = (TextView) findViewById(R.id.kukhura);
        hans_q = (TextView) findViewById(R.id.hans);
        maxa_q = (TextView) findViewById(R.id.macha);
        mourighar_q = (TextView) findViewById(R.id.mouriko_ghar);
        pashupanchhi_q = (TextView) findViewById(R.id.txt1);

        // Android also calls onItemSelected for the spinner's initial selection after layout, so
        // this listener sets the starting visibility of the dependent rows as well as later
        // changes.
        khetipati_garne_gareko.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Exact text comparison against the spinner's entry. If the entry wording in the
                // resources changes, this never matches and the rows stay GONE. Any other
                // selection, including the initial one, takes the else branch and hides all six
                // views.
                if (khetipati_garne_gareko.getSelectedItem().toString().equals("हो अथवा छ")) {
                    bisadi_prayog_q.setVisibility(View.VISIBLE);
                    bisadi_prayog.setVisibility(View.VISIBLE);
                    barsik_kg_q.setVisibility(View.VISIBLE);
                    barsik_rasainikmal_prayog.setVisibility(View.VISIBLE);
                    barsik_rakam_q.setVisibility(View.VISIBLE);
                    barsik_bisadi_rakam.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so the hidden rows take no space and the rest of
                    // the form closes up. Their text is kept and is still read on save.
                    bisadi_prayog_q.setVisibility(View.GONE);
                    bisadi_prayog.setVisibility(View.GONE);
                    barsik_kg_q.setVisibility(View.GONE);
                    barsik_rasainikmal_prayog.setVisibility(View.GONE);
                    barsik_rakam_q.setVisibility(View.GONE);
                    barsik_bisadi_rakam.setVisibility(View.GONE);
                }
            }

            // With nothing selected the rows keep whatever visibility the last selection gave
            // them.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        pashupalan_garne_gareko.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Same exact-text test as the other spinner, here toggling the heading plus eleven
                // label and input pairs.
                if (pashupalan_garne_gareko.getSelectedItem().toString().equals("हो अथवा छ")) {
                    pashupanchhi_q.setVisibility(View.VISIBLE);
                    gai_q.setVisibility(View.VISIBLE);
                    gai.setVisibility(View.VISIBLE);
                    goru_q.setVisibility(View.VISIBLE);
                    goru.setVisibility(View.VISIBLE);
                    raga_q.setVisibility(View.VISIBLE);
                    raga.setVisibility(View.VISIBLE);
                    bhaisi_q.setVisibility(View.VISIBLE);
                    bhaisi.setVisibility(View.VISIBLE);
                    bakhra_q.setVisibility(View.VISIBLE);
                    bakhra.setVisibility(View.VISIBLE);
                    bangur_q.setVisibility(View.VISIBLE);
                    bangur.setVisibility(View.VISIBLE);
                    ghoda_q.setVisibility(View.VISIBLE);
                    ghoda.setVisibility(View.VISIBLE);
                    kukhura_q.setVisibility(View.VISIBLE);
                    kukhura.setVisibility(View.VISIBLE);
                    hans_q.setVisibility(View.VISIBLE);
                    hans.setVisibility(View.VISIBLE);
                    maxa_q.setVisibility(View.VISIBLE);
                    macha.setVisibility(View.VISIBLE);
                    mourighar_q.setVisibility(View.VISIBLE);
                    mouriko_ghar.setVisibility(View.VISIBLE);

                } else {
                    // Hiding does not clear the inputs, so counts typed before switching the
                    // answer away are still saved.
                    pashupanchhi_q.setVisibility(View.GONE);
                    gai_q.setVisibility(View.GONE);
                    gai.setVisibility(View.GONE);
                    goru_q.setVisibility(View.GONE);
                    goru.setVisibility(View.GONE);
                    raga_q.setVisibility(View.GONE);
                    raga.setVisibility(View.GONE);
                    bhaisi_q.setVisibility(View.GONE);
                    bhaisi.setVisibility(View.GONE);
                    bakhra_q.setVisibility(View.GONE);
                    bakhra.setVisibility(View.GONE);
                    bangur_q.setVisibility(View.GONE);
                    bangur.setVisibility(View.GONE);
                    ghoda_q.setVisibility(View.GONE);
                    ghoda.setVisibility(View.GONE);
                    kukhura_q.setVisibility(View.GONE);
                    kukhura.setVisibility(View.GONE);
                    hans_q.setVisibility(View.GONE);
                    hans.setVisibility(View.GONE);
                    maxa_q.setVisibility(View.GONE);
                    macha.setVisibility(View.GONE);
                    mourighar_q.setVisibility(View.GONE);
                    mouriko_ghar.setVisibility(View.GONE);
                }
            }

            // Nothing selected leaves the livestock rows as they were.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Inflates the save menu, which supplies the R.id.save item handled below. Returning true
     * makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * Handles the up arrow enabled in onCreate and the save item, and passes any other item to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {

            // The up arrow behaves like Back, so leaving this way stores nothing and sets no
            // result.
            case android.R.id.home:
            {
                onBackPressed();
                return true;
            }

            // Every value is captured into a final local before validation because the anonymous
            // YES listener can only use effectively final variables. The values are those present
            // at the moment save is tapped.
            case R.id.save:
            {
                final String khetipati_garne_gareko_ans = khetipati_garne_gareko.getSelectedItem().toString();
                final String bisadi_prayog_ans = bisadi_prayog.getSelectedItem().toString();
                final String pashupalan_garne_gareko_ans = pashupalan_garne_gareko.getSelectedItem().toString();
                final String barsik_rasainikmal_prayog_ans = barsik_rasainikmal_prayog.getText().toString();
                final String barsik_bisadi_rakam_ans = barsik_bisadi_rakam.getText().toString();
                final String gai_ans = gai.getText().toString();
                final String goru_ans = goru.getText().toString();
                final String raga_ans = raga.getText().toString();
                final String bhaisi_ans = bhaisi.getText().toString();
                final String bakhra_ans = bakhra.getText().toString();
                final String bangur_ans = bangur.getText().toString();
                final String ghoda_ans = ghoda.getText().toString();
                final String kukhura_ans = kukhura.getText().toString();
                final String hans_ans = hans.getText().toString();
                final String macha_ans = macha.getText().toString();
                final String mouriko_ghar_ans = mouriko_ghar.getText().toString();
                final String krishi_pashupalan_ans = krishi_pashupalan.getText().toString();
                final String byapar_udhyog_ans = byapar_udhyog.getText().toString();
                final String nokari_pension_ans = nokari_pension.getText().toString();
                final String baidesik_rojgar_ans = baidesik_rojgar.getText().toString();
                final String dainik_jyaladari_ans = dainik_jyaladari.getText().toString();
                final String anya_income_ans = anya_income.getText().toString();
                final String khana_ans = khana.getText().toString();
                final String latakapada_ans = latakapada.getText().toString();
                final String shikshya_ans = shikshya.getText().toString();
                final String upachar_ans = upachar.getText().toString();
                final String chadparva_ans = chadparva.getText().toString();
                final String marmatsamhar_ans = marmatsamhar.getText().toString();
                final String anya_kharcha_ans = anya_kharcha.getText().toString();

                // Checks run in order and stop at the first spinner still on the compared option,
                // showing one toast. For example, if both spinners are unchosen, only the first
                // message appears. bisadi_prayog and all text fields are not validated.
                if(khetipati_garne_gareko_ans.equals("छनोट गर्नुहोस"))
                    Toast.makeText(getApplicationContext() ,
                            "खेतीपाती गर्ने गरेको छनोट गर्नुहोस!",
                            Toast.LENGTH_SHORT).show();
                else if (pashupalan_garne_gareko_ans.equals("छनोट गर्नुहोस"))
                    Toast.makeText(getApplicationContext() ,
                            "पशुपालन गर्ने गरेको छनोट गर्नुहोस!",
                            Toast.LENGTH_SHORT).show();
                else {
                    // Built with the activity, not the application context, because an AlertDialog
                    // needs a window token from an activity.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    // The title is rendered from an HTML font tag so the app name appears in that
                    // color.
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                    alertDialog.setMessage("Do you want save data ?");
                    // Not cancelable, so Back or a touch outside cannot dismiss it; only YES or NO
                    // closes it.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Argument order must match insertDetails exactly. It is
                                    // ghardhuri_no, then the farming answers, then the pashupalan
                                    // answer, then the livestock, income and expense fields, which
                                    // differs from the order the locals were read.
                                    adapter.insertDetails(ghardhuri_no, khetipati_garne_gareko_ans, bisadi_prayog_ans, barsik_rasainikmal_prayog_ans, barsik_bisadi_rakam_ans, pashupalan_garne_gareko_ans,
                                            gai_ans, goru_ans, raga_ans, bhaisi_ans, bakhra_ans, bangur_ans, ghoda_ans, kukhura_ans, hans_ans, macha_ans, mouriko_ghar_ans, krishi_pashupalan_ans, byapar_udhyog_ans, nokari_pension_ans,
                                            baidesik_rojgar_ans, dainik_jyaladari_ans, anya_income_ans, khana_ans, latakapada_ans, shikshya_ans, upachar_ans, chadparva_ans, marmatsamhar_ans, anya_kharcha_ans);
                                    // The result carries section "5" back to the activity that
                                    // started this one for a result, then finish() closes the
                                    // screen.
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("section", "5");
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                }
                            });
                    alertDialog.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closes only the dialog; the form stays open with its inputs
                                    // intact.
                                    dialog.cancel();
                                }
                            });
                    alertDialog.show();
                }
                // True is returned whether validation failed, the dialog was shown, or data was
                // later saved, marking the menu event as consumed.
                return true;
            }
            default:
                // Lets the superclass handle menu items this screen does not define.
                return super.onOptionsItemSelected(item);
        }
    }
}
