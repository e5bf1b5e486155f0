/*
 * Robolectric tests for the household list, section 1 and the section list, together with the
 * static steps that both test classes use. newHousehold, section, photo and save chain screen
 * helpers: open a screen from the one before it, fill it, save it with a confirmation, and come
 * back. ticked and text read the state of a screen, for example the tick drawable on a section
 * entry. NO is the household number used by most tests.
 */
package com.crystal.survey.demoapp;

import static com.crystal.survey.demoapp.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_1;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_2;
import com.crystal.survey.demoapp.Afnai_Ghar_Vayeko.Afnai_Ghar_Vayeko_3;
import com.crystal.survey.demoapp.Formaila_Bibid.Formaila_Bibidh;
import com.crystal.survey.demoapp.Ghar_Vadama_Baseko.Ghar_Vadama_Baseko;
import com.crystal.survey.demoapp.Pariwaska_SadasyaHaru.Pariwarka_Sadasyaharu;
import com.crystal.survey.demoapp.Photo.Photo_Activity;
import com.crystal.survey.demoapp.Samanya_Bibaran.Samanya_Bibaran;
import com.crystal.survey.demoapp.Utpadan_Sambandhi.Utpadan_Sambandhi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Household jobs 1-3 (the list, section 1, the section list), started from MainActivity as a
 * surveyor does; the shared steps are used by HouseholdSectionsTest too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseholdTest {

    /**
     * Already has the dash that section 1 inserts while typing, so typing it whole gives the same
     * text.
     */
    static final String NO = "12-3";
    MainActivity main;
    final List<File> photos = new ArrayList<>();

    @Before
    public void start() {
        main = open(MainActivity.class);
    }

    @After
    public void deletePhotos() {
        photos.forEach(File::delete);
    }

    @Test
    public void mainListsSavedHouseholdsAndOpensTheTappedOne() {
        newHousehold(main, "11-1");
        newHousehold(main, "22-2");
        ListView list = (ListView) main.findViewById(R.id.household_list);
        // The second household created is expected as row 1, so the list keeps the order of
        // creation.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("22-2", text(row, R.id.ghardhuri_number));
        list.performItemClick(row, 1, list.getItemIdAtPosition(1));
        // Tapping a row starts the section list with that row's number in the ghardhuri_no extra.
        assertEquals("22-2", next(main, Upload_Data.class).getIntent().getStringExtra("ghardhuri_no"));
    }

    @Test
    public void sectionOneSavesAndOpensTheHouseholdsSectionList() {
        Upload_Data sections = newHousehold(main, NO);
        assertEquals(NO, sections.getIntent().getStringExtra("ghardhuri_no"));
        assertTrue(ticked(sections, R.id.section1));
        // A saved section 1 is ticked and then disabled.
        assertFalse(sections.findViewById(R.id.section1).isEnabled());
    }

    @Test
    public void sectionOneRefusesATakenOrMismatchedNumberAndMissingAnswers() {
        newHousehold(main, NO);
        menu(main, R.id.new_household);
        Samanya_Bibaran form = next(main, Samanya_Bibaran.class);
        fill(form);
        // The same number entered twice is refused because it is already taken.
        refused(form, NO, NO, "अर्को घरधुरी नं हालनुहोस !");
        // Two numbers that differ are refused.
        refused(form, "45-6", "45-7", "घरधुरी नं मिलेन !");
        type(form, R.id.tole_ans, "");
        refused(form, "45-6", "45-6", "टोल/बस्ती को नाम लेख्नुहोस् !");
        type(form, R.id.tole_ans, "Tole");
        choose(form, R.id.gharko_vitta_ans, "छनोट गर्नुहोस");
        refused(form, "45-6", "45-6", "घरको भित्ताको किसिम छनोट गर्नुहोस!");
        // After the refusals, leaving the form must not start a section list or add a row, so the
        // list still holds only the first household.
        form.onBackPressed();
        back(main, form);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(1, ((ListView) main.findViewById(R.id.household_list)).getCount());
    }

    private static void refused(Samanya_Bibaran form, String no, String again, String toast) {
        type(form, R.id.ghardhuri_ans, no);
        type(form, R.id.ghardhuri_again_ans, again);
        menu(form, R.id.save);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A refused save keeps the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void sectionOneInsertsDashesWhileTypingButNotWhileDeleting() {
        menu(main, R.id.new_household);
        Samanya_Bibaran form = next(main, Samanya_Bibaran.class);
        // "123" becomes "12-3", with the dash added after the second digit.
        assertEquals("12-3", keys(form, R.id.ghardhuri_ans, "123"));
        assertEquals("12-3", keys(form, R.id.ghardhuri_again_ans, "123"));
        // "20750115" becomes "2075-01-15", with dashes added after the year and after the month.
        assertEquals("2075-01-15", keys(form, R.id.jaribhayeko_miti_ans, "20750115"));
        EditText date = (EditText) form.findViewById(R.id.jaribhayeko_miti_ans);
        // Deleting indices 4 to 9 of "2075-01-15" removes "-01-15". The watcher must not add a
        // dash back while text is being deleted, so "2075" remains.
        date.getText().delete(4, 10);
        assertEquals("2075", date.getText().toString());
    }

    /** Types the characters one by one, so the form's text watchers run as on a keyboard. */
    private static String keys(Activity form, int id, String chars) {
        EditText field = (EditText) form.findViewById(id);
        for (char c : chars.toCharArray()) {
            field.append(String.valueOf(c));
        }
        return field.getText().toString();
    }

    @Test
    public void sectionListTicksEachSavedSectionOnReturnAndOnStart() {
        Upload_Data sections = newHousehold(main, NO);
        int[] ids = {R.id.section2, R.id.section3, R.id.section4, R.id.section5, R.id.section6, R.id.section7, R.id.section8};
        Class<?>[] screens = {Ghar_Vadama_Baseko.class, Afnai_Ghar_Vayeko_1.class, Afnai_Ghar_Vayeko_2.class,
                Afnai_Ghar_Vayeko_3.class, Utpadan_Sambandhi.class, Pariwarka_Sadasyaharu.class, Formaila_Bibidh.class};
        for (int i = 0; i < ids.length; i++) {
            Activity form = section(sections, ids[i], screens[i].asSubclass(Activity.class));
            fill(form);
            if (form instanceof Afnai_Ghar_Vayeko_1) {
                type(form, R.id.total_pariwar_ans, "3"); // one man, one woman, one other
            }
            save(form);
            back(sections, form);
        }
        // Section 9 is done last, with the camera, because it is not a plain form.
        photo(sections, photos);
        // The ticks are checked once after returning from each form, and then again on a section
        // list reopened from the main list, which must rebuild them from saved data.
        assertTickedAndOpenable(sections);
        ListView list = (ListView) main.findViewById(R.id.household_list);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertTickedAndOpenable(next(main, Upload_Data.class));
    }

    /** Every section is ticked; only 2 and 7, which take more rows, can still be opened. */
    private static void assertTickedAndOpenable(Upload_Data sections) {
        int[] all = {R.id.section1, R.id.section2, R.id.section3, R.id.section4, R.id.section5, R.id.section6,
                R.id.section7, R.id.section8, R.id.section9};
        boolean[] enabled = new boolean[all.length];
        for (int i = 0; i < all.length; i++) {
            assertTrue("section " + (i + 1), ticked(sections, all[i]));
            enabled[i] = sections.findViewById(all[i]).isEnabled();
        }
        // Index i stands for section i + 1, so true appears only at indices 1 and 6.
        assertArrayEquals(new boolean[]{false, true, false, false, false, false, true, false, false}, enabled);
    }

    /** MainActivity menu, section 1 filled with the number, YES: the household's section list. */
    static Upload_Data newHousehold(MainActivity main, String no) {
        menu(main, R.id.new_household);
        Samanya_Bibaran form = next(main, Samanya_Bibaran.class);
        fill(form);
        // The same number goes in both fields because section 1 refuses numbers that differ.
        type(form, R.id.ghardhuri_ans, no);
        type(form, R.id.ghardhuri_again_ans, no);
        save(form);
        back(main, form);
        return next(main, Upload_Data.class);
    }

    /**
     * Taps the entry and returns the screen it started, cast to the expected class.
     */
    static <T extends Activity> T section(Upload_Data sections, int id, Class<T> screen) {
        tap(sections, id);
        return next(sections, screen);
    }

    /** Takes one picture in section 9, notes the new file for deletion and goes back to the list. */
    static Photo_Activity photo(Upload_Data sections, List<File> files) {
        Photo_Activity form = section(sections, R.id.section9, Photo_Activity.class);
        File folder = new File("/sdcard/" + form.getString(R.string.app_name));
        // The folder may not exist before the first picture, and then no earlier files are
        // counted.
        List<String> before = folder.exists() ? Arrays.asList(folder.list()) : new ArrayList<>();
        tap(form, R.id.take_photo);
        camera(form);
        // Only names missing from the earlier list are taken as new, so files from before are
        // never deleted.
        for (File file : folder.listFiles()) {
            if (!before.contains(file.getName())) {
                files.add(file);
            }
        }
        back(sections, form);
        return form;
    }

    static void save(Activity form) {
        menu(form, R.id.save);
        // Saving asks for confirmation, and yes() answers it.
        yes();
    }

    static boolean ticked(Activity sections, int id) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the tick is drawn.
        return ((TextView) sections.findViewById(id)).getCompoundDrawables()[2] != null;
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches the activity's whole window, decor view included.
        return text(screen.getWindow().getDecorView(), id);
    }
}
