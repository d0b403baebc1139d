/* Part of the stand-in shop server: the shopping side's endpoints (home, goods, cart, addresses, orders and payment, reviews, returns, redeem codes). */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.AccountApi.obj;
import static shopserver.AccountApi.str;

final class ShopApi {
    private static final int SIZE = 10;
    private static final String[] TEXT = {"acceptName", "acceptPhone", "phone", "address", "mess", "note", "createTime", "paymentTime",
            "deliveryTime", "modifyTime", "acceptTime", "evaluateTime", "tradeNo", "emsCode", "emsCompCode"};
    private static int seq;

    private ShopApi() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        // ---- home, search, goods ----
        s.route("/commodity/homeCarouselFigureNew1", r -> ShopServer.ok(st.table("banners")));
        s.route("/commodity/functionalClassification", r -> ShopServer.ok(st.table("categories")));
        s.route("/commodity/getDiscountAndInformation", r -> ShopServer.ok(st.table("promos")));
        s.route("/commodity/getCommodity", r -> ShopServer.paged(sales(st.where("goods",
                g -> onSale(g) && i(g, "functionalClassification") == r.num("id", 0))), r.num("page", 1), SIZE));
        s.route("/commodity/searchCommodity", r -> {
            String k = r.str("name").trim();
            return ShopServer.paged(sales(st.where("goods", g -> onSale(g) && (str(g, "name").contains(k) || str(g, "desc").contains(k)))),
                    r.num("page", 1), SIZE);
        });
        s.route("/commodity/openCommodityNew", r -> {
            JsonObject g = st.find("goods", "id", r.str("id"));
            if (g == null) return ShopServer.reply(0, "商品不存在", new JsonObject());
            JsonObject d = g.deepCopy();
            d.addProperty("commodityId", i(g, "id"));
            d.addProperty("isCollection", st.where("favGoods", f -> str(f, "userId").equals(r.str("userId"))
                    && str(f, "commodityId").equals(str(g, "id"))).isEmpty() ? 0 : 1);
            return ShopServer.ok(d);
        });
        s.route("/commodity/getProductSpec", r -> {
            JsonObject g = st.find("goods", "id", r.str("id"));
            List<JsonObject> list = st.where("specs", p -> str(p, "commodityId").equals(r.str("id")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("state", g == null || list.isEmpty() ? 0 : 1);
            m.put("price", g == null ? null : g.get("price"));
            m.put("specUrl", g == null ? "" : str(g, "cover_images"));
            m.put("list", list);
            return m;
        });
        s.route("/commodity/openCommodity", r -> {
            JsonObject g = st.find("goods", "id", r.str("id"));
            String body = g == null ? "<p>商品不存在</p>" : "<h3>" + str(g, "name") + "</h3><img src='" + str(g, "cover_images") + "'><p>"
                    + str(g, "desc") + "</p><p>¥ " + money(d(g, "price") * i(g, "discount") / 100) + "</p>" + str(g, "details");
            return "<!DOCTYPE html><html><head><meta charset='utf-8'></head><body>" + body + "</body></html>";
        });
        s.route("/coupon/selectCoupon", r -> {
            List<JsonObject> rows = st.table("popup");
            return rows.isEmpty() ? no("暂无活动") : ShopServer.ok(rows.get(0));
        });
        s.route("/coupon/paymentCardOrder1", r -> {
            JsonObject c = st.find("ecards", "id", r.str("cardId")), u = st.find("users", "userId", r.str("userId"));
            if (c == null || i(c, "status") != 1 || u == null || r.str("acceptPhone").isEmpty()) return ShopServer.reply(0, "cuowu", "电子卡或手机号有误");
            long now = System.currentTimeMillis();
            return ShopServer.ok(st.insert("cardOrders", "id", obj("orderNo", "DK" + orderNo(), "tradeNo", "", "paymentAmount", i(c, "price"),
                    "paymentTime", 0, "channel", r.num("type", 1) == 1 ? "alipay" : "wx", "createTime", now, "acceptPhone", r.str("acceptPhone"),
                    "status", 2, "phone", str(u, "phone"), "userId", i(u, "userId"), "cardId", i(c, "id"))));
        });
        // ---- cart ----
        s.route("/shoppingCart/getShoppingCartByUserId", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newest(st.where("cart", c -> str(c, "userId").equals(r.str("userId"))))) {
                JsonObject g = st.find("goods", "id", str(c, "commodityId")), row = c.deepCopy();
                if (g != null) for (String k : new String[]{"desc", "name", "details", "cover_images", "discount", "status", "hd"}) row.add(k, g.get(k));
                rows.add(row);
            }
            return ShopServer.ok(rows);
        });
        s.route("/shoppingCart/addCommodityOfShoppingCart", r -> {
            if (r.str("userId").isEmpty()) return no("请先登录");
            JsonObject g = st.find("goods", "id", r.str("commodityId"));
            if (g == null || !onSale(g)) return no("商品已下架");
            int num = r.num("num", 1);
            if (num < 1) return no("商品数量有误");
            JsonObject c = null;
            for (JsonObject x : st.table("cart")) {
                if (str(x, "userId").equals(r.str("userId")) && i(x, "commodityId") == i(g, "id") && i(x, "demandId") == r.num("demandId", 0)) c = x;
            }
            num += c == null ? 0 : i(c, "num");
            if (num > i(g, "inventory")) return no("库存不足");
            if (c == null) c = st.insert("cart", "id", obj("userId", r.num("userId", 0), "commodityId", i(g, "id"), "num", 0,
                    "demand", r.str("demand"), "demandId", r.num("demandId", 0), "price", r.dbl("price", d(g, "price"))));
            c.addProperty("num", num);
            return ShopServer.reply(1, "添加成功", null);
        });
        s.route("/shoppingCart/updateShoppingCartCommodityNum", r -> {
            JsonObject c = st.find("cart", "id", r.str("id"));
            if (c == null) return no("购物车中没有此商品");
            JsonObject g = st.find("goods", "id", str(c, "commodityId"));
            int num = r.num("num", 0);
            if (num < 1) return no("商品数量不能小于1");
            if (g == null || num > i(g, "inventory")) return no("库存不足");
            c.addProperty("num", num);
            return ShopServer.reply(1, "", null);
        });
        s.route("/shoppingCart/deleteCommodityOfShoppingCart", r -> {
            JsonObject c = st.find("cart", "id", r.str("id"));
            if (c == null) return no("购物车中没有此商品");
            st.table("cart").remove(c);
            return ShopServer.reply(1, "删除成功", null);
        });
        // ---- addresses ----
        s.route("/harvestAddress/getHarvestAddress", r -> {
            List<JsonObject> rows = st.where("addresses", a -> str(a, "userId").equals(r.str("userId")));
            rows.sort(Comparator.comparingInt((JsonObject a) -> i(a, "isDefault") == 1 ? 0 : 1));
            return ShopServer.ok(rows);
        });
        s.route("/harvestAddress/addHarvestAddress", r -> r.str("userId").isEmpty() ? no("请先登录") : saveAddress(st, r, null));
        s.route("/harvestAddress/updateHarvestAddress", r -> {
            JsonObject a = st.find("addresses", "id", r.str("id"));
            return a == null ? no("地址不存在") : saveAddress(st, r, a);
        });
        s.route("/harvestAddress/deleteHarvestAddress", r -> {
            JsonObject a = st.find("addresses", "id", r.str("id"));
            if (a == null) return no("地址不存在");
            st.table("addresses").remove(a);
            return ShopServer.reply(1, "删除成功", null);
        });
        // ---- preparing and paying orders ----
        s.route("/order/buyNowNew", r -> r.str("userId").isEmpty() ? no("请先登录")
                : prepare(st, r, Collections.singletonList(obj("commodityId", r.str("id"), "num", r.num("num", 1)))));
        s.route("/order/addShopCartOrder", r -> {
            if (r.str("userId").isEmpty()) return no("请先登录");
            List<JsonObject> items = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.str("list")).getAsJsonArray()) {
                    JsonObject c = st.find("cart", "id", e.getAsInt());
                    if (c == null || !str(c, "userId").equals(r.str("userId"))) return no("购物车中没有此商品");
                    items.add(obj("commodityId", c.get("commodityId"), "num", c.get("num"), "price", c.get("price"), "demand", c.get("demand"),
                            "cartId", c.get("id")));
                }
            } catch (RuntimeException e) {
                return no("请选择商品");
            }
            return prepare(st, r, items);
        });
        order(s, "/order/createOrder2", r -> {
            List<JsonObject> ls = lines(st, r.str("orderNo"));
            if (ls.isEmpty()) return no("订单不存在");
            int status = i(ls.get(0), "status");
            if (status == 2) return ShopServer.reply(2, "订单已支付", null);
            if (status > 2) return no("订单已关闭");
            JsonObject u = st.find("users", "userId", str(ls.get(0), "userId"));
            boolean wallet = r.num("type", 10) == 9;
            if (wallet && u == null) return no("用户不存在");
            if (wallet && str(u, "paymentPassword").isEmpty()) return no("请先设置支付密码");
            if (wallet && !str(u, "paymentPassword").equals(r.str("paymentPassword"))) return no("支付密码错误");
            if (status == 0) {
                for (JsonObject l : ls) {
                    JsonObject g = st.find("goods", "id", str(l, "commodityId"));
                    if (g == null || i(g, "inventory") < i(l, "nums")) return no(str(l, "commodityName") + " 库存不足");
                }
                for (JsonObject l : ls) {
                    JsonObject g = st.find("goods", "id", str(l, "commodityId"));
                    g.addProperty("inventory", i(g, "inventory") - i(l, "nums"));
                    st.table("cart").remove(st.find("cart", "id", i(l, "cartId")));
                    l.addProperty("status", 1);
                    l.addProperty("createTime", Store.now());
                }
            }
            for (JsonObject l : ls) {
                l.addProperty("acceptName", r.str("acceptName"));
                l.addProperty("acceptPhone", r.str("phone"));
                l.addProperty("phone", r.str("phone"));
                l.addProperty("address", r.str("address"));
                l.addProperty("note", r.str("mess"));
                l.addProperty("modifyTime", Store.now());
            }
            if (wallet) {
                int due = due(ls), take = Math.min(AccountApi.view(u).get("wallet").getAsInt(), due);
                if (take > 0) {
                    AccountApi.walletLog(st, u, 5, take);
                    for (JsonObject l : ls) l.addProperty("walletpayment", i(l, "walletpayment") + take);
                }
                if (take == due) {
                    paid(st, ls, "", 9);
                    return ShopServer.reply(2, "支付成功", null);
                }
            }
            return ShopServer.reply(1, "下单成功", null);
        });
        order(s, "/order/paymentNoNonPaymentOrderNew", r -> {
            List<JsonObject> ls = lines(st, r.str("orderNo"));
            if (ls.isEmpty() || i(ls.get(0), "status") != 1) return no("该订单不能支付");
            return ShopServer.ok(summary(ls));
        });
        order(s, "/alipay/getsign", r -> {
            List<JsonObject> ls = lines(st, r.str("outTradeNo"));
            if (ls.isEmpty() || i(ls.get(0), "status") != 1) return ShopServer.fail("该订单不能支付");
            // The built string has no sign, sign_type, charset, timestamp, version or biz_content
            // field, and app_id is the fixed text "shop", so it cannot start a real Alipay app
            // payment, which needs a signed order string with those fields.
            String[] kv = {"app_id", "shop", "method", "alipay.trade.app.pay", "out_trade_no", r.str("outTradeNo"),
                    "total_amount", String.format("%.2f", due(ls) / 100.0), "subject", r.str("subject"), "body", r.str("body"),
                    "product_code", r.str("productCode"), "notify_url", r.str("notifyUrl")};
            StringBuilder b = new StringBuilder();
            for (int k = 0; k < kv.length; k += 2) b.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
            return ShopServer.ok(b.toString());
        });
        order(s, "/order/payUpdateOrderStatus", r -> {
            List<JsonObject> ls = lines(st, r.str("orderNo"));
            int status = ls.isEmpty() ? 0 : i(ls.get(0), "status");
            if (status == 0) return ShopServer.reply(0, "订单不存在", "订单不存在");
            if (status >= 6 && status <= 8) return ShopServer.reply(0, "订单已关闭", "订单已关闭");
            if (status == 1) {
                paid(st, ls, r.str("tradeNo"), r.num("transaction_type", 1));
                ls.get(0).addProperty("alipayAmount", r.num("amount", 0));
            }
            return ShopServer.reply(1, "支付成功", "支付成功");
        });
        // ---- order lists and actions ----
        order(s, "/order/getUserAllOrder", r -> ShopServer.paged(orders(st, r, 0), r.num("page", 1), SIZE));
        order(s, "/order/getUserDaiFuKuanOrder", r -> ShopServer.paged(orders(st, r, 1), r.num("page", 1), SIZE));
        order(s, "/order/getUserOrderNewByStatus", r -> ShopServer.paged(newest(st.where("orders",
                l -> str(l, "userId").equals(r.str("userId")) && i(l, "status") == r.num("status", -1))), r.num("page", 1), SIZE));
        order(s, "/order/cancelOrderNew", r -> {
            List<JsonObject> ls = lines(st, r.str("orderNo"));
            if (ls.isEmpty() || !r.str("userId").isEmpty() && !r.str("userId").equals(str(ls.get(0), "userId"))) return no("订单不存在");
            if (i(ls.get(0), "status") != 1) return no("该订单不能取消");
            close(st, ls, 6, r.str("mess"));
            return ShopServer.reply(1, "订单已取消", null);
        });
        order(s, "/order/confirmReceiptNew", r -> {
            JsonObject l = st.find("orders", "id", r.str("orderId"));
            if (l == null) return no("订单不存在");
            if (i(l, "status") != 3) return no("该订单不是待收货状态");
            for (JsonObject x : lines(st, str(l, "orderNo"))) {
                if (i(x, "status") != 3) continue;
                x.addProperty("status", 4);
                x.addProperty("acceptTime", Store.now());
                x.addProperty("modifyTime", Store.now());
            }
            return ShopServer.reply(1, "收货成功", null);
        });
        order(s, "/order/deleteOrderNew", r -> delete(st, r, true));
        order(s, "/order/deleteOrder", r -> delete(st, r, false));
        s.route("/order/getLogisticsInformationNew", r -> {
            JsonObject l = st.find("orders", "id", r.str("orderId"));
            return ShopServer.ok(tracking(l == null ? null : st.find("logistics", "orderNo", str(l, "orderNo"))));
        });
        // ---- reviews ----
        s.route("/evaluate/addEvaluate", r -> {
            if (r.str("userId").isEmpty()) return no("请先登录");
            if (r.str("content").trim().isEmpty()) return no("请对商品进行评价!");
            int stars = r.num("stars", 5), id = r.num("orderId", 0);
            JsonObject l = null;
            for (JsonObject x : st.table("orders")) {
                if (id > 0 ? i(x, "id") == id : str(x, "userId").equals(r.str("userId"))
                        && str(x, "commodityId").equals(r.str("commodityId")) && i(x, "status") == 4) l = x;
            }
            if (l == null || !str(l, "userId").equals(r.str("userId"))) return no("没有待评价的订单");
            if (i(l, "status") != 4) return no("该订单不能评价");
            if (stars < 1 || stars > 5) return no("请选择评分");
            l.addProperty("status", 5);
            l.addProperty("evaluateTime", Store.now());
            JsonObject u = st.find("users", "userId", r.str("userId"));
            st.insert("evaluations", "id", obj("userId", r.num("userId", 0), "userName", r.str("userName"), "content", r.str("content").trim(),
                    "stars", stars, "url", u == null ? "" : str(u, "headPortrait"), "isReply", 0, "isChase", 0, "commodityId", i(l, "commodityId"),
                    "orderId", i(l, "id"), "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return ShopServer.reply(1, "评价成功", null);
        });
        s.route("/evaluate/getCommodityEvaluateAll", r -> ShopServer.paged(newest(st.where("evaluations",
                e -> str(e, "commodityId").equals(r.str("commodityId")))), r.num("page", 1), SIZE));
        // ---- returns ----
        s.route("/order/refundOrderImg", r -> {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) return ShopServer.fail("请选择图片");
            return ShopServer.ok(st.saveFile("refund" + r.str("userId") + ".jpg", f) + ",");
        });
        s.route("/order/refundOrderNew", r -> {
            JsonObject l = st.find("orders", "id", r.str("orderId"));
            if (l == null || !str(l, "userId").equals(r.str("userId"))) return no("订单不存在");
            int status = i(l, "status"), num = r.num("num", 0);
            if (status < 2 || status > 5) return no("该订单不能申请退货");
            if (!st.where("refunds", f -> i(f, "orderId") == i(l, "id") && open(f)).isEmpty()) return no("该商品的退货申请正在处理中");
            if (num < 1 || num > i(l, "nums")) return no("请选择退货数量!");
            if (r.str("reason").isEmpty()) return no("请选择退货原因!");
            JsonObject u = st.find("users", "userId", r.str("userId"));
            st.insert("refunds", "id", obj("orderId", i(l, "id"), "orderNo", str(l, "orderNo"), "commodityId", i(l, "commodityId"),
                    "commodityName", str(l, "commodityName"), "commodityMass", str(l, "commodityMass"), "img", str(l, "img"), "price", d(l, "price"),
                    "discount", i(l, "discount"), "tradeNo", str(l, "tradeNo"), "paymentTime", str(l, "paymentTime"),
                    "amount", money(d(l, "price") * i(l, "discount") / 100 * num), "num", num, "reason", r.str("reason"),
                    "reasonImg", r.str("reasonImg"), "explain", r.str("explain"), "userId", r.num("userId", 0), "userPhone", u == null ? "" : str(u, "phone"),
                    "express", "", "expressNo", "", "expressPhone", "", "status", 1, "createTime", Store.now(), "time", "", "lineStatus", status));
            l.addProperty("status", num == i(l, "nums") ? 9 : 10);
            return ShopServer.reply(1, "已提交申请", null);
        });
        s.route("/order/getUserRefundOrder", r -> ShopServer.paged(newest(st.where("refunds",
                f -> str(f, "userId").equals(r.str("userId")))), r.num("page", 1), SIZE));
        s.route("/order/closeUserRefundOrder", r -> {
            JsonObject f = st.find("refunds", "id", r.str("id"));
            if (f == null) return no("退货申请不存在");
            if (!open(f)) return no("该退货申请不能撤销");
            f.addProperty("status", 6);
            f.addProperty("time", Store.now());
            restore(st, f);
            return ShopServer.reply(1, "已撤销", null);
        });
        s.route("/order/addExpressNoNew", r -> express(st, r, true));
        s.route("/order/addExpressNo", r -> express(st, r, false));
        // ---- redeem codes ----
        s.route("/exchange/productexchange", r -> {
            JsonObject c = st.find("redeemCodes", "code", r.str("exchangeNum").trim());
            String err = codeError(st, c);
            return err != null ? ShopServer.reply(0, err, err) : ShopServer.ok(snapshot(st.find("goods", "id", str(c, "commodityId"))));
        });
        s.route("/exchange/confirmationExchange", r -> {
            if (r.str("userId").isEmpty()) return no("请先登录");
            JsonObject c = st.find("redeemCodes", "code", r.str("exchangeNum").trim());
            String err = codeError(st, c);
            if (err != null) return no(err);
            if (r.str("acceptName").isEmpty() || r.str("phone").isEmpty() || r.str("address").isEmpty()) return no("请填写收货地址");
            JsonObject g = st.find("goods", "id", str(c, "commodityId")), u = st.find("users", "userId", r.str("userId"));
            c.addProperty("used", 1);
            c.addProperty("userId", r.num("userId", 0));
            st.insert("exchangeOrders", "id", obj("order_no", "DH" + orderNo(), "redeem_code", str(c, "code"), "userId", r.num("userId", 0),
                    "createTime", Store.now(), "commodity_id", str(g, "id"), "commodityBean", snapshot(g), "product_name", str(g, "name"),
                    "price", (int) Math.round(d(g, "price")), "receiving_name", r.str("acceptName"), "receiving_phone", r.str("phone"),
                    "receiving_address", r.str("address"), "register_phone", u == null ? "" : str(u, "phone"), "nick", u == null ? "" : str(u, "nick"),
                    "is_it_done", "0", "send_status", "0", "exchange_status", 0, "acceptTime", "", "sentTime", "", "accept_time", "",
                    "sent_time", "", "emsCode", "", "emsCompCode", "", "remarks", "", "game_id", "", "is_agent", "0"));
            return ShopServer.reply(1, "兑换成功", null);
        });
        s.route("/exchange/getUserExchangeOrder", r -> ShopServer.paged(newest(st.where("exchangeOrders",
                o -> str(o, "userId").equals(r.str("userId")))), r.num("page", 1), SIZE));
        s.route("/exchange/confirmationReceived", r -> {
            JsonObject o = st.find("exchangeOrders", "order_no", r.str("orderNo"));
            if (o == null) return no("订单不存在");
            if (!"1".equals(str(o, "send_status"))) return no("该订单不是待收货状态");
            o.addProperty("send_status", "2");
            o.addProperty("is_it_done", "1");
            o.addProperty("exchange_status", 1);
            o.addProperty("acceptTime", Store.now());
            o.addProperty("accept_time", Store.now());
            return ShopServer.reply(1, "收货成功", null);
        });
        s.route("/exchange/getLogisticsInformation", r -> {
            JsonObject t = st.find("logistics", "orderNo", r.str("orderNo"));
            return t == null || st.find("exchangeOrders", "order_no", r.str("orderNo")) == null ? ShopServer.reply(1, "暂无物流信息", null)
                    : ShopServer.reply(1, str(t, "com") + "," + str(t, "nu"), tracking(t));
        });
    }

    /** Registers an order endpoint that first closes unpaid orders older than 24 h (status 7). */
    private static void order(ShopServer s, String path, ShopServer.Handler h) {
        s.route(path, r -> {
            long limit = System.currentTimeMillis() - 24 * 3600 * 1000L;
            for (JsonObject l : s.store.where("orders", l -> i(l, "status") == 1)) {
                if (time(str(l, "createTime")) < limit) close(s.store, lines(s.store, str(l, "orderNo")), 7, "订单超时已取消");
            }
            return h.handle(r);
        });
    }

    private static Map<String, Object> saveAddress(Store st, Req r, JsonObject row) {
        if (r.str("consignee").trim().isEmpty() || r.str("phone").trim().isEmpty() || r.str("xxdz").trim().isEmpty()) return no("请填写完整的收货地址");
        JsonObject a = row != null ? row : st.insert("addresses", "id", obj("userId", r.num("userId", 0)));
        for (String k : new String[]{"province", "city", "area"}) a.addProperty(k, r.num(k, 0));
        for (String k : new String[]{"phone", "consignee", "xxdz", "areaStr"}) a.addProperty(k, r.str(k));
        int def = r.num("isDefault", 2) == 1 ? 1 : 2;
        if (def == 1) for (JsonObject o : st.where("addresses", o -> str(o, "userId").equals(str(a, "userId")))) o.addProperty("isDefault", 2);
        a.addProperty("isDefault", def);
        return ShopServer.reply(1, "保存成功", null);
    }

    /** A new order (status 0 until createOrder2) from items {commodityId, num, price?, demand?, cartId?}; replies its pay summary. */
    private static Map<String, Object> prepare(Store st, Req r, List<JsonObject> items) {
        String no = orderNo();
        List<JsonObject> ls = new ArrayList<>();
        int postage = 0;
        for (JsonObject it : items) {
            JsonObject g = st.find("goods", "id", str(it, "commodityId"));
            int n = i(it, "num");
            if (g == null || !onSale(g)) return no("商品已下架");
            if (n < 1) return no("商品数量有误");
            if (n > i(g, "inventory")) return no(str(g, "name") + " 库存不足");
            double price = it.has("price") ? d(it, "price") : d(g, "price");
            String spec = str(it, "demand");
            postage = Math.max(postage, i(g, "postage"));
            JsonObject l = obj("orderNo", no, "userId", r.num("userId", 0), "commodityId", i(g, "id"), "commodityName", str(g, "name"),
                    "commodityMass", str(g, "name") + " " + (spec.isEmpty() ? str(g, "netContent") : spec), "img", str(g, "cover_images"),
                    "price", price, "discount", i(g, "discount"), "nums", n, "postage", 0, "paymentAmount", money(price * i(g, "discount") / 100 * n),
                    "orderAmount", (int) Math.round(price * n), "transactionType", 0, "walletpayment", 0, "cartId", i(it, "cartId"), "status", 0);
            for (String k : TEXT) l.addProperty(k, "");
            ls.add(l);
        }
        if (ls.isEmpty()) return no("请选择商品");
        JsonObject last = ls.get(ls.size() - 1);
        last.addProperty("postage", postage);
        last.addProperty("paymentAmount", money(d(last, "paymentAmount") + postage));
        for (JsonObject l : ls) st.insert("orders", "id", l);
        return ShopServer.ok(summary(ls));
    }

    /** Pay_bean.data: the amount still to pay (after the wallet part) and the items. */
    private static JsonObject summary(List<JsonObject> ls) {
        JsonArray items = new JsonArray();
        int all = 0, amount = 0;
        for (JsonObject l : ls) {
            all += i(l, "nums");
            amount += i(l, "orderAmount") + i(l, "postage");
            items.add(obj("price", d(l, "price"), "discount", i(l, "discount"), "num", str(l, "nums"), "desc", str(l, "commodityMass"), "url", str(l, "img")));
        }
        JsonObject f = ls.get(0);
        return obj("orderNo", str(f, "orderNo"), "paymentAmount", due(ls) / 100.0, "orderAmount", amount, "allNum", all, "isby", 0,
                "name", str(f, "acceptName"), "phone", str(f, "acceptPhone"), "areaStr", str(f, "address"), "list", items);
    }

    /** The user's committed orders (lines grouped by orderNo, newest first), all of them or those of one status. */
    private static List<JsonObject> orders(Store st, Req r, int status) {
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        for (JsonObject l : st.where("orders", l -> str(l, "userId").equals(r.str("userId")) && i(l, "status") > 0)) {
            m.computeIfAbsent(str(l, "orderNo"), k -> new ArrayList<>()).add(l);
        }
        List<JsonObject> out = new ArrayList<>();
        for (List<JsonObject> ls : m.values()) {
            int min = 99, num = 0;
            for (JsonObject l : ls) {
                min = Math.min(min, i(l, "status"));
                num += i(l, "nums");
            }
            JsonObject f = ls.get(0);
            if (status == 0 || min == status) out.add(0, obj("orderNo", str(f, "orderNo"), "status", min, "paymentAmount", total(ls), "num", num,
                    "walletpayment", i(f, "walletpayment"), "createTime", str(f, "createTime"), "list", Store.array(ls)));
        }
        return out;
    }

    static List<JsonObject> lines(Store st, String orderNo) {
        return st.where("orders", l -> !orderNo.isEmpty() && str(l, "orderNo").equals(orderNo));
    }

    private static double total(List<JsonObject> ls) {
        double t = 0;
        for (JsonObject l : ls) t += d(l, "paymentAmount");
        return money(t);
    }

    /** Cents still to pay: the order total less the wallet part. */
    private static int due(List<JsonObject> ls) {
        return (int) Math.round(total(ls) * 100) - i(ls.get(0), "walletpayment");
    }

    private static void paid(Store st, List<JsonObject> ls, String tradeNo, int type) {
        for (JsonObject l : ls) {
            if (i(l, "status") != 1) continue;
            l.addProperty("status", 2);
            l.addProperty("paymentTime", Store.now());
            l.addProperty("modifyTime", Store.now());
            l.addProperty("tradeNo", tradeNo);
            l.addProperty("transactionType", type);
            JsonObject g = st.find("goods", "id", str(l, "commodityId"));
            if (g != null) g.addProperty("salesVolume", i(g, "salesVolume") + i(l, "nums"));
        }
    }

    /** Closes an unpaid order: status 6 or 7, stock back, the wallet part refunded. */
    private static void close(Store st, List<JsonObject> ls, int status, String mess) {
        if (ls.isEmpty() || i(ls.get(0), "status") != 1) return;
        for (JsonObject l : ls) {
            JsonObject g = st.find("goods", "id", str(l, "commodityId"));
            if (g != null) g.addProperty("inventory", i(g, "inventory") + i(l, "nums"));
            l.addProperty("status", status);
            l.addProperty("mess", mess);
            l.addProperty("modifyTime", Store.now());
        }
        JsonObject u = st.find("users", "userId", str(ls.get(0), "userId"));
        int cents = i(ls.get(0), "walletpayment");
        if (u != null && cents > 0) AccountApi.walletLog(st, u, 6, cents);
    }

    private static Map<String, Object> delete(Store st, Req r, boolean whole) {
        JsonObject l = st.find("orders", "id", r.str("orderId"));
        if (l == null) return no("订单不存在");
        List<JsonObject> ls = whole ? lines(st, str(l, "orderNo")) : Collections.singletonList(l);
        for (JsonObject x : ls) if (i(x, "status") >= 1 && i(x, "status") <= 3) return no("订单正在进行中,不能删除");
        st.table("orders").removeAll(ls);
        return ShopServer.reply(1, "删除成功", null);
    }

    /** Logistics_Message_Bean.data for a shipment row {orderNo, com, nu, traces} (or none yet). */
    static JsonObject tracking(JsonObject t) {
        return obj("com", t == null ? "" : str(t, "com"), "nu", t == null ? "" : str(t, "nu"), "data", t == null ? new JsonArray() : t.get("traces"),
                "ischeck", "0", "condition", "", "state", "0", "status", "200", "message", "ok");
    }

    static boolean open(JsonObject refund) {
        int s = i(refund, "status");
        return s == 0 || s == 1 || s == 2 || s == 5;
    }

    /** Puts the refund's order line back to the status it had before the return. */
    static void restore(Store st, JsonObject refund) {
        JsonObject l = st.find("orders", "id", i(refund, "orderId"));
        if (l != null && (i(l, "status") == 9 || i(l, "status") == 10)) l.addProperty("status", i(refund, "lineStatus"));
    }

    private static Map<String, Object> express(Store st, Req r, boolean phone) {
        JsonObject f = st.find("refunds", "id", r.str("id"));
        if (f == null) return no("退货申请不存在");
        if (i(f, "status") != 2) return no("退货申请尚未通过审核");
        if (r.str("express").trim().isEmpty() || r.str("expressNo").trim().isEmpty() || phone && r.str("expressPhone").trim().isEmpty()) {
            return no("请填写完整的物流信息");
        }
        f.addProperty("express", r.str("express").trim());
        f.addProperty("expressNo", r.str("expressNo").trim());
        if (phone) f.addProperty("expressPhone", r.str("expressPhone").trim());
        f.addProperty("status", 0);
        f.addProperty("time", Store.now());
        return ShopServer.reply(1, "物流信息提交成功", null);
    }

    private static String codeError(Store st, JsonObject c) {
        if (c == null) return "兑换码不存在";
        if (i(c, "used") == 1) return "兑换码已被使用";
        if (str(c, "endTime").compareTo(LocalDate.now().toString()) < 0) return "兑换码已过期";
        return st.find("goods", "id", str(c, "commodityId")) == null ? "兑换商品已下架" : null;
    }

    /** The goods as Dhcp_Bean / Dhjl_Bean read it (whole-number price). */
    private static JsonObject snapshot(JsonObject g) {
        JsonObject c = g.deepCopy();
        c.addProperty("price", (int) Math.round(d(g, "price")));
        return c;
    }

    static String orderNo() {
        seq = seq % 9999 + 1;
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", seq);
    }

    private static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(s).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    private static boolean onSale(JsonObject g) {
        return i(g, "status") == 1;
    }

    private static List<JsonObject> sales(List<JsonObject> rows) {
        rows.sort((a, b) -> i(b, "salesVolume") - i(a, "salesVolume"));
        return rows;
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    static Map<String, Object> no(String message) {
        return ShopServer.reply(0, message, null);
    }

    static int i(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static double d(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    private static double money(double yuan) {
        return Math.round(yuan * 100) / 100.0;
    }
}
