/*
 * Runs a four-option picture quiz over one content category and keeps a saved per-title score
 * record for that category. onCreate reads the category index and shuffle flag. onCreateView then
 * builds the question list from parallel resource arrays, builds one shuffled set of four distinct
 * options per question, loads the saved record and shows the first question. Taps on the four
 * images go to onClick, which scores only the first tap on each question and moves on after a
 * correct tap. After the last question it saves the record and the overall test count, may show an
 * interstitial, and passes the right and wrong lists to MainActivity.
 */
package com.solrivik.kidslearning.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.solrivik.kidslearning.MainActivity;
import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.bean.ContentItem;
import com.solrivik.kidslearning.bean.TestItem;
import com.solrivik.kidslearning.utilty.SharedPreference;
import com.solrivik.kidslearning.utilty.TagName;
import com.solrivik.kidslearning.utilty.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TestFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys read in onCreate; without arguments, position stays 0 and shuffling stays off.
     */
    public static final String POSITION_KEY = "test_postion_key";
    public static final String SHUFFLE_KEY = "test_shuffle_key";
    /**
     * Category index compared with TagName constants; it picks the resource arrays, decides
     * whether descriptions are shown, and keys the saved record.
     */
    private int position;
    /**
     * Image resource ids in the same order as titleList; recycled right after the items are built,
     * so it cannot be read again.
     */
    TypedArray typedArray;
    TextView descOne;
    TextView descTwo;
    TextView descThree;
    TextView descFour;
    ImageView answerImageOne;
    ImageView answerImageTwo;
    ImageView answerImageThree;
    ImageView answerImageFour;
    ImageView imgPlay;
    TextView questionText;

    /**
     * Parallel arrays indexed by the same i as typedArray, so descList and the image array need at
     * least titleList.length entries.
     */
    String[] titleList;
    String[] descList;
    /**
     * Question order for the run; currentQuestion indexes both this list and listOfListanswers.
     */
    List<ContentItem> contentItems;
    /**
     * setView and onClick assume exactly four options (indexes 0 to 3), and the option generator
     * loops until a list holds this many distinct items. A category therefore needs at least four
     * items that differ under equals.
     */
    int numberOfOption = 4;
    /**
     * Starts at 0 and only grows in onClick after a correct tap.
     */
    int currentQuestion;
    /**
     * Read once in onCreate; when false, the play button is hidden and no question or "wrong"
     * prompt is spoken.
     */
    boolean testVoice;
    SharedPreference preference;
    /**
     * One option list per question, at the same index as contentItems.
     */
    List<List<ContentItem>> listOfListanswers;
    /**
     * Set true by setView and cleared by the first tap on a question, so only that first tap
     * changes any count or result list.
     */
    boolean firstSelect;
    /**
     * Saved record for this category: per-title right and wrong counts plus the number of finished
     * tests.
     */
    TestItem testItem;
    boolean isShuffle;

    /**
     * Each question ends up in exactly one of these lists, chosen by its first tap, because moving
     * on always needs a correct tap.
     */
    List<ContentItem> wrongItems = new ArrayList<>();
    List<ContentItem> rightItems = new ArrayList<>();
    Typeface custom_font;
    private AdView adView;
    RelativeLayout adsLayout;
    private InterstitialAd mInterstitialAd;
    /**
     * Divisor for the ad rule: ads are loaded and shown only when overAllTestcount is a multiple
     * of it.
     */
    public static final int INTERSTITIAL_ADS_DELAY = 2;
    /**
     * Stored count plus one, set in onCreateView; it is written back only when the test is
     * finished, so leaving a test early does not advance it.
     */
    int overAllTestcount  = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate. A missing bundle leaves the defaults in place.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt(POSITION_KEY);
            isShuffle = bundle.getBoolean(SHUFFLE_KEY);
        }
        preference = new SharedPreference(getActivity());
        testVoice = preference.getTestSoundEnable();
        if (getActivity() != null) {
            // The font is loaded only while attached; findViews skips applying it when it is null.
            custom_font = Typeface.createFromAsset(getActivity().getAssets(), "DroidSerif.ttf");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. Views must exist before listeners are set. getGenerateQuestion
        // fills contentItems and titleList, which the answer generator and setTestItem read.
        // setView runs last because it reads both lists.
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        adsLayout = view.findViewById(R.id.admob_ads);
        findViews(view);
        setListener();
        contentItems = getGenerateQuestion();
        Log.d("Data", "Data=" + contentItems);

        listOfListanswers = getGenerateRandomAnswers();
        Log.d("Answers", "Answers=" + listOfListanswers);

        setTestItem();
        // Replays the current question's title on demand, and only when test sound is enabled.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentItem contentItem = contentItems.get(currentQuestion);
                if (testVoice && getActivity() != null) {
                    ((MainActivity) getActivity()).speak(contentItem.getTitle());
                }
            }
        });
        setView();
        // Destroys any banner from an earlier view of this fragment before a new one is loaded
        // into the fresh layout.
        if (adView != null) adView.destroy();
        adView = Utility.loadBannerAd(adsLayout, getActivity());
        if (getActivity() != null) {
            // Example: a stored count of 3 gives 4, and 4 % 2 == 0, so an interstitial load starts
            // now for use at the end of this test.
            overAllTestcount = new SharedPreference(getActivity()).getOverAllTestCount() + 1;
            // Interstitial is only loaded on every second test
            if(overAllTestcount % INTERSTITIAL_ADS_DELAY == 0) {
                loadInterAds();
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        // Resumes the banner with the fragment and tells MainActivity that the test screen is in
        // front; onPause reverses both.
        if (adView != null) adView.resume();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTestFragmentValue(true);
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTestFragmentValue(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the fragment is destroyed.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    /**
     * Shows contentItems[currentQuestion]. It tags each image with its ContentItem so onClick can
     * read the tapped option back from the tag. It needs a non-empty question list, since index 0
     * is read first.
     */
    private void setView() {
        firstSelect = true;
        ContentItem contentItem = contentItems.get(currentQuestion);
        List<ContentItem> listanswers = listOfListanswers.get(currentQuestion);
        answerImageOne.setTag(listanswers.get(0));
        answerImageTwo.setTag(listanswers.get(1));
        answerImageThree.setTag(listanswers.get(2));
        answerImageFour.setTag(listanswers.get(3));
        questionText.setText("" + contentItem.getTitle());
        // Only letters and numbers show a caption under each option; other categories hide all
        // four.
        if (position == TagName.LETTERS || position == TagName.NUMBERS) {
            descOne.setText("" + listanswers.get(0).getDesc());
            descTwo.setText("" + listanswers.get(1).getDesc());
            descThree.setText("" + listanswers.get(2).getDesc());
            descFour.setText("" + listanswers.get(3).getDesc());
        } else {
            descOne.setVisibility(View.GONE);
            descTwo.setVisibility(View.GONE);
            descThree.setVisibility(View.GONE);
            descFour.setVisibility(View.GONE);
        }
        // All four images get the wrong-feedback background first, then only the option equal to
        // the question is switched to the right-feedback one.
        answerImageOne.setBackgroundResource(R.drawable.image_wrong_selector);
        answerImageTwo.setBackgroundResource(R.drawable.image_wrong_selector);
        answerImageThree.setBackgroundResource(R.drawable.image_wrong_selector);
        answerImageFour.setBackgroundResource(R.drawable.image_wrong_selector);


        // Exactly one option matches, because each list starts with the question item and adds
        // only items it does not already contain.
        if (contentItem.equals(listanswers.get(0))) {
            answerImageOne.setBackgroundResource(R.drawable.image_right_selector);
        } else if (contentItem.equals(listanswers.get(1))) {
            answerImageTwo.setBackgroundResource(R.drawable.image_right_selector);
        } else if (contentItem.equals(listanswers.get(2))) {
            answerImageThree.setBackgroundResource(R.drawable.image_right_selector);
        } else if (contentItem.equals(listanswers.get(3))) {
            answerImageFour.setBackgroundResource(R.drawable.image_right_selector);
        }

        Picasso.get().load(listanswers.get(0).getImage()).into(answerImageOne);
        Picasso.get().load(listanswers.get(1).getImage()).into(answerImageTwo);
        Picasso.get().load(listanswers.get(2).getImage()).into(answerImageThree);
        Picasso.get().load(listanswers.get(3).getImage()).into(answerImageFour);

        // With sound on, the question title is spoken each time a question is shown.
        if (testVoice) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).speak(contentItem.getTitle());
            }
        } else {
            imgPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the quiz views and applies the custom font to the question and captions when it was
     * loaded.
     */
    private void findViews(View view) {
        questionText = view.findViewById(R.id.title_text);
        descOne = view.findViewById(R.id.txt_desc1);
        descTwo = view.findViewById(R.id.txt_desc2);
        descThree = view.findViewById(R.id.txt_desc3);
        descFour = view.findViewById(R.id.txt_desc4);
        answerImageOne = view.findViewById(R.id.image1);
        answerImageTwo = view.findViewById(R.id.image2);
        answerImageThree = view.findViewById(R.id.image3);
        answerImageFour = view.findViewById(R.id.image4);
        imgPlay = view.findViewById(R.id.img_test_play);
        if (custom_font != null) {
            questionText.setTypeface(custom_font);
            descOne.setTypeface(custom_font);
            descTwo.setTypeface(custom_font);
            descThree.setTypeface(custom_font);
            descFour.setTypeface(custom_font);
        }
    }

    /**
     * The fragment itself handles all four image taps in onClick.
     */
    private void setListener() {
        answerImageOne.setOnClickListener(this);
        answerImageTwo.setOnClickListener(this);
        answerImageThree.setOnClickListener(this);
        answerImageFour.setOnClickListener(this);
    }

    /**
     * Builds one ContentItem per title for the selected category, then shuffles the list when
     * isShuffle is set; otherwise it keeps resource order. When detached, it returns an empty
     * list.
     */
    private List<ContentItem> getGenerateQuestion() {
        if (getActivity() != null) {
            switch (position) {
                case TagName.LETTERS:
                    titleList = getActivity().getResources().getStringArray(R.array.letters_title);
                    descList = getActivity().getResources().getStringArray(R.array.letters_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.letters_image);
                    break;
                case TagName.NUMBERS:
                    titleList = getActivity().getResources().getStringArray(R.array.numbers_title);
                    descList = getActivity().getResources().getStringArray(R.array.numbers_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.numbers_image);

                    break;
                case TagName.BODY_PARTS:
                    titleList = getActivity().getResources().getStringArray(R.array.parts_title);
                    descList = getActivity().getResources().getStringArray(R.array.parts_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.parts_image);
                    break;
                case TagName.SHAPES:
                    titleList = getActivity().getResources().getStringArray(R.array.shapes_title);
                    descList = getActivity().getResources().getStringArray(R.array.shapes_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.shapes_image);
                    break;
                case TagName.ANIMALS:
                    titleList = getActivity().getResources().getStringArray(R.array.animals_title);
                    descList = getActivity().getResources().getStringArray(R.array.animals_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.animals_image);
                    break;
                case TagName.COLORS:
                    titleList = getActivity().getResources().getStringArray(R.array.colors_title);
                    descList = getActivity().getResources().getStringArray(R.array.colors_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.colors_image);
                    break;
                case TagName.MONTHS:
                    titleList = getActivity().getResources().getStringArray(R.array.month_title);
                    descList = getActivity().getResources().getStringArray(R.array.month_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.month_image);
                    break;
                case TagName.DAYS:
                    titleList = getActivity().getResources().getStringArray(R.array.day_title);
                    descList = getActivity().getResources().getStringArray(R.array.day_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.day_image);
                    break;
                case TagName.FRUITS:
                    titleList = getActivity().getResources().getStringArray(R.array.fruit_title);
                    descList = getActivity().getResources().getStringArray(R.array.fruit_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.fruit_image);
                    break;
                case TagName.TRANSPORT:
                    titleList = getActivity().getResources().getStringArray(R.array.transport_title);
                    descList = getActivity().getResources().getStringArray(R.array.transport_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.transport_image);
                    break;
                case TagName.BIRDS:
                    titleList = getActivity().getResources().getStringArray(R.array.birds_title);
                    descList = getActivity().getResources().getStringArray(R.array.birds_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.birds_image);
                    break;
                case TagName.VEGETABLES:
                    titleList = getActivity().getResources().getStringArray(R.array.vegetables_title);
                    descList = getActivity().getResources().getStringArray(R.array.vegetables_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.vegetables_image);
                    break;
                case TagName.KITCHEN:
                    titleList = getActivity().getResources().getStringArray(R.array.kitchen_title);
                    descList = getActivity().getResources().getStringArray(R.array.kitchen_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.kitchen_image);
                    break;
                case TagName.SEASON:
                    titleList = getActivity().getResources().getStringArray(R.array.season_title);
                    descList = getActivity().getResources().getStringArray(R.array.season_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.season_image);
                    break;
                case TagName.PLANETS:
                    titleList = getActivity().getResources().getStringArray(R.array.planet_title);
                    descList = getActivity().getResources().getStringArray(R.array.planet_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.planet_image);
                    break;
                case TagName.INSECTS:
                    titleList = getActivity().getResources().getStringArray(R.array.insects_title);
                    descList = getActivity().getResources().getStringArray(R.array.insects_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.insects_image);
                    break;
                case TagName.MUSICAL_INSTRUMENTS:
                    titleList = getActivity().getResources().getStringArray(R.array.musical_instrument_title);
                    descList = getActivity().getResources().getStringArray(R.array.musical_instrument_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.musical_instrument_image);
                    break;
                case TagName.CLASSROOM_OBJECT:
                    titleList = getActivity().getResources().getStringArray(R.array.classroom_objects_title);
                    descList = getActivity().getResources().getStringArray(R.array.classroom_objects_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.classroom_objects_image);
                    break;
                case TagName.SPORTS:
                    titleList = getActivity().getResources().getStringArray(R.array.sports_title);
                    descList = getActivity().getResources().getStringArray(R.array.sports_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.sports_image);
                    break;
                case TagName.BATH_ROOM:
                    titleList = getActivity().getResources().getStringArray(R.array.bath_room_title);
                    descList = getActivity().getResources().getStringArray(R.array.bath_room_desc);
                    typedArray = getActivity().getResources().obtainTypedArray(R.array.bath_room_image);
                    break;
            }
            List<ContentItem> itemList = new ArrayList<>();
            // Item i combines title i, description i and image resource id i, or -1 when that
            // entry has no resource.
            for (int i = 0; i < titleList.length; i++) {
                ContentItem item = new ContentItem();
                item.setTitle(titleList[i]);
                item.setDesc(descList[i]);
                item.setImage(typedArray.getResourceId(i, -1));
                itemList.add(item);
            }
            // The ids are copied into the items before recycling, so nothing reads typedArray
            // afterwards.
            typedArray.recycle();
            if (isShuffle) {
                Collections.shuffle(itemList);
            }
            return itemList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * For each question it starts the option list with the question item and keeps drawing random
     * items from the whole list until four distinct ones are present. It then shuffles the list so
     * the right option's slot varies.
     */
    private List<List<ContentItem>> getGenerateRandomAnswers() {
        List<List<ContentItem>> answers = new ArrayList<>();
        int size = contentItems.size();
        Log.e("Size", "=" + size);
        for (int i = 0; i < size; i++) {
            List<ContentItem> listOfAnswers = new ArrayList<>();
            listOfAnswers.add(contentItems.get(i));
            Log.e("listOfAnswers", "=" + contentItems.get(i));
            // Fill the remaining options with distinct random items
            while (listOfAnswers.size() < numberOfOption) {
                Random r = new Random();
                int random = r.nextInt(size);
                Log.e("random", "=" + random);
                ContentItem item = contentItems.get(random);
                if (!listOfAnswers.contains(item)) {
                    listOfAnswers.add(item);
                }
            }
            Collections.shuffle(listOfAnswers);
            answers.add(listOfAnswers);
        }
        return answers;
    }


    /**
     * Loads the saved record for this category. When none exists, it seeds every title with 0
     * right and 0 wrong and a total of 0. titleList must already be filled by getGenerateQuestion.
     */
    private void setTestItem() {
        testItem = new SharedPreference(getActivity()).getTestObject(position);
        if (testItem == null) {
            testItem = new TestItem();
            for (String title : titleList) {
                testItem.addrightAnswer(title, 0);
                testItem.addwrongAnswer(title, 0);
            }
            testItem.setTotalTest(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped option comes from the image tag set in setView; a tap on any other id leaves
        // answer null and changes nothing.
        Log.d("View", "=" + v.getId());
        ContentItem answer = null;
        switch (v.getId()) {
            case R.id.image1:
                answer = (ContentItem) answerImageOne.getTag();
                break;
            case R.id.image2:
                answer = (ContentItem) answerImageTwo.getTag();
                break;
            case R.id.image3:
                answer = (ContentItem) answerImageThree.getTag();
                break;
            case R.id.image4:
                answer = (ContentItem) answerImageFour.getTag();
                break;
        }
        if (answer != null) {
            // A correct tap scores on the first tap only, then either moves on or finishes. A
            // wrong tap scores on the first tap only and keeps the same question on screen.
            if (contentItems.get(currentQuestion).equals(answer)) {
                Log.d("Currect answer", "Currect answer");

                // The right count is keyed by the tapped item's title, which is the question's
                // title here because the item equals the question.
                if (firstSelect) {
                    Integer rightCount = testItem.getRightAnswer().get(answer.getTitle());
                    // A title missing from the saved map is treated as a count of 0. It gets a
                    // wrong count of 0 too, unless one is saved already.
                    if (rightCount == null) {
                        Log.e("---Null", "Null");
                        if (testItem.getWringAnswer().get(contentItems.get(currentQuestion).getTitle()) == null)
                            testItem.addwrongAnswer(contentItems.get(currentQuestion).getTitle(), 0);
                        rightCount = 0;
                    }
                    // Example: a saved right count of 2 for this title becomes 3.
                    rightCount = rightCount + 1;
                    testItem.addrightAnswer(answer.getTitle(), rightCount);
                    firstSelect = false;
                    rightItems.add(answer);
                }

                // Finishes only after a correct tap on the last index; with 20 questions, that is
                // currentQuestion 19.
                if (contentItems.size() - 1 == currentQuestion) {
                    int total = testItem.getTotalTest();
                    // The finished-test total and the record are saved under this category index
                    // before anything else, so the result screen and ad always follow a saved
                    // record.
                    testItem.setTotalTest(total + 1);
                    SharedPreference pref = new SharedPreference(getActivity());
                    pref.setTestObject(testItem, position);
                    Log.e("r===", "" + rightItems);
                    Log.e("w===", "" + wrongItems);
                    // Stores the incremented overall count, so the next test computes the
                    // following number.
                    pref.setOverAllTestCount(overAllTestcount);
                    // The interstitial is shown before the result screen is requested.
                    checkCountAndLoadAds();
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showResult(rightItems, wrongItems);
                    }
                } else {
                    // Moving on calls setView, which resets firstSelect for the new question.
                    currentQuestion++;
                    setView();
                }
            } else {
                if (firstSelect) {
                    // A wrong tap is charged to the question's title, not to the tapped option's
                    // title.
                    Integer wrongCount = testItem.getWringAnswer().get(contentItems.get(currentQuestion).getTitle());
                    // A title missing from the saved map starts from a wrong count of 0.
                    if (wrongCount == null) {
                        Log.e("---Null", "Null");
                        testItem.addwrongAnswer(contentItems.get(currentQuestion).getTitle(), 0);
                        wrongCount = 0;
                    }
                    wrongCount = wrongCount + 1;
                    testItem.addwrongAnswer(contentItems.get(currentQuestion).getTitle(), wrongCount);
                    firstSelect = false;
                    wrongItems.add(contentItems.get(currentQuestion));
                }
                // The spoken "wrong" prompt plays on every wrong tap, not only the first.
                if (testVoice && getActivity() != null) {
                    ((MainActivity) getActivity()).speak("wrong");
                }
                Log.d("wrong answer", "wrong answer");
            }
        } else {
            Log.d("Null", "Null");
        }
    }

    /**
     * Returns true only when an active network exists and reports connected; returns false while
     * detached.
     */
    public boolean isConnectingToInternet() {
        if (getActivity() != null) {
            ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } else {
            return false;
        }
    }


    /**
     * Starts an asynchronous interstitial load only when attached and online. The callback keeps
     * the ad on success and clears the reference on failure.
     */
    public void loadInterAds() {
        if (getActivity() != null && Utility.isConnectingToInternet(getActivity())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(getActivity(), getString(R.string.interstitial_admob_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mInterstitialAd = null;
                }
            });
        }
    }

    /**
     * Uses the same multiple-of-INTERSTITIAL_ADS_DELAY rule as the load step, so an ad is shown
     * only in tests where one was requested.
     */
    public void checkCountAndLoadAds() {
        if (overAllTestcount % INTERSTITIAL_ADS_DELAY == 0) {
            // Nothing is shown if the load has not finished or has failed by the time the test
            // ends.
            if (mInterstitialAd != null) {
                // Every outcome (failed to show, shown, dismissed) clears the reference, so a
                // loaded ad is shown at most once.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        mInterstitialAd = null;

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;

                    }
                });
                // Shows the ad over the host activity only while the fragment is attached.
                if (getActivity() != null) {
                    mInterstitialAd.show(getActivity());
                }
            }
        }
    }
}
