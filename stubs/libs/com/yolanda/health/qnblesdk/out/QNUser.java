// Stand-in for the QN scale SDK class com.yolanda.health.qnblesdk.out.QNUser, which no registry
// serves: the user a measurement is made for, as QNBleApi.buildUser checked it.
package com.yolanda.health.qnblesdk.out;

import com.dravanex.scale.model.BleUser;
import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;

import java.util.Date;

/**
 * Holds the values QNBleApi.buildUser has checked and hands them to the scale layer as a BleUser.
 */
public class QNUser {

    private String userId;
    /**
     * 身高(cm)
     */
    private int height;
    /**
     * "male" 或 "female"
     */
    private String gender;
    private Date birthDay;
    /**
     * 0 普通人, 1 运动员
     */
    private int athleteType;
    private UserShape userShape;
    private UserGoal userGoal;
    private double clothesWeight;

    public QNUser() {
    }

    /**
     * Fills this user and returns it; the values were checked by the caller.
     */
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athleteType,
                            UserShape userShape, UserGoal userGoal, double clothesWeight) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        this.userShape = userShape;
        this.userGoal = userGoal;
        this.clothesWeight = clothesWeight;
        return this;
    }

    /**
     * The scale layer's form of the given user, or null when its gender is neither "male" nor
     * "female".
     */
    public BleUser getBleUser(QNUser user) {
        if (user == null) {
            return null;
        }
        int sex;
        if ("male".equals(user.gender)) {
            sex = BleUser.GENDER_MALE;
        } else if ("female".equals(user.gender)) {
            sex = BleUser.GENDER_FEMALE;
        } else {
            return null;
        }
        return new BleUser(user.userId, user.height, sex, user.birthDay, user.athleteType,
                user.clothesWeight);
    }

    public String getUserId() {
        return userId;
    }

    public int getHeight() {
        return height;
    }

    public String getGender() {
        return gender;
    }

    public Date getBirthDay() {
        return birthDay;
    }

    public int getAthleteType() {
        return athleteType;
    }

    public UserShape getUserShape() {
        return userShape;
    }

    public UserGoal getUserGoal() {
        return userGoal;
    }

    public double getClothesWeight() {
        return clothesWeight;
    }

    @Override
    public String toString() {
        return "QNUser{" +
                "userId='" + userId + '\'' +
                ", height=" + height +
                ", gender='" + gender + '\'' +
                ", birthDay=" + birthDay +
                ", athleteType=" + athleteType +
                ", userShape=" + userShape +
                ", userGoal=" + userGoal +
                ", clothesWeight=" + clothesWeight +
                '}';
    }
}
