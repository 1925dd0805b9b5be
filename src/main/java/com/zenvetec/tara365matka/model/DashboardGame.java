/*
 * Holds one dashboard game as strings set once by the constructor, plus the list of chart entries
 * that a row's chart icon later passes to the chart screen.
 */
package com.zenvetec.tara365matka.model;

import java.util.List;

/**
 * One game of the dashboard, with its open/close window and its chart.
 */
public class DashboardGame {

    /**
     * In the tests time1 and time2 are display times such as "10:00 AM", open_time and close_time
     * are 24-hour times such as "14:00", and a market_status of "0" marks a holiday row.
     */
    private String game_name, result, time1, time2, market_status, open_time, close_time;
    private List<DashboardGameResult> chart;

    public DashboardGame(String game_name, String result, String time1, String time2, String market_status,
                         String open_time, String close_time, List<DashboardGameResult> chart) {
        this.game_name = game_name;
        this.result = result;
        this.time1 = time1;
        this.time2 = time2;
        this.market_status = market_status;
        this.open_time = open_time;
        this.close_time = close_time;
        // The list is kept by reference and getChart returns that same object, so later changes to
        // the caller's list show up here.
        this.chart = chart;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getResult() {
        return result;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getMarket_status() {
        return market_status;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public List<DashboardGameResult> getChart() {
        return chart;
    }
}
