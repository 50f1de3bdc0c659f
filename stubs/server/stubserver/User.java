package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

/** An account of the stand-in backend. VIP is a purchase: nothing in the server ever sets vipFlag. */
public class User {
    public String userNo;
    public int userId;
    public String phoneNo = "";
    public String openId;
    public String nickName;
    public String photoUrl = "";
    public String gender;
    public String birthday;
    public String height;
    public String weight;
    public String expectedDate;
    public String pregnancyDate;
    public int stage;
    public String callName;
    public int vipFlag;
    public int vipLevel;
    public String vipEndDate = "";
    public String createTime;

    /** The profile (pregnancy basics) is set once SaveUserMsg1 has stored an expected date. */
    public boolean hasProfile() {
        return expectedDate != null && !expectedDate.isEmpty();
    }

    /** Days since the pregnancy began (pregnancyDate = expected date - 280 days). */
    public int pregnancyDay(LocalDate today) {
        return pregnancyDate == null ? 0 : (int) ChronoUnit.DAYS.between(LocalDate.parse(pregnancyDate), today);
    }

    /** The user as getUserMsg returns it (the fields of the app's UserMsgBean). */
    JsonObject toMsg(Store store) {
        LocalDate today = store.today();
        JsonObject o = StubServer.GSON.toJsonTree(this).getAsJsonObject();
        o.remove("openId");
        o.addProperty("timUserId", userNo);
        o.addProperty("timUserSig", "sig-" + userNo);
        o.addProperty("age", birthday == null || birthday.isEmpty() ? 0
                : Period.between(LocalDate.parse(birthday), today).getYears());
        o.addProperty("compareDays", pregnancyDay(today));
        o.addProperty("useDays", createTime == null ? 0 : (int) ChronoUnit.DAYS.between(LocalDate.parse(createTime), today) + 1);
        JsonArray families = store.familiesOf(this);
        int owner = 0; // 1 once she has made her own family: the app offers to make one only before that
        for (JsonElement f : families) {
            owner |= userNo.equals(f.getAsJsonObject().get("userNo").getAsString()) ? 1 : 0;
        }
        o.addProperty("familyFlag", owner);
        o.addProperty("vipSn", "");
        o.add("familyList", families);
        return o;
    }

    static JsonArray none() {
        return new JsonArray();
    }
}
