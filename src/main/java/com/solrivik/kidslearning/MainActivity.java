/*
 * Acts as the app's only activity and swaps fragments in fragment_container: home is added once on
 * a fresh start, and every later screen goes on the back stack. The home rows call
 * onMenuItemClick, onTestClick and onStatsClick. Each packs the chosen category position under
 * that fragment's own key, and showFragment then replaces the container. One TextToSpeech engine,
 * made in onCreate and shut down in onDestroy, serves every screen through speak. Share, rate and
 * more apps build their intents from the store link or the publisher site.
 */
package com.solrivik.kidslearning;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solrivik.kidslearning.bean.ContentItem;
import com.solrivik.kidslearning.fragment.AboutFragment;
import com.solrivik.kidslearning.fragment.ContentFragment;
import com.solrivik.kidslearning.fragment.HomeFragment;
import com.solrivik.kidslearning.fragment.ResultFragment;
import com.solrivik.kidslearning.fragment.SettingsFragment;
import com.solrivik.kidslearning.fragment.StatsFragment;
import com.solrivik.kidslearning.fragment.TestFragment;
import com.solrivik.kidslearning.utilty.SharedPreference;
import com.solrivik.kidslearning.utilty.Utility;
import com.solrivik.listener.MenuItemClickListener;

import java.util.List;
import java.util.Locale;

/**
 * Hosts every screen in one container: home first, each other screen on the back stack, since
 * every back button pops it. Also speaks for the screens and starts share, rate and more apps.
 */
public class MainActivity extends AppCompatActivity implements MenuItemClickListener {

    /**
     * Prefix of the store page; appRating and appShare append getPackageName(), so the link names
     * this app's own package.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";
    // The publisher's site, as AboutFragment's website link opens it.
    static final String PUBLISHER_SITE = "http://www.app-publisher.example";
    /**
     * Package-visible so the tests can reach the engine through Robolectric's shadow.
     */
    TextToSpeech textToSpeech;
    boolean isTestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The listener runs later, so it reads the field rather than a local; if the engine fails
        // to start, no language is set.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS)
                    textToSpeech.setLanguage(Locale.US);
            }
        });
        // Only on a first start: after a recreation the fragment manager restores the container
        // and its back stack itself, and replacing again would put home over the restored screen.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity goes; speak is not meant to run after
        // this.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Every screen but home enters here, and addToBackStack lets Back or any screen's back button
     * pop to the previous screen; arguments may be null for screens that take none.
     */
    private void showFragment(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .addToBackStack(null).commit();
    }

    /**
     * One-entry bundle; each fragment reads its own key, so the caller passes it, e.g.
     * ContentFragment.POSITION_KEY with 3 for the fourth category.
     */
    private static Bundle positionArguments(String key, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, position);
        return bundle;
    }

    @Override
    public void onMenuItemClick(int position) {
        showFragment(new ContentFragment(), positionArguments(ContentFragment.POSITION_KEY, position));
    }

    @Override
    public void onTestClick(int position) {
        Bundle bundle = positionArguments(TestFragment.POSITION_KEY, position);
        // The shuffle flag is read from preferences when the test opens, so a change in settings
        // applies to the next test started.
        bundle.putBoolean(TestFragment.SHUFFLE_KEY, new SharedPreference(this).getTestQuestionType());
        showFragment(new TestFragment(), bundle);
    }

    /**
     * The stats screen needs a saved test, so a category never tested gets a Toast instead.
     */
    public void onStatsClick(int position) {
        // getTestObject gives null for a category with no saved test; home then stays in the
        // container and only the Toast shows.
        if (new SharedPreference(this).getTestObject(position) == null)
            Toast.makeText(this, R.string.no_test_taken, Toast.LENGTH_SHORT).show();
        else
            showFragment(new StatsFragment(), positionArguments(StatsFragment.POSITION_KEY, position));
    }

    public void showSettings() {
        // Settings and About take no arguments, so setArguments gets null.
        showFragment(new SettingsFragment(), null);
    }

    public void showAboutPage() {
        showFragment(new AboutFragment(), null);
    }

    /**
     * The finished test leaves the back stack first, so Back from the results returns home.
     */
    public void showResult(List<ContentItem> rightItems, List<ContentItem> wrongItems) {
        // The pop and the commit made below are both queued and run in that order, so the results
        // replace home's container entry, not the test's.
        getSupportFragmentManager().popBackStack();
        Bundle bundle = new Bundle();
        // The bundle holds Parcelable arrays, so each list is copied into one; an empty list gives
        // a zero-length array.
        bundle.putParcelableArray(ResultFragment.RIGHT_ANSWER_KEY, rightItems.toArray(new ContentItem[0]));
        bundle.putParcelableArray(ResultFragment.WRONG_ANSWER_KEY, wrongItems.toArray(new ContentItem[0]));
        showFragment(new ResultFragment(), bundle);
    }

    public void speak(String text) {
        // QUEUE_FLUSH drops any speech still playing or queued, so quick taps speak only the
        // latest text.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public void setTestFragmentValue(boolean isTestFragment) {
        this.isTestFragment = isTestFragment;
    }

    public void appShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The text is the app name, a space, then the store link ending in this package's name.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + STORE_LINK + getPackageName());
        // Wrapped in a chooser, so the send intent itself sits in the chooser's EXTRA_INTENT
        // extra.
        startActivity(Intent.createChooser(intent, "Share"));
    }

    public void appRating() {
        Utility.openBrowser(this, STORE_LINK + getPackageName());
    }

    public void moreApps() {
        Utility.openBrowser(this, PUBLISHER_SITE);
    }
}
