/*
 * Holds quiz tallies as two maps from an item title to a count, one for right answers and one for
 * wrong answers, plus a total. The add methods replace any value already stored for a key; they do
 * not add to it.
 */
package com.solrivik.kidslearning.bean;

import java.util.HashMap;

public class TestItem {
    private HashMap<String, Integer> rightAnswer = new HashMap<>();
    private HashMap<String, Integer> wringAnswer = new HashMap<>();
    private int totalTest;

    public int getTotalTest() {
        return totalTest;
    }
    public void setTotalTest(int totalTest) {
        this.totalTest = totalTest;
    }
    /**
     * The getters return the live maps, so a caller that changes a returned map changes this
     * object.
     */
    public HashMap<String, Integer> getRightAnswer() {
        return rightAnswer;
    }
    public HashMap<String, Integer> getWringAnswer() {
        return wringAnswer;
    }
    public void setRightAnswer(HashMap<String, Integer> rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setWringAnswer(HashMap<String, Integer> wringAnswer) {
        this.wringAnswer = wringAnswer;
    }

    public void addrightAnswer(String key, int value) {
        this.rightAnswer.put(key, value);
    }

    public void addwrongAnswer(String key, int value) {
        this.wringAnswer.put(key, value);
    }
}
