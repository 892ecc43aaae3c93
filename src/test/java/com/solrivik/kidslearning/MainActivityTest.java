/*
 * Runs MainActivity under Robolectric and uses the app as a user would: taps views by id and idles
 * the main looper so queued transactions take effect. It then checks the fragment in the
 * container, the views, the stored preferences, the speech shadow and the started intents. click
 * and clickRow idle after each tap, and takeQuiz answers a whole test by the ContentItem each
 * picture carries as its tag. Each test gets a fresh activity from start().
 */
package com.solrivik.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.solrivik.flipviewlibrary.flip.FlipViewControllerTest.swipe;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.kidslearning.bean.ContentItem;
import com.solrivik.kidslearning.bean.TestItem;
import com.solrivik.kidslearning.fragment.AboutFragment;
import com.solrivik.kidslearning.fragment.ContentFragment;
import com.solrivik.kidslearning.fragment.HomeFragment;
import com.solrivik.kidslearning.fragment.ResultFragment;
import com.solrivik.kidslearning.fragment.SettingsFragment;
import com.solrivik.kidslearning.fragment.StatsFragment;
import com.solrivik.kidslearning.fragment.TestFragment;
import com.solrivik.kidslearning.utilty.SharedPreference;
import com.solrivik.kidslearning.utilty.TagName;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    /**
     * Reads the settings and test results the app stores, so tests can seed them before acting and
     * check them after.
     */
    SharedPreference preference;

    @Before
    public void start() {
        // A device creates Picasso's provider at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.solrivik.kidslearning.com.squareup.picasso");
        // setup() takes the activity through create, start and resume, so home's transaction from
        // onCreate is queued; idle below runs what is left on the looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        preference = new SharedPreference(activity);
        idle();
    }

    void idle() {
        // Robolectric's paused looper holds posted work until idled; without this, commits and
        // clicks would not have run when a check follows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment screen() {
        // The fragment now in the container, which is how each test tells which screen is showing.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    ShadowTextToSpeech speech() {
        return shadowOf(activity.textToSpeech);
    }

    // Taps a home row's button through the list's own adapter, as the row would.
    void clickRow(int position, int buttonId) {
        ListView list = activity.findViewById(R.id.list_menu);
        // Builds the row fresh from the list's adapter instead of finding it on screen, so the
        // list needs no layout first.
        list.getAdapter().getView(position, null, list).findViewById(buttonId).performClick();
        idle();
    }

    Intent nextStarted() {
        // Each call takes the next started intent, so two calls in a row return two different
        // intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Takes the test of a category from the home list: the first question is answered wrong once
     * and then right, every other question right. Returns the first question's title.
     */
    String takeQuiz(int category) {
        clickRow(category, R.id.test_button);
        int[] images = {R.id.image1, R.id.image2, R.id.image3, R.id.image4};
        // Read before any answer, so the caller knows which question got the wrong pick.
        String first = text(R.id.title_text);
        boolean wrongDone = false;
        while (screen() instanceof TestFragment) {
            String question = text(R.id.title_text);
            // The first question gets two passes, one clicking a picture whose tag does not match
            // the question and one clicking the match; later questions get only the matching pass.
            for (boolean pickRight : wrongDone ? new boolean[]{true} : new boolean[]{false, true}) {
                for (int id : images) {
                    ImageView image = activity.findViewById(id);
                    // Each picture's tag is the ContentItem it shows, so a title equal to the
                    // question marks the right answer.
                    if (((ContentItem) image.getTag()).getTitle().equals(question) == pickRight) {
                        click(id);
                        // Stops after one click, since a click can move the test to its next
                        // question or to the results.
                        break;
                    }
                }
            }
            wrongDone = true;
        }
        return first;
    }

    @Test
    public void startShowsCategoriesAndSettings() {
        ListView list = activity.findViewById(R.id.list_menu);
        assertEquals(20, list.getAdapter().getCount());
        assertTrue(((ViewGroup) activity.findViewById(R.id.admob_ads)).getChildAt(0) instanceof AdView);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Fires the toolbar's settings action through its menu, as a tap on the icon would.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        idle();
        assertTrue(screen() instanceof SettingsFragment);
    }

    @Test
    public void learnShowsAndSpeaksPagesAndMutes() {
        ((ListView) activity.findViewById(R.id.list_menu)).performItemClick(null, TagName.LETTERS, 0);
        idle();
        // The letters row opens the content screen on A and speaks it.
        assertTrue(screen() instanceof ContentFragment);
        assertEquals("A", text(R.id.title_txt));
        assertEquals("A", speech().getLastSpokenText());

        // Previous from the first page wraps to Z and next from it wraps back to A, each speaking
        // the new title.
        click(R.id.previous);
        assertEquals("Z", text(R.id.title_txt));
        assertEquals("Z", speech().getLastSpokenText());
        click(R.id.next);
        assertEquals("A", text(R.id.title_txt));
        assertEquals("A", speech().getLastSpokenText());
        // The flip view is layout_content's first child; a left swipe turns to B and speaks it as
        // the buttons do.
        swipe(((ViewGroup) activity.findViewById(R.id.layout_content)).getChildAt(0), -300, 0);
        assertEquals("B", text(R.id.title_txt));
        assertEquals("B", speech().getLastSpokenText());

        // The sound toggle stores false, after which play must speak nothing; clearing the last
        // text first lets null prove it.
        click(R.id.img_content_sound);
        assertFalse(preference.getContentSound());
        speech().clearLastSpokenText();
        click(R.id.play);
        assertNull(speech().getLastSpokenText());
    }

    @Test
    public void quizSavesCountsAndShowsResults() {
        // A second test takes the interstitial path; the stand-in's load fails, so the results
        // open straight away.
        preference.setOverAllTestCount(1);
        // Two tests done in total makes the overall count checked below reach 2; days get one
        // wrong pick, on the first question.
        String missed = takeQuiz(TagName.DAYS);

        TestItem saved = preference.getTestObject(TagName.DAYS);
        assertEquals(1, saved.getTotalTest());
        assertEquals(2, preference.getOverAllTestCount());
        String[] days = activity.getResources().getStringArray(R.array.day_title);
        for (String day : days) {
            // For each day, the missed title must have 0 right and 1 wrong and every other title 1
            // right and 0 wrong; the day name is the failure message.
            assertEquals(day, day.equals(missed) ? 0 : 1, (int) saved.getRightAnswer().get(day));
            assertEquals(day, day.equals(missed) ? 1 : 0, (int) saved.getWringAnswer().get(day));
        }
        assertTrue(screen() instanceof ResultFragment);
        // The right count is the number of days minus the one missed.
        assertEquals("" + (days.length - 1), text(R.id.text_right_count));
        assertEquals("1", text(R.id.text_wrong_count));

        // Back returns home, not to the test, since the test left the back stack before the
        // results opened.
        click(R.id.back_rlayout);
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void statsSortsTheSavedTestAndToastsWhenUntested() {
        // A full days test is saved first so its stats row has data to show.
        String missed = takeQuiz(TagName.DAYS);
        click(R.id.back_rlayout);

        clickRow(TagName.DAYS, R.id.stats_button);
        assertTrue(screen() instanceof StatsFragment);
        ListView stats = activity.findViewById(R.id.list_stats);
        // Row 0 is the total; in the default order the missed day, the only one with a wrong
        // answer, comes first.
        assertEquals("Total Test : 1", stats.getAdapter().getItem(0));
        assertEquals(missed, stats.getAdapter().getItem(1));

        // The title radio button sorts by name: every row after the total must then be in natural
        // string order, and every day must still be listed.
        click(R.id.radio_title);
        List<String> titles = new ArrayList<>();
        Adapter byName = stats.getAdapter();
        for (int i = 1; i < byName.getCount(); i++)
            titles.add((String) byName.getItem(i));
        List<String> sorted = new ArrayList<>(titles);
        sorted.sort(null);
        assertEquals(sorted, titles);
        assertEquals(activity.getResources().getStringArray(R.array.day_title).length, titles.size());

        click(R.id.back_rlayout);
        // Animals has no saved test, so its stats button only shows the Toast and home stays in
        // the container.
        clickRow(TagName.ANIMALS, R.id.stats_button);
        assertEquals(activity.getString(R.string.no_test_taken), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void settingsAreStoredAndFlipTheNextPagesVertically() {
        // Each settings click must write its preference at once: content stats, test voice and
        // random questions off, flips vertical.
        activity.showSettings();
        idle();
        click(R.id.check_content_stats);
        click(R.id.check_test_voice);
        click(R.id.check_test_random_question);
        click(R.id.radio_ver);
        assertFalse(preference.getContentStatsVisibility());
        assertFalse(preference.getTestSoundEnable());
        assertFalse(preference.getTestQuestionType());
        assertEquals(TagName.FLIP_TYPE_VERTICAL, preference.getFlipType());

        click(R.id.back_rlayout);
        // A new content screen reads those settings: the right count is hidden, and the flip view
        // turns only on vertical swipes, so the left swipe keeps 1 and the upward one shows 2.
        activity.onMenuItemClick(TagName.NUMBERS);
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.text_content_right_count).getVisibility());
        View flipView = ((ViewGroup) activity.findViewById(R.id.layout_content)).getChildAt(0);
        swipe(flipView, -300, 0);
        assertEquals("1", text(R.id.title_txt));
        swipe(flipView, 0, -300);
        assertEquals("2", text(R.id.title_txt));
    }

    @Test
    public void aboutShowsVersionAndOpensLinks() {
        click(R.id.about_rlay);
        assertTrue(screen() instanceof AboutFragment);
        assertEquals("Version 5.5", text(R.id.version_txt));
        // Website and privacy links each start an ACTION_VIEW intent, read one after the other.
        click(R.id.website_txt);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        click(R.id.privacy_txt);
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        click(R.id.back_rlayout);
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void shareRateAndMoreAppsStartTheirIntents() {
        // The store prefix followed by this app's package name.
        String storeLink = "https://play.google.com/store/apps/details?id=com.solrivik.kidslearning";
        click(R.id.share_rlay);
        // Share starts a chooser, so the send intent sits in its EXTRA_INTENT extra.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(storeLink));

        click(R.id.rate_rlayout);
        assertEquals(storeLink, nextStarted().getDataString());
        click(R.id.more_app_rlay);
        assertEquals("http://www.app-publisher.example", nextStarted().getDataString());
    }

    @Test
    public void everyCategoryOpensItsPagesAndQuiz() {
        String[] categories = activity.getResources().getStringArray(R.array.main_menu_categories);
        // Each category must open a content page and a test with a non-empty title; onBackPressed
        // pops each screen so the next call starts from home.
        for (int i = 0; i < categories.length; i++) {
            activity.onMenuItemClick(i);
            idle();
            assertFalse(categories[i], text(R.id.title_txt).isEmpty());
            activity.onBackPressed();
            activity.onTestClick(i);
            idle();
            assertFalse(categories[i], text(R.id.title_text).isEmpty());
            activity.onBackPressed();
            idle();
        }
    }
}
