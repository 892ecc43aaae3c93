/*
 * Stores the app's user settings and per-category test results in one private SharedPreferences
 * file named by preference_key. Boolean and int settings are read with a default and written
 * through an editor with apply(). A TestItem is stored as a Gson JSON string. The overloads that
 * take an int category map each TagName category constant to its own string key and then delegate
 * to the string-key versions, so saving and loading a category use the same key. Every call looks
 * the file up again through the held Activity, and nothing is cached between calls.
 */
package com.solrivik.kidslearning.utilty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.solrivik.kidslearning.bean.TestItem;

public class SharedPreference {

    /**
     * Keys for each category's TestItem JSON. Each must stay distinct, or two categories would
     * overwrite each other's saved result.
     */
    String preference_letter_key = "letters";
    String preference_body_parts_key = "body_parts";
    String preference_numbers_key = "numbers";
    String preference_shapes_key = "shapes";
    String preference_animals_key = "animals";
    String preference_colors_key = "colors";
    String preference_months_key = "months";
    String preference_days_key = "days";
    String preference_fruits_key = "fruits";
    String preference_transport_key = "transport";
    String preference_birds_key = "birds";
    String preference_vegetables_key = "vegetables";
    String preference_kitchen_key = "kitchen";
    String preference_season_key = "season";
    String preference_planets_key = "planets";
    String preference_insects_key = "insects";
    String preference_musical_instrument_key = "musical_instrument";
    String preference_classroom_objects_key = "classroom_objects";
    String sports_preference_objects_key = "sports_preference";
    String bath_room_preference_objects_key = "bath_room_preference";
    /**
     * Key for an int counter that reads as 0 until something is stored.
     */
    String preference_over_all_test_count = "overall_test_count";


    /**
     * Name of the single preferences file every method uses. The names below are keys for
     * individual settings inside it.
     */
    String preference_key = "kidsLearningApp";
    String preference_content_sound = "contentSound";
    String preference_test_random = "testRandom";
    String preference_content_stats = "contentStats";
    String preference_test_sound = "testSound";
    String preference_flip_type = "fliptype";
    /**
     * Supplies getSharedPreferences. If it is null, every method throws a NullPointerException on
     * its first line.
     */
    Activity activity;

    public SharedPreference(Activity activity) {
        this.activity = activity;
    }


    /**
     * An unset key reads as true, so test sound starts enabled.
     */
    public boolean getTestSoundEnable() {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return pref.getBoolean(preference_test_sound, true);
    }

    public void setTestSoundEnable(boolean enable) {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(preference_test_sound, enable);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called next already sees the new value.
        editor.apply();
    }

    /**
     * Like the sound flag, an unset key reads as true.
     */
    public boolean getContentStatsVisibility() {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return pref.getBoolean(preference_content_stats, true);
    }

    public void setContentStatsVisibility(boolean enable) {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(preference_content_stats, enable);
        editor.apply();
    }


    /**
     * Reads the flag stored under testRandom. An unset key reads as true.
     */
    public boolean getTestQuestionType() {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return pref.getBoolean(preference_test_random, true);
    }

    public void setTestQuestionType(boolean enable) {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(preference_test_random, enable);
        editor.apply();
    }


    /**
     * An unset key reads as true.
     */
    public boolean getContentSound() {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return pref.getBoolean(preference_content_sound, true);
    }

    public void setContentSound(boolean enable) {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(preference_content_sound, enable);
        editor.apply();
    }

    /**
     * An unset key yields the empty string, and Gson's fromJson turns that into null, so callers
     * get null before anything was saved.
     */
    public TestItem getTestObject(String key) {
        TestItem obj = null;
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString(key, "");
        obj = gson.fromJson(json, TestItem.class);
        // Logs the raw JSON read, which is the empty string when the key is unset.
        Log.d("Json","Json="+json);
        return obj;
    }

    /**
     * Serializes the whole TestItem and replaces any earlier JSON under the key. A null object is
     * written as the string "null", which reads back as null.
     */
    public void setTestObject(TestItem object, String key) {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(object);
        editor.putString(key, json);
        editor.apply();
    }


    /**
     * Maps a TagName category to its key. For example, TagName.ANIMALS (4) goes to "animals". A
     * value with no case, such as SETTINGS (100), matches nothing, and nothing is saved.
     */
    public void setTestObject(TestItem object, int category) {
        switch (category) {
            case TagName.LETTERS:
                setTestObject(object, preference_letter_key);
                break;
            case TagName.NUMBERS:
                setTestObject(object, preference_numbers_key);
                break;
            case TagName.BODY_PARTS:
                setTestObject(object, preference_body_parts_key);
                break;
            case TagName.SHAPES:
                setTestObject(object, preference_shapes_key);
                break;
            case TagName.ANIMALS:
                setTestObject(object, preference_animals_key);
                break;
            case TagName.COLORS:
                setTestObject(object, preference_colors_key);
                break;
            case TagName.MONTHS:
                setTestObject(object, preference_months_key);
                break;
            case TagName.DAYS:
                setTestObject(object, preference_days_key);
                break;
            case TagName.FRUITS:
                setTestObject(object, preference_fruits_key);
                break;
            case TagName.TRANSPORT:
                setTestObject(object, preference_transport_key);
                break;
            case TagName.BIRDS:
                setTestObject(object, preference_birds_key);
                break;
            case TagName.VEGETABLES:
                setTestObject(object, preference_vegetables_key);
                break;
            case TagName.KITCHEN:
                setTestObject(object, preference_kitchen_key);
                break;
            case TagName.SEASON:
                setTestObject(object, preference_season_key);
                break;
            case TagName.PLANETS:
                setTestObject(object, preference_planets_key);
                break;
            case TagName.INSECTS:
                setTestObject(object, preference_insects_key);
                break;
            case TagName.MUSICAL_INSTRUMENTS:
                setTestObject(object, preference_musical_instrument_key);
                break;
            case TagName.CLASSROOM_OBJECT:
                setTestObject(object, preference_classroom_objects_key);
                break;
            case TagName.SPORTS:
                setTestObject(object, sports_preference_objects_key);
                break;
            case TagName.BATH_ROOM:
                setTestObject(object, bath_room_preference_objects_key);
                break;
        }
    }

    /**
     * Uses the same mapping as the int setter, so a category reads back what setTestObject(object,
     * category) wrote. A category that was never saved gives null.
     */
    public TestItem getTestObject(int category) {
        switch (category) {
            case TagName.LETTERS:
                return getTestObject(preference_letter_key);
            case TagName.NUMBERS:
                return getTestObject(preference_numbers_key);
            case TagName.BODY_PARTS:
                return getTestObject(preference_body_parts_key);
            case TagName.SHAPES:
                return getTestObject(preference_shapes_key);
            case TagName.ANIMALS:
                return getTestObject(preference_animals_key);
            case TagName.COLORS:
                return getTestObject(preference_colors_key);
            case TagName.MONTHS:
                return getTestObject(preference_months_key);
            case TagName.DAYS:
                return getTestObject(preference_days_key);
            case TagName.FRUITS:
                return getTestObject(preference_fruits_key);
            case TagName.TRANSPORT:
                return getTestObject(preference_transport_key);
            case TagName.BIRDS:
                return getTestObject(preference_birds_key);
            case TagName.VEGETABLES:
                return getTestObject(preference_vegetables_key);
            case TagName.KITCHEN:
                return getTestObject(preference_kitchen_key);
            case TagName.SEASON:
                return getTestObject(preference_season_key);
            case TagName.PLANETS:
                return getTestObject(preference_planets_key);
            case TagName.INSECTS:
                return getTestObject(preference_insects_key);
            case TagName.MUSICAL_INSTRUMENTS:
                return getTestObject(preference_musical_instrument_key);
            case TagName.CLASSROOM_OBJECT:
                return getTestObject(preference_classroom_objects_key);
            case TagName.SPORTS:
                return getTestObject(sports_preference_objects_key);
            case TagName.BATH_ROOM:
                return getTestObject(bath_room_preference_objects_key);
        }
        // Reached only when no case matched, for example for SETTINGS or the flip constants.
        return null;
    }

    /**
     * Defaults to TagName.FLIP_TYPE_HORIZONTAL (1000) when unset. The stored int is returned
     * without checking that it is one of the two flip constants.
     */
    public int  getFlipType() {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return pref.getInt(preference_flip_type, TagName.FLIP_TYPE_HORIZONTAL);
    }

    public void setFlipType(int flipType) {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(preference_flip_type, flipType);
        editor.apply();
    }

    /**
     * Starts at 0. The setter overwrites the stored value, so raising the count takes a get
     * followed by a set with the new total.
     */
    public int  getOverAllTestCount() {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return pref.getInt(preference_over_all_test_count, 0);
    }

    public void setOverAllTestCount(int testCount) {
        SharedPreferences pref = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(preference_over_all_test_count, testCount);
        editor.apply();
    }
}
