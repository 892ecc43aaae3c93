package com.solrivik.listener;

/**
 * Callback for content navigation and playback; implementers receive the target index, sound
 * toggle state or word to play.
 */
public interface ContentActionListener {

    void onNextClick(int next);

    void onPreviousClick(int previous);

    void onSoundButtonClick(boolean on);

    void onPlayClick(String word);
}
