/*
 * Collects the second page of a household survey: six spinner choices about lighting, cooking
 * fuel, the firewood or dung cake source, a separate kitchen, stove type and stove condition, plus
 * twenty-two free-text counts of appliances and vehicles. onCreate binds every view and attaches a
 * fuel listener that hides or shows the source question. Tapping save reads all answers, and the
 * first spinner still on the placeholder text stops the save with a toast. Otherwise a
 * confirmation dialog on YES passes the household number and the twenty-eight answers to the
 * adapter, returns a result to the caller and finishes.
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

//for doing survey for afnai ghar vayeko 2
public class Afnai_Ghar_Vayeko_2 extends AppCompatActivity {

    /**
     * Storage helper built in onCreate with this activity as its context; its insertDetails call
     * is the only write made here.
     */
    AfnaiGhar2Adapter adapter;

    Spinner batiko_srot, khanapakaune_endhan, dauraguithako_srot, xutai_bhansha, khanapakaune_chulo, chuloko_awastha;
    EditText mobile, radio, tv, landline, computer, refrigeretor, washing_machine, solar_heater, motorcycle, car, van, bus, truck, tripper, jcb, tracktor, taxi, pickup,
            electric_rickshaw, auto_rickshaw, simple_rickshaw, cycle;
    /**
     * Household number from the launching intent's "ghardhuri_no" extra; null if that extra is
     * absent. It is passed unchanged as the first insertDetails argument, so rows from this page
     * are linked by it.
     */
    String ghardhuri_no;


    /**
     * Label of the source question; toggled together with dauraguithako_srot so the question and
     * its spinner are always shown or hidden as a pair.
     */
    TextView daura_gutha_q;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afnai_ghar_vayeko_2);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("आफ्नै घर भएको (2)");


        adapter = new AfnaiGhar2Adapter(this);

        ghardhuri_no = getIntent().getStringExtra("ghardhuri_no");

        batiko_srot = (Spinner) findViewById(R.id.batiko_srot_ans);
        khanapakaune_endhan = (Spinner) findViewById(R.id.khanapakaune_endhan_ans);
        dauraguithako_srot = (Spinner) findViewById(R.id.daurako_srot_ans);
        xutai_bhansha = (Spinner) findViewById(R.id.xutai_bhansha_ans);
        khanapakaune_chulo = (Spinner) findViewById(R.id.chuloko_kisim_ans);
        chuloko_awastha = (Spinner) findViewById(R.id.chuloko_awastha_ans);

        mobile = (EditText) findViewById(R.id.total_mobile_ans);
        radio = (EditText) findViewById(R.id.total_radio_ans);
        tv = (EditText) findViewById(R.id.total_tv_ans);
        landline = (EditText) findViewById(R.id.total_landline_ans);
        computer = (EditText) findViewById(R.id.total_computer_ans);
        refrigeretor = (EditText) findViewById(R.id.refregerator_ans);
        washing_machine = (EditText) findViewById(R.id.washing_machine_ans);
        solar_heater = (EditText) findViewById(R.id.solar_heater_ans);
        motorcycle = (EditText) findViewById(R.id.motorcycle_ans);
        car = (EditText) findViewById(R.id.car_ans);
        van = (EditText) findViewById(R.id.van_ans);
        bus = (EditText) findViewById(R.id.bus_ans);
        truck = (EditText) findViewById(R.id.truck_ans);
        tripper = (EditText) findViewById(R.id.tripper_ans);
        jcb = (EditText) findViewById(R.id.jcb_ans);
        tracktor = (EditText) findViewById(R.id.tracktor_ans);
        taxi = (EditText) findViewById(R.id.taxi_ans);
        pickup = (EditText) findViewById(R.id.pickup_ans);
        electric_rickshaw = (EditText) findViewById(R.id.electric_rickshaw_ans);
        auto_rickshaw = (EditText) findViewById(R.id.auto_rickshaw_ans);
        simple_rickshaw = (EditText) findViewById(R.id.simple_rickshaw_ans);
        cycle = (EditText) findViewById(R.id.cycle_ans);


        daura_gutha_q = (TextView) findViewById(R.id.daurako_srot);

        //show the source question only when the fuel is firewood or dung cake
        khanapakaune_endhan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Matches on the item's text, not its position, so the two strings must equal the
                // spinner's entries exactly; any other fuel, including the placeholder, hides the
                // question.
                String selectedItem = khanapakaune_endhan.getSelectedItem().toString();
                if (selectedItem.equals("दाउरा") || selectedItem.equals("गुइठा")){
                    daura_gutha_q.setVisibility(View.VISIBLE);
                    dauraguithako_srot.setVisibility(View.VISIBLE);
                }else {
                    daura_gutha_q.setVisibility(View.GONE);
                    dauraguithako_srot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }


    //CREATING OPTION MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the save item whose R.id.save id is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    //ACTION PERFORMEn IN DIFFERENT MENU ITEM
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            //for back arrow
            case android.R.id.home:
                // Leaves without saving and without calling setResult, so the caller receives
                // RESULT_CANCELED and the entries are lost.
                onBackPressed();
                return true;

            //for save menu
            case R.id.save:

                // All answers are read into final locals at the moment save is tapped, because the
                // anonymous YES listener below can only capture final variables; the values stored
                // are these snapshots.
                final String batiko_srot_ans = batiko_srot.getSelectedItem().toString();
                final String khanapakaune_endhan_ans = khanapakaune_endhan.getSelectedItem().toString();
                // Only asked for firewood or dung cake; for any other fuel no source is stored.
                final String dauraguithako_srot_ans = dauraguithako_srot.getVisibility() == View.VISIBLE ? dauraguithako_srot.getSelectedItem().toString() : "";
                final String xutai_bhansha_ans = xutai_bhansha.getSelectedItem().toString();
                final String khanapakaune_chulo_ans = khanapakaune_chulo.getSelectedItem().toString();
                final String chuloko_awastha_ans = chuloko_awastha.getSelectedItem().toString();

                // The twenty-two count fields are taken as raw text with no check, so an empty
                // field is saved as an empty string and non-numeric text is not rejected here.
                final String mobile_ans = mobile.getText().toString();
                final String radio_ans = radio.getText().toString();
                final String tv_ans = tv.getText().toString();
                final String landline_ans = landline.getText().toString();
                final String computer_ans = computer.getText().toString();
                final String refrigeretor_ans = refrigeretor.getText().toString();
                final String washing_machine_ans = washing_machine.getText().toString();
                final String solar_heater_ans = solar_heater.getText().toString();

                final String motorcycle_ans = motorcycle.getText().toString();
                final String car_ans = car.getText().toString();
                final String van_ans = van.getText().toString();
                final String bus_ans = bus.getText().toString();
                final String truck_ans = truck.getText().toString();
                final String tripper_ans = tripper.getText().toString();
                final String jcb_ans = jcb.getText().toString();
                final String tracktor_ans = tracktor.getText().toString();
                final String taxi_ans = taxi.getText().toString();
                final String pickup_ans = pickup.getText().toString();
                final String electric_rickshaw_ans = electric_rickshaw.getText().toString();
                final String auto_rickshaw_ans = auto_rickshaw.getText().toString();
                final String simple_rickshaw_ans = simple_rickshaw.getText().toString();
                final String cycle_ans = cycle.getText().toString();


                // "छनोट गर्नुहोस" is treated as "nothing chosen". The checks run in the order of
                // the questions, and only the first failing one shows its toast; the menu still
                // returns true and nothing is stored.
                if (batiko_srot_ans.equals("छनोट गर्नुहोस")){
                    Toast.makeText(this.getApplicationContext(), "बत्त्तिको मुख्य स्रोत छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if (khanapakaune_endhan_ans.equals("छनोट गर्नुहोस")){
                    Toast.makeText(this.getApplicationContext(), "खाना पकाउने इन्धन छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if (dauraguithako_srot_ans.equals("छनोट गर्नुहोस")){
                    Toast.makeText(this.getApplicationContext(), "दाउरा वा गुइठाको स्रोत छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if (xutai_bhansha_ans.equals("छनोट गर्नुहोस")){
                    Toast.makeText(this.getApplicationContext(), "घरभन्दा छुटै भान्सा छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if (khanapakaune_chulo_ans.equals("छनोट गर्नुहोस")){
                    Toast.makeText(this.getApplicationContext(), "खाना पकाउने चुलोको किसिम छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if (chuloko_awastha_ans.equals("छनोट गर्नुहोस")){
                    Toast.makeText(this.getApplicationContext(), "खाना पकाउने चुलोको अवस्था छनोट गर्नुहोस!", Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog is reached only when all six spinners hold a real choice.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    // Title is the app name plus " !", coloured by an HTML font tag that
                    // Html.fromHtml turns into styled text.
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !" + "</font>"));
                    // With setCancelable(false) the back key and outside taps do not close the
                    // dialog, so the user must pick YES or NO.
                    alertDialog.setMessage("Do you want save data ?")
                            .setCancelable(false)
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Argument order must match insertDetails' parameter order
                                    // exactly: household number, the six spinner answers, then the
                                    // counts in the order of the fields. All values are strings,
                                    // so a swap would not be caught by the compiler.
                                    adapter.insertDetails(ghardhuri_no, batiko_srot_ans, khanapakaune_endhan_ans, dauraguithako_srot_ans, xutai_bhansha_ans,
                                            khanapakaune_chulo_ans, chuloko_awastha_ans, mobile_ans, radio_ans, tv_ans, landline_ans, computer_ans, refrigeretor_ans,
                                            washing_machine_ans, solar_heater_ans, motorcycle_ans, car_ans, van_ans, bus_ans, truck_ans, tripper_ans, jcb_ans,
                                            tracktor_ans, taxi_ans, pickup_ans, electric_rickshaw_ans, auto_rickshaw_ans, simple_rickshaw_ans, cycle_ans);

                                    Intent intent = new Intent();
                                    // Sets the result only after the insert, so the caller sees
                                    // RESULT_OK with section "4" only when this page has been
                                    // saved.
                                    intent.putExtra("section", "4");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // NO just closes the dialog; the activity stays open with all
                                    // entries intact so the user can edit and save again.
                                    dialog.cancel();
                                }
                            });
                    alertDialog.show();
                }
                return true;

            default:
                // Items other than home and save fall through to the framework's default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
