// Stand-in for the app's backend server (http://203.0.113.10:8080): the shop endpoints — goods,
// banners, levels, carts, addresses, carriage, orders and their payment, pick-up codes, the cloud
// depot, score goods, exchanges.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.State.Address;
import stubserver.State.Goods;
import stubserver.State.Line;
import stubserver.State.Order;
import stubserver.State.PickupCode;
import stubserver.State.User;
import stubserver.StubServer.Api;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.State.money;

class ShopApi {

    static final BigDecimal CENT = new BigDecimal("0.01");

    static void routes(Map<String, Api> r) {
        r.put("/api/goods/list", q -> {
            JSONArray list = new JSONArray();
            for (Goods g : q.state.goods) list.add(g.json());
            return data("goods.list", list);
        });
        r.put("/api/goods/get", q -> {
            Goods g = q.state.goods(q.num("id"));
            if (g == null) throw new Fail(400, "商品不存在");
            return data("goods", g.json());
        });
        r.put("/api/banner/list", q -> data("banner.list", q.state.banners));
        r.put("/api/proxy/info", q -> data("info", new ArrayList<>(q.state.levels.values())));
        r.put("/api/order/carriage/get", q -> data("carriage", q.state.carriage(lines(q, q.state.goods)).toPlainString()));
        r.put("/api/scoregoods/list", q -> {
            JSONArray list = new JSONArray();
            for (Goods g : q.state.scoreGoods) list.add(g.json());
            return data("scoregoods.list", list);
        });
        cart(r);
        addresses(r);
        orders(r);
        payments(r);
        pickupAndCloud(r);
        r.put("/api/scoreorder/add", q -> {
            User u = q.user();
            List<Line> lines = lines(q, q.state.scoreGoods);
            int need = 0;
            for (Line l : lines) need += l.goods.score * l.number;
            if (q.money("payScore").compareTo(BigDecimal.valueOf(need)) != 0) throw new Fail(400, "积分不符，需要" + need + "积分");
            if (u.score < need) throw new Fail(400, "积分不足");
            Address a = address(q, u);
            u.score -= need;
            JSONObject order = new JSONObject(true);
            order.put("id", q.state.nextId());
            order.put("userId", u.id);
            order.put("payScore", String.valueOf(need));
            order.put("addressOldId", a.id);
            order.put("address", a.json());
            order.put("goods", State.lines(lines));
            order.put("status", "UNDELIVER");
            order.put("expressFee", "0.00");
            order.put("createTime", State.now());
            order.put("updateTime", order.get("createTime"));
            q.state.scoreOrders.add(order);
            return data("scoreorder", order);
        });
        r.put("/api/refound/add", q -> {
            Order o = myOrder(q);
            if (!o.status.equals("DONE") || !"ADDRESS".equals(o.targetType)) throw new Fail(400, "该订单不能换货");
            JSONObject refund = new JSONObject(true);
            refund.put("id", q.state.nextId());
            refund.put("orderId", o.id);
            refund.put("content", q.str("content"));
            JSONArray pictures = new JSONArray();
            for (int i = 1; i <= 3; i++) {
                StubServer.Upload file = q.files.get("picture" + i);
                if (file == null) continue;
                String name = file.fileName.replaceAll(".*/", "");
                String path = "upload/refound/" + refund.get("id") + "_" + i + "_" + (name.contains(".") ? name : name + ".jpg");
                q.state.uploads.put(path, file.bytes);
                pictures.add(path);
            }
            refund.put("pictures", pictures);
            refund.put("createTime", State.now());
            q.state.refunds.add(refund);
            o.status = "CANCELING";
            o.updateTime = State.now();
            return data("refound", refund);
        });
    }

    private static void cart(Map<String, Api> r) {
        r.put("/api/shopcart/list", q -> {
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, Integer> row : q.user().cart.entrySet()) {
                Goods g = q.state.goods(row.getKey());
                JSONObject o = new JSONObject(true);
                o.put("goodsId", g.id);
                o.put("number", row.getValue());
                o.put("price", money(g.price).toPlainString());
                o.put("goods", g.json());
                list.add(o);
            }
            return data("shopcart.list", list);
        });
        r.put("/api/shopcart/add", q -> {
            User u = q.user();
            Goods g = goods(q, q.num("goodsId"));
            int number = q.num("number", 1);
            if (number < 1) throw new Fail(400, "商品数量错误");
            u.cart.merge(g.id, number, Integer::sum);
            return null;
        });
        r.put("/api/shopcart/edit", q -> {
            User u = q.user();
            int goodsId = q.num("goodsId");
            int number = q.num("goodsNumber");
            if (!u.cart.containsKey(goodsId)) throw new Fail(400, "购物车中没有该商品");
            if (number < 1) throw new Fail(400, "商品数量错误");
            u.cart.put(goodsId, number);
            return null;
        });
        r.put("/api/shopcart/delete", q -> {
            q.user().cart.remove(q.num("goodsId"));
            return null;
        });
    }

    private static void addresses(Map<String, Api> r) {
        r.put("/api/address/list", q -> {
            JSONArray list = new JSONArray();
            for (Address a : q.user().addresses) list.add(a.json());
            return data("address.list", list);
        });
        r.put("/api/address/default/get", q -> {
            for (Address a : q.user().addresses) {
                if (a.isDefault) return data("address", a.json());
            }
            return data("address", null);
        });
        r.put("/api/address/default/set", q -> {
            User u = q.user();
            Address chosen = address(q, u);
            for (Address a : u.addresses) a.isDefault = a == chosen;
            return data("address", chosen.json());
        });
        r.put("/api/address/delete", q -> {
            User u = q.user();
            u.addresses.remove(address(q, u));
            State.ensureDefault(u);
            return null;
        });
        r.put("/api/address/add", q -> {
            User u = q.user();
            Address a = new Address();
            a.id = q.state.nextId();
            fill(q, a, true);
            if ("YES".equals(q.opt("isDefault"))) {
                for (Address other : u.addresses) other.isDefault = false;
                a.isDefault = true;
            }
            u.addresses.add(a);
            State.ensureDefault(u);
            return data("address", a.json());
        });
        r.put("/api/address/edit", q -> {
            Address a = address(q, q.user());
            fill(q, a, false);
            return data("address", a.json());
        });
    }

    private static void fill(Req q, Address a, boolean required) {
        a.name = required ? q.str("name") : q.opt("name") != null ? q.opt("name") : a.name;
        a.phone = required ? q.str("phone") : q.opt("phone") != null ? q.opt("phone") : a.phone;
        a.province = q.opt("province") != null ? q.opt("province") : a.province;
        a.city = q.opt("city") != null ? q.opt("city") : a.city;
        a.area = q.opt("area") != null ? q.opt("area") : a.area;
        a.address = required ? q.str("address") : q.opt("address") != null ? q.opt("address") : a.address;
        a.postcode = q.opt("postcode") != null ? q.opt("postcode") : a.postcode;
    }

    private static void orders(Map<String, Api> r) {
        r.put("/api/order/add/goods", q -> {
            User u = q.user();
            State s = q.state;
            List<Line> lines = lines(q, s.goods);
            String method = oneOf(q, "payMethod", "ALIPAY", "WECHAT", "NONE");
            String target = oneOf(q, "targetType", "ADDRESS", "PICKUP", "CLOUD");
            boolean vip = u.levelName.startsWith("VIP");
            Order o = newOrder(q, u, "GOODS", method);
            o.targetType = target;
            o.lines = lines;
            o.payCoin = nonNegative(q, "payCoin");
            if (method.equals("NONE") == o.payMoney.signum() > 0) throw new Fail(400, "支付方式与金额不符");
            if (target.equals("CLOUD") && !vip) throw new Fail(400, "只有代理可以存入云仓");
            if (o.payBalance.signum() > 0 && !u.levelName.equals("MEMBER")) throw new Fail(400, "只有会员可以使用余额支付");
            if (o.payCoin.signum() > 0 && !vip) throw new Fail(400, "只有代理可以使用云币支付");
            if (o.payBalance.compareTo(u.money) > 0) throw new Fail(400, "余额不足");
            if (o.payCoin.compareTo(u.coin) > 0) throw new Fail(400, "云币不足，请充值");
            o.expressFee = target.equals("CLOUD") ? money(BigDecimal.ZERO) : s.carriage(lines);
            BigDecimal due = money(State.total(lines).multiply(s.discount(u)).add(o.expressFee));
            if (o.paid().subtract(due).abs().compareTo(CENT) > 0) throw new Fail(400, "支付金额不符，应付" + due);
            if (target.equals("ADDRESS")) o.address = address(q, u);
            return place(s, o);
        });
        r.put("/api/order/add/proxy", q -> {
            User u = q.user();
            String level = oneOf(q, "levelName", "VIP1", "VIP2", "VIP3");
            if (State.LEVELS.indexOf(level) <= State.LEVELS.indexOf(u.levelName)) throw new Fail(400, "您已是该等级或更高等级");
            if (u.upInviteCode.isEmpty()) throw new Fail(400, "请先绑定邀约码");
            Order o = newOrder(q, u, "PROXY", oneOf(q, "payMethod", "ALIPAY", "WECHAT"));
            o.levelName = level;
            if (o.payMoney.compareTo(q.state.rate(level, "entryFee")) != 0 || o.payBalance.signum() != 0) {
                throw new Fail(400, "支付金额不符，应付" + money(q.state.rate(level, "entryFee")));
            }
            return place(q.state, o);
        });
        r.put("/api/order/add/coin", q -> {
            User u = q.user();
            if (!u.levelName.startsWith("VIP")) throw new Fail(400, "只有代理能购买云币");
            Order o = newOrder(q, u, "COIN", oneOf(q, "payMethod", "ALIPAY", "WECHAT"));
            if (o.paid().signum() <= 0) throw new Fail(400, "请选择充值金额");
            if (o.payBalance.compareTo(u.money) > 0) throw new Fail(400, "余额不足");
            return place(q.state, o);
        });
        r.put("/api/order/list", q -> {
            User u = q.user();
            String type = q.opt("type") == null ? "ALL" : q.opt("type");
            List<JSONObject> list = new ArrayList<>();
            for (int i = q.state.orders.size() - 1; i >= 0; i--) {
                Order o = q.state.orders.get(i);
                // the app's order list shows goods and coin orders; an agency order has no goods line
                boolean listed = o.buyType.equals("GOODS") || o.buyType.equals("COIN");
                if (listed && o.userId == u.id && (type.equals("ALL") || o.status.equals(type))) list.add(o.json());
            }
            return data("order.list", page(q, list));
        });
        r.put("/api/order/get", q -> data("order", myOrder(q).json()));
        r.put("/api/order/receive", q -> {
            Order o = myOrder(q);
            if (!o.status.equals("SHIPPING")) throw new Fail(400, "订单尚未发货");
            o.status = "DONE";
            o.updateTime = State.now();
            return data("order", o.json());
        });
    }

    private static Order newOrder(Req q, User u, String buyType, String payMethod) {
        Order o = new Order();
        o.id = q.state.nextId();
        o.userId = u.id;
        o.buyType = buyType;
        o.payMethod = payMethod;
        o.payMoney = nonNegative(q, "payMoney");
        o.payBalance = nonNegative(q, "payBalance");
        return o;
    }

    /** Records the order; one without a cash part is paid at once. */
    private static JSONObject place(State s, Order o) {
        s.orders.add(o);
        if (o.payMoney.signum() == 0) s.markPaid(o);
        return data("orderid", String.valueOf(o.id));
    }

    private static void payments(Map<String, Api> r) {
        r.put("/api/alipay/signorder", q -> {
            Order o = payable(q);
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", String.valueOf(o.id));
            biz.put("total_amount", money(o.payMoney).toPlainString());
            biz.put("subject", subject(o));
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", "2016000000000000");
            p.put("biz_content", biz.toJSONString());
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", State.now());
            p.put("version", "1.0");
            StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            }
            // The sign here is an MD5 digest of the sorted, unencoded pairs with a fixed key
            // appended, whereas for sign_type RSA2 Alipay expects an RSA signature over SHA-256
            // made with the merchant's private key.
            return data("sign", encoded + "&sign=" + State.md5(plain + "&key=stub-alipay-key"));
        });
        r.put("/api/wechatpay/signorder", q -> {
            Order o = payable(q);
            JSONObject sign = new JSONObject(true);
            sign.put("appid", "YOUR_WECHAT_APP_ID");
            sign.put("noncestr", State.randomCode(16, "abcdefghijklmnopqrstuvwxyz0123456789"));
            sign.put("package", "Sign=WXPay");
            sign.put("partnerid", "1900000109");
            // WeChat Pay hands out a real prepayid in the reply to its unified order call; this
            // one is built locally from a digest of the order id, amount and clock, so WeChat has
            // no prepay order behind it.
            sign.put("prepayid", "wx" + State.md5(o.id + ":" + o.payMoney + ":" + System.nanoTime()).substring(0, 28));
            sign.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            for (String key : new TreeMap<>(sign).keySet()) text.append(key).append('=').append(sign.get(key)).append('&');
            sign.put("sign", State.md5(text + "key=stub-wechat-key").toUpperCase());
            return data("sign", sign);
        });
        Api callback = q -> {
            Order o = q.state.order(q.num(q.opt("orderId") != null ? "orderId" : "out_trade_no"));
            if (o == null) throw new Fail(400, "订单不存在");
            if (o.status.equals("UNPAID") || o.status.equals("PAYFAILED")) q.state.markPaid(o);
            return data("order", o.json());
        };
        r.put("/api/alipay/callback", callback);
        r.put("/api/alipay/callback/test", callback);
        r.put("/api/wechatpay/callback", callback);
    }

    private static Order payable(Req q) {
        Order o = myOrder(q);
        if (!o.status.equals("UNPAID") && !o.status.equals("PAYFAILED")) throw new Fail(400, "订单已支付");
        if (o.payMoney.signum() == 0) throw new Fail(400, "订单无需支付");
        o.status = "UNPAID";
        return o;
    }

    private static String subject(Order o) {
        if (o.buyType.equals("PROXY")) return "开通" + o.levelName;
        if (o.buyType.equals("COIN")) return "充值云币" + money(o.paid());
        return o.lines.get(0).goods.title + (o.lines.size() > 1 ? "等" + o.lines.size() + "件商品" : "");
    }

    private static void pickupAndCloud(Map<String, Api> r) {
        r.put("/api/pickupcode/get/code", q -> {
            q.user();
            PickupCode p = q.state.pickupCode(q.str("pickUpCode"));
            if (p == null) throw new Fail(400, "提货码不存在");
            return data("pickupcode", p.json());
        });
        r.put("/api/pickupcode/use", q -> {
            User u = q.user();
            PickupCode p = q.state.pickupCode(q.str("pickUpCode"));
            if (p == null) throw new Fail(400, "提货码不存在");
            if (!p.status.equals("UNUSED")) throw new Fail(400, "提货码已使用");
            Order o = delivery(q, u, "PICKUP", p.lines, BigDecimal.ZERO);
            p.status = "USED";
            p.usedBy = u.id;
            return data("orderid", String.valueOf(o.id));
        });
        r.put("/api/pickupcode/list", q -> {
            User u = q.user();
            String type = q.opt("type");
            List<JSONObject> list = new ArrayList<>();
            for (int i = q.state.pickupCodes.size() - 1; i >= 0; i--) {
                PickupCode p = q.state.pickupCodes.get(i);
                if (p.userId == u.id && (type == null || p.status.equals(type))) list.add(p.json());
            }
            return data("pickupcode.list", page(q, list));
        });
        r.put("/api/cloud/list", q -> {
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, Integer> row : q.user().depot.entrySet()) {
                JSONObject o = new JSONObject(true);
                o.put("goodsId", row.getKey());
                o.put("number", row.getValue());
                o.put("goods", q.state.goods(row.getKey()).json());
                list.add(o);
            }
            return data("clouddepot.list", list);
        });
        r.put("/api/cloud/gen/pickupcode", q -> {
            User u = q.user();
            List<Line> lines = takeFromDepot(q, u);
            return data("pickupcode", q.state.newPickupCode(u, lines).json());
        });
        r.put("/api/cloud/send", q -> {
            User u = q.user();
            address(q, u);
            List<Line> lines = takeFromDepot(q, u);
            Order o = delivery(q, u, "CLOUD", lines, q.state.carriage(lines));
            return data("orderid", String.valueOf(o.id));
        });
    }

    /** Checks the stock, charges the carriage in coins and takes the goods out of the depot. */
    private static List<Line> takeFromDepot(Req q, User u) {
        List<Line> lines = lines(q, q.state.goods);
        for (Line l : lines) {
            if (u.depot.getOrDefault(l.goods.id, 0) < l.number) throw new Fail(400, "云仓库存不足：" + l.goods.title);
        }
        BigDecimal carriage = q.state.carriage(lines);
        if (u.coin.compareTo(carriage) < 0) throw new Fail(400, "云币不足，请充值");
        u.coin = u.coin.subtract(carriage);
        q.state.bill(u, "GOODS", "COIN", carriage.negate(), 0);
        for (Line l : lines) {
            int left = u.depot.get(l.goods.id) - l.number;
            if (left == 0) u.depot.remove(l.goods.id);
            else u.depot.put(l.goods.id, left);
        }
        return lines;
    }

    /** A shipping order for goods already paid for (a used pick-up code, goods sent from the depot). */
    private static Order delivery(Req q, User u, String source, List<Line> lines, BigDecimal carriage) {
        Address a = address(q, u);
        Order o = new Order();
        o.id = q.state.nextId();
        o.userId = u.id;
        o.buyType = "GOODS";
        o.sourceType = source;
        o.targetType = "ADDRESS";
        o.payMethod = "NONE";
        o.payCoin = carriage;
        o.expressFee = carriage;
        o.address = a;
        o.lines = lines;
        o.status = "UNDELIVER";
        q.state.orders.add(o);
        return o;
    }

    // ---- helpers ----

    static JSONObject data(String key, Object value) {
        JSONObject d = new JSONObject(true);
        d.put(key, value);
        return d;
    }

    static <T> List<T> page(Req q, List<T> all) {
        int size = Math.max(1, q.num("pageSize", 999));
        int from = Math.min(all.size(), Math.max(0, q.num("pageId", 0)) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<Line> lines(Req q, List<Goods> from) {
        String[] ids = q.str("goodsIds").split(",");
        String[] numbers = q.str("goodsNumbers").split(",");
        if (ids.length != numbers.length) throw new Fail(400, "商品与数量不符");
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            Goods found = null;
            for (Goods g : from) {
                if (String.valueOf(g.id).equals(ids[i].trim())) found = g;
            }
            if (found == null) throw new Fail(400, "商品不存在");
            int n;
            try {
                n = Integer.parseInt(numbers[i].trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (n < 1) throw new Fail(400, "商品数量错误");
            lines.add(State.line(found, n));
        }
        return lines;
    }

    private static Goods goods(Req q, int id) {
        Goods g = q.state.goods(id);
        if (g == null) throw new Fail(400, "商品不存在");
        return g;
    }

    private static Address address(Req q, User u) {
        Address a = u.address(q.num("addressId", 0));
        if (a == null) throw new Fail(400, "请选择收货地址");
        return a;
    }

    private static Order myOrder(Req q) {
        User u = q.user();
        Order o = q.state.order(q.num("orderId"));
        if (o == null || o.userId != u.id) throw new Fail(400, "订单不存在");
        return o;
    }

    private static String oneOf(Req q, String key, String... allowed) {
        String v = q.str(key);
        for (String a : allowed) {
            if (a.equals(v)) return v;
        }
        throw new Fail(400, "参数错误" + key);
    }

    private static BigDecimal nonNegative(Req q, String key) {
        BigDecimal v = q.money(key);
        if (v.signum() < 0) throw new Fail(400, "参数错误" + key);
        return money(v);
    }
}
