// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.utils.SelfMethodUtils, which no
// registry serves: picks the body-fat method from the user's shape and goal.
package com.yolanda.health.qnblesdk.utils;

import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;

public class SelfMethodUtils {

    private SelfMethodUtils() {
    }

    /**
     * 0 when neither shape nor goal is given, 10 for a normal shape with the stay-healthy goal
     * (both mean: use the scale model's own method), -1 for a pair that cannot be combined (one of
     * the two given without the other, or null).
     */
    public static int matchMethod(UserShape userShape, UserGoal userGoal) {
        if (userShape == null || userGoal == null) {
            return -1;
        }
        boolean noShape = userShape == UserShape.SHAPE_NONE;
        boolean noGoal = userGoal == UserGoal.GOAL_NONE;
        if (noShape && noGoal) {
            return 0;
        }
        if (noShape || noGoal) {
            return -1;
        }
        if (userShape == UserShape.SHAPE_NORMAL && userGoal == UserGoal.GOAL_STAY_HEALTH) {
            return 10;
        }
        return -1;
    }
}
