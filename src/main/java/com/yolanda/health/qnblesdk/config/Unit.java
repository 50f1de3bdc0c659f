/*
 * Unit defines the integer weight-unit codes: kg 1, lb 2, jin 4, st 8, plus the kitchen codes 10
 * to 13. It also holds their display strings, preference keys and three static translations.
 * getRealUnit turns a 0 to 3 config index into a real code. BleToConfigUnit turns a 1 to 4 device
 * code back into that index, and FoodideToConfigUnit lifts kitchen codes 1 to 4 into the 10 to 13
 * range.
 */
package com.yolanda.health.qnblesdk.config;

public class Unit {

    public static final int WEIGHT_UNIT_KG = 1;
    public static final int WEIGHT_UNIT_LB = 2;
    /**
     * The first four codes are 1, 2, 4 and 8, exactly the values getRealUnit produces for indexes
     * 0, 1, 2 and 3.
     */
    public static final int WEIGHT_UNIT_ST = 8;
    public static final int WEIGHT_UNIT_JIN = 4;  //斤
    public static final int WEIGHT_UNIT_G = 10; //克
    public static final int WEIGHT_UNIT_ML = 11;//液体ml
    public static final int WEIGHT_UNIT_OZ = 12;//液体oz
    public static final int WEIGHT_UNIT_LB_OZ = 13;//液体lb:oz


    public static final String WEIGHT_UNIT_KG_STR = "kg";
    public static final String WEIGHT_UNIT_LB_STR = "lb";
    public static final String WEIGHT_UNIT_ST_STR = "st";
    public static final String WEIGHT_UNIT_JIN_STR = "斤";
    public static final String WEIGHT_UNIT_G_STR = "g";
    public static final String WEIGHT_UNIT_ML_STR = "ml";
    public static final String WEIGHT_UNIT_OZ_STR = "oz";

    public static final String SP_WEIGHT_UNIT_KG = "sp_weight_unit_kg";
    public static final String SP_WEIGHT_UNIT_LB = "sp_weight_unit_lb";
    public static final String SP_WEIGHT_UNIT_ST = "sp_weight_unit_st";
    public static final String SP_WEIGHT_UNIT_JIN = "sp_weight_unit_jin";


    //获取真实的单位，其他值原样返回
    public static int getRealUnit(int unit) {
        // Only 0 to 3 are remapped: index 2 (jin) becomes 4 and index 3 becomes 8. A value already
        // in real form such as 8 falls through unchanged, but 1 or 2 would be remapped again, so
        // pass only an index.
        switch (unit) {
            case 0:
                /** 千克 **/
                unit = 1;
                break;
            case 1:
                /** 磅 **/
                unit = 2;
                break;
            case 2:
                /** 斤 **/
                unit = 4;
                break;
            case 3:
                /** 英石st&ldb **/
                unit = 8;
                break;
            default:
                break;
        }
        return unit;
    }

    public static int BleToConfigUnit(int unit){
        switch (unit) {
            // Case 1 shares the default branch, so any unknown device code, including 0, yields
            // index 0 (kg). Example: device code 2 (lb) yields 1 and code 4 yields 3.
            case 1:
            default:
                /** 千克 **/
                unit = 0;
                break;
            case 2:
                /** 磅 **/
                unit = 1;
                break;
            case 3:
                /** 斤 **/
                unit = 2;
                break;
            case 4:
                /** 英石st&ldb **/
                unit = 3;
                break;

        }

        return unit;
    }

    public static int FoodideToConfigUnit(int unit){
        switch (unit) {
            case 1:
                /** g **/
                unit = 10;
                break;
            case 2:
                /** ml **/
                unit = 11;
                break;
            case 3:
                /** oz **/
                unit = 12;
                break;
            case 4:
                /** lb:oz **/
                unit = 13;
                break;
            // Any code outside 1 to 4 yields 0, a value outside the kitchen range 10 to 13.
            default:
                unit = 0;
                break;

        }

        return unit;
    }
}
