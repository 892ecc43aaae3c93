/*
 * Edits stored preferences: content stats visibility, test sound, random question order and flip
 * direction. onCreate creates the SharedPreference that the listeners write through. onCreateView
 * finds the views, calls setView to copy the stored values into the widgets, and only then
 * attaches listeners, so restoring the flip choice writes nothing back. Each checkbox click flips
 * its stored boolean, the radio group stores the chosen flip type, and a back button pops the back
 * stack.
 */
package com.solrivik.kidslearning.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.utilty.SharedPreference;
import com.solrivik.kidslearning.utilty.TagName;
import com.solrivik.kidslearning.utilty.Utility;

public class SettingsFragment extends Fragment {

    /**
     * Bound to the three boolean preferences. Their checked state is set only by setView and by
     * user taps.
     */
    CheckBox checkContentStats,checkTestSoundEnable,checkTestQuestionType;
    RelativeLayout backRlayout,adsLayout;
    SharedPreference preference;
    RadioGroup flipGroup;
    RadioButton  horizontalRbtn , verticalRbtn;
    private AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needs an attached activity at onCreate. The listeners below write through this instance.
        preference = new SharedPreference(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        checkContentStats = rootView.findViewById(R.id.check_content_stats);
        checkTestSoundEnable = rootView.findViewById(R.id.check_test_voice);
        checkTestQuestionType = rootView.findViewById(R.id.check_test_random_question);
        backRlayout = rootView.findViewById(R.id.back_rlayout);
        horizontalRbtn = rootView.findViewById(R.id.radio_hor);
        verticalRbtn = rootView.findViewById(R.id.radio_ver);
        flipGroup = rootView.findViewById(R.id.radio_grp_flip_dir);
        adsLayout = rootView.findViewById(R.id.admob_ads);

        setView();
        backRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null){
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }
        });

        // Any checked id other than the two buttons, such as -1 when the group is cleared, stores
        // nothing.
        flipGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.radio_hor){
                    preference.setFlipType(TagName.FLIP_TYPE_HORIZONTAL);
                }else if(checkedId == R.id.radio_ver){
                    preference.setFlipType(TagName.FLIP_TYPE_VERTICAL);
                }
            }
        });

        // These are click listeners, not checked-change listeners, so setChecked in setView fires
        // none of them. Each reads the stored value and saves its negation rather than reading the
        // box. Box and preference agree only because setView matched them first: a stored true
        // shows as checked, and one tap then stores false.
        checkContentStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Stats","Stats");
                boolean isContentStats = preference.getContentStatsVisibility();
                preference.setContentStatsVisibility(!isContentStats);
            }
        });
        checkTestSoundEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 boolean isTestSound = preference.getTestSoundEnable();
                Log.d("Sound", "Sound=" + isTestSound);
                 preference.setTestSoundEnable(!isTestSound);
            }
        });
        checkTestQuestionType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Type","Type");
                boolean isTestRandomType = preference.getTestQuestionType();
                preference.setTestQuestionType(!isTestRandomType);
            }
        });
        if(adView != null) adView.destroy();
        // The banner goes into adsLayout, which is found above.
        adView = Utility.loadBannerAd(adsLayout,getActivity());
        return rootView;
    }

    /**
     * Reads through its own SharedPreference instance. It only ever checks widgets, so a false
     * value leaves a box or button in the state the layout gives it.
     */
    private void setView(){
        SharedPreference preference = new SharedPreference(getActivity());
        boolean isContentStats = preference.getContentStatsVisibility();
        if(isContentStats){
            checkContentStats.setChecked(true);
        }
        boolean isTestSound = preference.getTestSoundEnable();
        if(isTestSound){
            checkTestSoundEnable.setChecked(true);
        }
        boolean isTestRandomType = preference.getTestQuestionType();
        if(isTestRandomType){
            checkTestQuestionType.setChecked(true);
        }
        Log.e("Flip",""+preference.getFlipType());
        // A stored value that is neither flip type leaves both radio buttons unchecked.
        if(preference.getFlipType() == TagName.FLIP_TYPE_HORIZONTAL){
            horizontalRbtn.setChecked(true);
            Log.e("Flip2",""+preference.getFlipType());
        }else if(preference.getFlipType() == TagName.FLIP_TYPE_VERTICAL){
            verticalRbtn.setChecked(true);
            Log.e("Flip3",""+preference.getFlipType());
        }

    }

    @Override
    public void onResume() {
        if(adView != null){
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }
}
