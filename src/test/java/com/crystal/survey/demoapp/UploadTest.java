/*
 * Checks the app's three uploads, which send households, single photos and institutions to a
 * SurveyServer started on its fixed port before each test and stopped after it. Helpers build the
 * data through the real screens: household fills and saves chosen sections, institution saves
 * section 1, one staff member and a photo, and both return the screen that has the upload menu.
 * Tests then answer the upload dialogs and compare what the server received with what remains in
 * the phone's database and lists. Photo files created along the way are collected in photos, in
 * the order they are taken, and deleted after each test.
 */
package com.crystal.survey.demoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.AfnaiGhar1Adapter;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_1;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_2;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_3;
import com.crystal.survey.demoapp.Formaila_Bibid.Formaila_Bibidh;
import com.crystal.survey.demoapp.Photo.ImageAdapter;
import com.crystal.survey.demoapp.Photo.Upload_Photo;
import com.crystal.survey.demoapp.Samanya_Bibaran.SamanyaAdapter;
import com.crystal.survey.demoapp.Sanstha_Bibaran.DataCollectionList_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.ImageAdapter_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.Karmachari_Bibaran;
import com.crystal.survey.demoapp.Sanstha_Bibaran.MainActivity_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.Photo_Activity_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.Samanya_Bibaran_Sanstha;
import com.crystal.survey.demoapp.Sanstha_Bibaran.SansthaAdapter;
import com.crystal.survey.demoapp.Sanstha_Bibaran.Upload_Data_Sanstha;
import com.crystal.survey.demoapp.Utpadan_Sambandhi.Utpadan_Sambandhi;
import com.crystal.survey.server.SurveyServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 12, 13 and 18: the household, photo and institution uploads against the survey server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {

    /**
     * Every section a household needs before it can be uploaded; section9 is the photo, while the
     * others are forms.
     */
    static final int[] ALL_SECTIONS = {R.id.section3, R.id.section4, R.id.section5, R.id.section6, R.id.section8, R.id.section9};
    /**
     * The JSON arrays a household upload is expected to carry, one per form section, each row
     * tagged with the household number.
     */
    static final String[] SECTION_KEYS = {"samanya_bibaran", "paribarik_bibaran_p1", "paribarik_bibaran_p2",
            "paribarik_bibaran_p3", "utpadan_sambandhi_data", "bibhid"};

    /**
     * Maps each form section to the screen its tap opens; section9 is left out because household
     * handles the photo separately.
     */
    static final Map<Integer, Class<? extends Activity>> FORMS = new HashMap<>();
    static {
        FORMS.put(R.id.section3, Afnai_Ghar_Vayeko_1.class);
        FORMS.put(R.id.section4, Afnai_Ghar_Vayeko_2.class);
        FORMS.put(R.id.section5, Afnai_Ghar_Vayeko_3.class);
        FORMS.put(R.id.section6, Utpadan_Sambandhi.class);
        FORMS.put(R.id.section8, Formaila_Bibidh.class);
    }

    SurveyServer server;
    /**
     * Filled as photos are taken, so index 0 is the first household's photo in each test.
     */
    final List<File> photos = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, so received() and images() only hold what that test sent.
        server = SurveyServer.start(SurveyServer.PORT);
    }

    @After
    public void stopServer() {
        // Files are deleted before the server stops, and this happens for failed tests too.
        for (File photo : photos) {
            photo.delete();
        }
        server.stop();
    }

    @Test
    public void householdUploadKeepsEverySectionAndClearsThePhone() throws Exception {
        Upload_Data sections = household("91-0012", ALL_SECTIONS);
        Screens.menu(sections, R.id.upload);
        Screens.yes();

        // Exactly one insert request arrives for one confirmed upload.
        List<JSONObject> kept = server.received("/api/insert");
        assertEquals(1, kept.size());
        for (String key : SECTION_KEYS) {
            // Each section key is used as the assertion message, so a failure names the missing
            // section.
            assertEquals(key, "91-0012", kept.get(0).getJSONArray(key).getJSONObject(0).getString("ghardhuri_no"));
        }
        assertEquals("Data Successfully Uploaded !", shadowOf(Screens.dialog()).getMessage().toString());
        // Accepting the success message clears the household from the phone and returns to the
        // start screen.
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, new SamanyaAdapter(sections).queryGhardhuriNo("91-0012").getCount());
        assertEquals(0, new AfnaiGhar1Adapter(sections).queryRetrieve("91-0012").getCount());
        MainActivity main = Screens.next(sections, MainActivity.class);
        assertEquals(0, ((ListView) main.findViewById(R.id.household_list)).getCount());
    }

    @Test
    public void householdUploadNeedsEverySectionAndAConnection() {
        // All sections except the photo; the upload refuses with a toast before asking anything.
        Upload_Data sections = household("91-0013", R.id.section3, R.id.section4, R.id.section5, R.id.section6, R.id.section8);
        Screens.menu(sections, R.id.upload);
        assertEquals("Please Fill up the Form Properly !", ShadowToast.getTextOfLatestToast());

        // With no active network, the connection check fails first, and no upload dialog is shown.
        shadowOf((ConnectivityManager) sections.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.menu(sections, R.id.upload);
        assertEquals("Internet Connection Required !", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.dialog().isShowing());
    }

    @Test
    public void noServerAnsweringLeavesEveryUploadInPlace() {
        Upload_Data sections = household("91-0014", ALL_SECTIONS);
        Upload_Data_Sanstha institution = institution();
        // The data is built while the server is up; stopping it afterwards makes every later send
        // fail.
        server.stop();

        Screens.menu(sections, R.id.upload);
        yesFails();
        assertEquals(1, new SamanyaAdapter(sections).queryGhardhuriNo("91-0014").getCount());

        Upload_Photo upload = photoScreen();
        // A tap on the first row asks to upload that photo.
        touchRow(upload, 0, false);
        yesFails();
        assertEquals(1, rows(upload).getChildCount());
        // A failed upload keeps both the row and the photo file.
        assertTrue(photos.get(0).exists());

        Screens.menu(institution, R.id.upload);
        yesFails();
        assertEquals(1, new SansthaAdapter(institution).queryAll().getCount());
    }

    @Test
    public void photoUploadSendsATappedPhotoAndDeletesALongPressedOne() {
        household("91-0015", R.id.section9);
        household("91-0016", R.id.section9);
        Upload_Photo upload = photoScreen();
        // Each household adds one photo row.
        assertEquals(2, rows(upload).getChildCount());

        touchRow(upload, 0, false);
        Screens.yes();
        // The server stores the image under its household number.
        assertEquals(1, server.images("91-0015").size());
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        // After a successful upload and its confirmation, the local file is deleted and its row is
        // removed.
        assertFalse(photos.get(0).exists());
        assertEquals(1, rows(upload).getChildCount());
        assertEquals("91-0016", ((TextView) rows(upload).getChildAt(0).findViewById(R.id.ghardhuri_number)).getText().toString());

        // A photo whose file is gone fails to upload and stays listed until it is long-pressed.
        photos.get(1).delete();
        // With its file gone, the remaining photo cannot be sent and stays listed.
        touchRow(upload, 0, false);
        yesFails();
        assertEquals(1, rows(upload).getChildCount());

        // A long press asks to delete instead of upload; YES removes the row from the list and the
        // database without sending anything.
        touchRow(upload, 0, true);
        Screens.yes();
        assertEquals(0, rows(upload).getChildCount());
        assertEquals(0, new ImageAdapter(upload).queryRetrieve().getCount());
        assertTrue(server.images("91-0016").isEmpty());
    }

    @Test
    public void institutionUploadSendsItAndItsStaff() throws Exception {
        Upload_Data_Sanstha upload = institution();
        Screens.menu(upload, R.id.upload);
        Screens.yes();

        List<JSONObject> kept = server.received("/api/sanstha_insert");
        assertEquals(1, kept.size());
        String sansthaNo = upload.getIntent().getStringExtra("sanstha_no");
        assertEquals(sansthaNo, kept.get(0).getJSONArray("sanstha_bibaran").getJSONObject(0).getString("sanstha_no"));
        // The single staff member added by institution() travels with the institution.
        assertEquals(1, kept.get(0).getJSONArray("karmachari_bibaran").length());
        Screens.answer(DialogInterface.BUTTON_POSITIVE);
        MainActivity_Sanstha after = Screens.next(upload, MainActivity_Sanstha.class);
        // After confirmation, the institution list opens empty because the uploaded institution
        // was removed.
        assertEquals(0, ((RecyclerView) after.findViewById(R.id.recycler_view)).getChildCount());
    }

    /**
     * A new household from MainActivity: section 1, then the given sections of its list
     * (R.id.section9 takes one photo), each filled, saved with YES and handed back.
     */
    private Upload_Data household(String no, int... sectionIds) {
        Upload_Data sections = HouseholdTest.newHousehold(Screens.open(MainActivity.class), no);
        for (int id : sectionIds) {
            // The photo section opens a camera rather than a form, so HouseholdTest takes the
            // photo and records its file.
            if (id == R.id.section9) {
                HouseholdTest.photo(sections, photos);
                continue;
            }
            Activity form = open(sections, id, FORMS.get(id));
            // With fill() setting men, women and others to 1 each, a total of 3 satisfies the rule
            // that the family total equals their sum.
            if (id == R.id.section3) {
                // The family total must equal men + women + others, which fill() answers with 1 each.
                Screens.type(form, R.id.total_pariwar_ans, "3");
            }
            save(sections, form);
        }
        return sections;
    }

    /** A new institution from MainActivity with section 1, one staff member and a photo, opened from its list. */
    private Upload_Data_Sanstha institution() {
        MainActivity main = Screens.open(MainActivity.class);
        Screens.menu(main, R.id.sanstha);
        MainActivity_Sanstha institutions = Screens.next(main, MainActivity_Sanstha.class);
        Screens.menu(institutions, R.id.new_sanstha);
        DataCollectionList_Sanstha list = Screens.next(institutions, DataCollectionList_Sanstha.class);
        save(list, open(list, R.id.section1, Samanya_Bibaran_Sanstha.class));
        save(list, open(list, R.id.section2, Karmachari_Bibaran.class));
        takePhoto(list, open(list, R.id.section3, Photo_Activity_Sanstha.class));
        // Returning the sections screen to the list makes it reload, so the new institution is row
        // 0.
        Screens.back(institutions, list);
        RecyclerView saved = (RecyclerView) institutions.findViewById(R.id.recycler_view);
        Screens.touch(saved, saved.getChildAt(0), false);
        return Screens.next(institutions, Upload_Data_Sanstha.class);
    }

    private static <T extends Activity> T open(Activity list, int sectionId, Class<T> screen) {
        Screens.tap(list, sectionId);
        return Screens.next(list, screen);
    }

    private static void save(Activity parent, Activity form) {
        Screens.fill(form);
        Screens.menu(form, R.id.save);
        Screens.yes();
        Screens.back(parent, form);
    }

    private void takePhoto(Activity parent, Photo_Activity_Sanstha photo) {
        Screens.tap(photo, R.id.take_photo);
        Screens.camera(photo);
        // The photo rows are found by the institution number from the screen's intent, and their
        // column 1 file names locate the files to delete later.
        Cursor saved = new ImageAdapter_Sanstha(photo).querySanstha(photo.getIntent().getStringExtra("sanstha_no"));
        while (saved.moveToNext()) {
            photos.add(new File("/sdcard/" + photo.getString(R.string.app_name) + "/" + saved.getString(1)));
        }
        Screens.back(parent, photo);
    }

    /** YES to the upload question while no server answers: a failure toast, no crash. */
    private static void yesFails() {
        // Counting toasts before YES proves that exactly one new toast appears, not just that an
        // older one had the same text.
        int toasts = ShadowToast.shownToastCount();
        Screens.yes();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Failed to Upload Data !", ShadowToast.getTextOfLatestToast());
    }

    private static Upload_Photo photoScreen() {
        MainActivity main = Screens.open(MainActivity.class);
        Screens.menu(main, R.id.upload_photo);
        return Screens.next(main, Upload_Photo.class);
    }

    private static RecyclerView rows(Upload_Photo upload) {
        return (RecyclerView) upload.findViewById(R.id.recycler_view);
    }

    private static void touchRow(Upload_Photo upload, int row, boolean longPress) {
        Screens.touch(rows(upload), rows(upload).getChildAt(row), longPress);
    }
}
