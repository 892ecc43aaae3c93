/*
 * Shows a test's outcome: the counts of right and wrong answers and a list of both, built by
 * TestResultAdapter. The answers arrive as two Parcelable arrays in the arguments. onCreate copies
 * them into ContentItem arrays and onCreateView reads them, so the arguments must be set before
 * the fragment is created. A back button pops the back stack, and a banner ad follows the
 * fragment's lifecycle.
 */
package com.solrivik.kidslearning.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.adapter.TestResultAdapter;
import com.solrivik.kidslearning.bean.ContentItem;
import com.solrivik.kidslearning.utilty.SharedPreference;
import com.solrivik.kidslearning.utilty.Utility;

public class ResultFragment extends Fragment {

    /**
     * Argument keys for the right and wrong answer arrays. The caller stores ContentItem arrays
     * under them.
     */
    public static final String RIGHT_ANSWER_KEY = "rightAnswerKey";
    public static final String WRONG_ANSWER_KEY = "wrongAnasweKey";
    ListView listView;
    RelativeLayout backRlayout;
    ContentItem[] rightArray;
    ContentItem[] wrongArray;
    SharedPreference sharedPreference;
    TextView resultText,textViewRightCount,textViewWrongCount;
    Typeface custom_font;
    RelativeLayout adsLayout;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When arguments are present, both keys must hold arrays, because their lengths are read
        // without a check.
        Bundle bundle = getArguments();
        if(bundle != null){
            Parcelable[] pRight = bundle.getParcelableArray(RIGHT_ANSWER_KEY);
            Parcelable[] pWrong = bundle.getParcelableArray(WRONG_ANSWER_KEY);
            rightArray= new ContentItem[pRight.length];
            wrongArray = new ContentItem[pWrong.length];
            // Elements are cast one by one because the bundle returns an array whose runtime type
            // is Parcelable[], which cannot be cast to ContentItem[] as a whole.
            for(int i=0 ; i< pRight.length ; i++){
                rightArray[i] = (ContentItem) pRight[i];
            }
            for(int i=0 ; i< pWrong.length ; i++){
                wrongArray[i] = (ContentItem) pWrong[i];
            }
            Log.e("r=2==", "=" + rightArray);
            Log.e("w=2==","="+wrongArray);
            // The font is loaded only while attached. Otherwise custom_font stays null, and
            // setTypeface(null) keeps the default face.
            if(getActivity() != null) {
                custom_font = Typeface.createFromAsset(getActivity().getAssets(), "DroidSerif.ttf");
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_result, container, false);
        listView = rootView.findViewById(R.id.list_answer_menu);
        textViewRightCount = rootView.findViewById(R.id.text_right_count);
        textViewWrongCount = rootView.findViewById(R.id.text_wrong_count);
        resultText = rootView.findViewById(R.id.title_txt);
        backRlayout = rootView.findViewById(R.id.back_rlayout);
        adsLayout = rootView.findViewById(R.id.admob_ads);

        resultText.setTypeface(custom_font);
        textViewRightCount.setTypeface(custom_font);
        textViewWrongCount.setTypeface(custom_font);
        // The int is turned into a String first, because setText(int) would treat it as a string
        // resource id. For example, 7 right answers show as 7.
        textViewRightCount.setText(""+rightArray.length);
        textViewWrongCount.setText(""+ wrongArray.length);
        TestResultAdapter adapter = new TestResultAdapter(getActivity(),rightArray,wrongArray);
        listView.setAdapter(adapter);
        backRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == backRlayout && getActivity() != null) {
                    // popBackStackImmediate removes this fragment at once and returns to the
                    // screen that added it.
                    getActivity().getSupportFragmentManager().popBackStackImmediate();

                }
            }
        });
        if(adView != null) adView.destroy();
        // Runs after adsLayout is found, because the banner is placed into that layout.
        adView = Utility.loadBannerAd(adsLayout,getActivity());
        return rootView;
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
