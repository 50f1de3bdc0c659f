package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * The stand-in backend's data, in memory: accounts and their tokens, the SMS gateway's and WeChat's parts,
 * uploaded files, and each area's records (JSON objects listed per kind and user).
 */
public class Store {
    private final AtomicInteger ids = new AtomicInteger(1000);
    final Map<String, User> users = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> wechatCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    /** The families a user belongs to, as getUserMsg lists them; the family part of the server sets it. */
    public Function<User, JsonArray> familyView = u -> User.none();
    /** A mom's next pregnancy check not yet clocked in, as home shows it (InspectHomeVo), or null; the check part sets it. */
    public Function<User, JsonObject> nextCheck = u -> null;

    public int nextId() {
        return ids.incrementAndGet();
    }

    public LocalDate today() {
        return LocalDate.now();
    }

    // ----- accounts and tokens -----

    public synchronized User userByToken(String token) {
        String no = accessTokens.get(token);
        return no == null ? null : users.get(no);
    }

    public synchronized User userByNo(String userNo) {
        return users.get(userNo);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phoneNo)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByOpenId(String openId) {
        for (User u : users.values()) {
            if (openId.equals(u.openId)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User newUser() {
        User u = new User();
        u.userId = nextId();
        u.userNo = "U" + u.userId;
        u.createTime = today().toString();
        users.put(u.userNo, u);
        return u;
    }

    synchronized void removeUser(User u) {
        users.remove(u.userNo);
    }

    /** New access and refresh tokens for a user: {access_token, refresh_token}. */
    public synchronized String[] issueTokens(User u) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, u.userNo);
        refreshTokens.put(refresh, u.userNo);
        return new String[]{access, refresh};
    }

    synchronized User takeRefreshToken(String refresh) {
        String no = refreshTokens.remove(refresh);
        return no == null ? null : users.get(no);
    }

    /** Points every token of one account at another (a WeChat account joining the phone's account). */
    synchronized void moveTokens(User from, User to) {
        accessTokens.replaceAll((k, v) -> v.equals(from.userNo) ? to.userNo : v);
        refreshTokens.replaceAll((k, v) -> v.equals(from.userNo) ? to.userNo : v);
    }

    // ----- the SMS gateway's part -----

    /** Makes and "sends" a 6-digit code for a phone; the latest one stays readable for the start command and tests. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[sms] to " + phone + ": verification code " + code);
        return code;
    }

    public synchronized String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    /** True once for the code last sent to the phone. */
    synchronized boolean checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ----- the WeChat app's part -----

    /** What WeChat does when its user agrees: a one-time auth code for that WeChat account. */
    public synchronized String wechatAuthorize(String openId) {
        String code = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        wechatCodes.put(code, openId);
        return code;
    }

    synchronized String takeWechatCode(String code) {
        return wechatCodes.remove(code);
    }

    // ----- uploaded files -----

    public synchronized String putFile(byte[] data, String ext) {
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, data);
        return name;
    }

    /** A file under a fixed name, e.g. the video host's "vedio/heartbeat.mp4". */
    public synchronized void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ----- records of each area -----

    /** The records of one kind for one user (a live, synchronized list). */
    public synchronized List<JsonObject> records(String kind, String userNo) {
        return records.computeIfAbsent(kind + ":" + userNo, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A copy of the records, newest first (by recordTime, then by id). */
    static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> l;
        synchronized (records) {
            l = new ArrayList<>(records);
        }
        l.sort(Comparator.comparing((JsonObject r) -> r.get("recordTime").getAsString())
                .thenComparingInt(r -> r.get("id").getAsInt()).reversed());
        return l;
    }

    /** The day of a record's recordTime. */
    static LocalDate day(JsonObject record) {
        return LocalDate.parse(record.get("recordTime").getAsString().substring(0, 10));
    }

    JsonArray familiesOf(User u) {
        return familyView.apply(u);
    }
}
