/*
 * Drives FlipViewController under Robolectric with a three-string ArrayAdapter and synthetic
 * 300-pixel down-move-up swipes. Each test checks the page shown and the positions the flip
 * listener records. Swipes across the orientation or past either end must change nothing.
 */
package com.solrivik.flipviewlibrary.flip;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlipViewControllerTest {
    FlipViewController flipView;
    /**
     * Collects each position the listener reports, in order; setSelection must add nothing.
     */
    List<Integer> flipped = new ArrayList<>();

    FlipViewController create(int orientation) {
        Application context = RuntimeEnvironment.getApplication();
        flipView = new FlipViewController(context, orientation);
        // simple_list_item_1 gives one TextView per page, which page() reads back.
        flipView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"one", "two", "three"}));
        flipView.setOnViewFlipListener((view, position) -> flipped.add(position));
        return flipView;
    }

    /**
     * Public and static so MainActivityTest reuses it. The move passes the touch slop, so the
     * controller takes the gesture from its child, and the up at the same point turns the page;
     * negative dx or dy heads to the next page.
     */
    public static void swipe(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200 + dx, 200 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
    }

    String page() {
        // The controller keeps one child at a time, so child 0 is the page on screen.
        return ((TextView) flipView.getChildAt(0)).getText().toString();
    }

    @Test
    public void horizontalSwipesTurnPagesAndStopAtTheEnds() {
        // Orientation 1 is horizontal. The right swipe on page 0 asks for -1 and is refused, and
        // the vertical swipe is ignored. Three left swipes then reach position 2, the third
        // refused at the end, and one right swipe returns to 1, giving listener positions 1, 2, 1.
        create(1);
        swipe(flipView, 300, 0);
        swipe(flipView, 0, -300);
        assertEquals("one", page());
        swipe(flipView, -300, 0);
        swipe(flipView, -300, 0);
        swipe(flipView, -300, 0);
        assertEquals("three", page());
        swipe(flipView, 300, 0);
        assertEquals("two", page());
        assertEquals(List.of(1, 2, 1), flipped);
    }

    @Test
    public void verticalSwipesTurnPagesAndSelectionDoesNotCallTheListener() {
        // Orientation 0 is vertical, so the left swipe does nothing and the upward one goes to 1.
        // The first downward swipe returns to 0 and the second is refused; setSelection(2) shows
        // three with no listener call, leaving [1, 0].
        create(0);
        swipe(flipView, -300, 0);
        swipe(flipView, 0, -300);
        assertEquals("two", page());
        swipe(flipView, 0, 300);
        swipe(flipView, 0, 300);
        assertEquals("one", page());
        flipView.setSelection(2);
        assertEquals("three", page());
        assertEquals(List.of(1, 0), flipped);
    }
}
