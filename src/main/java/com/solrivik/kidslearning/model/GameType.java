/*
 * Enumerates the four alphabet groups a game can be limited to, each carrying its display label,
 * and builds lists of those labels or constants in declaration order.
 */
package com.solrivik.kidslearning.model;

import java.util.ArrayList;
import java.util.List;

public enum GameType {

    GAME_OPTION_ALL_CATEGORY("All Alphabets"),
    GAME_OPTION_VOWELS("Vowels (అచ్చులు)"),
    GAME_OPTION_CONSONANT("Consonants (హల్లులు)"),
    GAME_OPTION_COMPOSITE_LETTERS("Composite Letters (గుణింతాలు)");

    private String name;

    GameType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Built from values(), so the order matches declaration order and any new constant appears
     * automatically.
     */
    public static List<String> getGameTypeNames()
    {
        List<String> list = new ArrayList<>();
        for (GameType type : values()){
            list.add(type.getName());
        }
        return list;
    }
    /**
     * Lists labels by hand rather than through values(), so a new constant appears here only if
     * added explicitly.
     */
    public static List<String> getMemoryGameGameTypeNames()
    {
        List<String> list = new ArrayList<>();
        list.add(GAME_OPTION_ALL_CATEGORY.getName());
        list.add(GAME_OPTION_VOWELS.getName());
        list.add(GAME_OPTION_CONSONANT.getName());
        list.add(GAME_OPTION_COMPOSITE_LETTERS.getName());
        return list;
    }
    public static List<GameType> getMemoryGameGameType()
    {
        List<GameType> list = new ArrayList<>();
        list.add(GAME_OPTION_ALL_CATEGORY);
        list.add(GAME_OPTION_VOWELS);
        list.add(GAME_OPTION_CONSONANT);
        list.add(GAME_OPTION_COMPOSITE_LETTERS);
        return list;
    }
}
