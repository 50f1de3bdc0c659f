package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Families and the family feed. A family has a mom (its owner, who made it with CreatFamily) and members, each with a
 * role (type, content "callNames"), a call name and the four permissions (content "familyPermissions": 1 measurement
 * results, 2 checks and reports, 3 mom's timeline, 4 sharing to the feed by writeFlag). Each member has one current
 * family, which getUserMsg marks with currentFlag 1 and whose mom (userNo) the app then reads the data of.
 * joinFamilyInvite hands out a one-time invite url; opening it (acceptFamilyInvite, for the invitee logged in, as the
 * invite web page does) adds the invitee. The feed keeps what shareFriends posts, with likes; getFa_Dy and
 * geMomDynamic group the feed and mom's timeline (her measurements, check clock-ins and reports, read from the other
 * areas' records) by day. A member reads the mom's data only with the permission the read path needs (GUARDS).
 */
final class FamilyApi {
    static final String NO_FAMILY = "060001";
    static final String NOT_ALLOWED = "060002";
    static final String NO_PERMISSION = "060003";
    static final String BAD_INPUT = "060004";
    static final String NO_ITEM = "060005";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The read paths of a mom's data, by the permission (index + 1) a member needs for them. */
    private static final String[][] GUARDS = {
            {"getFhrResult", "getBpResult", "getBSResult", "getTpResult", "getWGResult"},
            {"getReportDtl", "GetUserInspectPageList"},
            {"geMomDynamic"}};

    private static final class Family {
        int id;
        String familyNo;
        String name;
        String momNo;
        String createTime;
        final List<Member> members = new ArrayList<>();
        final List<JsonObject> feed = new ArrayList<>();
    }

    private static final class Member {
        int id;
        String userNo;
        int type;
        String callName;
        boolean current;
        final int[] status = new int[4];
        int writeFlag;
    }

    private final StubServer s;
    private final Store store;
    private final List<Family> families = new ArrayList<>();
    private final Map<String, JsonObject> invites = new HashMap<>();

    private FamilyApi(StubServer s) {
        this.s = s;
        this.store = s.store;
    }

    static void register(StubServer s) {
        FamilyApi f = new FamilyApi(s);
        s.store.familyView = u -> {
            synchronized (f) {
                return f.view(u);
            }
        };
        f.on("CreatFamily", f::create);
        f.on("changeFamily", req -> {
            User u = req.user();
            Family fam = f.mine(u, f.ofMom(req.param("userNo")));
            f.setCurrent(u.userNo, fam);
            return "切换成功";
        });
        f.on("getAllFam", req -> {
            User u = req.user();
            JsonArray list = new JsonArray();
            for (Family fam : f.families) {
                Member m = member(fam, u.userNo);
                if (m != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("familyNo", fam.familyNo);
                    o.addProperty("familyName", fam.name);
                    o.addProperty("userNo", fam.momNo);
                    o.addProperty("currentFlag", m.current ? 1 : 0);
                    o.addProperty("operateFlag", fam.momNo.equals(u.userNo) ? 1 : 0);
                    o.addProperty("memberNum", fam.members.size());
                    list.add(o);
                }
            }
            return list;
        });
        f.on("loadUserFamily", req -> {
            User u = req.user();
            Family fam = f.mine(u, f.byNo(req.param("familyId")));
            JsonObject o = f.familyMsg(fam, u);
            o.addProperty("currentFlag", String.valueOf(member(fam, u.userNo).current ? 1 : 0));
            return o;
        });
        f.on("updateFamilyName", req -> {
            Family fam = f.owned(req.user());
            if (fam == null) {
                throw new ApiError(NO_FAMILY, "您还没有创建家庭");
            }
            fam.name = name(req.bodyString("familyName"));
            return "修改成功";
        });
        f.on("loadCallNameConfig", req -> {
            req.user();
            return f.callNames(req.param("sex"));
        });
        f.on("joinFamilyInvite", f::invite);
        f.on("acceptFamilyInvite", f::accept);
        f.on("getLimit", req -> {
            User u = req.user();
            Family fam = f.ownedOnly(u, req.param("familyNo"));
            Member m = byId(fam, req.intParam("itemId", -1));
            User mu = f.store.userByNo(m.userNo);
            JsonObject o = new JsonObject();
            o.addProperty("userNo", m.userNo);
            o.addProperty("userNickName", mu.nickName);
            o.addProperty("userPhotoUrl", mu.photoUrl);
            o.addProperty("userCallName", m.callName);
            o.addProperty("type", m.type);
            o.add("permList", perms(m));
            o.add("callNameList", f.callNames("2"));
            return o;
        });
        f.on("changeLimit", f::changeLimit);
        f.on("removePeople", req -> {
            User u = req.user();
            Family fam = f.ownedOnly(u, req.param("familyNo"));
            Member m = member(fam, req.param("familyUserNo"));
            if (m == null) {
                throw new ApiError(NO_ITEM, "该成员不在家庭中");
            }
            if (m.type == 1) {
                throw new ApiError(NOT_ALLOWED, "不能移除孕妈");
            }
            f.leave(fam, m);
            return "移除成功";
        });
        f.on("quitFamily", req -> {
            User u = req.user();
            Family fam = f.mine(u, f.byNo(req.param("familyId")));
            if (fam.momNo.equals(u.userNo)) {
                throw new ApiError(NOT_ALLOWED, "孕妈不能退出自己的家庭");
            }
            f.leave(fam, member(fam, u.userNo));
            return "退出成功";
        });
        f.on("shareFriends", f::share);
        f.on("getFa_Dy", f::feed);
        f.on("zanF", req -> {
            User u = req.user();
            Family fam = f.mine(u, f.byNo(req.param("familyNo")));
            JsonObject post = post(fam, req.param("objectNo"));
            if (post == null) {
                throw new ApiError(NO_ITEM, "动态不存在");
            }
            JsonArray likes = post.getAsJsonArray("likes");
            for (int i = 0; i < likes.size(); i++) {
                if (likes.get(i).getAsString().equals(u.userNo)) {
                    likes.remove(i);
                    return "已取消点赞";
                }
            }
            likes.add(u.userNo);
            return "点赞成功";
        });
        f.on("delFriends", req -> {
            User u = req.user();
            String id = req.bodyString("objectId");
            for (Family fam : f.families) {
                JsonObject post = member(fam, u.userNo) == null ? null : post(fam, id);
                if (post != null) {
                    if (!post.get("userNo").getAsString().equals(u.userNo)) {
                        throw new ApiError(NOT_ALLOWED, "只能删除自己的动态");
                    }
                    fam.feed.remove(post);
                    return "删除成功";
                }
            }
            throw new ApiError(NO_ITEM, "动态不存在");
        });
        f.on("geMomDynamic", f::timeline);
        f.on("getSharePara", req -> {
            User u = req.user();
            return s.url() + "api/sharePage?type=" + req.intParam("type", 0) + "&sharer=" + u.userNo
                    + "&path=" + URLEncoder.encode(req.param("path"), StandardCharsets.UTF_8);
        });
        f.on("sharePage", f::sharePage);
        for (int p = 0; p < GUARDS.length; p++) {
            for (String name : GUARDS[p]) {
                StubServer.Handler h = s.route(name);
                int perm = p;
                if (h != null) {
                    s.on(name, req -> {
                        f.checkPermission(req, perm);
                        return h.handle(req);
                    });
                }
            }
        }
    }

    private void on(String name, StubServer.Handler h) {
        s.on(name, req -> {
            synchronized (this) {
                return h.handle(req);
            }
        });
    }

    // ----- families and members -----

    private Object create(Req req) {
        User u = req.user();
        String name = name(req.param("familyName"));
        if (u.vipFlag != 1) {
            throw new ApiError(NOT_ALLOWED, "开通会员后才能创建家庭");
        }
        if (owned(u) != null) {
            throw new ApiError(NOT_ALLOWED, "您已经创建过家庭");
        }
        Family f = new Family();
        f.id = store.nextId();
        f.familyNo = "F" + f.id;
        f.name = name;
        f.momNo = u.userNo;
        f.createTime = now();
        Member m = new Member();
        m.id = store.nextId();
        m.userNo = u.userNo;
        m.type = 1;
        m.callName = u.callName == null || u.callName.isBlank() ? "孕妈" : u.callName;
        m.status[0] = m.status[1] = m.status[2] = m.status[3] = 1;
        m.writeFlag = 1;
        f.members.add(m);
        families.add(f);
        setCurrent(u.userNo, f);
        return f.familyNo;
    }

    private Object invite(Req req) {
        User u = req.user();
        Family f = ownedOnly(u, req.bodyString("familyNo"));
        JsonObject role = role(req.body.has("type") ? req.body.get("type").getAsInt() : 0);
        String callName = req.bodyString("callName");
        if (callName == null || callName.isBlank()) {
            throw new ApiError(BAD_INPUT, "请选择称谓");
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        JsonObject inv = new JsonObject();
        inv.addProperty("familyNo", f.familyNo);
        inv.addProperty("callName", callName.trim());
        inv.add("type", role.get("type"));
        invites.put(code, inv);
        return s.url() + "api/acceptFamilyInvite?code=" + code;
    }

    /** What the invite page does when the invitee, logged in, accepts: she joins with the call name she was given. */
    private Object accept(Req req) {
        User u = req.user();
        String code = req.param("code");
        JsonObject inv = code == null ? null : invites.get(code);
        Family f = inv == null ? null : byNo(inv.get("familyNo").getAsString());
        if (f == null) {
            throw new ApiError(NO_ITEM, "邀请已失效");
        }
        if (member(f, u.userNo) != null) {
            throw new ApiError(NOT_ALLOWED, "您已是该家庭成员");
        }
        invites.remove(code);
        Member m = new Member();
        m.id = store.nextId();
        m.userNo = u.userNo;
        m.type = inv.get("type").getAsInt();
        m.callName = inv.get("callName").getAsString();
        for (JsonElement e : s.content.get("familyPermissions").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            m.status[p.get("permissionType").getAsInt() - 1] = p.get("status").getAsInt();
            if (p.get("permissionType").getAsInt() == 4) {
                m.writeFlag = p.get("writeFlag").getAsInt();
            }
        }
        f.members.add(m);
        if (current(u.userNo) == null) {
            m.current = true;
        }
        return "您已加入" + f.name;
    }

    private Object changeLimit(Req req) {
        User u = req.user();
        Family f = ownedOnly(u, req.bodyString("familyNo"));
        Member m = byId(f, req.body.get("itemId").getAsInt());
        if (m.type == 1) {
            throw new ApiError(NOT_ALLOWED, "不能修改孕妈的权限");
        }
        JsonObject role = role(req.body.get("type").getAsInt());
        String callName = req.bodyString("callName");
        int type = role.get("type").getAsInt();
        if (type == 7 || type == 8) {
            if (callName == null || callName.isBlank()) {
                throw new ApiError(BAD_INPUT, "请输入称谓");
            }
        } else {
            callName = role.get("callName").getAsString();
        }
        JsonArray perms = req.body.getAsJsonArray("permTypeList");
        for (JsonElement e : perms == null ? new JsonArray() : perms) {
            JsonObject p = e.getAsJsonObject();
            int i = p.get("permissionType").getAsInt() - 1;
            if (i < 0 || i > 3) {
                throw new ApiError(BAD_INPUT, "权限类型不正确");
            }
            m.status[i] = p.get("status").getAsInt() == 1 ? 1 : 0;
            if (i == 3) {
                m.writeFlag = p.get("writeFlag").getAsInt() == 1 ? 1 : 0;
            }
        }
        m.type = type;
        m.callName = callName.trim();
        return "设置成功";
    }

    private void leave(Family f, Member m) {
        f.members.remove(m);
        if (m.current) {
            for (Family other : families) {
                Member o = member(other, m.userNo);
                if (o != null) {
                    o.current = true;
                    break;
                }
            }
        }
    }

    private void setCurrent(String userNo, Family f) {
        for (Family other : families) {
            Member o = member(other, userNo);
            if (o != null) {
                o.current = other == f;
            }
        }
    }

    private Family current(String userNo) {
        for (Family f : families) {
            Member m = member(f, userNo);
            if (m != null && m.current) {
                return f;
            }
        }
        return null;
    }

    /** The families a user belongs to, as getUserMsg's familyList (UserMsgBean.FamilyListBean). */
    private JsonArray view(User u) {
        JsonArray list = new JsonArray();
        for (Family f : families) {
            Member m = member(f, u.userNo);
            if (m != null) {
                JsonObject o = familyMsg(f, u);
                o.addProperty("currentFlag", m.current ? 1 : 0);
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject familyMsg(Family f, User viewer) {
        User mom = store.userByNo(f.momNo);
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("familyNo", f.familyNo);
        o.addProperty("familyName", f.name);
        o.addProperty("createTime", f.createTime);
        o.addProperty("timGroupId", "group-" + f.familyNo);
        o.addProperty("status", 1);
        o.addProperty("operateFlag", f.momNo.equals(viewer.userNo) ? 1 : 0);
        o.addProperty("userNo", mom.userNo);
        o.addProperty("userId", mom.userId);
        o.addProperty("nickName", mom.nickName);
        o.addProperty("photoUrl", mom.photoUrl);
        o.addProperty("expectedDate", mom.expectedDate);
        o.addProperty("pregnancyDate", mom.pregnancyDate);
        o.addProperty("height", mom.height);
        o.addProperty("weight", mom.weight);
        o.addProperty("stage", mom.stage);
        o.addProperty("compareDays", mom.pregnancyDay(store.today()));
        o.addProperty("vipFlag", mom.vipFlag);
        o.addProperty("vipLevel", mom.vipLevel);
        JsonArray items = new JsonArray();
        for (Member m : f.members) {
            User mu = store.userByNo(m.userNo);
            JsonObject i = new JsonObject();
            i.addProperty("id", m.id);
            i.addProperty("familyId", f.id);
            i.addProperty("userNo", m.userNo);
            i.addProperty("userId", mu.userId);
            i.addProperty("type", m.type);
            i.addProperty("userCallName", m.callName);
            i.addProperty("userNickName", mu.nickName);
            i.addProperty("userPhotoUrl", mu.photoUrl);
            i.addProperty("self", m.userNo.equals(viewer.userNo) ? 1 : 0);
            i.addProperty("status", 1);
            i.add("permList", perms(m));
            items.add(i);
        }
        o.add("itemList", items);
        return o;
    }

    private static JsonArray perms(Member m) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < 4; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("permissionType", i + 1);
            p.addProperty("status", m.status[i]);
            p.addProperty("writeFlag", i == 3 ? m.writeFlag : 0);
            p.addProperty("ufItemId", m.id);
            list.add(p);
        }
        return list;
    }

    private JsonArray callNames(String sex) {
        JsonObject all = s.content.get("callNames").getAsJsonObject();
        return all.has(sex == null ? "" : sex) ? all.getAsJsonArray(sex) : all.getAsJsonArray("2");
    }

    /** A role members may have (any configured type but the mom's). */
    private JsonObject role(int type) {
        for (JsonElement e : callNames("2")) {
            if (type != 1 && e.getAsJsonObject().get("type").getAsInt() == type) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(BAD_INPUT, "称谓不正确");
    }

    private static String name(String name) {
        if (name == null || name.isBlank()) {
            throw new ApiError(BAD_INPUT, "请输入家庭名称");
        }
        name = name.trim();
        if (name.codePointCount(0, name.length()) > 12) {
            throw new ApiError(BAD_INPUT, "最多能输入12个字符");
        }
        return name;
    }

    private Family byNo(String familyNo) {
        for (Family f : families) {
            if (f.familyNo.equals(familyNo)) {
                return f;
            }
        }
        return null;
    }

    private Family ofMom(String momNo) {
        for (Family f : families) {
            if (f.momNo.equals(momNo)) {
                return f;
            }
        }
        return null;
    }

    private Family owned(User u) {
        return ofMom(u.userNo);
    }

    /** The family if the user is in it; otherwise she may not see it. */
    private Family mine(User u, Family f) {
        if (f == null || member(f, u.userNo) == null) {
            throw new ApiError(NO_FAMILY, "您不是该家庭成员");
        }
        return f;
    }

    /** The family if the user is its mom: only she manages it. */
    private Family ownedOnly(User u, String familyNo) {
        Family f = mine(u, byNo(familyNo));
        if (!f.momNo.equals(u.userNo)) {
            throw new ApiError(NOT_ALLOWED, "仅孕妈可以管理家庭");
        }
        return f;
    }

    private static Member member(Family f, String userNo) {
        for (Member m : f.members) {
            if (m.userNo.equals(userNo)) {
                return m;
            }
        }
        return null;
    }

    private static Member byId(Family f, int id) {
        for (Member m : f.members) {
            if (m.id == id) {
                return m;
            }
        }
        throw new ApiError(NO_ITEM, "该成员不在家庭中");
    }

    /** A member reading her mom's data needs the permission of that path; others are left to the path's own check. */
    private void checkPermission(Req req, int index) {
        User u = req.user();
        String mom = req.param("momUserNo");
        if (mom == null || mom.isEmpty() || mom.equals(u.userNo)) {
            return;
        }
        synchronized (this) {
            Family f = ofMom(mom);
            Member m = f == null ? null : member(f, u.userNo);
            if (m != null && m.status[index] != 1) {
                throw new ApiError(NO_PERMISSION, "孕妈没有开放此权限");
            }
        }
    }

    // ----- the feed -----

    private Object share(Req req) {
        User u = req.user();
        String momNo = req.bodyString("userNo");
        Family f = ofMom(momNo == null || momNo.isEmpty() ? u.userNo : momNo);
        Member m = f == null ? null : member(f, u.userNo);
        if (m == null) {
            throw new ApiError(NO_FAMILY, "请先创建或加入家庭");
        }
        if (m.writeFlag != 1) {
            throw new ApiError(NO_PERMISSION, "没有分享到家庭的权限");
        }
        int type = req.body.get("type").getAsInt();
        String itemId = req.bodyString("itemId");
        String measureType = req.bodyString("measureType");
        if (type == 1 && find(store.records(kind(measureType), f.momNo), itemId) == null
                || type == 2 && find(store.records("report", f.momNo), itemId) == null) {
            throw new ApiError(NO_ITEM, "分享的内容不存在");
        }
        JsonObject post = new JsonObject();
        post.addProperty("objectId", String.valueOf(store.nextId()));
        post.addProperty("familyNo", f.familyNo);
        post.addProperty("userNo", u.userNo);
        post.addProperty("userId", u.userId);
        post.addProperty("callName", m.callName);
        post.addProperty("type", type);
        post.addProperty("measureType", measureType == null ? null : Integer.valueOf(measureType));
        post.addProperty("itemId", itemId);
        post.add("content", req.body.get("content"));
        post.add("dynamicPic", req.body.get("dynamicPic"));
        post.add("wikiBaseList", req.body.has("wikiBaseList") ? req.body.get("wikiBaseList") : new JsonArray());
        post.addProperty("recordTime", now());
        post.add("likes", new JsonArray());
        f.feed.add(post);
        for (Member other : f.members) {
            if (other != m) {
                // the card home shows the others (relateType 3 opens the feed), in the shape home keeps its messages
                JsonObject msg = new JsonObject();
                msg.addProperty("id", store.nextId());
                msg.addProperty("type", 1);
                msg.addProperty("relateType", 3);
                msg.add("relateId", post.get("objectId"));
                msg.addProperty("title", "家庭动态");
                msg.addProperty("content", m.callName + "分享了：" + Objects.toString(req.bodyString("content"), ""));
                msg.addProperty("readStatus", 0);
                msg.add("createTime", post.get("recordTime"));
                msg.addProperty("logoPic", "");
                msg.addProperty("photoPic", "");
                store.records("msg", other.userNo).add(msg);
            }
        }
        return "分享成功";
    }

    private Object feed(Req req) {
        User u = req.user();
        String momNo = req.param("momUserNo");
        Family f = mine(u, momNo == null || momNo.isEmpty() ? current(u.userNo) : ofMom(momNo));
        List<JsonObject> posts = new ArrayList<>(f.feed);
        posts.sort(Comparator.comparing((JsonObject p) -> p.get("recordTime").getAsString())
                .thenComparing(p -> Integer.parseInt(p.get("objectId").getAsString())).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : page(posts, req)) {
            JsonObject row = p.deepCopy();
            row.remove("likes");
            User poster = store.userByNo(p.get("userNo").getAsString());
            Member pm = member(f, poster.userNo);
            if (pm != null) {
                row.addProperty("callName", pm.callName);
            }
            row.addProperty("nickName", poster.nickName);
            row.addProperty("photoUrl", poster.photoUrl);
            row.addProperty("delStatus", poster == u ? "1" : "0");
            row.addProperty("commentNum", 0);
            JsonArray likes = new JsonArray();
            boolean liked = false;
            for (JsonElement l : p.getAsJsonArray("likes")) {
                Member lm = member(f, l.getAsString());
                User lu = store.userByNo(l.getAsString());
                JsonObject like = new JsonObject();
                like.addProperty("userId", String.valueOf(lu.userId));
                like.addProperty("callName", lm == null ? lu.nickName : lm.callName);
                like.add("dynamicId", p.get("objectId"));
                likes.add(like);
                liked |= lu == u;
            }
            row.add("dynamicLikes", likes);
            row.addProperty("likeNum", likes.size());
            row.addProperty("likeFlag", liked);
            rows.add(row);
        }
        return byDay(rows, "familyDynamicVoList", null);
    }

    private static JsonObject post(Family f, String objectId) {
        for (JsonObject p : f.feed) {
            if (p.get("objectId").getAsString().equals(objectId)) {
                return p;
            }
        }
        return null;
    }

    // ----- mom's timeline -----

    private Object timeline(Req req) {
        User u = req.user();
        String momNo = req.param("momUserNo");
        User mom = momNo == null || momNo.isEmpty() || momNo.equals(u.userNo) ? u
                : store.userByNo(mine(u, ofMom(momNo)).momNo);
        return byDay(page(events(mom), req), "momDynamicList", mom);
    }

    /** Mom's measurements, check clock-ins and reports, newest first (type 1 measurement; type 2 with measureType 1 a check, 2 a report). */
    private List<JsonObject> events(User mom) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.content.get("measureKinds").getAsJsonArray()) {
            JsonObject k = e.getAsJsonObject();
            for (JsonObject r : copy(store.records(k.get("kind").getAsString(), mom.userNo))) {
                list.add(event(1, k.get("measureType").getAsInt(), id(r), k.get("name").getAsString() + "检测",
                        r.has("recordTime") ? r.get("recordTime").getAsString() : null));
            }
        }
        for (JsonObject r : copy(store.records("pregcheck", mom.userNo))) {
            if (r.has("dealStatus") && "1".equals(r.get("dealStatus").getAsString()) && r.has("clockTime")) {
                String title = "产检打卡";
                for (JsonElement e : s.content.get("pregChecks").getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("inspectId").getAsInt() == r.get("inspectId").getAsInt()) {
                        title = "第" + c.get("inspectIndex").getAsString() + "次产检：" + c.get("title").getAsString();
                    }
                }
                list.add(event(2, 1, r.get("inspectId").getAsString(), title, r.get("clockTime").getAsString()));
            }
        }
        for (JsonObject r : copy(store.records("report", mom.userNo))) {
            list.add(event(2, 2, id(r), r.has("inspectTitle") ? r.get("inspectTitle").getAsString() + "产检报告" : "产检报告",
                    r.get("createTime").getAsString()));
        }
        list.removeIf(o -> o.get("recordTime").isJsonNull());
        list.sort(Comparator.comparing((JsonObject o) -> o.get("recordTime").getAsString()).reversed());
        return list;
    }

    private static JsonObject event(int type, int measureType, String itemId, String title, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("measureType", measureType);
        o.addProperty("itemId", itemId);
        o.addProperty("title", title);
        o.addProperty("recordTime", time);
        return o;
    }

    // ----- shared pages -----

    /** The public page of a shared result: whoever opens the url sees the reading (no login). */
    private Object sharePage(Req req) {
        User sharer = store.userByNo(req.param("sharer"));
        Matcher m = Pattern.compile("resultId=([^&]+)").matcher(String.valueOf(req.param("path")));
        String kind = kind(req.param("type"));
        if (sharer == null || !m.find()) {
            throw new ApiError(NO_ITEM, "分享的内容不存在");
        }
        List<String> owners = new ArrayList<>();
        owners.add(sharer.userNo);
        for (Family f : families) {
            if (member(f, sharer.userNo) != null) {
                owners.add(f.momNo);
            }
        }
        for (String owner : owners) {
            JsonObject r = find(store.records(kind, owner), m.group(1));
            if (r != null) {
                JsonObject page = new JsonObject();
                page.addProperty("sharer", sharer.nickName);
                page.addProperty("type", req.intParam("type", 0));
                page.add("result", r);
                return page;
            }
        }
        throw new ApiError(NO_ITEM, "分享的内容不存在");
    }

    // ----- helpers -----

    /** The records kind of a measureType (1 fhr, 2 tp, 3 bp, 4 bs, 5 wg). */
    private String kind(String measureType) {
        for (JsonElement e : s.content.get("measureKinds").getAsJsonArray()) {
            if (e.getAsJsonObject().get("measureType").getAsString().equals(measureType)) {
                return e.getAsJsonObject().get("kind").getAsString();
            }
        }
        throw new ApiError(BAD_INPUT, "检测类型不正确");
    }

    private static JsonObject find(List<JsonObject> records, String id) {
        for (JsonObject r : copy(records)) {
            if (id(r).equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static String id(JsonObject r) {
        JsonElement id = r.has("id") ? r.get("id") : r.get("objectId");
        return id == null || id.isJsonNull() ? "" : id.getAsString();
    }

    private static List<JsonObject> copy(List<JsonObject> records) {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    /** One page of a newest-first list; page is the count of rows the app has already (an offset). */
    private static List<JsonObject> page(List<JsonObject> all, Req req) {
        int from = Math.max(0, req.intParam("page", 0));
        int size = Math.max(1, req.intParam("pageSize", 15));
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /**
     * Rows grouped by the day of their recordTime, each group {title, field: rows}; the title is the day of mom's
     * pregnancy when she is given, else the date (今天 for today).
     */
    private JsonArray byDay(List<JsonObject> rows, String field, User mom) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            days.computeIfAbsent(r.get("recordTime").getAsString().substring(0, 10), d -> new JsonArray()).add(r);
        }
        JsonArray groups = new JsonArray();
        days.forEach((day, list) -> {
            JsonObject g = new JsonObject();
            LocalDate date = LocalDate.parse(day);
            String title = date.equals(store.today()) ? "今天" : day;
            if (mom != null && mom.pregnancyDate != null) {
                long d = ChronoUnit.DAYS.between(LocalDate.parse(mom.pregnancyDate), date);
                title = "孕" + d / 7 + "周+" + d % 7 + "天";
            }
            g.addProperty("title", title);
            g.add(field, list);
            groups.add(g);
        });
        return groups;
    }

    private String now() {
        return LocalDateTime.of(store.today(), java.time.LocalTime.now()).format(TIME);
    }
}
