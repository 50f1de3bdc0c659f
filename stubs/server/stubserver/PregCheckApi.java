package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * The pregnancy-check schedule: the catalogue (content "pregChecks") with each check's due window computed from the
 * mom's pregnancyDate, her clock-in state and reminder per check (records "pregcheck"), the check-item explanations
 * (getPregpj) and the B-ultrasound notes per week (content "bsuper").
 */
public final class PregCheckApi {
    /** The content lists getPregpj looks an entry up in, by id. */
    private static final String[] PJ_KEYS = {"pregItems", "bornItems"};

    private PregCheckApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        store.nextCheck = mom -> nextCheck(s, mom);
        s.on("getPregList", req -> {
            User mom = viewed(store, req.user());
            int type = req.intParam("type", 2);
            JsonArray list = new JsonArray();
            for (JsonElement e : catalogue(s)) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("type").getAsInt() == type) {
                    list.add(row(store, mom, c));
                }
            }
            return list;
        });
        s.on("getPregDti", req -> {
            User mom = viewed(store, req.user());
            JsonObject c = check(s, req.intParam("inspectId", 0));
            JsonObject r = row(store, mom, c);
            r.add("content", c.get("content"));
            r.add("checkList", c.get("checkList"));
            r.add("qaList", c.get("qaList"));
            return r;
        });
        s.on("pregClock", req -> {
            User mom = ownPregnancy(store, req.user());
            JsonObject c = check(s, req.intParam("inspectId", 0));
            if (LocalDate.parse(dueDate(mom, c)).isAfter(store.today())) {
                throw new ApiError("050001", "产检时间未到,不能打卡哦~");
            }
            int status = req.intParam("dealStatus", 1) == 1 ? 1 : 0;
            JsonObject st = state(store, mom, c.get("inspectId").getAsInt(), true);
            st.addProperty("dealStatus", String.valueOf(status));
            st.addProperty("clockTime", java.time.LocalDateTime.of(store.today(), java.time.LocalTime.now())
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return status == 1 ? "打卡成功" : "已取消打卡";
        });
        s.on("setPregTime", req -> {
            User mom = ownPregnancy(store, req.user());
            JsonObject c = check(s, req.intParam("inspectId", 0));
            LocalDate end = LocalDate.parse(dueEndDate(mom, c));
            if (!end.isAfter(store.today())) {
                throw new ApiError("050002", "产检时间已过");
            }
            LocalDate time;
            try {
                time = LocalDate.parse(req.param("time"));
            } catch (DateTimeParseException | NullPointerException e) {
                throw new ApiError("050003", "设置提醒时间不在合适范围");
            }
            if (!time.isBefore(end)) {
                throw new ApiError("050003", "设置提醒时间不在合适范围");
            }
            state(store, mom, c.get("inspectId").getAsInt(), true).addProperty("remindTime", time.toString());
            return "设置成功";
        });
        s.on("cancelPregNotice", req -> {
            User mom = ownPregnancy(store, req.user());
            JsonObject c = check(s, req.intParam("inspectId", 0));
            state(store, mom, c.get("inspectId").getAsInt(), true).remove("remindTime");
            return "取消成功";
        });
        s.on("getPregpj", req -> {
            req.user();
            String id = req.param("id");
            for (String key : PJ_KEYS) {
                JsonElement list = s.content.get(key);
                for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return e;
                    }
                }
            }
            throw new ApiError("050004", "内容不存在");
        });
        s.on("getBsuperWeek", req -> {
            req.user();
            JsonArray weeks = new JsonArray();
            for (JsonElement e : s.content.get("bsuper").getAsJsonArray()) {
                weeks.add(e.getAsJsonObject().get("week"));
            }
            return weeks;
        });
        s.on("getBsuperData", req -> {
            req.user();
            int week = req.intParam("week", 0);
            for (JsonElement e : s.content.get("bsuper").getAsJsonArray()) {
                if (e.getAsJsonObject().get("week").getAsInt() == week) {
                    return e.getAsJsonObject().get("list");
                }
            }
            return new JsonArray();
        });
    }

    /**
     * The home card's next check (inspectHomeVo): the first check, in index order, that the mom has not clocked and
     * whose window has not ended; with no such check, a card without an index (暂无产检信息); null (no card) for a
     * user without a pregnancy date.
     */
    public static JsonObject nextCheck(StubServer s, User mom) {
        if (mom.pregnancyDate == null) {
            return null;
        }
        LocalDate today = s.store.today();
        JsonObject vo = new JsonObject();
        for (JsonElement e : catalogue(s)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject r = row(s.store, mom, c);
            if (!"1".equals(r.get("dealStatus").getAsString())
                    && !LocalDate.parse(r.get("dueEndDate").getAsString()).isBefore(today)) {
                for (String k : new String[]{"id", "inspectIndex", "title", "dueDate", "guidTitleName1",
                        "guidTitleValue1", "type"}) {
                    vo.add(k, r.get(k));
                }
                vo.addProperty("orderDays", Math.max(0,
                        ChronoUnit.DAYS.between(today, LocalDate.parse(r.get("dueDate").getAsString()))));
                return vo;
            }
        }
        vo.addProperty("id", 0);
        vo.add("inspectIndex", null);
        return vo;
    }

    /** The mom whose pregnancy the caller sees: the mom of her current family, else the caller herself. */
    static User viewed(Store store, User u) {
        for (JsonElement e : store.familiesOf(u)) {
            JsonObject f = e.getAsJsonObject();
            if (f.has("currentFlag") && f.get("currentFlag").getAsInt() == 1 && f.has("userNo")) {
                User mom = store.userByNo(f.get("userNo").getAsString());
                if (mom != null) {
                    u = mom;
                }
            }
        }
        if (u.pregnancyDate == null) {
            throw new ApiError(AccountApi.NO_PROFILE, "请先完善孕期信息");
        }
        return u;
    }

    /** The caller's own pregnancy, for the writes only the mom may make. */
    static User ownPregnancy(Store store, User u) {
        if (viewed(store, u) != u) {
            throw new ApiError("050005", "仅孕妈本人可以操作");
        }
        return u;
    }

    private static JsonArray catalogue(StubServer s) {
        return s.content.get("pregChecks").getAsJsonArray();
    }

    private static JsonObject check(StubServer s, int inspectId) {
        for (JsonElement e : catalogue(s)) {
            if (e.getAsJsonObject().get("inspectId").getAsInt() == inspectId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("050006", "产检项目不存在");
    }

    /** One check as the list reads it: the catalogue's fields, the mom's due window, clock-in and reminder. */
    private static JsonObject row(Store store, User mom, JsonObject c) {
        int id = c.get("inspectId").getAsInt();
        JsonObject st = state(store, mom, id, false);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("inspectId", id);
        r.add("inspectIndex", c.get("inspectIndex"));
        r.add("type", c.get("type"));
        r.add("title", c.get("title"));
        r.add("guidTitleName1", c.get("guidTitleName1"));
        r.add("guidTitleValue1", c.get("guidTitleValue1"));
        r.addProperty("dueDate", dueDate(mom, c));
        r.addProperty("dueEndDate", dueEndDate(mom, c));
        r.addProperty("dealStatus", st.has("dealStatus") ? st.get("dealStatus").getAsString() : "0");
        r.add("remindTime", st.get("remindTime"));
        r.addProperty("remindStatus", st.has("remindTime") ? 1 : 0);
        r.addProperty("userId", mom.userId);
        return r;
    }

    private static String dueDate(User mom, JsonObject c) {
        return LocalDate.parse(mom.pregnancyDate).plusDays(7L * c.get("startWeek").getAsInt()).toString();
    }

    /** The last day of the window's end week. */
    private static String dueEndDate(User mom, JsonObject c) {
        return LocalDate.parse(mom.pregnancyDate).plusDays(7L * c.get("endWeek").getAsInt() + 6).toString();
    }

    /** The mom's record for one check (made on first use when create is set, else an empty one). */
    private static JsonObject state(Store store, User mom, int inspectId, boolean create) {
        List<JsonObject> records = store.records("pregcheck", mom.userNo);
        synchronized (records) {
            for (JsonObject o : records) {
                if (o.get("inspectId").getAsInt() == inspectId) {
                    return o;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("inspectId", inspectId);
            if (create) {
                records.add(o);
            }
            return o;
        }
    }
}
