/*
 * Drives the institution part of the app under Robolectric the way a surveyor does, using the
 * shared Screens helper. Tests reach the institution list from the start screen's menu and either
 * seed institutions through SansthaAdapter.insertDetails or create them through the section 1
 * form. They then add staff or take a photo, and check both what the screens show and what the
 * adapters read back from the database. Each later screen is opened with Screens.next from the
 * intent its parent started, and results return through Screens.back, so calls must follow the
 * order in which the app opens screens. Section states are compared as a three-letter code built
 * by assertSections.
 */
package com.crystal.survey.demoapp;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.crystal.survey.demoapp.Sanstha_Bibaran.DataCollectionList_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.ImageAdapter_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.Karmachari_Bibaran;
import com.crystal.survey.demoapp.Sanstha_Bibaran.KarmachariAdapter;
import com.crystal.survey.demoapp.Sanstha_Bibaran.MainActivity_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.Photo_Activity_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.Samanya_Bibaran_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.SansthaAdapter;
import com.crystal.survey.demoapp.Sanstha_Bibaran.Upload_Data_Sanstha;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Institutions (jobs 14-17): the list, section 1, the staff and the photos, from the start. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionTest {

    /**
     * Photo files the camera test writes to shared storage; they are collected here so they
     * outlive the test's own scope and can be removed afterwards.
     */
    private final List<File> photos = new ArrayList<>();

    @After
    public void deletePhotos() {
        // Runs after every test, so a failing assertion still leaves no photo files behind.
        for (File photo : photos) {
            photo.delete();
        }
    }

    // Job 14
    @Test
    public void savedInstitutionsAreListedAndATappedOneOpensItsSections() {
        // Seeding writes straight to the database, so the list screen opened below reads these two
        // rows when it starts.
        seed("1001", "बालकोट मा.वि.", "3", "द-11");
        String id = seed("1002", "गुन्डु स्वास्थ्य चौकी", "5", "द-12");
        MainActivity_Sanstha institutions = institutions();
        RecyclerView list = institutions.findViewById(R.id.recycler_view);
        // One child per seeded row; the second child belongs to the second seed, which the row
        // texts below confirm.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("1002", text(row, R.id.ghardhuri_number));
        assertEquals("संस्थाको नाम : गुन्डु स्वास्थ्य चौकी", text(row, R.id.ghardhani_name));
        assertEquals("वार्ड नं : 5", text(row, R.id.ward_no));
        assertEquals("द-12", text(row, R.id.darta_no));

        // A plain tap, not a long press, on the second row.
        Screens.touch(list, row, false);
        Upload_Data_Sanstha sections = Screens.next(institutions, Upload_Data_Sanstha.class);
        // The sections screen gets the database row id that seed returned, not the institution
        // number, which travels separately as sanstha_no.
        assertEquals(id, sections.getIntent().getStringExtra("sanstha_id"));
        assertEquals("1002", sections.getIntent().getStringExtra("sanstha_no"));
        // A seeded row counts as a saved section 1, so section 1 is ticked and closed while staff
        // and photos are open and unticked.
        assertSections(sections, "Xoo");
    }

    // Job 15
    @Test
    public void newInstitutionSavesSectionOneWithItsPositionAndInternetUse() {
        // Permission and an enabled GPS provider must be in place before the form opens, so it
        // starts listening for positions at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf(locationManager());
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This first position is already waiting when the form starts, and the form shows it as
        // latitude and longitude joined by a comma.
        gps.simulateLocation(fix(27.7, 85.3));
        MainActivity_Sanstha institutions = institutions();
        DataCollectionList_Sanstha sections = newSections(institutions);
        assertSections(sections, "o--");

        Samanya_Bibaran_Sanstha form = sectionOne(sections);
        assertEquals("27.7,85.3", text(form, R.id.location_ans));
        // A later position must replace the shown one; idle() lets the main looper deliver it to
        // the form.
        gps.simulateLocation(fix(27.71, 85.32));
        Screens.idle();
        assertEquals("27.71,85.32", text(form, R.id.location_ans));
        Screens.type(form, R.id.name_ans, "बालकोट मा.वि.");
        // Answering this spinner shows the internet-use question, which is hidden until then.
        Screens.choose(form, R.id.internet_ans, "छ");
        Screens.tap(form, R.id.internet_use_ans);
        // Items 0 and 3 ticked in that order give the two labels joined by a dash, as asserted
        // below.
        tick(0, 3);
        Screens.yes();
        assertEquals("पठनपाठन-अनुसन्धान", text(form, R.id.internet_use_ans));
        // Answers every other visible question that is still open, so only the values set above
        // are specific.
        Screens.fill(form);
        Screens.menu(form, R.id.save);
        // Saving asks for confirmation; only YES stores the row and finishes the form.
        Screens.yes();
        Screens.back(sections, form);

        // Once section 1 is saved, it is ticked and closed, and sections 2 and 3 open.
        assertSections(sections, "Xoo");
        Intent saved = shadowOf(form).getResultIntent();
        // The form's result intent carries the new row's id and number, so the row can be found
        // without knowing what id the database gave it.
        Cursor row = new SansthaAdapter(form).querySansthaNo(saved.getStringExtra("sanstha_id"));
        assertTrue(row.moveToFirst());
        // Column numbers follow the argument order of insertDetails in seed: 1 is the number, 5
        // the name, 15 the internet use, and 33 the position.
        assertEquals(saved.getStringExtra("sanstha_no"), row.getString(1));
        assertEquals("बालकोट मा.वि.", row.getString(5));
        assertEquals("पठनपाठन-अनुसन्धान", row.getString(15));
        assertEquals("27.71,85.32", row.getString(33));

        // Returning to the list makes it reload, so the newly saved institution appears as its
        // only row.
        Screens.back(institutions, sections);
        RecyclerView list = institutions.findViewById(R.id.recycler_view);
        assertEquals(1, list.getChildCount());
        assertEquals("संस्थाको नाम : बालकोट मा.वि.", text(list.getChildAt(0), R.id.ghardhani_name));
    }

    // Job 16
    @Test
    public void twoStaffAreAddedToTheNewInstitutionAndListed() {
        DataCollectionList_Sanstha sections = savedInstitution();
        Screens.tap(sections, R.id.section2);
        Karmachari_Bibaran staff = Screens.next(sections, Karmachari_Bibaran.class);
        addStaff(staff, "राम थापा", "पुरुष");
        addStaff(staff, "सीता के.सी.", "महिला");

        RecyclerView list = staff.findViewById(R.id.recycler_view);
        // Both staff appear in the order they were added.
        assertEquals(2, list.getChildCount());
        assertEquals("राम थापा", text(list.getChildAt(0), R.id.txtname));
        assertEquals("सीता के.सी.", text(list.getChildAt(1), R.id.txtname));
        // After each save the staff form clears its name and puts the gender spinner back on its
        // first item, ready for the next person.
        assertEquals("", text(staff, R.id.name_ans));
        assertEquals(0, ((Spinner) staff.findViewById(R.id.gender_ans)).getSelectedItemPosition());
        Cursor institution = new SansthaAdapter(staff).queryAll();
        assertTrue(institution.moveToFirst());
        // Staff rows are keyed by the institution's row id, which is column 0 of its row.
        assertEquals(2, new KarmachariAdapter(staff).queryRetrieve(institution.getString(0)).getCount());

        Screens.back(sections, staff);
        // The staff section is ticked but stays open, so more staff can still be added.
        assertSections(sections, "Xxo");
    }

    // Job 17
    @Test
    public void aPhotoBecomesAFileAndARowAndClosesSectionThree() {
        DataCollectionList_Sanstha sections = savedInstitution();
        Screens.tap(sections, R.id.section3);
        Photo_Activity_Sanstha camera = Screens.next(sections, Photo_Activity_Sanstha.class);
        Screens.tap(camera, R.id.take_photo);
        // Answers the camera request with a small bitmap, as if a picture had been taken.
        Screens.camera(camera);

        Cursor institution = new SansthaAdapter(camera).queryAll();
        assertTrue(institution.moveToFirst());
        // Photo rows are looked up by the value in column 4 of the only institution row.
        Cursor row = new ImageAdapter_Sanstha(camera).querySanstha(institution.getString(4));
        assertEquals(1, row.getCount());
        assertTrue(row.moveToFirst());
        // The file lives in a folder named after the app under /sdcard, with the file name taken
        // from column 1 of the photo row.
        File photo = new File("/sdcard/" + camera.getString(R.string.app_name), row.getString(1));
        // Registered for deletion before the checks, so a failed assertion does not leave the file
        // behind.
        photos.add(photo);
        assertTrue(photo.length() > 0);
        assertTrue(text(camera, R.id.saved_photos).contains(row.getString(1)));

        Screens.back(sections, camera);
        // One photo ticks the photo section and closes it, unlike the staff section.
        assertSections(sections, "XoX");
    }

    @Test
    public void followUpQuestionsShowAndHideWithTheirAnswers() {
        Samanya_Bibaran_Sanstha form = sectionOne(newSections(institutions()));
        // Each group lists a question label together with its answer view, so both must share the
        // same visibility.
        int[] internet = {R.id.isp, R.id.isp_ans, R.id.bandwidth, R.id.bandwidth_ans, R.id.masik_sulka,
                R.id.masik_sulka_ans, R.id.internet_use, R.id.internet_use_ans};
        int[] website = {R.id.website_url, R.id.website_url_ans};
        int[] otherPower = {R.id.anya_bhaye, R.id.anya_bhaye_ans};
        int[] road = {R.id.batoko_prakar, R.id.batoko_prakar_ans};
        int[] school = {R.id.male_students, R.id.male_students_ans, R.id.female_students, R.id.female_students_ans,
                R.id.other_students, R.id.other_students_ans, R.id.medium, R.id.medium_ans,
                R.id.english_classes, R.id.english_classes_ans};
        // On a fresh form, every follow-up is hidden except the question that appears when there
        // is no national power.
        assertShown(form, false, internet, website, road, school);
        assertShown(form, true, otherPower);

        // Answering "छ" to the four yes/no questions opens their follow-ups; the other-power
        // question then hides, because it belongs to the opposite answer of the power spinner.
        answerAll(form, "छ", R.id.internet_ans, R.id.website_ans, R.id.rastriya_bijuli_ans, R.id.batoko_paunch_ans);
        Screens.choose(form, R.id.sansthako_prakar_ans, "सरकारी विद्यालय");
        assertShown(form, true, internet, website, road, school);
        assertShown(form, false, otherPower);
        // The school questions depend only on the institution type: a cooperative hides them and a
        // private school shows them again.
        Screens.choose(form, R.id.sansthako_prakar_ans, "सहकारी");
        assertShown(form, false, school);
        Screens.choose(form, R.id.sansthako_prakar_ans, "निजि विद्यालय");
        assertShown(form, true, school);

        // Switching the answers to "छैन" hides the follow-ups again and brings back the
        // other-power question.
        answerAll(form, "छैन", R.id.internet_ans, R.id.website_ans, R.id.rastriya_bijuli_ans, R.id.batoko_paunch_ans);
        assertShown(form, false, internet, website, road);
        assertShown(form, true, otherPower);
    }

    @Test
    public void internetUseKeepsThePicksInTheOrderTickedAndEachOpeningStartsEmpty() {
        Samanya_Bibaran_Sanstha form = sectionOne(newSections(institutions()));
        Screens.choose(form, R.id.internet_ans, "छ");
        Screens.tap(form, R.id.internet_use_ans);
        // Item 0 is ticked and then unticked, so only items 4 and 2 remain, and they are joined in
        // the order they were ticked, not by position.
        tick(4, 0, 2, 0);
        Screens.yes();
        assertEquals("अनलाइन सेवा-इमेल तथा सञ्चार", text(form, R.id.internet_use_ans));
        Screens.tap(form, R.id.internet_use_ans);
        tick(1);
        // Cancelling the dialog keeps the earlier answer, even though an item was ticked.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("अनलाइन सेवा-इमेल तथा सञ्चार", text(form, R.id.internet_use_ans));
        Screens.tap(form, R.id.internet_use_ans);
        // Only item 3 shows afterwards, so the earlier picks do not carry over into a new opening
        // of the dialog.
        tick(3);
        Screens.yes();
        assertEquals("अनुसन्धान", text(form, R.id.internet_use_ans));
        Screens.tap(form, R.id.internet_use_ans);
        // Confirming with nothing ticked puts back the placeholder text.
        Screens.yes();
        assertEquals("छनोट गर्नुहोस", text(form, R.id.internet_use_ans));
    }

    @Test
    public void sectionOneNamesEachMissingAnswerInTurnAndSavesOnlyOnYes() {
        DataCollectionList_Sanstha sections = newSections(institutions());
        Samanya_Bibaran_Sanstha form = sectionOne(sections);
        // Each step gives the view to answer, the value to answer it with, and the toast expected
        // while that answer is still missing, in the order the form checks them.
        Object[][] steps = {
                {R.id.pahileko_gabisa_ans, "बालकोट", "पहिलाको गा.बि.स छनोट गर्नुहोस !"},
                {R.id.pahileko_ward_ans, "2", "पहिलाको वडा.नं. छनोट गर्नुहोस !"},
                {R.id.halko_ward_ans, "3", "अहिलेको वडा नं. छनोट गर्नुहोस !"},
                {R.id.name_ans, "School", "संस्थाको नाम लेख्नुहोस् !"},
                {R.id.tole_ans, "Balkot", "टोल लेख्नुहोस् !"},
                {R.id.contact_ans, "016612345", "सम्पर्क नं. लेख्नुहोस् !"},
                {R.id.email_ans, "a@b.np", "इ-मेल लेख्नुहोस् !"},
                {R.id.estd_ans, "2030", "स्थापना भएको साल लेख्नुहोस् !"},
                {R.id.darta_no_ans, "11", "दर्ता नं. लेख्नुहोस् !"},
                {R.id.internet_ans, "छैन", "इन्टरनेट सुविधा छनोट गर्नुहोस !"},
                {R.id.website_ans, "छैन", "वेबसाइट छनोट गर्नुहोस !"},
                {R.id.rastriya_bijuli_ans, "छ", "राष्ट्रिय प्रसारण को बिजुली छनोट गर्नुहोस !"},
                {R.id.batoko_paunch_ans, "छैन", "बाटो को पहुच छनोट गर्नुहोस !"},
                {R.id.sansthako_prakar_ans, "सहकारी", "संस्थाको प्रकार छनोट गर्नुहोस !"},
                {R.id.total_room_ans, "12", "जम्मा कोठा लेख्नुहोस् !"},
                {R.id.total_building_ans, "2", "जम्मा बिल्डिंग लेख्नुहोस् !"},
                {R.id.adakshya_ans, "Hari", "वर्तमान अध्यक्ष को नाम लेख्नुहोस् !"},
        };
        // Every pass saves first, so each toast proves that all earlier answers are accepted and
        // this one is the first still missing.
        for (Object[] step : steps) {
            Screens.menu(form, R.id.save);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            answer(form, (Integer) step[0], (String) step[1]);
        }
        // Typed key by key, the six digits 010203 gain a dash after every two, giving 01-02-03.
        answer(form, R.id.total_chetrafal_ans, "010203");
        assertEquals("01-02-03", text(form, R.id.total_chetrafal_ans));

        // Clearing the toasts means a null below shows that this save raised no toast at all.
        ShadowToast.reset();
        Screens.menu(form, R.id.save);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Declining the confirmation must neither finish the form nor write a row.
        Screens.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(form.isFinishing());
        assertEquals(0, new SansthaAdapter(form).queryAll().getCount());
        Screens.back(sections, form);
        // With section 1 unsaved, the sections stay as they were on a new institution: section 1
        // open, sections 2 and 3 closed.
        assertSections(sections, "o--");
    }

    @Test
    public void withoutPermissionOrLocationTheFormAsksForThemAndStartsOnceGranted() {
        ShadowLocationManager gps = shadowOf(locationManager());
        // With both location providers off, the form also offers to open the location settings.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Samanya_Bibaran_Sanstha form = sectionOne(newSections(institutions()));
        // Without the permission, the form asks for fine location as it starts.
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, shadowOf(form).getLastRequestedPermission().requestedPermissions);
        assertEquals("Enable Location", shadowOf(Screens.dialog()).getTitle().toString());
        Screens.yes();
        // Agreeing to the dialog starts the system location settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(form).getNextStartedActivity().getAction());

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.simulateLocation(fix(27.7, 85.3));
        Screens.idle();
        // Even with GPS on and a position delivered, nothing shows while the permission is still
        // missing.
        assertEquals("", text(form, R.id.location_ans));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // The test grants the permission and then delivers the grant to the form with request code
        // 1, after which the form starts listening.
        form.onRequestPermissionsResult(1, new String[]{ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        gps.simulateLocation(fix(27.71, 85.32));
        Screens.idle();
        assertEquals("27.71,85.32", text(form, R.id.location_ans));
    }

    @Test
    public void eachMissingStaffAnswerIsNamedInTurnAndDatesGetTheirDashes() {
        DataCollectionList_Sanstha sections = savedInstitution();
        Screens.tap(sections, R.id.section2);
        Karmachari_Bibaran staff = Screens.next(sections, Karmachari_Bibaran.class);
        // Same layout as the section 1 steps: the view, its answer, and the toast expected while
        // it is missing.
        Object[][] steps = {
                {R.id.name_ans, "Ram", "नाम हालनुहोस !"},
                {R.id.gender_ans, "पुरुष", "लिङ्ग छनोट गर्नुहोस!"},
                {R.id.saichik_yogyata_ans, "स्नातक", "शैक्षिक योग्यता छनोट गर्नुहोस!"},
                {R.id.dob_ans, "20300115", "जन्म मिति हालनुहोस !"},
                {R.id.contact_ans, "9841000000", "सम्पर्क नं. हालनुहोस !"},
                {R.id.address_ans, "Balkot", "ठेगाना हालनुहोस !"},
                {R.id.designation_ans, "Head", "पद हालनुहोस !"},
                {R.id.joined_date_ans, "20750412", "नियुक्ति मिति हालनुहोस !"},
        };
        String id = staff.getIntent().getStringExtra("sanstha_id");
        for (Object[] step : steps) {
            Screens.menu(staff, R.id.save);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            // A save that fails validation must not store a staff row.
            assertEquals(0, new KarmachariAdapter(staff).queryRetrieve(id).getCount());
            answer(staff, (Integer) step[0], (String) step[1]);
        }
        Screens.menu(staff, R.id.save);
        Screens.yes();

        Cursor row = new KarmachariAdapter(staff).queryRetrieve(id);
        assertTrue(row.moveToFirst());
        // Dates typed key by key as eight digits gain dashes after the year and the month, as in
        // the dob and joined-date answers; column 4 holds the first and column 10 the second.
        assertEquals("2030-01-15", row.getString(4));
        assertEquals("2075-04-12", row.getString(10));
        assertEquals("", row.getString(1));
    }

    @Test
    public void aListedInstitutionTicksOnlyItsOwnStaffAndPhotosAndOpensThemForItself() {
        String id = seed("1001", "बालकोट मा.वि.", "3", "द-11");
        seed("1002", "गुन्डु स्वास्थ्य चौकी", "5", "द-12");
        Context app = RuntimeEnvironment.getApplication();
        // Staff are attached to the first institution by its row id.
        new KarmachariAdapter(app).insertDetails(id, "", "Ram", "पुरुष", "2030-01-15", "Balkot", "", "Head", "स्नातक",
                "", "2075-04-12", "9841000000");
        // Photos are attached by institution number, not row id, so this one also belongs to the
        // first institution.
        new ImageAdapter_Sanstha(app).insertDetails("1001", "1001_1.png", "0");
        MainActivity_Sanstha institutions = institutions();
        RecyclerView list = institutions.findViewById(R.id.recycler_view);

        // Touching the second row first shows that none of the first institution's staff or photos
        // tick the other's sections.
        Screens.touch(list, list.getChildAt(1), false);
        Upload_Data_Sanstha other = Screens.next(institutions, Upload_Data_Sanstha.class);
        assertSections(other, "Xoo");

        Screens.touch(list, list.getChildAt(0), false);
        Upload_Data_Sanstha sections = Screens.next(institutions, Upload_Data_Sanstha.class);
        // The first institution has staff and a photo, so the staff section is ticked but open and
        // the photo section is ticked and closed.
        assertSections(sections, "XxX");
        Screens.tap(sections, R.id.section2);
        // The staff screen is opened for the touched institution's own row id.
        assertEquals(id, Screens.next(sections, Karmachari_Bibaran.class).getIntent().getStringExtra("sanstha_id"));
    }

    // The institutions screen, reached from the start screen's menu.
    private static MainActivity_Sanstha institutions() {
        // Each call opens a fresh start screen, so every helper that uses this gets a new screen
        // chain.
        MainActivity start = Screens.open(MainActivity.class);
        Screens.menu(start, R.id.sanstha);
        return Screens.next(start, MainActivity_Sanstha.class);
    }

    private static DataCollectionList_Sanstha newSections(MainActivity_Sanstha institutions) {
        Screens.menu(institutions, R.id.new_sanstha);
        return Screens.next(institutions, DataCollectionList_Sanstha.class);
    }

    private static Samanya_Bibaran_Sanstha sectionOne(DataCollectionList_Sanstha sections) {
        Screens.tap(sections, R.id.section1);
        return Screens.next(sections, Samanya_Bibaran_Sanstha.class);
    }

    /** A new institution whose section 1 is saved with the first answers; its section list shows again. */
    private static DataCollectionList_Sanstha savedInstitution() {
        // Uses fill() for every answer, so the test that calls this does not depend on particular
        // values in section 1.
        DataCollectionList_Sanstha sections = newSections(institutions());
        Samanya_Bibaran_Sanstha form = sectionOne(sections);
        Screens.fill(form);
        Screens.menu(form, R.id.save);
        Screens.yes();
        Screens.back(sections, form);
        return sections;
    }

    /** An institution saved on the phone; returns its row id. */
    private static String seed(String number, String name, String ward, String darta) {
        // insertDetails returns the new row's id as a long, which the screens use as a string
        // extra.
        return Long.toString(new SansthaAdapter(RuntimeEnvironment.getApplication()).insertDetails(number, "बालकोट",
                "1", ward, name, "Balkot", "01", "a@b.np", "2030", darta, "छैन", "", "", "", "", "छैन", "", "छ", "",
                "छैन", "", "सहकारी", "", "", "", "", "", "12", "2", "", "", "Hari", "27.7,85.3", "2075/04/12 10:00:00"));
    }

    private static void addStaff(Karmachari_Bibaran staff, String name, String gender) {
        Screens.type(staff, R.id.name_ans, name);
        Screens.choose(staff, R.id.gender_ans, gender);
        Screens.fill(staff);
        Screens.menu(staff, R.id.save);
        Screens.yes();
    }

    /** A spinner choice, or text typed key by key. */
    private static void answer(Activity screen, int id, String value) {
        // Spinner answers are chosen by label; any other view is treated as an EditText.
        View view = screen.findViewById(id);
        if (view instanceof Spinner) {
            Screens.choose(screen, id, value);
        } else {
            // Appending one character at a time lets the form's text handling react to each key,
            // which is how the dashes appear in numbers and dates.
            for (char key : value.toCharArray()) {
                ((EditText) view).append(String.valueOf(key));
            }
        }
    }

    private static void answerAll(Activity screen, String label, int... spinners) {
        for (int id : spinners) {
            Screens.choose(screen, id, label);
        }
    }

    /** Ticks items of the open multi-choice dialog, in this order. */
    private static void tick(int... items) {
        // Works only on the most recent alert dialog, so the multi-choice dialog must have been
        // opened just before.
        ListView options = Screens.dialog().getListView();
        for (int item : items) {
            // Clicks the list child at that position; the position and id passed are the item
            // index, and a second click on the same item unticks it.
            options.performItemClick(options.getChildAt(item), item, item);
        }
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The position is stamped with the current time as well as coordinates.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static void assertShown(Activity screen, boolean shown, int[]... groups) {
        for (int[] group : groups) {
            for (int id : group) {
                // The view's resource name is the assertion message, so a failure names the
                // question whose visibility is wrong.
                assertEquals(screen.getResources().getResourceEntryName(id), shown,
                        screen.findViewById(id).getVisibility() == View.VISIBLE);
            }
        }
    }

    /** Sections 1-3 in turn: 'X' ticked and closed, 'x' ticked and open, 'o' open, '-' closed. */
    private static void assertSections(Activity screen, String states) {
        StringBuilder seen = new StringBuilder();
        for (int id : new int[]{R.id.section1, R.id.section2, R.id.section3}) {
            TextView section = screen.findViewById(id);
            // getCompoundDrawables returns left, top, right and bottom, so index 2 is the tick
            // shown at the right of a section.
            boolean ticked = section.getCompoundDrawables()[2] != null;
            // Combines the tick with whether the section can still be tapped, for example ticked
            // and disabled gives 'X'.
            seen.append(ticked ? (section.isEnabled() ? 'x' : 'X') : (section.isEnabled() ? 'o' : '-'));
        }
        assertEquals(states, seen.toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
