/*
 * Part of the stand-in shop server: the merchant's moves that no app endpoint makes (ship an order or an exchange order,
 * add a tracking event, approve, reject or refund a return), under /merchant/, for tests and tries.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static shopserver.AccountApi.obj;
import static shopserver.AccountApi.str;
import static shopserver.ShopApi.i;
import static shopserver.ShopApi.no;

final class MerchantApi {
    private MerchantApi() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        // orderNo (or orderId, a line id), company, trackingNo, traces (optional, one event a line): 2 -> 3
        s.route("/merchant/shipOrder", r -> {
            JsonObject line = st.find("orders", "id", r.str("orderId"));
            String orderNo = r.str("orderNo").isEmpty() && line != null ? str(line, "orderNo") : r.str("orderNo");
            List<JsonObject> ls = ShopApi.lines(st, orderNo);
            if (ls.isEmpty()) return no("订单不存在");
            if (i(ls.get(0), "status") != 2) return no("该订单不是待发货状态");
            if (r.str("company").isEmpty() || r.str("trackingNo").isEmpty()) return no("请填写物流公司和快递单号");
            for (JsonObject l : ls) {
                if (i(l, "status") != 2) continue;
                l.addProperty("status", 3);
                l.addProperty("deliveryTime", Store.now());
                l.addProperty("modifyTime", Store.now());
                l.addProperty("emsCompCode", r.str("company"));
                l.addProperty("emsCode", r.str("trackingNo"));
            }
            return ShopServer.ok(ship(st, orderNo, r));
        });
        // orderNo (order_no), company, trackingNo, traces: send_status "0" -> "1"
        s.route("/merchant/shipExchange", r -> {
            JsonObject o = st.find("exchangeOrders", "order_no", r.str("orderNo"));
            if (o == null) return no("订单不存在");
            if (!"0".equals(str(o, "send_status"))) return no("该订单已发货");
            if (r.str("company").isEmpty() || r.str("trackingNo").isEmpty()) return no("请填写物流公司和快递单号");
            o.addProperty("send_status", "1");
            o.addProperty("sentTime", Store.now());
            o.addProperty("sent_time", Store.now());
            o.addProperty("emsCompCode", r.str("company"));
            o.addProperty("emsCode", r.str("trackingNo"));
            return ShopServer.ok(ship(st, r.str("orderNo"), r));
        });
        // orderNo (an order's or an exchange order's), context: a newer tracking event
        s.route("/merchant/addTrace", r -> {
            JsonObject t = st.find("logistics", "orderNo", r.str("orderNo"));
            if (t == null) return no("该订单尚未发货");
            if (r.str("context").isEmpty()) return no("请填写物流信息");
            trace(t, r.str("context"));
            return ShopServer.ok(t);
        });
        // id (refund): 1 -> 2
        s.route("/merchant/approveReturn", r -> {
            JsonObject f = st.find("refunds", "id", r.str("id"));
            if (f == null || i(f, "status") != 1) return no("该退货申请不能审核");
            f.addProperty("status", 2);
            f.addProperty("time", Store.now());
            return ShopServer.ok(f);
        });
        // id (refund): 1 -> 4, the order line back to its status
        s.route("/merchant/rejectReturn", r -> {
            JsonObject f = st.find("refunds", "id", r.str("id"));
            if (f == null || i(f, "status") != 1) return no("该退货申请不能驳回");
            f.addProperty("status", 4);
            f.addProperty("time", Store.now());
            ShopApi.restore(st, f);
            return ShopServer.ok(f);
        });
        // id (refund): 0 (goods sent back) or 5 -> 3, the amount credited to the user's wallet
        s.route("/merchant/refund", r -> {
            JsonObject f = st.find("refunds", "id", r.str("id"));
            if (f == null || i(f, "status") != 0 && i(f, "status") != 5) return no("该退货申请不能退款");
            f.addProperty("status", 3);
            f.addProperty("time", Store.now());
            JsonObject u = st.find("users", "userId", str(f, "userId"));
            if (u != null) AccountApi.walletLog(st, u, 6, (int) Math.round(ShopApi.d(f, "amount") * 100));
            return ShopServer.ok(f);
        });
    }

    /** Starts the shipment's tracking row {orderNo, com, nu, traces} (newest event first). */
    private static JsonObject ship(Store st, String orderNo, Req r) {
        st.table("logistics").removeIf(t -> orderNo.equals(str(t, "orderNo")));
        JsonObject t = st.insert("logistics", "id", obj("orderNo", orderNo, "com", r.str("company"), "nu", r.str("trackingNo"), "traces", new JsonArray()));
        trace(t, "卖家已发货");
        for (String c : r.str("traces").split("\n")) if (!c.trim().isEmpty()) trace(t, c.trim());
        return t;
    }

    private static void trace(JsonObject t, String context) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonArray a = new JsonArray();
        a.add(obj("time", now, "ftime", now, "context", context));
        a.addAll(t.getAsJsonArray("traces"));
        t.add("traces", a);
    }
}
