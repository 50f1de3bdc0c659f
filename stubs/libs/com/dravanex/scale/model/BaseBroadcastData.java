// Stand-in for the QN scale SDK class com.dravanex.scale.model.BaseBroadcastData, which no
// registry serves: the reading a broadcast or kitchen scale puts in its advertisement.
package com.dravanex.scale.model;

import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.scale.utils.ScaleBleUtils;

/**
 * Reads the raw advertisement laid out as ScaleBleUtils describes (manufacturer structure first,
 * so the payload starts at byte 4). Body scales: weight in kg (raw / 100; a value above 250 is
 * divided by 10 until it is not), unit 1 kg, 2 lb, 3 jin, 4 st (0 counts as kg). Kitchen scales
 * (type 123): weight in the scale's unit (raw / 10), unit 1 g, 2 ml, 3 oz, 4 lb:oz, with the peel,
 * negative and overload flags.
 */
public class BaseBroadcastData {

    private static final int KITCHEN = 123;
    private static final int MIN_LENGTH = 4 + ScaleBleUtils.PAYLOAD_LENGTH;

    private double weight;
    private int unitType;
    private boolean steady;
    private int measureCode;
    private int resistanceValue;
    private boolean peel;
    private boolean negative;
    private boolean overload;

    private BaseBroadcastData() {
    }

    /**
     * Null unless the bytes start with a QN manufacturer structure long enough to hold a reading.
     */
    public static BaseBroadcastData buildData(byte[] datas, int scaleType) {
        if (datas == null || datas.length < MIN_LENGTH || (datas[0] & 0xFF) < 3 + ScaleBleUtils.PAYLOAD_LENGTH
                || (datas[1] & 0xFF) != 0xFF
                || ConvertUtils.bytes2Int(datas[3], datas[2]) != ScaleBleUtils.QN_COMPANY_ID) {
            return null;
        }
        BaseBroadcastData data = new BaseBroadcastData();
        int status = datas[10] & 0xFF;
        int rawWeight = ConvertUtils.bytes2Int(datas[5], datas[6]);
        data.measureCode = datas[4] & 0xFF;
        data.resistanceValue = ConvertUtils.bytes2Int(datas[7], datas[8]);
        data.steady = (status & 0x01) == 0x01;
        data.unitType = (status >> 1) & 0x07;
        if (scaleType == KITCHEN) {
            data.weight = rawWeight / 10.0;
            data.peel = (status & 0x20) != 0;
            data.negative = (status & 0x40) != 0;
            data.overload = (status & 0x80) != 0;
        } else {
            double weight = rawWeight / 100.0;
            while (weight > 250) {
                weight = weight / 10;
            }
            data.weight = weight;
            if (data.unitType == 0) {
                data.unitType = 1;
            }
        }
        return data;
    }

    public double getWeight() {
        return weight;
    }

    public int getUnitType() {
        return unitType;
    }

    public boolean isSteady() {
        return steady;
    }

    public int getMeasureCode() {
        return measureCode;
    }

    public int getResistanceValue() {
        return resistanceValue;
    }

    public boolean isPeel() {
        return peel;
    }

    public boolean isNegative() {
        return negative;
    }

    public boolean isOverload() {
        return overload;
    }
}
