/* Part of the stand-in shop server: the account side's endpoints (users, cards and wallet, favourites, news, areas, agency centre) and its HTML pages. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registers the account-side routes on a ShopServer. Each route reads the request through Req,
 * finds or changes JSON rows in the shared Store, and answers with ShopServer.reply, ok or paged,
 * or with an HTML string from page. Sign-up, code login, phone binding and password recovery first
 * pass SmsCodes.check. User rows are sent through view, which fills every missing field from the
 * BLANK template, and login stamps a fresh token and login time. Many lists are reversed into
 * latest-first order by newest and cut into pages of ten. Routes for rows in the pages table are
 * added only while register runs, so rows added later get no route.
 */
final class AccountApi {
    private static final int SIZE = 10;
    private static final String BLANK = "{name:'',phone:'',password:'',headPortrait:'',nick:'',sex:0,address:'',openId:'',aJiId:0,"
            + "bJiId:0,shengDaiId:0,inviteCode:'',integral:0,wallet:0,token:'',createTime:'',tiXianName:'',remainder:0.0,amount:0.0,"
            + "leijishouru:0.0,zhifubao:'',yinhangka:'',isAgent:0,dlTime:'',paymentPassword:'',signDate:''}";

    private AccountApi() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        // ---- users ----
        s.route("/user/register", r -> {
            String phone = r.str("phone");
            if (!SmsCodes.check(phone, r.str("verificationCode"))) return no("验证码错误");
            if (st.find("users", "phone", phone) != null) return no("该手机号已注册");
            if (r.str("password").length() < 6) return no("密码长度需大于6位");
            JsonObject u = newUser(st, phone);
            u.addProperty("password", r.str("password"));
            JsonObject up = st.find("users", "userId", r.str("inviter"));
            if (up != null) {
                u.addProperty("aJiId", up.get("userId").getAsInt());
                u.addProperty("bJiId", view(up).get("aJiId").getAsInt());
            }
            return ShopServer.reply(1, "注册成功", null);
        });
        s.route("/user/login", r -> {
            String phone = r.str("phone");
            JsonObject u = st.find("users", "phone", phone);
            if ("0".equals(r.str("type"))) {
                if (!SmsCodes.check(phone, r.str("verificationCode"))) return no("验证码错误");
                if (u == null) u = newUser(st, phone);
            } else {
                if (u == null) return no("该手机号未注册");
                if (str(u, "password").isEmpty() || !r.str("password").equals(str(u, "password"))) return no("密码错误");
            }
            return login(u);
        });
        s.route("/user/wxLogin", r -> {
            String openId = r.str("openId");
            JsonObject u = openId.isEmpty() ? null : st.find("users", "openId", openId);
            return u == null ? no("请绑定手机号") : login(u);
        });
        s.route("/user/wxLoginBindPhone", r -> {
            String phone = r.str("phone");
            if (!SmsCodes.check(phone, r.str("verificationCode"))) return no("验证码错误");
            if (r.str("openId").isEmpty()) return no("微信授权失败");
            JsonObject u = st.find("users", "phone", phone);
            if (u == null) u = newUser(st, phone);
            u.addProperty("openId", r.str("openId"));
            return login(u);
        });
        s.route("/user/retrievePassword", r -> {
            JsonObject u = st.find("users", "phone", r.str("phone"));
            if (!SmsCodes.check(r.str("phone"), r.str("verificationCode"))) return no("验证码错误");
            if (u == null) return no("该手机号未注册");
            if (r.str("password").length() < 6) return no("密码长度需大于6位");
            u.addProperty("password", r.str("password"));
            return ShopServer.reply(1, "修改成功", null);
        });
        s.route("/user/updatePassword", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("用户不存在");
            if (!r.str("password").equals(str(u, "password"))) return no("原密码错误");
            if (r.str("passwordNew").isEmpty()) return no("请输入新密码");
            u.addProperty("password", r.str("passwordNew"));
            return ShopServer.reply(1, "修改成功", null);
        });
        s.route("/user/SetPaymentPassword", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("用户不存在");
            String old = str(u, "paymentPassword");
            if (!old.isEmpty() && !old.equals(r.str("oldPpaymentPassword"))) return no("原支付密码错误");
            if (r.str("paymentPassword").isEmpty()) return no("请输入支付密码");
            u.addProperty("paymentPassword", r.str("paymentPassword"));
            return ShopServer.reply(1, "设置成功", null);
        });
        s.route("/user/retrievePaymentPassword", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("用户不存在");
            if (!SmsCodes.check(str(u, "phone"), r.str("verificationCode"))) return no("验证码错误");
            if (r.str("paymentPassword").length() != 6) return no("密码不足6位");
            u.addProperty("paymentPassword", r.str("paymentPassword"));
            return ShopServer.reply(1, "设置成功", null);
        });
        s.route("/user/getMess", r -> {
            JsonObject u = st.find("users", "phone", r.str("phone"));
            return u == null ? no("用户不存在") : ShopServer.ok(view(u));
        });
        s.route("/user/getMyPage", r -> {
            JsonObject u = user(st, r);
            return u == null ? no("用户不存在") : ShopServer.ok(view(u));
        });
        s.route("/user/userSign", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("用户不存在");
            if (today().equals(str(u, "signDate"))) return no("不能重复签到!");
            u.addProperty("signDate", today());
            u.addProperty("integral", view(u).get("integral").getAsInt() + 5);
            return ShopServer.reply(1, "签到成功!", view(u));
        });
        s.route("/user/completeInformation", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("用户不存在");
            if (r.params.containsKey("nick")) u.addProperty("nick", r.str("nick"));
            byte[] head = r.files.get("headPortrait");
            if (head != null) u.addProperty("headPortrait", st.saveFile("head" + u.get("userId") + ".jpg", head));
            return ShopServer.reply(1, "修改成功", view(u));
        });
        s.route("/user/weixinbinding", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("用户不存在");
            u.addProperty("openId", r.str("openid"));
            return ShopServer.reply(1, r.str("openid").isEmpty() ? "解绑成功" : "绑定成功", null);
        });
        s.route("/user/addOpinionFeedback", r -> {
            if (r.str("message").trim().isEmpty()) return no("意见反馈内容不可为空!");
            JsonObject f = obj("userId", r.num("userId", 0), "message", r.str("message"), "nick", r.str("nick"), "createTime", Store.now());
            st.insert("feedback", "id", f);
            return ShopServer.reply(1, "提交成功", null);
        });
        s.route("/user/share", r -> {
            if (user(st, r) == null) return no("用户不存在");
            st.insert("shares", "id", obj("userId", r.num("userId", 0), "createTime", Store.now()));
            return ShopServer.reply(1, "分享成功", null);
        });
        // ---- cards, wallet, red packets ----
        s.route("/coupon/getCardList", r -> ShopServer.ok(st.where("ecards", c -> c.get("status").getAsInt() == 1)));
        s.route("/coupon/purchaseCardDetailed", r -> ShopServer.paged(newest(st.where("cardOrders",
                o -> r.str("userId").equals(str(o, "userId")) && o.has("paymentTime") && o.get("paymentTime").getAsLong() > 0)),
                r.num("page", 1), SIZE));
        s.route("/coupon/bindingCard", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("请先登录");
            JsonObject c = st.find("cards", "cardNo", r.str("cardNo").trim());
            if (c == null || !r.str("password").trim().equals(str(c, "password"))) return no("卡号或密码错误");
            if (c.get("userId").getAsInt() != 0) return no("该卡已被绑定");
            c.addProperty("userId", u.get("userId").getAsInt());
            walletLog(st, u, 4, c.get("value").getAsInt());
            return ShopServer.reply(1, "绑定成功", null);
        });
        s.route("/coupon/walletDetailed", r -> {
            JsonObject u = st.find("users", "phone", r.str("phone"));
            String id = u == null ? "-" : str(u, "userId");
            return ShopServer.paged(newest(st.where("walletLog", w -> id.equals(str(w, "userId")))), r.num("page", 1), SIZE);
        });
        s.route("/coupon/showUserCoupons", r -> {
            boolean usable = r.num("isUse", 0) == 0;
            return ShopServer.paged(st.where("coupons", c -> r.str("userId").equals(str(c, "userId"))
                    && usable == (c.get("isUse").getAsInt() == 0 && str(c, "endTime").compareTo(today()) >= 0)), r.num("page", 1), SIZE);
        });
        // ---- goods: splash, flash sale, favourites ----
        s.route("/commodity/huoquqidongtu", r -> {
            List<JsonObject> rows = st.table("startup");
            return ShopServer.ok(rows.isEmpty() ? null : str(rows.get(0), "img"));
        });
        s.route("/commodity/navigationBar", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : st.table("goods")) {
                boolean sale = g.has("discount") && g.get("discount").getAsInt() < 100;
                if ("1".equals(str(g, "status")) && (sale || r.num("type", 1) != 1)) rows.add(goods(g));
            }
            return ShopServer.paged(rows, r.num("page", 1), SIZE);
        });
        s.route("/commodity/getCollectionCommodity", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : newest(st.where("favGoods", f -> r.str("userId").equals(str(f, "userId"))))) {
                JsonObject g = st.find("goods", "id", str(f, "commodityId"));
                if (g != null) rows.add(goods(g));
            }
            return ShopServer.paged(rows, r.num("page", 1), SIZE);
        });
        s.route("/commodity/collectionCommodity", r -> {
            if (user(st, r) == null) return no("请先登录");
            if (st.find("goods", "id", r.str("id")) == null) return no("商品不存在");
            return favourite(st, "favGoods", "commodityId", r);
        });
        // ---- news ----
        s.route("/news/getNews", r -> ShopServer.paged(newsRows(st.table("news")), r.num("page", 1), SIZE));
        s.route("/news/getCollectionNews", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : newest(st.where("favNews", f -> r.str("userId").equals(str(f, "userId"))))) {
                JsonObject n = st.find("news", "id", str(f, "newsId"));
                if (n != null) rows.add(n);
            }
            return ShopServer.paged(newsRows(rows), r.num("page", 1), SIZE);
        });
        s.route("/news/collectionNews", r -> {
            if (user(st, r) == null) return no("请先登录");
            if (st.find("news", "id", r.str("id")) == null) return no("文章不存在");
            return favourite(st, "favNews", "newsId", r);
        });
        s.route("/news/isCollectionNews", r -> ShopServer.ok(faved(st, "favNews", "newsId", r) == null ? 0 : 1));
        s.route("/news/openNewsContent", r -> {
            JsonObject n = st.find("news", "id", r.str("id"));
            return n == null ? page("文章不存在", "") : page(str(n, "name"), str(n, "content"));
        });
        // ---- areas, order badges ----
        s.route("/harvestAddress/getAreas", r -> {
            List<JsonObject> rows = st.where("areas", a -> a.get("parentId").getAsInt() == r.num("parentId", 0));
            rows.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
            return ShopServer.ok(rows);
        });
        s.route("/order/orderNewNum", r -> {
            Map<String, Object> n = new LinkedHashMap<>();
            String[] keys = {"dfk", "dfh", "dshh", "dpj"};
            for (int i = 0; i < 4; i++) {
                int status = i + 1;
                n.put(keys[i], byOrderNo(st.where("orders", o -> r.str("userId").equals(str(o, "userId"))
                        && o.get("status").getAsInt() == status)).size());
            }
            return ShopServer.ok(n);
        });
        // ---- agency centre ----
        s.route("/entrepreneurshipCenter/application", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("请先登录");
            if (!SmsCodes.check(r.str("phone"), r.str("verificationCode"))) return no("验证码错误");
            if (r.str("name").trim().isEmpty() || r.str("address").isEmpty()) return no("请填写完整信息");
            u.addProperty("isAgent", 1);
            u.addProperty("name", r.str("name").trim());
            u.addProperty("address", r.str("address"));
            return ShopServer.reply(1, "提交申请成功", null);
        });
        s.route("/entrepreneurshipCenter/getSubordinateNum", r -> {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("yi", st.where("users", u -> r.str("id").equals(str(u, "aJiId"))).size());
            n.put("er", st.where("users", u -> r.str("id").equals(str(u, "bJiId"))).size());
            return ShopServer.ok(n);
        });
        s.route("/entrepreneurshipCenter/getSubordinateById", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.where("users", u -> r.str("id").equals(str(u, "aJiId")))) {
                JsonObject v = view(u);
                rows.add(obj("userId", v.get("userId"), "name", v.get("name"), "phone", v.get("phone"), "jibie", "一级代理",
                        "createTime", v.get("createTime")));
            }
            return ShopServer.paged(rows, r.num("page", 1), SIZE);
        });
        s.route("/entrepreneurshipCenter/getSubordinateOrder", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (List<JsonObject> lines : byOrderNo(st.table("orders")).values()) {
                JsonObject first = lines.get(0), buyer = st.find("users", "userId", str(first, "userId"));
                if (buyer == null || first.get("status").getAsInt() < 1) continue;
                String level = r.str("id").equals(str(buyer, "aJiId")) ? "一级代理" : r.str("id").equals(str(buyer, "bJiId")) ? "二级代理" : null;
                if (level == null) continue;
                double pay = 0, amount = 0;
                for (JsonObject l : lines) {
                    pay += dbl(l, "paymentAmount");
                    amount += l.has("orderAmount") ? dbl(l, "orderAmount") : dbl(l, "paymentAmount");
                }
                rows.add(obj("orderNo", str(first, "orderNo"), "paymentAmount", pay, "orderAmount", amount, "status", first.get("status"),
                        "acceptTime", str(first, "createTime"), "jibie", level, "phone", str(buyer, "phone")));
            }
            return ShopServer.paged(newest(rows), r.num("page", 1), SIZE);
        });
        s.route("/entrepreneurshipCenter/getFinancialDetails", r ->
                ShopServer.paged(newest(st.where("earnings", e -> r.str("id").equals(str(e, "userId")))), r.num("page", 1), SIZE));
        s.route("/entrepreneurshipCenter/getWithdrawalsRecord", r ->
                ShopServer.paged(newest(st.where("withdrawals", w -> r.str("userId").equals(str(w, "userId")))), r.num("page", 1), SIZE));
        s.route("/entrepreneurshipCenter/withdrawals", r -> {
            JsonObject u = user(st, r);
            if (u == null) return no("请先登录");
            if (!SmsCodes.check(str(u, "phone"), r.str("verificationCode"))) return no("验证码错误");
            int num = r.num("num", 0);
            double remainder = view(u).get("remainder").getAsDouble();
            if (num <= 0) return no("请输入提现金额");
            if (num > remainder) return no("提现金额已超出可用余额!");
            if (r.str("zhanghao").isEmpty()) return no("请输入提现账号");
            u.addProperty("remainder", remainder - num);
            int n = st.table("withdrawals").size() + 1;
            st.table("withdrawals").add(obj("id", "tr_" + n, "object", "transfer", "created", System.currentTimeMillis() / 1000,
                    "description", "提现", "app", "shop", "currency", "cny", "transaction_no", "", "amount", num * 100.0,
                    "order_no", "TX" + System.currentTimeMillis() + n, "channel", r.str("channel"), "status", "pending", "type", r.str("type"),
                    "time_transferred", "", "recipient", r.str("zhanghao"), "failure_msg", "", "amount_settle", String.valueOf(num * 100),
                    "userName", r.str("tiXianName"), "userId", u.get("userId")));
            return ShopServer.reply(1, "提现成功", null);
        });
        // ---- HTML pages (agreement, help, about, card notes, agent rules) ----
        for (JsonObject p : st.table("pages")) s.route(str(p, "path"), r -> page(str(p, "title"), str(p, "body")));
        s.route("/QRRegister.html", r -> page("注册", "<form method='post' action='/user/register'><input type='hidden' name='inviter' value='"
                + r.num("userId", 0) + "'>手机号<input name='phone'><br>验证码<input name='verificationCode'><br>密码<input type='password' "
                + "name='password'><br><button>注册</button></form>"));
    }

    /** Adds a wallet transaction (status 2 e-card, 3 top-up, 4 card bound, 5 spending, 6 refund; cents) and changes the wallet. */
    static void walletLog(Store st, JsonObject u, int status, int cents) {
        u.addProperty("wallet", view(u).get("wallet").getAsInt() + (status == 5 ? -cents : cents));
        long now = System.currentTimeMillis();
        st.insert("walletLog", "id", obj("orderNo", "W" + now, "tradeNo", "", "paymentAmount", cents, "paymentTime", now, "channel", "",
                "createTime", now, "acceptPhone", str(u, "phone"), "status", status, "phone", str(u, "phone"), "userId", u.get("userId")));
    }

    private static Map<String, Object> no(String message) {
        return ShopServer.reply(0, message, null);
    }

    private static JsonObject user(Store st, Req r) {
        return r.str("userId").isEmpty() ? null : st.find("users", "userId", r.str("userId"));
    }

    private static JsonObject newUser(Store st, String phone) {
        JsonObject u = JsonParser.parseString(BLANK).getAsJsonObject();
        u.addProperty("phone", phone);
        u.addProperty("createTime", Store.now());
        return st.insert("users", "userId", u);
    }

    private static Map<String, Object> login(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("dlTime", Store.now());
        return ShopServer.reply(1, "登录成功", view(u));
    }

    /** The user as the beans read it: every field present (no nulls), isSign 1 when signed in today. */
    static JsonObject view(JsonObject u) {
        JsonObject v = JsonParser.parseString(BLANK).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) v.add(e.getKey(), e.getValue());
        v.addProperty("isSign", today().equals(str(v, "signDate")) ? 1 : 0);
        return v;
    }

    private static JsonObject goods(JsonObject g) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "name", "desc", "cover_images", "price", "discount", "salesVolume", "inventory", "netContent"}) {
            if (g.has(k)) c.add(k, g.get(k));
        }
        return c;
    }

    private static List<JsonObject> newsRows(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : rows) out.add(obj("id", n.get("id"), "name", n.get("name"), "desc", n.get("desc"), "imgUrl", n.get("imgUrl")));
        return out;
    }

    private static JsonObject faved(Store st, String table, String field, Req r) {
        for (JsonObject f : st.table(table)) {
            if (r.str("userId").equals(str(f, "userId")) && r.str("id").equals(str(f, field))) return f;
        }
        return null;
    }

    /** type 1 adds the (user, item) favourite, 0 removes it. */
    private static Map<String, Object> favourite(Store st, String table, String field, Req r) {
        JsonObject f = faved(st, table, field, r);
        if (r.num("type", 1) == 0) {
            if (f == null) return no("未收藏");
            st.table(table).remove(f);
            return ShopServer.reply(1, "已取消收藏", null);
        }
        if (f == null) st.insert(table, "id", obj("userId", r.num("userId", 0), field, r.num("id", 0)));
        return ShopServer.reply(1, "收藏成功", null);
    }

    private static Map<String, List<JsonObject>> byOrderNo(List<JsonObject> lines) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject l : lines) m.computeIfAbsent(l.has("orderNo") ? str(l, "orderNo") : "#" + str(l, "id"), k -> new ArrayList<>()).add(l);
        return m;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static double dbl(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    /** A row from alternating keys and values (numbers, strings, JSON elements). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : ShopServer.GSON.toJsonTree(v));
        }
        return o;
    }
}
