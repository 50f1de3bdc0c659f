// Stand-in for the QN scale SDK class com.dravanex.scale.model.ScaleMeasuredBean, which no
// registry serves: a measurement together with the user it was made for; generate() computes the
// indicators.
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * generate() fills the data's BMI and body fat and returns this bean, or null without data, user or
 * a positive weight and height:
 * <ul>
 * <li>BMI = weight / height² (kg, m), one decimal.</li>
 * <li>Body fat % with a finished impedance measurement (hasMeasured, 50 kHz resistance R &gt; 0):
 * fat-free mass from height, weight and resistance (H cm, W kg, R ohm; Sun et al. 2003), men
 * FFM = 0.65·H²/R + 0.26·W + 0.02·R − 10.68, women FFM = 0.69·H²/R + 0.17·W + 0.02·R − 9.53;
 * fat % = (W − FFM) / W · 100.</li>
 * <li>Otherwise from BMI and age: fat % = 1.2·BMI + 0.23·age − 10.8·sex − 5.4 (Deurenberg et al.
 * 1991).</li>
 * </ul>
 * Body fat is kept within 5..75 %, one decimal.
 */
public class ScaleMeasuredBean implements Parcelable {

    private BleScaleData data;
    private BleUser user;

    public ScaleMeasuredBean() {
    }

    protected ScaleMeasuredBean(Parcel in) {
        data = in.readParcelable(BleScaleData.class.getClassLoader());
        user = in.readParcelable(BleUser.class.getClassLoader());
    }

    public BleScaleData getData() {
        return data;
    }

    public void setData(BleScaleData data) {
        this.data = data;
    }

    public BleUser getUser() {
        return user;
    }

    public void setUser(BleUser user) {
        this.user = user;
    }

    public ScaleMeasuredBean generate() {
        if (data == null || user == null) {
            return null;
        }
        double weight = data.getWeight();
        double heightCm = user.getHeight();
        if (weight <= 0 || heightCm <= 0) {
            return null;
        }
        double heightM = heightCm / 100;
        double bmi = weight / (heightM * heightM);
        int sex = user.getGender() == BleUser.GENDER_MALE ? 1 : 0;
        double fat;
        int resistance = data.getTrueResistance50();
        if (data.isHasMeasured() && resistance > 0) {
            double index = heightCm * heightCm / resistance;
            double ffm = sex == 1
                    ? 0.65 * index + 0.26 * weight + 0.02 * resistance - 10.68
                    : 0.69 * index + 0.17 * weight + 0.02 * resistance - 9.53;
            fat = (weight - ffm) / weight * 100;
        } else {
            fat = 1.2 * bmi + 0.23 * user.getAge(data.getMeasureTime()) - 10.8 * sex - 5.4;
        }
        fat = Math.max(5, Math.min(75, fat));
        data.setBmi(Math.round(bmi * 10) / 10.0);
        data.setBodyfat(Math.round(fat * 10) / 10.0);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeParcelable(user, flags);
    }

    public static final Creator<ScaleMeasuredBean> CREATOR = new Creator<ScaleMeasuredBean>() {
        @Override
        public ScaleMeasuredBean createFromParcel(Parcel source) {
            return new ScaleMeasuredBean(source);
        }

        @Override
        public ScaleMeasuredBean[] newArray(int size) {
            return new ScaleMeasuredBean[size];
        }
    };

    @Override
    public String toString() {
        return "ScaleMeasuredBean{" +
                "data=" + data +
                ", user=" + user +
                '}';
    }
}
