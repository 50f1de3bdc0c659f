// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.constant.UserShape, which no
// registry serves: the body shape a scale user declares.
package com.yolanda.health.qnblesdk.constant;

/**
 * Body shape of a user. SHAPE_NONE means none was given.
 */
public enum UserShape {

    SHAPE_NONE(0),
    SHAPE_NORMAL(1);

    private final int code;

    UserShape(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
