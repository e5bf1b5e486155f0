/*
 * Runs one survey form screen. onCreate binds the layout's answer widgets and question labels,
 * reads the "ghardhuri_no" extra, and wires three spinners whose choices show or hide dependent
 * question rows. It also adds dash-inserting watchers to six text fields. The only shared state is
 * these view references plus the adapter and ghardhuri_no, all set in onCreate before any listener
 * or menu action reads them. The save menu item reads every answer as a string, runs
 * required-field checks in a fixed order, and then checks that the person counts add up to
 * total_pariwar. Only after a YES in a confirmation dialog are the values passed to
 * adapter.insertDetails, and the activity finishes with RESULT_OK and a "section" extra of "3".
 */
package com.crystal.survey.demoapp.Afnai_Ghar_Vayeko;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.survey.demoapp.R;

/**
 * Each field below is assigned once in onCreate after setContentView. The spinner listeners and
 * onOptionsItemSelected only read them later, so none of that code can run before onCreate has
 * filled them.
 */
public class Afnai_Ghar_Vayeko_1 extends AppCompatActivity {

    /**
     * Copied from the launching Intent's "ghardhuri_no" extra and sent unchanged as the first
     * argument of insertDetails. getStringExtra gives null when the caller did not add the extra,
     * and that null is passed on as it is.
     */
    String  ghardhuri_no;
    /**
     * Created in onCreate with this activity as its context; the only call made on it is
     * insertDetails, from the YES button of the save dialog.
     */
    AfnaiGhar1Adapter adapter;
    /**
     * On save, every spinner here is read with getSelectedItem().toString(), so each one needs a
     * current item when save is tapped.
     */
    Spinner toiletko_chana,toilet_kina_nabanako,toiletko_vitta,toiletko_dhoka,kmatoilet_jodekoxa,toiletma_watersealpan, pariwarko_afnai_toilet,khanepaniko_prayog,pariwarko_jagga, pariwarko_mukhya_pesa, matribhasa, bolichaliko_bhasa, jatjati, dharma, gharvadama_lagako;
    EditText purusko_sankhya,mahilako_sankhya,anya_sankhya,kamgarnasakne_purus,kamgarnasakne_mahila,berojgar_purus,berojgar_mahila,basobasgareko_sal,vadamalagako_kotha,masikvada_rakam,gharraheko_jaggako_chetrafal,total_jagga,nambari_jagga;
    EditText ailani_jagga,vadamaraheko_jagga,sinchaipugeko_jamin;
    /**
     * Question labels that the spinner listeners switch together with their answer widgets, so a
     * label and its answer box appear and disappear as a pair.
     */
    TextView vadamalayeko_prayojan_q,vadamalayeko_kotha_q,vada_rakam_q,jaggako_chetrafal_q,nambari_q,ailani_q,thekka_q,sinchai_q,sinchai_srot_q,sinchai_jamin_q,total_q,pakki_q,kacchi_q,vitta_q,dhoka_q,chana_q,water_seal_q,jodeko_q,kina_nabanako_q;
    EditText total_toilet, pakki_toilet,kacchi_toilet, total_pariwar;
    Spinner gharvadama_lagako_prayojan,jaggako_swamitwa, jaggako_prayojan, sinchaiko_byawastha,sinchaiko_srot , khanepaniko_srot, panilyaune_thau;
    TextView jaggako_swamitwo_q ,jaggako_prayojan_q;
    Spinner kunjillabata_aako;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afnai_ghar_vayeko_1);
        // Shows an Up arrow in the action bar; its clicks reach onOptionsItemSelected as
        // android.R.id.home and are treated like a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("आफ्नै घर भएको (1)");


        // Built once per activity instance and reused by the save dialog's YES handler.
        adapter = new AfnaiGhar1Adapter(this);
        // Read before any view lookup; the value is only used when the form is saved.
        ghardhuri_no = getIntent().getStringExtra("ghardhuri_no");

        // findViewById depends on setContentView above having inflated afnai_ghar_vayeko_1; each
        // id must exist in that layout for these fields to be set.
        purusko_sankhya = findViewById(R.id.purusko_sankhya_ans);
        mahilako_sankhya = findViewById(R.id.mahilako_sankhya_ans);
        anya_sankhya = findViewById(R.id.anya_linga_ans);

        kamgarnasakne_purus = (EditText)findViewById(R.id.kamgaranasakne_purus_ans);
        kamgarnasakne_mahila = (EditText)findViewById(R.id.kamgaranasakne_mahila_ans);
        berojgar_purus = (EditText)findViewById(R.id.berojgar_purus_ans);
        berojgar_mahila = (EditText)findViewById(R.id.berojgar_mahila_ans);
        basobasgareko_sal =(EditText)findViewById(R.id.basobas_gareko_sal_ans);
        vadamalagako_kotha =(EditText)findViewById(R.id.vadama_lagayeko_kotha_ans);
        masikvada_rakam =(EditText)findViewById(R.id.masik_rakam_ans);
        gharraheko_jaggako_chetrafal = findViewById(R.id.gharraheko_jaggako_chetrafal_ans);


        total_jagga = findViewById(R.id.total_jagga_ans);
        nambari_jagga = findViewById(R.id.nambari_jagga_ans);
        ailani_jagga = (EditText)findViewById(R.id.ailani_jagga_ans);
        vadamaraheko_jagga = (EditText) findViewById(R.id.vadama_vayeko_jagga_ans);
        sinchaipugeko_jamin =(EditText)findViewById(R.id.sinchaisubiida_pugeko_ans);

        total_toilet =(EditText)findViewById(R.id.total_toilet_ans);
        pakki_toilet =(EditText)findViewById(R.id.pakki_toilet_ans);
        kacchi_toilet =(EditText)findViewById(R.id.kacchi_toilet_ans);


        jatjati = (Spinner)findViewById(R.id.jatjati_ans);
        dharma = (Spinner)findViewById(R.id.dharma_ans);
        matribhasa = (Spinner)findViewById(R.id.matri_bhasa_ans);
        bolichaliko_bhasa = (Spinner)findViewById(R.id.bolichaliko_bhasa_ans);
        pariwarko_mukhya_pesa = (Spinner)findViewById(R.id.mukhya_pesa_ans);
        kunjillabata_aako = (Spinner)findViewById(R.id.kunjillabata_aako_ans);
        gharvadama_lagako = (Spinner)findViewById(R.id.gharvadama_lagayeko_ans);
        gharvadama_lagako_prayojan = (Spinner)findViewById(R.id.vadama_lagayako_prayojan_ans);
        pariwarko_jagga = (Spinner)findViewById(R.id.pariwarko_jagga_ans);
        jaggako_swamitwa = (Spinner)findViewById(R.id.jaggako_swamitwa_ans);
        jaggako_prayojan = (Spinner)findViewById(R.id.jaggako_prayojan_ans);
        sinchaiko_byawastha = (Spinner)findViewById(R.id.sinchaiko_byawastha_ans);
        sinchaiko_srot = (Spinner)findViewById(R.id.sinchaiko_srot_ans);
        khanepaniko_srot = (Spinner) findViewById(R.id.khanepaniko_srot_ans);
        panilyaune_thau = (Spinner) findViewById(R.id.panilyaune_thau_ans);
        khanepaniko_prayog = (Spinner)findViewById(R.id.khanepaniko_prayog_ans);
        pariwarko_afnai_toilet = (Spinner)findViewById(R.id.pariwarko_afnai_toilet_ans);
        toiletko_vitta =  (Spinner)findViewById(R.id.toiletko_vitta_ans);
        toiletko_dhoka =  (Spinner)findViewById(R.id.toiletko_dhoka_ans);
        toiletko_chana =  (Spinner)findViewById(R.id.toiletko_chana_ans);
        toiletma_watersealpan = (Spinner)findViewById(R.id.toiletma_watersealpan_ans);
        kmatoilet_jodekoxa = (Spinner)findViewById(R.id.kmatoilet_jodekoxa_ans);
        toilet_kina_nabanako = (Spinner)findViewById(R.id.toiletkina_nabanako_ans);
        // Total family count that the three person counts must add up to before saving is allowed.
        total_pariwar = (EditText)findViewById(R.id.total_pariwar_ans);

        // The lookups below fetch question labels, not answers; they use the same ids as their
        // answer widgets without the "_ans" suffix.
        vadamalayeko_prayojan_q = (TextView)findViewById(R.id.vadama_lagayako_prayojan);
        vadamalayeko_kotha_q = (TextView)findViewById(R.id.vadama_lagayeko_kotha);
        vada_rakam_q = (TextView)findViewById(R.id.masik_rakam);


        jaggako_chetrafal_q  = (TextView)findViewById(R.id.total_jagga);
        nambari_q  = (TextView)findViewById(R.id.nambari_jagga);
        ailani_q  = (TextView)findViewById(R.id.ailani_jagga);
        thekka_q  = (TextView)findViewById(R.id.vadama_vayeko_jagga);
        jaggako_swamitwo_q  = (TextView)findViewById(R.id.jaggako_swamitwa);
        jaggako_prayojan_q = (TextView)findViewById(R.id.jaggako_prayojan);
        sinchai_q  = (TextView)findViewById(R.id.sinchaiko_byawastha);
        sinchai_srot_q  = (TextView)findViewById(R.id.sinchaiko_srot);
        sinchai_jamin_q = (TextView)findViewById(R.id.sinchaisubiida_pugeko);
        total_q   = (TextView)findViewById(R.id.total_toilet);
        pakki_q    = (TextView)findViewById(R.id.pakki_toilet);
        kacchi_q   = (TextView)findViewById(R.id.kacchi_toilet);

        vitta_q  = (TextView)findViewById(R.id.toiletko_vitta);
        dhoka_q   = (TextView)findViewById(R.id.toiletko_dhoka);
        chana_q  = (TextView)findViewById(R.id.toiletko_chana);
        water_seal_q = (TextView)findViewById(R.id.toiletma_watersealpan);
        jodeko_q = (TextView) findViewById(R.id.kmatoilet_jodekoxa);
        kina_nabanako_q = (TextView) findViewById(R.id.toiletkina_nabanako);

        // Only these six fields get the dash watcher. Of them, only gharraheko_jaggako_chetrafal
        // is required on save; the other five are never checked.
        addDash(gharraheko_jaggako_chetrafal);
        addDash(total_jagga);
        addDash(nambari_jagga);
        addDash(ailani_jagga);
        addDash(vadamaraheko_jagga);
        addDash(sinchaipugeko_jamin);

        // The rental questions (purpose spinner, room count and monthly amount) are shown only
        // while this spinner holds "हो अथवा छ". Every other entry hides them, including "छनोट
        // गर्नुहोस", which the save check treats as unanswered.
        gharvadama_lagako.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Compares the item's text rather than its position, so the match depends on the
                // exact wording of the spinner's entry; any other wording falls into the hiding
                // branch.
                String selectedItem = gharvadama_lagako.getSelectedItem().toString();
                if (selectedItem.equals("हो अथवा छ"))
                {
                    vadamalayeko_prayojan_q.setVisibility(View.VISIBLE);
                    gharvadama_lagako_prayojan.setVisibility(View.VISIBLE);
                    vadamalayeko_kotha_q.setVisibility(View.VISIBLE);
                    vadamalagako_kotha.setVisibility(View.VISIBLE);
                    vada_rakam_q.setVisibility(View.VISIBLE);
                    masikvada_rakam.setVisibility(View.VISIBLE);
                }
                else
                {
                    // GONE rather than INVISIBLE, so hidden rows take no space in the layout.
                    // Hidden widgets keep their contents, and save still reads them.
                    vadamalayeko_prayojan_q.setVisibility(View.GONE);
                    gharvadama_lagako_prayojan.setVisibility(View.GONE);
                    vadamalayeko_kotha_q.setVisibility(View.GONE);
                    vadamalagako_kotha.setVisibility(View.GONE);
                    vada_rakam_q.setVisibility(View.GONE);
                    masikvada_rakam.setVisibility(View.GONE);
                }
            }

            // Left empty: when nothing is selected, the rows keep whatever visibility they last
            // had.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // The same pattern for land: nine label and answer pairs (area, numbered, ailani, leased,
        // ownership, purpose and three irrigation questions) follow this spinner.
        // gharraheko_jaggako_chetrafal is not among them and stays visible whatever is chosen.
        pariwarko_jagga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedItem = pariwarko_jagga.getSelectedItem().toString();
                if (selectedItem.equals("हो अथवा छ"))
                {
                    jaggako_chetrafal_q.setVisibility(View.VISIBLE);
                    total_jagga.setVisibility(View.VISIBLE);
                    nambari_q.setVisibility(View.VISIBLE);
                    nambari_jagga.setVisibility(View.VISIBLE);
                    ailani_q.setVisibility(View.VISIBLE);
                    ailani_jagga.setVisibility(View.VISIBLE);
                    thekka_q.setVisibility(View.VISIBLE);
                    vadamaraheko_jagga.setVisibility(View.VISIBLE);
                    jaggako_swamitwo_q.setVisibility(View.VISIBLE);
                    jaggako_swamitwa.setVisibility(View.VISIBLE);
                    jaggako_prayojan_q.setVisibility(View.VISIBLE);
                    jaggako_prayojan.setVisibility(View.VISIBLE);
                    sinchai_q.setVisibility(View.VISIBLE);
                    sinchaiko_byawastha.setVisibility(View.VISIBLE);
                    sinchai_srot_q.setVisibility(View.VISIBLE);
                    sinchaiko_srot.setVisibility(View.VISIBLE);
                    sinchai_jamin_q.setVisibility(View.VISIBLE);
                    sinchaipugeko_jamin.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Any entry other than "हो अथवा छ" hides all nine pairs at once.
                    jaggako_chetrafal_q.setVisibility(View.GONE);
                    total_jagga.setVisibility(View.GONE);
                    nambari_q.setVisibility(View.GONE);
                    nambari_jagga.setVisibility(View.GONE);
                    ailani_q.setVisibility(View.GONE);
                    ailani_jagga.setVisibility(View.GONE);
                    thekka_q.setVisibility(View.GONE);
                    vadamaraheko_jagga.setVisibility(View.GONE);
                    jaggako_swamitwo_q.setVisibility(View.GONE);
                    jaggako_swamitwa.setVisibility(View.GONE);
                    jaggako_prayojan_q.setVisibility(View.GONE);
                    jaggako_prayojan.setVisibility(View.GONE);
                    sinchai_q.setVisibility(View.GONE);
                    sinchaiko_byawastha.setVisibility(View.GONE);
                    sinchai_srot_q.setVisibility(View.GONE);
                    sinchaiko_srot.setVisibility(View.GONE);
                    sinchai_jamin_q.setVisibility(View.GONE);
                    sinchaipugeko_jamin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // A three-way switch that shows at most one of two groups: the reason question, or the
        // eight toilet count and detail pairs.
        pariwarko_afnai_toilet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedItem = pariwarko_afnai_toilet.getSelectedItem().toString();
                // "छैन" shows only the reason pair (kina_nabanako) and hides all eight detail
                // pairs.
                if (selectedItem.equals("छैन")){
                    total_q.setVisibility(View.GONE);
                    total_toilet.setVisibility(View.GONE);

                    pakki_q.setVisibility(View.GONE);
                    pakki_toilet.setVisibility(View.GONE);

                    kacchi_q.setVisibility(View.GONE);
                    kacchi_toilet.setVisibility(View.GONE);

                    vitta_q.setVisibility(View.GONE);
                    toiletko_vitta.setVisibility(View.GONE);

                    dhoka_q.setVisibility(View.GONE);
                    toiletko_dhoka.setVisibility(View.GONE);

                    chana_q.setVisibility(View.GONE);
                    toiletko_chana.setVisibility(View.GONE);

                    water_seal_q.setVisibility(View.GONE);
                    toiletma_watersealpan.setVisibility(View.GONE);

                    jodeko_q.setVisibility(View.GONE);
                    kmatoilet_jodekoxa.setVisibility(View.GONE);

                    kina_nabanako_q.setVisibility(View.VISIBLE);
                    toilet_kina_nabanako.setVisibility(View.VISIBLE);
                }
                else if (selectedItem.equals("छ") || selectedItem.equals("बन्दैछ"))
                {
                    // "छ" and "बन्दैछ" both show the eight count and detail pairs and hide the
                    // reason question.
                    total_q.setVisibility(View.VISIBLE);
                    total_toilet.setVisibility(View.VISIBLE);

                    pakki_q.setVisibility(View.VISIBLE);
                    pakki_toilet.setVisibility(View.VISIBLE);

                    kacchi_q.setVisibility(View.VISIBLE);
                    kacchi_toilet.setVisibility(View.VISIBLE);

                    vitta_q.setVisibility(View.VISIBLE);
                    toiletko_vitta.setVisibility(View.VISIBLE);

                    dhoka_q.setVisibility(View.VISIBLE);
                    toiletko_dhoka.setVisibility(View.VISIBLE);

                    chana_q.setVisibility(View.VISIBLE);
                    toiletko_chana.setVisibility(View.VISIBLE);

                    water_seal_q.setVisibility(View.VISIBLE);
                    toiletma_watersealpan.setVisibility(View.VISIBLE);

                    jodeko_q.setVisibility(View.VISIBLE);
                    kmatoilet_jodekoxa.setVisibility(View.VISIBLE);

                    kina_nabanako_q.setVisibility(View.GONE);
                    toilet_kina_nabanako.setVisibility(View.GONE);
                }
                else
                {
                    // Any other entry, such as "छनोट गर्नुहोस", hides both groups, leaving only
                    // the toilet question itself on screen.
                    total_q.setVisibility(View.GONE);
                    total_toilet.setVisibility(View.GONE);

                    pakki_q.setVisibility(View.GONE);
                    pakki_toilet.setVisibility(View.GONE);

                    kacchi_q.setVisibility(View.GONE);
                    kacchi_toilet.setVisibility(View.GONE);

                    vitta_q.setVisibility(View.GONE);
                    toiletko_vitta.setVisibility(View.GONE);

                    dhoka_q.setVisibility(View.GONE);
                    toiletko_dhoka.setVisibility(View.GONE);

                    chana_q.setVisibility(View.GONE);
                    toiletko_chana.setVisibility(View.GONE);

                    water_seal_q.setVisibility(View.GONE);
                    toiletma_watersealpan.setVisibility(View.GONE);

                    jodeko_q.setVisibility(View.GONE);
                    kmatoilet_jodekoxa.setVisibility(View.GONE);

                    kina_nabanako_q.setVisibility(View.GONE);
                    toilet_kina_nabanako.setVisibility(View.GONE);
                }
            }

            // Left empty, so the toilet rows keep their last visibility when nothing is selected.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    // Appends a dash while typing once the text reaches 2 or 5 characters.
    public void addDash(final EditText editText)
    {
        // The watcher is bound to this one EditText through the final parameter, so each of the
        // six fields gets its own watcher with its own prevL.
        editText.addTextChangedListener(new TextWatcher() {

            // Length before the current edit. afterTextChanged compares against it to act only
            // when text grows, so backspacing from "12-" to "12" (3 down to 2) does not put the
            // dash straight back.
            int prevL = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                // Runs before every change, including the setText made by this watcher, so prevL
                // always holds the length just before the latest edit.
                prevL = editText.getText().toString().length();
            }

            // Unused; all the work is done in afterTextChanged.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Example: typing 1,2,3,4,5,6 gives "12-" at length 2 and "12-34-" at length 5,
                // ending as "12-34-56".
                int length = editable.length();
                // Deletions and replacements of equal length fail this test, so only growing text
                // can add a dash.
                if(prevL < length)
                {
                    // Only the exact lengths 2 and 5 trigger a dash. A paste that jumps past them,
                    // such as "1234" into an empty field (length 4), adds none.
                    if(length == 2 || length == 5)
                    {
                        // Reads the current text, which already contains the character that was
                        // just typed.
                        String data = editText.getText().toString();
                        // setText runs this watcher again. beforeTextChanged then records the old
                        // length (2 or 5), and the new length is 3 or 6, which matches neither, so
                        // the nested pass adds nothing and the re-entry stops.
                        editText.setText(data+"-");
                        // setText does not keep the cursor where typing left it, so this places it
                        // just past the new dash (index 3 or 6), where the next character will go.
                        editText.setSelection(length+1);
                    }
                }
            }
        });
    }

    /**
     * Adds the save item from menu_save to the action bar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The two handled ids return true to mark the click as consumed; any other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The activity ends through the normal back path without calling setResult, so the
                // caller gets no RESULT_OK from this route.
                onBackPressed();
                return true;

            // The save flow reads all answers, validates them, checks the count sum, and then asks
            // for confirmation before calling insertDetails.
            case R.id.save:

                // Every answer is read up front, including those in rows the listeners hid. A
                // hidden field passes whatever it last held, such as text typed earlier or the
                // spinner's current item.
                String purusko_sankhya_ans = purusko_sankhya.getText().toString();
                String mahilako_sankhya_ans = mahilako_sankhya.getText().toString();
                String anya_sankhya_ans = anya_sankhya.getText().toString();
                String jatjati_ans = jatjati.getSelectedItem().toString();
                String dharma_ans = dharma.getSelectedItem().toString();
                String matribhasa_ans = matribhasa.getSelectedItem().toString();
                String bolichaliko_bhasa_ans = bolichaliko_bhasa.getSelectedItem().toString();
                String mukhya_pesa_ans = pariwarko_mukhya_pesa.getSelectedItem().toString();
                String kamgarnasakne_purus_ans = kamgarnasakne_purus.getText().toString();
                String kamgarnasakne_mahila_ans = kamgarnasakne_mahila.getText().toString();
                String berojgar_purus_ans = berojgar_purus.getText().toString();
                String berojgar_mahila_ans = berojgar_mahila.getText().toString();
                String basobasgareko_sal_ans = basobasgareko_sal.getText().toString();
                String kunjillabata_aako_ans = kunjillabata_aako.getSelectedItem().toString();
                String gharvadama_lagako_ans = gharvadama_lagako.getSelectedItem().toString();
                String gharvadama_lagako_prayojan_ans = gharvadama_lagako_prayojan.getSelectedItem().toString();
                String pariwarko_jagga_ans = pariwarko_jagga.getSelectedItem().toString();
                String jaggako_swamitwa_ans = jaggako_swamitwa.getSelectedItem().toString();
                String jaggako_prayojan_ans = jaggako_prayojan.getSelectedItem().toString();
                String sinchaiko_byawastha_ans = sinchaiko_byawastha.getSelectedItem().toString();
                String sinchaiko_srot_ans = sinchaiko_srot.getSelectedItem().toString();

                String vadamalagako_kotha_ans = vadamalagako_kotha.getText().toString();
                String masikvada_rakam_ans = masikvada_rakam.getText().toString();
                String gharraheko_jaggako_chetrafal_ans = gharraheko_jaggako_chetrafal.getText().toString();
                String total_jagga_ans = total_jagga.getText().toString();
                String nambari_jagga_ans = nambari_jagga.getText().toString();
                String ailani_jagga_ans = ailani_jagga.getText().toString();
                String vadamaraheko_jagga_ans = vadamaraheko_jagga.getText().toString();
                String sinchaipugeko_jamin_ans = sinchaipugeko_jamin.getText().toString();
                String total_toilet_ans = total_toilet.getText().toString();
                String pakki_toilet_ans = pakki_toilet.getText().toString();
                String kacchi_toilet_ans = kacchi_toilet.getText().toString();
                String total_pariwar_ans = total_pariwar.getText().toString();

                String khanepaniko_srot_ans = khanepaniko_srot.getSelectedItem().toString();
                String panilyaune_thau_ans = panilyaune_thau.getSelectedItem().toString();
                String khanepaniko_prayog_ans = khanepaniko_prayog.getSelectedItem().toString();
                String pariwarko_afnai_toilet_ans = pariwarko_afnai_toilet.getSelectedItem().toString();
                String toiletko_vitta_ans = toiletko_vitta.getSelectedItem().toString();
                String toiletko_dhoka_ans = toiletko_dhoka.getSelectedItem().toString();
                String toiletko_chana_ans = toiletko_chana.getSelectedItem().toString();
                String toiletma_watersealpan_ans = toiletma_watersealpan.getSelectedItem().toString();
                String kmatoilet_jodekoxa_ans = kmatoilet_jodekoxa.getSelectedItem().toString();
                String toilet_kina_nabanako_ans = toilet_kina_nabanako.getSelectedItem().toString();






                // Checks run in this order and stop at the first failure, so one tap shows at most
                // one toast and saves nothing. Text fields fail only when empty, and spinners only
                // when their item is exactly "छनोट गर्नुहोस".
                if(total_pariwar_ans.equals(""))
                {
                    Toast.makeText(this,"जम्मा परिवार संख्या लेख्नुहोस् !", Toast.LENGTH_SHORT).show();
                }
                else if(purusko_sankhya_ans.equals(""))
                {
                    Toast.makeText(this,"पुरुषको संख्या लेख्नुहोस् !", Toast.LENGTH_SHORT).show();
                }
                else if(mahilako_sankhya_ans.equals(""))
                {
                    Toast.makeText(this,"महिलाको संख्या लेख्नुहोस् !", Toast.LENGTH_SHORT).show();
                }
                else if(jatjati_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"जातजाति छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }
                else if(dharma_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"धर्म छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }
                else if(matribhasa_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"मातृ भाषा छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }

                else if(bolichaliko_bhasa_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"बोलीचालीको भाषा छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }
                else if(mukhya_pesa_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"परिवारको मुख्य पेशा छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }


                else if(kamgarnasakne_purus_ans.equals(""))
                {
                    Toast.makeText(getApplicationContext(),"काम गर्न सक्ने पुरुषको संख्या लेख्नुहोस्!", Toast.LENGTH_SHORT).show();
                }

                else if(kamgarnasakne_mahila_ans.equals(""))
                {
                    Toast.makeText(getApplicationContext(),"काम गर्न सक्ने महिलाको संख्या लेख्नुहोस्!", Toast.LENGTH_SHORT).show();
                }

                else if(berojgar_purus_ans.equals(""))
                {
                    Toast.makeText(getApplicationContext(),"बेरोजगार पुरुषको संख्या लेख्नुहोस्!", Toast.LENGTH_SHORT).show();
                }

                else if(berojgar_mahila_ans.equals(""))
                {
                    Toast.makeText(getApplicationContext(),"बेरोजगार महिलाको संख्या लेख्नुहोस्!", Toast.LENGTH_SHORT).show();
                }


                else if(basobasgareko_sal_ans.equals(""))
                {
                    Toast.makeText(getApplicationContext(),"बसोबास गरेको साल लेख्नुहोस्!", Toast.LENGTH_SHORT).show();
                }


                else if(kunjillabata_aako_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"कुन जिल्लाबाट बसाइ आको लेख्नुहोस्!", Toast.LENGTH_SHORT).show();
                }


                else if(gharvadama_lagako_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"घर भाडामा लगाएको छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }

                else if(gharraheko_jaggako_chetrafal_ans.equals(""))
                {
                    // The one dash-formatted field that is required. Its dashes are part of the
                    // text, so they are included in the string passed on.
                    Toast.makeText(getApplicationContext(),"घर रहेको जग्गाको छेत्रफल लेख्नुहोस्!", Toast.LENGTH_SHORT).show();
                }


                else if(pariwarko_jagga_ans.equals("छनोट गर्नुहोस"))
                {
                    // Only the choice itself is required. The land-detail fields it reveals are
                    // not checked, so they can be saved empty.
                    Toast.makeText(getApplicationContext(),"परिवारको जग्गा जमिन छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }

                else if(khanepaniko_srot_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"खानेपानीको स्रोत छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }


                else if(panilyaune_thau_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"पानी ल्याउने ठाउँ छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }


                else if(khanepaniko_prayog_ans.equals("छनोट गर्नुहोस"))
                {
                    Toast.makeText(getApplicationContext(),"खानेपानीको प्रयोग  छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }


                else if(pariwarko_afnai_toilet_ans.equals("छनोट गर्नुहोस"))
                {
                    // As with land, only the toilet choice is required; the counts and details it
                    // reveals are passed on as they are.
                    Toast.makeText(getApplicationContext(),"परिवारको आफ्नै शौचालय छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }

                 else
                {
                    // These parses run only after the emptiness checks above, so an empty string
                    // never reaches them. Any other non-numeric text makes parseInt throw
                    // NumberFormatException, which is not caught here.
                    int purus = Integer.parseInt(purusko_sankhya_ans);
                    int mahila = Integer.parseInt(mahilako_sankhya_ans);
                    int anya;
                    // anya_sankhya is optional. Empty counts as 0 for the sum, but it is still
                    // passed to insertDetails as an empty string.
                    if (anya_sankhya_ans.equals(""))
                        anya = 0;
                    else
                        anya = Integer.parseInt(anya_sankhya_ans);

                    int total = Integer.parseInt(total_pariwar_ans);
                    // Example: purus 3, mahila 2 and anya empty give a sum of 5. A total_pariwar
                    // of 5 goes on to the dialog, while 6 shows the mismatch toast and nothing is
                    // saved.
                    int sum = purus + mahila + anya;

                    if (sum != total) {

                        Toast.makeText(this, "परिवार संख्या मिलेन !", Toast.LENGTH_SHORT).show();
                    }
                    else {

                        // The dialog is the last step before saving; all the checks above have
                        // already passed by the time it is built.
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        // The title is the app_name string wrapped in a font tag, so Html.fromHtml
                        // renders it in that colour with " !" appended.
                        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+getApplicationContext().getResources().getString(R.string.app_name)+ " !"+"</font>"));
                        alertDialog.setMessage("Do you want save data ?");
                        // Not cancelable: the back key and taps outside do not dismiss it, so the
                        // user has to press YES or NO.
                        alertDialog.setCancelable(false);

                        alertDialog.setPositiveButton("YES",
                                new DialogInterface.OnClickListener() {
                                    // The answer strings are captured by this anonymous class.
                                    // That works without final because none of them is reassigned
                                    // after being read, which makes them effectively final.
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Every argument is a String, so the order here must
                                        // follow insertDetails's parameter list exactly; a swapped
                                        // pair would still compile and pass values in the wrong
                                        // positions.
                                        adapter.insertDetails(ghardhuri_no, purusko_sankhya_ans, mahilako_sankhya_ans, anya_sankhya_ans,jatjati_ans,
                                                dharma_ans, matribhasa_ans, bolichaliko_bhasa_ans, mukhya_pesa_ans,kamgarnasakne_purus_ans,kamgarnasakne_mahila_ans,
                                                berojgar_purus_ans,berojgar_mahila_ans,basobasgareko_sal_ans,kunjillabata_aako_ans,gharvadama_lagako_ans,gharvadama_lagako_prayojan_ans,
                                                vadamalagako_kotha_ans,masikvada_rakam_ans,gharraheko_jaggako_chetrafal_ans,pariwarko_jagga_ans,total_jagga_ans,nambari_jagga_ans,
                                                ailani_jagga_ans,vadamaraheko_jagga_ans,
                                                jaggako_swamitwa_ans, jaggako_prayojan_ans,  sinchaiko_byawastha_ans,sinchaiko_srot_ans,sinchaipugeko_jamin_ans,
                                                khanepaniko_srot_ans, panilyaune_thau_ans,
                                                khanepaniko_prayog_ans,pariwarko_afnai_toilet_ans,
                                                total_toilet_ans,pakki_toilet_ans,kacchi_toilet_ans,toiletko_vitta_ans,
                                                toiletko_dhoka_ans, toiletko_chana_ans, toiletma_watersealpan_ans,kmatoilet_jodekoxa_ans,toilet_kina_nabanako_ans);

                                        // A caller that started this screen for a result receives
                                        // RESULT_OK with "section" set to "3", and finish() then
                                        // closes the form.
                                        Intent returnIntent = new Intent();
                                        returnIntent.putExtra("section","3");
                                        setResult(RESULT_OK,returnIntent);
                                        finish();
                                    }
                                });

                        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes only the dialog; the form stays open with every entry
                                // kept, so it can be edited and saved again.
                                dialog.cancel();
                            }
                        });

                        // Showing the dialog does not block. The method returns true below right
                        // away, and saving happens later inside the YES handler.
                        alertDialog.show();

                    }
                }

                // Returns true whether the save failed a check, hit the count mismatch or opened
                // the dialog, because the menu click itself has been handled.
                return true;




            // Ids other than home and save are left to AppCompatActivity's default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
