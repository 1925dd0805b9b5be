package com.zenvetec.tara365matka.model;

import java.io.Serializable;

/**
 * One chart entry of a game. Serializable, as the chart list travels in an Intent.
 */
public class DashboardGameResult implements Serializable {

    private String date, one, two, three;

    public DashboardGameResult(String date, String one, String two, String three) {
        this.date = date;
        this.one = one;
        this.two = two;
        this.three = three;
    }

    public String getDate() {
        return date;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }
}
