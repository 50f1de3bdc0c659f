// Stand-in for the QN scale SDK class com.dravanex.scale.model.BleUser, which no registry serves:
// the user as the scale layer needs it (built by QNUser.getBleUser).
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class BleUser implements Parcelable {

    public static final int GENDER_FEMALE = 0;
    public static final int GENDER_MALE = 1;

    private final String userId;
    /**
     * cm
     */
    private final int height;
    private final int gender;
    private final Date birthday;
    private final int athleteType;
    private final double clothesWeight;

    public BleUser(String userId, int height, int gender, Date birthday, int athleteType, double clothesWeight) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthday = birthday;
        this.athleteType = athleteType;
        this.clothesWeight = clothesWeight;
    }

    protected BleUser(Parcel in) {
        userId = in.readString();
        height = in.readInt();
        gender = in.readInt();
        long time = in.readLong();
        birthday = time == Long.MIN_VALUE ? null : new Date(time);
        athleteType = in.readInt();
        clothesWeight = in.readDouble();
    }

    public String getUserId() {
        return userId;
    }

    public int getHeight() {
        return height;
    }

    public int getGender() {
        return gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getAthleteType() {
        return athleteType;
    }

    public double getClothesWeight() {
        return clothesWeight;
    }

    /**
     * Full years at the given time (0 without a birthday).
     */
    public int getAge(Date at) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        if (at != null) {
            now.setTime(at);
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(height);
        dest.writeInt(gender);
        dest.writeLong(birthday == null ? Long.MIN_VALUE : birthday.getTime());
        dest.writeInt(athleteType);
        dest.writeDouble(clothesWeight);
    }

    public static final Creator<BleUser> CREATOR = new Creator<BleUser>() {
        @Override
        public BleUser createFromParcel(Parcel source) {
            return new BleUser(source);
        }

        @Override
        public BleUser[] newArray(int size) {
            return new BleUser[size];
        }
    };

    @Override
    public String toString() {
        return "BleUser{" +
                "userId='" + userId + '\'' +
                ", height=" + height +
                ", gender=" + gender +
                ", birthday=" + birthday +
                '}';
    }
}
