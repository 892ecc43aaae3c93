package com.solrivik.listener;

/**
 * Callback for content navigation and playback; implementers receive the current page's index,
 * sound toggle state or word to play.
 */
public interface ContentActionListener {

    void onNextClick(int position);

    void onPreviousClick(int position);

    void onSoundButtonClick(boolean on);

    void onPlayClick(String word);
}
