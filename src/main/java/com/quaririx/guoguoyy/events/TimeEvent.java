package com.quaririx.guoguoyy.events;

/**
 * Posted by the calendar with the chosen date range, to the record screens that show it.
 */
public class TimeEvent {
    private String startTime;
    private String endTime;

    public TimeEvent(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
