/*
 * Shows statistics for one stored test, chosen by a position passed in the arguments and loaded
 * through SharedPreference.getTestObject. StatsAdapter fills the list using a sort value. The list
 * starts with the text of R.string.wrong, and each choice in the sort radio group builds a new
 * adapter from the checked button's label. A back button pops the back stack, and a banner ad is
 * resumed, paused and destroyed with the fragment.
 */
package com.solrivik.kidslearning.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.adapter.StatsAdapter;
import com.solrivik.kidslearning.bean.TestItem;
import com.solrivik.kidslearning.utilty.SharedPreference;
import com.solrivik.kidslearning.utilty.Utility;

public class StatsFragment extends Fragment {
    /**
     * Argument key for the test position. Without it, getInt leaves position at 0, the first
     * stored test.
     */
    public static final String POSITION_KEY = "positionResultKey";
    ListView listView;
    int position;
    TestItem testItem;
    RelativeLayout backRlayout;
    Typeface custom_font;
    RadioGroup orderBy;
    TextView statsHeadingTxt;
    RadioButton wrongRadio,rightRadio,nameRadio;
    /**
     * The root view is kept in a field so the sort listener can look up the checked button by id.
     */
    View view;
    RelativeLayout adsLayout;
    private AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle != null){
            position = bundle.getInt(POSITION_KEY);
        }
        if(getActivity() != null) {
            // Without an attached activity the font stays null and the text views keep the default
            // face.
            custom_font = Typeface.createFromAsset(getActivity().getAssets(), "DroidSerif.ttf");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stats, container, false);
        listView = view.findViewById(R.id.list_stats);
        orderBy = view.findViewById(R.id.radio_grp_sort);
        wrongRadio = view.findViewById(R.id.radio_wrong);
        rightRadio = view.findViewById(R.id.radio_right);
        nameRadio = view.findViewById(R.id.radio_title);
        backRlayout = view.findViewById(R.id.back_rlayout);
        adsLayout = view.findViewById(R.id.admob_ads);

        wrongRadio.setTypeface(custom_font);
        rightRadio.setTypeface(custom_font);
        nameRadio.setTypeface(custom_font);
        statsHeadingTxt = view.findViewById(R.id.title_txt);
        statsHeadingTxt.setTypeface(custom_font);
        SharedPreference sharedPreference = new SharedPreference(getActivity());
        // Loaded once per view build. The sort listener reuses this same TestItem.
        testItem = sharedPreference.getTestObject(position);
        String value = getResources().getString(R.string.wrong);
        StatsAdapter adapter = new StatsAdapter(getActivity(),testItem, value);

        // The checked button's text, not its id, is passed to StatsAdapter, so the label wording
        // decides the sort value. A new adapter replaces the old one on every change.
        orderBy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = view.findViewById(checkedId);
                StatsAdapter adapter = new StatsAdapter(getActivity(),testItem, rb.getText()+"");
                listView.setAdapter(adapter);
            }
        });

        listView.setAdapter(adapter);
        backRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null){
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }
        });
        if(adView != null) adView.destroy();
        adView = Utility.loadBannerAd(adsLayout,getActivity());
        return view;
    }

    /**
     * Reports connectivity. It returns false when the fragment is detached, when no
     * ConnectivityManager is returned, or when the active network is missing or not connected.
     */
    private boolean isConnectingToInternet(){
        if(getActivity() != null) {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = null;
            if (cm != null) {
                activeNetwork = cm.getActiveNetworkInfo();
            }
            return activeNetwork != null && activeNetwork.isConnected();
        }else{
            return  false;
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
