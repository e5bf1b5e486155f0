/*
 * Robolectric tests that drive each household section the way a surveyor does. Each test creates
 * household NO through the shared steps of HouseholdTest, opens one section from the section list,
 * fills and saves it, and then checks toasts, which questions are shown, the result returned to
 * the list, and the rows in that section's table. Files made by the section-nine camera are
 * collected in photos and deleted after each test.
 */
package com.crystal.survey.demoapp;

import static com.crystal.survey.demoapp.HouseholdTest.*;
import static com.crystal.survey.demoapp.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.AfnaiGhar2Adapter;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_1;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_2;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_3;
import com.crystal.survey.demoapp.Formaila_Bibid.FohormailaAdapter;
import com.crystal.survey.demoapp.Formaila_Bibid.Formaila_Bibidh;
import com.crystal.survey.demoapp.Formaila_Bibid.FormailaOpenHelper;
import com.crystal.survey.demoapp.Ghar_Vadama_Baseko.Ghar_Vadama_Baseko;
import com.crystal.survey.demoapp.Ghar_Vadama_Baseko.VadaAdapter;
import com.crystal.survey.demoapp.Pariwaska_SadasyaHaru.Pariwarka_Sadasyaharu;
import com.crystal.survey.demoapp.Photo.ImageAdapter;
import com.crystal.survey.demoapp.Photo.Photo_Activity;
import com.crystal.survey.demoapp.Utpadan_Sambandhi.Utpadan_Sambandhi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/** Household sections 2-9 (jobs 4-11), each reached from MainActivity through its section list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseholdSectionsTest {

    /**
     * A new MainActivity is started before each test, and every household is created from it.
     */
    MainActivity main;
    Upload_Data sections;
    /**
     * Filled by photo() with each picture file that appears during a test.
     */
    final List<File> photos = new ArrayList<>();

    @Before
    public void start() {
        main = open(MainActivity.class);
    }

    @After
    public void deletePhotos() {
        // Deletes the pictures so they do not pile up in the shared folder from one test to the
        // next.
        photos.forEach(File::delete);
    }

    @Test
    public void sectionTwoSavesARenterAndReopensForAnother() {
        sections = newHousehold(main, NO);
        // Section 2 accepts more than one row. After each save the list entry must stay enabled so
        // the section can be opened again for the next renter.
        for (String renter : new String[]{"Hari", "Gita"}) {
            Ghar_Vadama_Baseko form = section(sections, R.id.section2, Ghar_Vadama_Baseko.class);
            fill(form);
            type(form, R.id.mukhya_name_ans, renter);
            saved(form, "2");
            back(sections, form);
            assertTrue(sections.findViewById(R.id.section2).isEnabled());
        }
        // Column 2 of each row is expected to hold the renter's name. The test expects the rows
        // back in the order they were saved.
        Cursor rows = new VadaAdapter(sections).queryRetrieve(NO);
        List<String> names = new ArrayList<>();
        while (rows.moveToNext()) {
            names.add(rows.getString(2));
        }
        assertEquals("[Hari, Gita]", names.toString());
    }

    @Test
    public void sectionTwoAsksForTheCitizenshipNumberOnlyWhenThereIsOne() {
        sections = newHousehold(main, NO);
        Ghar_Vadama_Baseko form = section(sections, R.id.section2, Ghar_Vadama_Baseko.class);
        fill(form);
        // With this answer, saving with an empty number is refused with a toast.
        choose(form, R.id.mukhya_citizenship_ans, "छ");
        type(form, R.id.mukhya_citizenship_no_ans, "");
        menu(form, R.id.save);
        assertEquals("नागरिकता नं लेख्नुहोस !", ShadowToast.getTextOfLatestToast());
        // With this answer the form saves even though the district is set back to its placeholder,
        // so neither the number nor the district is required.
        choose(form, R.id.mukhya_citizenship_ans, "छैन");
        choose(form, R.id.jari_district_ans, "छनोट गर्नुहोस");
        saved(form, "2");
    }

    @Test
    public void sectionThreeTogglesFollowUpsAndChecksTheFamilyTotal() {
        sections = newHousehold(main, NO);
        Afnai_Ghar_Vayeko_1 form = section(sections, R.id.section3, Afnai_Ghar_Vayeko_1.class);
        follows(form, R.id.gharvadama_lagayeko_ans, "हो अथवा छ", "होइन अथवा छैन",
                R.id.vadama_lagayako_prayojan_ans, R.id.vadama_lagayeko_kotha_ans, R.id.masik_rakam_ans);
        follows(form, R.id.pariwarko_jagga_ans, "हो अथवा छ", "होइन अथवा छैन", R.id.total_jagga_ans, R.id.nambari_jagga_ans,
                R.id.ailani_jagga_ans, R.id.vadama_vayeko_jagga_ans, R.id.jaggako_swamitwa_ans, R.id.jaggako_prayojan_ans,
                R.id.sinchaiko_byawastha_ans, R.id.sinchaiko_srot_ans, R.id.sinchaisubiida_pugeko_ans);
        int[] toilet = {R.id.total_toilet_ans, R.id.pakki_toilet_ans, R.id.kacchi_toilet_ans, R.id.toiletko_vitta_ans,
                R.id.toiletko_dhoka_ans, R.id.toiletko_chana_ans, R.id.toiletma_watersealpan_ans, R.id.kmatoilet_jodekoxa_ans};
        // The toilet details appear for one answer and hide for another, while the reason question
        // on the next line does the opposite.
        follows(form, R.id.pariwarko_afnai_toilet_ans, "बन्दैछ", "छैन", toilet);
        follows(form, R.id.pariwarko_afnai_toilet_ans, "छैन", "छ", R.id.toiletkina_nabanako_ans);
        // The placeholder choice must hide both groups.
        choose(form, R.id.pariwarko_afnai_toilet_ans, "छनोट गर्नुहोस");
        assertFalse(shown(form, toilet[0]) || shown(form, R.id.toiletkina_nabanako_ans));

        // fill leaves a count in the other-gender field (HouseholdTest types 3 for one of each),
        // so 2 + 3 plus that count does not equal 5. Clearing that field makes 2 + 3 = 5, and the
        // save passes.
        fill(form);
        type(form, R.id.purusko_sankhya_ans, "2");
        type(form, R.id.mahilako_sankhya_ans, "3");
        type(form, R.id.total_pariwar_ans, "5");
        menu(form, R.id.save);
        assertEquals("परिवार संख्या मिलेन !", ShadowToast.getTextOfLatestToast());
        type(form, R.id.anya_linga_ans, "");
        saved(form, "3");
    }

    @Test
    public void sectionFourAsksTheFuelSourceOnlyForFirewoodOrDung() {
        sections = newHousehold(main, NO);
        Afnai_Ghar_Vayeko_2 form = section(sections, R.id.section4, Afnai_Ghar_Vayeko_2.class);
        // The source question shows for two fuels and hides for the two answers after them.
        follows(form, R.id.khanapakaune_endhan_ans, "दाउरा", "एल.पी. ग्यास", R.id.daurako_srot_ans);
        follows(form, R.id.khanapakaune_endhan_ans, "गुइठा", "छनोट गर्नुहोस", R.id.daurako_srot_ans);
        fill(form);
        choose(form, R.id.daurako_srot_ans, "छनोट गर्नुहोस");
        menu(form, R.id.save);
        assertEquals("दाउरा वा गुइठाको स्रोत छनोट गर्नुहोस!", ShadowToast.getTextOfLatestToast());
        // A source is chosen, and then the fuel is changed to one that hides the question. Column
        // 3 is still expected to be "", so an answer that is hidden is stored empty.
        choose(form, R.id.daurako_srot_ans, "आफ्नै जग्गा");
        choose(form, R.id.khanapakaune_endhan_ans, "एल.पी. ग्यास");
        saved(form, "4");
        Cursor row = new AfnaiGhar2Adapter(form).queryRetrieve(NO);
        assertTrue(row.moveToFirst());
        assertEquals("", row.getString(3));
    }

    @Test
    public void sectionFiveAsksFarmingAndLivestockDetailsOnlyWhenTheyAreKept() {
        sections = newHousehold(main, NO);
        Afnai_Ghar_Vayeko_3 form = section(sections, R.id.section5, Afnai_Ghar_Vayeko_3.class);
        follows(form, R.id.khetipati_garne_gareko_ans, "हो अथवा छ", "होइन अथवा छैन",
                R.id.bisadi_prayog_ans, R.id.barsik_rasainikmal_prayog_ans, R.id.barisk_bisadi_rakam_ans);
        follows(form, R.id.pashupalan_garne_gareko_ans, "हो अथवा छ", "होइन अथवा छैन",
                R.id.gai_ans, R.id.bhaisi_ans, R.id.kukhura_ans, R.id.macha_ans, R.id.mouriko_ghar_ans);
        fill(form);
        saved(form, "5");
    }

    @Test
    public void sectionSixStoresEachProduceInTheColumnUploadDataReads() {
        sections = newHousehold(main, NO);
        Utpadan_Sambandhi form = section(sections, R.id.section6, Utpadan_Sambandhi.class);
        List<EditText> fields = new ArrayList<>();
        // The count of 45 ties the layout to the 45 produce columns. Field i gets "v(i+1)" in
        // view-tree order, so the order of the layout, of insertDetails and of queryRetrieve must
        // all agree.
        fields(form.getWindow().getDecorView(), fields);
        assertEquals(45, fields.size());
        for (int i = 0; i < fields.size(); i++) {
            fields.get(i).setText("v" + (i + 1));
        }
        saved(form, "6");
        back(sections, form);
        // The row is read through the section list's own adapter, the one it uses for upload.
        Cursor row = sections.utpadanAdapter.queryRetrieve(NO);
        assertTrue(row.moveToFirst());
        for (int i = 1; i <= 45; i++) {
            assertEquals("v" + i, row.getString(i));
        }
    }

    /**
     * Walks the tree depth first, visiting children in index order, so found lists the fields in
     * the order of the layout.
     */
    private static void fields(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void sectionSevenListsEachAddedMemberAndClearsTheForm() {
        sections = newHousehold(main, NO);
        Pariwarka_Sadasyaharu form = section(sections, R.id.section7, Pariwarka_Sadasyaharu.class);
        for (String member : new String[]{"Sita", "Gita"}) {
            fill(form);
            type(form, R.id.name_ans, member);
            save(form);
            // After each save the form stays open and clears the name and date of birth for the
            // next member.
            assertEquals("", text(form, R.id.name_ans) + text(form, R.id.dob_ans));
        }
        ViewGroup rows = (ViewGroup) form.findViewById(R.id.recycler_view);
        // One list row per saved member, numbered from 1 in the order they were added.
        assertEquals(2, rows.getChildCount());
        assertEquals("1 Sita", text(rows.getChildAt(0), R.id.txtsn) + " " + text(rows.getChildAt(0), R.id.txtname));
        assertEquals("2 Gita", text(rows.getChildAt(1), R.id.txtsn) + " " + text(rows.getChildAt(1), R.id.txtname));
    }

    @Test
    public void sectionEightShowsAndSavesThePosition() {
        // Permission, the GPS provider and a last known fix are all set up before the section
        // opens, so the form can show that fix straight away as "latitude,longitude".
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) main.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(27.7, 85.3));
        sections = newHousehold(main, NO);
        Formaila_Bibidh form = section(sections, R.id.section8, Formaila_Bibidh.class);
        assertEquals("27.7,85.3", text(form, R.id.location_ans));
        shadowOf(manager).simulateLocation(fix(27.71, 85.32));
        idle();
        assertEquals("27.71,85.32", text(form, R.id.location_ans));
        fill(form);
        saved(form, "8");
        Cursor row = new FohormailaAdapter(form).queryRetrieve(NO);
        assertTrue(row.moveToFirst());
        assertEquals("27.71,85.32", row.getString(row.getColumnIndex(FormailaOpenHelper.LAT_LONG)));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Gives the fix a current timestamp.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void sectionEightAsksForPermissionAndForLocationAndStartsOnceGranted() {
        LocationManager manager = (LocationManager) main.getSystemService(LocationManager.class);
        // The provider is off and no permission has been granted, so opening the section must ask
        // for ACCESS_FINE_LOCATION and leave the field empty.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        sections = newHousehold(main, NO);
        Formaila_Bibidh form = section(sections, R.id.section8, Formaila_Bibidh.class);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(form).getLastRequestedPermission().requestedPermissions);
        assertEquals("", text(form, R.id.location_ans));
        // Answering yes to the dialog opens the system location settings.
        yes();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(form).getNextStartedActivity().getAction());

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is delivered by hand, after the provider is turned on and the
        // permission granted, and the next simulated fix must then reach the field.
        form.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(manager).simulateLocation(fix(27.7, 85.3));
        idle();
        assertEquals("27.7,85.3", text(form, R.id.location_ans));
    }

    @Test
    public void sectionNineKeepsTheCameraPictureAsAFileAndARow() throws Exception {
        sections = newHousehold(main, NO);
        Photo_Activity form = photo(sections, photos);
        Cursor row = new ImageAdapter(form).queryGhardhuri(NO);
        assertTrue(row.moveToFirst());
        // Exactly one new file is expected, and its name is what the row stores in column 1.
        assertEquals(1, photos.size());
        assertEquals(photos.get(0).getName(), row.getString(1));
        try (FileInputStream png = new FileInputStream(photos.get(0))) {
            // The test expects the saved picture to decode as an image 4 pixels wide.
            assertEquals(4, BitmapFactory.decodeStream(png).getWidth());
        }
        // The screen lists saved photo names one per line, with the newest at the end.
        assertTrue(text(form, R.id.saved_photos).endsWith("\n" + row.getString(1)));
        assertTrue(ticked(sections, R.id.section9));
        // Section 9 takes one picture, so once it is ticked its entry is disabled.
        assertFalse(sections.findViewById(R.id.section9).isEnabled());
    }

    /** Saves the form and checks it finished with its section number for the section list. */
    private static void saved(Activity form, String section) {
        save(form);
        // The result extra "section" carries the section number as a string.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(section, shadowOf(form).getResultIntent().getStringExtra("section"));
    }

    /** The questions show for the answer `yes` and hide again for `no`. */
    private static void follows(Activity form, int spinner, String yes, String no, int... questions) {
        choose(form, spinner, yes);
        for (int id : questions) {
            // The answer text is used as the assertion message, so a failure names the choice that
            // showed or hid the wrong question.
            assertTrue(yes, shown(form, id));
        }
        choose(form, spinner, no);
        for (int id : questions) {
            assertFalse(no, shown(form, id));
        }
    }

    private static boolean shown(Activity form, int id) {
        // isShown is false when the view or any of its parents is not visible, so a question
        // hidden through its enclosing layout also counts as hidden.
        return form.findViewById(id).isShown();
    }
}
