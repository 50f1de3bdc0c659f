// Stand-in for the QN scale SDK interface com.yolanda.health.qnblesdk.constant.QNUnit, which no
// registry serves. QNBleApi implements it; none of its members is used, the unit codes live in
// config.Unit.
package com.yolanda.health.qnblesdk.constant;

public interface QNUnit {
}
