/*
 * Shows one learning topic as a flip-book. onCreate reads the topic index and the speech setting.
 * onCreateView builds a FlipViewController, fills it through getContentItems and attaches a banner
 * ad. getContentItems maps the topic to title, description and image resource arrays and joins
 * them with stored quiz tallies into ContentItem objects. It hands these to a ContentAdapter whose
 * listener is this fragment. The listener callbacks move the flip view with wrap-around and, while
 * speech is on, speak the new title through the host MainActivity.
 */
package com.solrivik.kidslearning.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.flipviewlibrary.flip.FlipViewController;
import com.solrivik.kidslearning.MainActivity;
import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.adapter.ContentAdapter;
import com.solrivik.kidslearning.bean.ContentItem;
import com.solrivik.kidslearning.bean.TestItem;
import com.solrivik.kidslearning.utilty.SharedPreference;
import com.solrivik.kidslearning.utilty.TagName;
import com.solrivik.kidslearning.utilty.Utility;
import com.solrivik.listener.ContentActionListener;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends Fragment implements ContentActionListener {

    /**
     * Argument key for the topic index. If no arguments are supplied, position keeps its default
     * of 0.
     */
    public final static String POSITION_KEY = "content_postion_key";
    /**
     * titleList and descList are read together by one index in getContentItems, so each topic's
     * arrays must align item by item. titleList also bounds the wrap-around in onNextClick and
     * onPreviousClick.
     */
    String[] titleList;
    String[] descList;
    /**
     * This array is held only while getContentItems runs and is recycled at its end.
     */
    TypedArray typedArray;
    FlipViewController flipViewController;
    private int position;
    private AdView adView;
    RelativeLayout adsLayout;
    SharedPreference preference;
    LinearLayout layoutContent;
    /**
     * Starts from the stored preference and can later be switched by onSoundButtonClick. Every
     * speak call checks it first.
     */
    boolean isContentSpeak = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restore Info
        Bundle data = getArguments();
        if (data != null) {
            position = data.getInt(POSITION_KEY);
        }
        // The preference object is created here and used again in onCreateView for flip type and
        // stats visibility, so onCreateView depends on onCreate having run.
        preference = new SharedPreference(getActivity());
        isContentSpeak = preference.getContentSound();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_main, container, false);
        layoutContent = view.findViewById(R.id.layout_content);
        adsLayout = view.findViewById(R.id.admob_ads);
        // A stored horizontal flip type selects mode 1 of the flip controller; any other value
        // selects mode 0.
        if (preference.getFlipType() == TagName.FLIP_TYPE_HORIZONTAL) {
            flipViewController = new FlipViewController(getActivity(), 1);
        } else {
            flipViewController = new FlipViewController(getActivity(), 0);
        }

        // Must run before the flip listener and the first spoken title, since both index
        // titleList, which this call fills.
        getContentItems();
        flipViewController.setOnViewFlipListener(new FlipViewController.ViewFlipListener() {
            @Override
            public void onViewFlipped(View view, int position) {
                if (isContentSpeak) {
                    // The cast requires the host activity to be a MainActivity; any other host
                    // throws ClassCastException.
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).speak(titleList[position]);
                }
            }
        });

        // Only a fresh creation speaks the first title. A view rebuilt from saved state skips the
        // opening announcement.
        if (savedInstanceState == null) {
            if (isContentSpeak) {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).speak(titleList[0]);
            }
        }
        // The flip controller is created in code and added to the inflated container, not declared
        // in the layout.
        layoutContent.addView(flipViewController);
        // A rebuilt view gets a new banner, so the previous view's banner is destroyed first.
        if (adView != null) adView.destroy();
        // The returned banner is the one that onResume, onPause and onDestroy act on.
        adView = Utility.loadBannerAd(adsLayout, getActivity());
        return view;
    }

    @Override
    public void onResume() {
        // Forwards the fragment's resume to the banner so ad refresh restarts while the screen is
        // visible.
        if (adView != null)
            adView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the banner while the fragment is not in the foreground.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the last banner created in onCreateView.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    private void getContentItems() {
        // With no activity, no resources can be read, so titleList and the adapter are left unset.
        if (getActivity() == null)
            return;

        Log.e("TTS", "Initilization Failed!" + position);

        // Each case takes the title, description and image arrays of one topic from resources.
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
            default:
                break;
        }

        SharedPreference sharedPreference = new SharedPreference(getActivity());
        // Stored tallies for this topic, looked up by the same index. When none are saved the
        // result is null, and every item starts at 0 right and 0 wrong.
        TestItem testItem = sharedPreference.getTestObject(position);
        Log.d("Data", "=" + testItem);
        List<ContentItem> list = new ArrayList<>();
        for (int i = 0; i < titleList.length; i++) {
            ContentItem item = new ContentItem();
            item.setTitle(titleList[i]);
            item.setDesc(descList[i]);
            // -1 is returned when the entry at i is not a resource reference.
            item.setImage(typedArray.getResourceId(i, -1));
            if (testItem == null) {
                item.setRightCount(0);
                item.setWrongCount(0);
            } else {
                // Tallies are keyed by title text, so stored keys must match the titles exactly. A
                // title missing from a map gives null, which becomes 0.
                Integer rightCount = testItem.getRightAnswer().get(titleList[i]);
                Integer wrongCount = testItem.getWringAnswer().get(titleList[i]);

                if (rightCount == null)
                    item.setRightCount(0);
                else
                    item.setRightCount(rightCount);

                if (wrongCount == null)
                    item.setWrongCount(0);
                else
                    item.setWrongCount(wrongCount);
            }
            list.add(item);
        }
        // Recycled only after the loop has read every image id; typedArray must not be used after
        // this.
        typedArray.recycle();
        // Controls whether the adapter shows the right and wrong counts.
        boolean isVisible = preference.getContentStatsVisibility();
        ContentAdapter adapter = new ContentAdapter(getActivity(), list, position, isVisible);
        // Registering this fragment routes the adapter's play, next, previous and sound buttons to
        // the callbacks below.
        adapter.setListener(this);
        flipViewController.setAdapter(adapter);
    }

    @Override
    public void onPlayClick(String text) {
        // Speaks text only while speech is on and an activity is attached.
        if (isContentSpeak) {
            if (getActivity() != null)
                ((MainActivity) getActivity()).speak(text);
        }
    }

    @Override
    public void onNextClick(int position) {
        // Next wraps around. With 26 titles, next from page 25 goes to page 0; otherwise it goes
        // to position + 1. Either way the new page's title is spoken.
        if (position == titleList.length - 1) {
            flipViewController.setSelection(0);
            if (isContentSpeak) {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).speak(titleList[0]);
            }
        } else {
            flipViewController.setSelection(position + 1);
            if (isContentSpeak) {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).speak(titleList[position + 1]);
            }
        }
    }

    @Override
    public void onPreviousClick(int position) {
        // Previous wraps the other way. With 26 titles, previous from page 0 selects page 25.
        if (position == 0) {
            flipViewController.setSelection(titleList.length - 1);
            if (isContentSpeak) {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).speak(titleList[titleList.length - 1]);
            }
        } else {
            flipViewController.setSelection(position - 1);
            if (isContentSpeak) {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).speak(titleList[position - 1]);
            }
        }
    }

    @Override
    public void onSoundButtonClick(boolean isContentSpeak) {
        // Changes only this fragment's flag for later flips and clicks. The preference read in
        // onCreate is not written here.
        this.isContentSpeak = isContentSpeak;
    }

    /**
     * Returns true only when an activity is attached and the active network exists and reports
     * connected; every other case returns false.
     */
    public boolean isConnectingToInternet() {
        if (getActivity() != null) {
            ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null)
                if (info.isConnected())
                    return true;
        }
        return false;
    }
}
