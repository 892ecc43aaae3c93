package com.solrivik.flipviewlibrary.flip;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one page of an adapter at a time; a swipe along the flip orientation turns to the next or
 * previous page. The original drew a 3-D page turn with an OpenGL renderer (TextureUtils is its
 * helper); a renderer is not rebuilt here, so pages change without that animation.
 */
public class FlipViewController extends FrameLayout {

    // The orientation the constructor takes; any other value flips vertically.
    private static final int HORIZONTAL = 1;

    /**
     * Called only after a swipe actually changed the page, never for setSelection or an adapter
     * change.
     */
    public interface ViewFlipListener {
        void onViewFlipped(View view, int position);
    }

    private final int flipOrientation;
    /**
     * Movement at or below this many pixels counts as a tap, both when taking the gesture from a
     * child and when deciding on release.
     */
    private final int touchSlop;
    private Adapter adapter;
    private ViewFlipListener onViewFlipListener;
    private View page;
    private int position;
    private float downX, downY;

    // The adapter redraws its pages on notifyDataSetChanged, so the page shown is bound again.
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            show(position);
        }
    };

    public FlipViewController(Context context, int flipOrientation) {
        super(context);
        this.flipOrientation = flipOrientation;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The adapter must not be null. Unregistering first stops the old adapter's changes from
     * rebinding this view. The view always restarts at the first page.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        show(0);
    }

    /**
     * Shows the page at position without telling the listener.
     */
    public void setSelection(int position) {
        show(position);
    }

    public void setOnViewFlipListener(ViewFlipListener listener) {
        onViewFlipListener = listener;
    }

    // Returns false, showing nothing new, for a position outside the adapter.
    private boolean show(int target) {
        if (adapter == null || target < 0 || target >= adapter.getCount())
            return false;
        position = target;
        // The shown page is passed as the convertView so the adapter can rebind it. Only a
        // different view replaces the single child.
        View view = adapter.getView(target, page, this);
        if (view != page) {
            removeAllViews();
            addView(view);
            page = view;
        }
        return true;
    }

    // Distance travelled along the flip orientation since the finger went down; negative is
    // right-to-left or upwards, which turns to the next page.
    private float distance(MotionEvent event) {
        return flipOrientation == HORIZONTAL ? event.getX() - downX : event.getY() - downY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The start is recorded here because this method sees ACTION_DOWN even when a page's
        // button takes it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        // Takes the gesture from the page's buttons once it is a swipe rather than a tap.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(distance(event)) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The page turns only on release after moving past the slop. show fails at either end, so
        // the listener runs only on a real turn. For example, on the last of three pages a
        // leftward swipe keeps position 2.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(distance(event)) > touchSlop
                && show(distance(event) < 0 ? position + 1 : position - 1) && onViewFlipListener != null)
            onViewFlipListener.onViewFlipped(page, position);
        // Every event is taken, ACTION_DOWN included, so the rest of the gesture still arrives
        // here when no child consumes the down.
        return true;
    }
}
