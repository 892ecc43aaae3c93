/*
 * Builds the home screen: a list of learning categories, four footer buttons, a toolbar menu and a
 * banner ad. The category rows and footer buttons do no work themselves. Each click is forwarded
 * to MainActivity, which must be the hosting activity because getActivity() is cast to it.
 * onCreateView finds the views, wires their listeners and fills the list, then starts the banner,
 * whose AdView the lifecycle callbacks resume, pause and destroy.
 */
package com.solrivik.kidslearning.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.solrivik.kidslearning.MainActivity;
import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.adapter.MenuAdapter;
import com.solrivik.kidslearning.bean.MenuItem;
import com.solrivik.kidslearning.utilty.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick method serves all four footer layouts.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    ListView menuListView;
    RelativeLayout adsLayout;
    /**
     * Footer buttons. onClick tells them apart by comparing the clicked view with these fields.
     */
    RelativeLayout aboutRlay,shareRlay,rateRlay,moreAppRlay;
    private AdView adView;
    private Toolbar myToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the system would not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        findViewById(rootView);
        setMenuAdaptor();
        // The row position goes to MainActivity unchanged, so position 0 is the first entry built
        // by setMenuAdaptor. A click that arrives while the fragment is detached is ignored.
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(getActivity() != null){
                    ((MainActivity)getActivity()).onMenuItemClick(position);
                }
            }
        });

        // The returned AdView is kept so the lifecycle methods below can resume, pause and destroy
        // it. It may be null, which is why each use is checked. A rebuilt view, as on the way back
        // home, gets a new banner, so the previous view's banner is destroyed first.
        if(adView != null) adView.destroy();
        adView = Utility.loadBannerAd(adsLayout,getActivity());

        return rootView;
    }

    /**
     * Looks up and wires the views of the inflated layout. It must run before setMenuAdaptor,
     * which uses menuListView.
     */
    private void findViewById(View rootView){
        menuListView = rootView.findViewById(R.id.list_menu);
        adsLayout = rootView.findViewById(R.id.admob_ads);
        aboutRlay = rootView.findViewById(R.id.about_rlay);
        shareRlay = rootView.findViewById(R.id.share_rlay);
        moreAppRlay = rootView.findViewById(R.id.more_app_rlay);
        rateRlay = rootView.findViewById(R.id.rate_rlayout);
        myToolbar = rootView.findViewById(R.id.toolbar);
        // Making the toolbar the support action bar is what lets the menu inflated in
        // onCreateOptionsMenu appear on it.
        if(getActivity() != null){
            ((AppCompatActivity) getActivity()).setSupportActionBar(myToolbar);
        }
        // This fragment is the listener for all four layouts, and onClick relies on that.
        aboutRlay.setOnClickListener(this);
        shareRlay.setOnClickListener(this);
        moreAppRlay.setOnClickListener(this);
        rateRlay.setOnClickListener(this);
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
        // Destroys the banner when the fragment itself ends. onCreateView handles the case where
        // only the view is rebuilt.
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pairs icon i with title i from main_menu_categories. The string array must have no more
     * entries than the 20 icons listed, or menuLogo[i] throws ArrayIndexOutOfBoundsException;
     * extra icons are ignored. With 20 titles, row 4 shows the animals icon next to the fifth
     * title.
     */
    private void setMenuAdaptor(){
        int[] menuLogo = { R.drawable.letters ,R.drawable.numbers,
                R.drawable.parts , R.drawable.shapes, R.drawable.animals,
                R.drawable.colors, R.drawable.months , R.drawable.days ,
                R.drawable.fruits_menu ,  R.drawable.transport, R.drawable.birds,
                R.drawable.vegetables , R.drawable.kitchen , R.drawable.season,
                R.drawable.planet , R.drawable.insects, R.drawable.musical_instrument,
                R.drawable.classroom_objects,R.drawable.sports_menu , R.drawable.bathroom_menu};

        String mainCategory [] = getResources().getStringArray(R.array.main_menu_categories);
        List<MenuItem> menuItems = new ArrayList<>();
        for(int i=0 ; i< mainCategory.length ; i++){
            MenuItem menuItem = new MenuItem();
            menuItem.setImage(menuLogo[i]);
            menuItem.setTitle(mainCategory[i]);
            menuItems.add(menuItem);
        }

        // Without an attached activity no adapter is set and the list stays empty.
        if(getActivity() != null) {
            MenuAdapter adapter = new MenuAdapter(getActivity(), menuItems);
            menuListView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        // Only the settings item is handled here. Every item, handled or not, still reaches super,
        // and its return value is returned.
        if (id == R.id.action_settings && getActivity() != null)
            ((MainActivity)getActivity()).showSettings();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when the activity is attached and the active network reports connected. A
     * null active network or a detached fragment gives false.
     */
    public boolean isConnectingToInternet() {
        if(getActivity() != null) {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }else{
            return  false;
        }
    }

    @Override
    public void onClick(View v) {
        FragmentActivity fragmentActivity = getActivity();
        if(v == aboutRlay){
            if(fragmentActivity != null){
                ((MainActivity)fragmentActivity).showAboutPage();
            }
        }else if(v== shareRlay){
            if(fragmentActivity != null) {
                ((MainActivity) fragmentActivity).appShare();
            }
        }else if(v== moreAppRlay){
            if(fragmentActivity != null){
                ((MainActivity) fragmentActivity).moreApps();
            }
        }else if(v == rateRlay){
            if(fragmentActivity != null){
                ((MainActivity) fragmentActivity).appRating();
            }
        }
    }
}
