/*
 * A list adapter that renders each ContentItem as a learning card with title, image, description,
 * navigation arrows, a play button and a sound toggle. Button presses are passed to a
 * ContentActionListener registered through setListener, and each row forwards its own position or
 * title. The sound on/off state lives in SharedPreference, which every row shares and reads again
 * on each bind. Toggling it writes the preference and calls notifyDataSetChanged, so all visible
 * rows redraw with the new state. The constructor's stats flag decides whether right and wrong
 * counts are shown.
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

import com.solrivik.kidslearning.R;
import com.solrivik.kidslearning.bean.ContentItem;
import com.solrivik.kidslearning.utilty.SharedPreference;
import com.solrivik.kidslearning.utilty.TagName;
import com.solrivik.listener.ContentActionListener;

import java.util.List;

public class ContentAdapter extends BaseAdapter {
    private List<ContentItem> contentItems;
    private Activity activity;
    ContentActionListener contentActionListener;
    boolean statsVisibility;
    /**
     * Compared with TagName.LETTERS and TagName.NUMBERS to decide whether the description line is
     * visible.
     */
    int contentId;
    Typeface custom_font;
    SharedPreference preference;

    /**
     * The font is loaded from assets once per adapter and reused for every row rather than on each
     * bind.
     */
    public ContentAdapter(Activity mActivity, List<ContentItem> contentItem, int id, boolean isStatsEnable) {
        this.statsVisibility = isStatsEnable;
        activity = mActivity;
        contentItems = contentItem;
        contentId = id;
        preference = new SharedPreference(mActivity);
        custom_font = Typeface.createFromAsset(mActivity.getAssets(), "DroidSerif.ttf");
    }

    @Override
    public int getCount() {
        return contentItems.size();
    }

    @Override
    public Object getItem(int position) {
        return contentItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the list gets no stable ids.
        return 0;
    }

    /**
     * Optional until set; next, previous and play clicks are ignored while it is null.
     */
    public void setListener(ContentActionListener actionListener) {
        this.contentActionListener = actionListener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A holder is created only when a fresh view is inflated and is stored as the view's tag,
        // so recycled views skip the findViewById lookups.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater vi = activity.getLayoutInflater();
            view = vi.inflate(R.layout.fragment_content, viewGroup, false);

            holder.titleTxt = view.findViewById(R.id.title_txt);
            holder.contentImg = view.findViewById(R.id.content_image_img);
            holder.descTxt = view.findViewById(R.id.image_desc_txt);
            holder.nextImage = view.findViewById(R.id.next);
            holder.previousImage = view.findViewById(R.id.previous);
            holder.playImage = view.findViewById(R.id.play);
            holder.rightCount = view.findViewById(R.id.text_content_right_count);
            holder.wrongCount = view.findViewById(R.id.text_content_wrong_count);
            holder.img_sound = view.findViewById(R.id.img_content_sound);
            holder.rightImg = view.findViewById(R.id.img_content_right);
            holder.wrongImg = view.findViewById(R.id.img_content_wrong);

            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        // only letters and numbers show a description
        if (contentId == TagName.LETTERS || contentId == TagName.NUMBERS)
            holder.descTxt.setVisibility(View.VISIBLE);
        else
            holder.descTxt.setVisibility(View.INVISIBLE);
        final ContentItem item = (ContentItem) getItem(position);
        // Listeners are bound again on every call because a recycled view may last have shown
        // another position; each closure captures this call's position and item.
        holder.nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentActionListener != null)
                    contentActionListener.onNextClick(position);
            }
        });
        holder.img_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Boolean stored further down in this method from the saved
                // preference, so it holds the sound state as of the row's last bind.
                boolean isContentEnable = (boolean) holder.img_sound.getTag();
                if (isContentEnable) {
                    holder.playImage.setVisibility(View.INVISIBLE);
                    holder.img_sound.setImageResource(R.drawable.mute);
                    preference.setContentSound(false);
                } else {
                    holder.playImage.setVisibility(View.VISIBLE);
                    holder.img_sound.setImageResource(R.drawable.speak);
                    preference.setContentSound(true);
                }
                // Redraws every row so each one reads the new preference value; the listener then
                // receives the new state, the inverse of the old tag.
                notifyDataSetChanged();
                contentActionListener.onSoundButtonClick(!isContentEnable);

            }
        });
        holder.previousImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentActionListener != null)
                    contentActionListener.onPreviousClick(position);
            }
        });

        holder.playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentActionListener != null)
                    contentActionListener.onPlayClick(item.getTitle());
            }
        });
        // Play button visibility, icon and tag are all rebuilt from the preference, which keeps
        // recycled rows in step with the shared setting.
        if (preference.getContentSound()) {
            holder.playImage.setVisibility(View.VISIBLE);
            holder.img_sound.setImageResource(R.drawable.speak);
            holder.img_sound.setTag(true);
        } else {
            holder.playImage.setVisibility(View.INVISIBLE);
            holder.img_sound.setImageResource(R.drawable.mute);
            holder.img_sound.setTag(false);
        }
        holder.contentImg.setImageResource(item.getImage());
        holder.titleTxt.setText("" + item.getTitle());
        holder.titleTxt.setTypeface(custom_font);
        holder.descTxt.setText("" + item.getDesc());
        holder.descTxt.setTypeface(custom_font);
        // With stats on, the counts are written as text; with stats off, both count texts and both
        // icons are hidden.
        if (statsVisibility) {
            holder.rightCount.setText("" + item.getRightCount());
            holder.wrongCount.setText("" + item.getWrongCount());
         } else {
            holder.rightCount.setVisibility(View.INVISIBLE);
            holder.wrongCount.setVisibility(View.INVISIBLE);
            holder.rightImg.setVisibility(View.INVISIBLE);
            holder.wrongImg.setVisibility(View.INVISIBLE);

        }
        return view;
    }


    /**
     * Caches the child views of one inflated row.
     */
    private class ViewHolder {
        TextView rightCount, wrongCount;
        TextView titleTxt, descTxt;
        ImageView contentImg;
        ImageView nextImage, previousImage, playImage, rightImg, wrongImg;
        ImageView img_sound;
    }

}
