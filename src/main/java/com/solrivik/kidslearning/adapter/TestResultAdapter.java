/*
 * Shows quiz results as rows in a list view. The constructor flattens the wrong items and then the
 * right items into three parallel lists: title, image resource and a wrong/right marker drawable.
 * Index i in each list therefore describes the same row. getView inflates a row or reuses one,
 * sets the title in a serif font loaded once, and loads both images through Picasso.
 */
package com.solrivik.kidslearning.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.bean.ContentItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TestResultAdapter extends BaseAdapter {

    /**
     * These three lists are parallel, and each constructor iteration appends to all of them. They
     * always have equal length, so getCount can take the size from titles alone.
     */
    List<String> titles = new ArrayList<>();
    List<Integer> images = new ArrayList<>();
    List<Integer> imagesWrongRight = new ArrayList<>();
    Activity activity;
    Typeface custom_font;

    public TestResultAdapter(FragmentActivity activity, ContentItem[] rightItems, ContentItem[] wrongItems) {
        this.activity = activity;

        // Wrong items go in first. With 2 wrong and 3 right, positions 0–1 get the wrong marker
        // and positions 2–4 get the right marker.
        for (ContentItem contentItem : wrongItems) {
            titles.add(contentItem.getTitle());
            images.add(contentItem.getImage());
            imagesWrongRight.add(R.drawable.wrong);
        }

        for (ContentItem contentItem : rightItems) {
            titles.add(contentItem.getTitle());
            images.add(contentItem.getImage());
            imagesWrongRight.add(R.drawable.right);
        }

        // The typeface is created once here because getView applies the same typeface to every row
        // it binds.
        custom_font = Typeface.createFromAsset(activity.getAssets(), "DroidSerif.ttf");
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
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater inflater = activity.getLayoutInflater();
        // A null view means there is no recycled row. The holder caches the three lookups in the
        // view's tag, so reused rows skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.result_list_item, parent, false);
            viewHolder.textViewTitle = view.findViewById(R.id.text_title);
            viewHolder.imageViewImage = view.findViewById(R.id.image_result);
            viewHolder.imageViewRightWrong = view.findViewById(R.id.image_right_wrong);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.textViewTitle.setTypeface(custom_font);
        // Appending "" turns a null title into the text "null" instead of passing null.
        viewHolder.textViewTitle.setText(titles.get(position) + "");
        // The stored ints are drawable resource ids, so Picasso's resource-id load is used.
        Picasso.get().load(images.get(position)).into(viewHolder.imageViewImage);
        Picasso.get().load(imagesWrongRight.get(position)).into(viewHolder.imageViewRightWrong);
        return view;
    }

    private class ViewHolder {
        TextView textViewTitle;
        ImageView imageViewImage;
        ImageView imageViewRightWrong;
    }
}
