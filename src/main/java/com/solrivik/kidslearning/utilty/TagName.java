/*
 * Defines the int codes used as category identifiers and option values. SharedPreference switches
 * on the category codes to pick storage keys.
 */
package com.solrivik.kidslearning.utilty;

public class TagName {
    /**
     * Categories run from 0 to 19 without gaps. As compile-time constants they can serve as switch
     * case labels, and each must be unique.
     */
    public static final int LETTERS = 0;
    public static final int NUMBERS = 1;
    public static final int BODY_PARTS = 2;
    public static final int SHAPES = 3;
    public static final int ANIMALS = 4;
    public static final int COLORS = 5;
    public static final int MONTHS = 6;
    public static final int DAYS = 7;
    public static final int FRUITS = 8;
    public static final int TRANSPORT = 9;
    public static final int BIRDS = 10;
    public static final int VEGETABLES = 11;
    public static final int KITCHEN= 12;
    public static final int SEASON= 13;
    public static final int PLANETS= 14;
    public static final int INSECTS= 15;
    public static final int MUSICAL_INSTRUMENTS= 16;
    public static final int CLASSROOM_OBJECT= 17;
    public static final int SPORTS= 18;
    public static final int BATH_ROOM= 19;
    /**
     * These lie outside 0 to 19, so no SharedPreference switch treats them as a category.
     */
    public static final int SETTINGS= 100;
    public static final int FLIP_TYPE_HORIZONTAL= 1000;
    public static final int FLIP_TYPE_VERTICAL= 1001;
}
