/*
 * Checks that GameType.getGameTypeNames lists each constant's name at its ordinal. It also checks
 * that the memory game types and their names come as lists of equal length, matched index by
 * index.
 */
package com.solrivik.kidslearning.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class GameTypeTest {

    @Test
    public void namesFollowDeclarationOrderAndMemoryGameListsLineUp() {
        List<String> names = GameType.getGameTypeNames();
        assertEquals(GameType.values().length, names.size());
        for (GameType type : GameType.values())
            assertEquals(type.getName(), names.get(type.ordinal()));
        List<GameType> memoryTypes = GameType.getMemoryGameGameType();
        List<String> memoryNames = GameType.getMemoryGameGameTypeNames();
        assertEquals(memoryTypes.size(), memoryNames.size());
        for (int i = 0; i < memoryTypes.size(); i++)
            assertEquals(memoryTypes.get(i).getName(), memoryNames.get(i));
    }
}
