/*
 * A stats list adapter that flattens a TestItem into three parallel lists: titles, right counts
 * and wrong counts. The rows come from the right-answer map, are optionally ordered by one of
 * three sort choices matched against resource strings, and then get a summary row with the total
 * test count placed at index 0. getView draws row 0 as the summary text only and every other row
 * as a title with its counts, showing zero as a dash. The lists must stay aligned index by index,
 * which is why every sort swaps the entries of all three together.
 */
package com.solrivik.kidslearning.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.bean.TestItem;

import java.util.ArrayList;
import java.util.List;

public class StatsAdapter extends BaseAdapter {
    /**
     * These three lists are parallel: index i of each describes the same row, and all three always
     * have the same size.
     */
    List<String> titles = new ArrayList<>();
    List<Integer> right = new ArrayList<>();
    List<Integer> wrong = new ArrayList<>();
    Typeface custom_font;
    Activity activity;
    TestItem testItem;

    public StatsAdapter(Activity mActivity, TestItem items, String sortType) {
        activity = mActivity;
        testItem = items;
        // Each key of the right-answer map must also be in the wrong-answer map; a missing key
        // stores null, and later unboxing of that entry throws. With no sort, rows follow the
        // map's iteration order.
        for (String key : items.getRightAnswer().keySet()) {
            titles.add(key);
            right.add(items.getRightAnswer().get(key));
            wrong.add(items.getWringAnswer().get(key));
        }
        // sortType is matched against the localized strings; any other value leaves the map order.
        if (sortType.equals(mActivity.getResources().getString(R.string.wrong))) SortByWrongAnswer();
        else if (sortType.equals(mActivity.getResources().getString(R.string.right))) SortByRightAnswer();
        else if (sortType.equals(mActivity.getResources().getString(R.string.name))) SortByTitleAnswer();

        // The summary row is inserted after sorting so it always stays first. The total is also
        // pushed into right and wrong only to keep the three lists the same length; row 0 hides
        // those layouts.
        titles.add(0, "Total Test : " + items.getTotalTest());
        right.add(0, items.getTotalTest());
        wrong.add(0, items.getTotalTest());
        Log.d("title Size", "=" + titles.size());
        custom_font = Typeface.createFromAsset(mActivity.getAssets(), "DroidSerif.ttf");
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Bubble sort, descending by wrong count. It swaps only on a strict less-than, so ties keep
     * their order. For example, wrong [1, 3, 2] becomes [3, 2, 1], with the titles and right
     * counts moving along.
     */
    private void SortByWrongAnswer() {
        int n = wrong.size();
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < n - i - 1; j++) {
                if (wrong.get(j) < wrong.get(j + 1)) {
                    // swap entries j and j+1
                    int wrongCurrent = wrong.get(j);
                    wrong.set(j, wrong.get(j + 1));
                    wrong.set(j + 1, wrongCurrent);

                    int rightCurrent = right.get(j);
                    right.set(j, right.get(j + 1));
                    right.set(j + 1, rightCurrent);

                    String titleCurrent = titles.get(j);
                    titles.set(j, titles.get(j + 1));
                    titles.set(j + 1, titleCurrent);
                }
            }
        }
    }

    /**
     * The same bubble sort, descending by right count; ties keep their order, and all three lists
     * are swapped together.
     */
    private void SortByRightAnswer() {
        int n = right.size();
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < n - i - 1; j++) {
                if (right.get(j) < right.get(j + 1)) {
                    // swap entries j and j+1
                    int wrongCurrent = wrong.get(j);
                    wrong.set(j, wrong.get(j + 1));
                    wrong.set(j + 1, wrongCurrent);

                    int rightCurrent = right.get(j);
                    right.set(j, right.get(j + 1));
                    right.set(j + 1, rightCurrent);

                    String titleCurrent = titles.get(j);
                    titles.set(j, titles.get(j + 1));
                    titles.set(j + 1, titleCurrent);
                }
            }
        }
    }

    /**
     * Ascending by String.compareTo, which is case-sensitive, so "Zebra" sorts before "apple".
     */
    private void SortByTitleAnswer() {
        int n = titles.size();
        for (int i = 0; i < n - 1; i++) {
            for (int j = 0; j < n - i - 1; j++) {
                if (titles.get(j).compareTo(titles.get(j + 1)) > 0) {
                    // swap entries j and j+1

                    int wrongCurrent = wrong.get(j);
                    wrong.set(j, wrong.get(j + 1));
                    wrong.set(j + 1, wrongCurrent);

                    int rightCurrent = right.get(j);
                    right.set(j, right.get(j + 1));
                    right.set(j + 1, rightCurrent);

                    String titleCurrent = titles.get(j);
                    titles.set(j, titles.get(j + 1));
                    titles.set(j + 1, titleCurrent);
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater vi = activity.getLayoutInflater();
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = vi.inflate(R.layout.stats_list_item, parent, false);
            holder.textViewTitle = view.findViewById(R.id.text_stats_title);
            holder.textViewRight = view.findViewById(R.id.text_stats_right_count);
            holder.textViewWrong = view.findViewById(R.id.text_stats_wrong_count);
            holder.textTotalTest = view.findViewById(R.id.text_total_test);
            holder.layoutRight = view.findViewById(R.id.layout_stats_right);
            holder.layoutWrong = view.findViewById(R.id.layout_stats_wrong);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        // The typeface is reapplied on every bind, including for recycled views.
        holder.textViewTitle.setTypeface(custom_font);
        holder.textViewRight.setTypeface(custom_font);
        holder.textViewWrong.setTypeface(custom_font);
        holder.textTotalTest.setTypeface(custom_font);
        Log.d("Holder", "=" + holder);
        Log.d("Position", "=" + position);
        Log.d("title", "=" + titles.get(position));
        holder.textViewTitle.setText("" + titles.get(position));
        int rightAns = right.get(position);
        int wrongAns = wrong.get(position);
        // A count of zero is shown as "-" rather than "0".
        if (wrongAns == 0) holder.textViewWrong.setText("-");
        else holder.textViewWrong.setText("" + wrongAns);
        if (rightAns == 0) holder.textViewRight.setText("-");
        else holder.textViewRight.setText("" + rightAns);

        // Visibility is set in both branches because a recycled view may last have shown the other
        // kind of row. Row 0 shows only the total line; all other rows show the title and both
        // count layouts.
        if (position == 0) {
            holder.textTotalTest.setVisibility(View.VISIBLE);
            holder.textViewTitle.setVisibility(View.GONE);
            holder.layoutRight.setVisibility(View.GONE);
            holder.layoutWrong.setVisibility(View.GONE);
            holder.textTotalTest.setText("" + titles.get(position));
        } else {
            holder.textTotalTest.setVisibility(View.GONE);
            holder.textViewTitle.setVisibility(View.VISIBLE);
            holder.layoutWrong.setVisibility(View.VISIBLE);
            holder.layoutRight.setVisibility(View.VISIBLE);

        }

        return view;
    }

    /**
     * Caches the child views of one inflated stats row.
     */
    private class ViewHolder {
        TextView textViewTitle, textViewRight, textViewWrong, textTotalTest;
        RelativeLayout layoutRight, layoutWrong;
    }
}
