/*
 * An adapter for the main menu, where each row shows a MenuItem's image and title plus test and
 * stats buttons. Image loading is handed to Picasso, and both buttons call back into the hosting
 * activity with the row position, cast to MainActivity. Row views are recycled through a
 * ViewHolder stored in the view tag. The adapter must therefore be built with a MainActivity, or
 * either button click throws ClassCastException.
 */
package com.solrivik.kidslearning.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solrivik.kidslearning.MainActivity;
import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.bean.MenuItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    List<MenuItem> items;
    Activity activity;
    Typeface custom_font;
    int iconSize = 0, navigationBtnHeight = 0;

    public MenuAdapter(Activity mActivity, List<MenuItem> menuItems) {
        activity = mActivity;
        items = menuItems;
        custom_font = Typeface.createFromAsset(mActivity.getAssets(), "DroidSerif.ttf");
        // getDimension returns pixels as a float; the cast drops the fraction, so 47.9 becomes 47.
        iconSize = (int) mActivity.getResources().getDimension(R.dimen.menu_item_size);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the list gets no stable ids.
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater vi = activity.getLayoutInflater();
        final ViewHolder holder;
        // Views are inflated and looked up only when no recycled view is passed in; otherwise the
        // cached holder comes from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = vi.inflate(R.layout.main_list_item, parent, false);
            holder.imageView = view.findViewById(R.id.image_img);
            holder.textView = view.findViewById(R.id.text_txt);
            holder.buttonTest = view.findViewById(R.id.test_button);
            holder.buttonStats = view.findViewById(R.id.stats_button);
            holder.itemCardView = view.findViewById(R.id.card_item);
            holder.aboutRlay = view.findViewById(R.id.about_rlay);
            holder.shareRlay = view.findViewById(R.id.share_rlay);
            holder.moreAppRlay = view.findViewById(R.id.more_app_rlay);
            holder.rateRlay = view.findViewById(R.id.rate_rlayout);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();


        MenuItem item = (MenuItem) getItem(position);
        // The card is forced visible on every bind, so a recycled view always shows it.
        holder.itemCardView.setVisibility(View.VISIBLE);
        holder.buttonStats.setTypeface(custom_font);
        holder.buttonTest.setTypeface(custom_font);
        // Listeners are replaced on each bind so the captured position matches the row currently
        // shown.
        holder.buttonStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).onStatsClick(position);
            }
        });
        holder.buttonTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).onTestClick(position);

            }
        });
        // Picasso loads off the main thread and cancels any earlier request aimed at the same
        // recycled ImageView, so a reused row does not show a stale image.
        Picasso.get().load(item.getImage()).into(holder.imageView);

        holder.textView.setText("" + item.getTitle());
        holder.textView.setTypeface(custom_font);
        return view;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView textView, buttonStats, buttonTest;
        CardView itemCardView;

        RelativeLayout aboutRlay, shareRlay, moreAppRlay, rateRlay;

    }

}
