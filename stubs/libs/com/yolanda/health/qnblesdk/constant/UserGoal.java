// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.constant.UserGoal, which no
// registry serves: the goal a scale user declares.
package com.yolanda.health.qnblesdk.constant;

/**
 * Goal of a user. GOAL_NONE means none was given.
 */
public enum UserGoal {

    GOAL_NONE(0),
    GOAL_STAY_HEALTH(1);

    private final int code;

    UserGoal(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
