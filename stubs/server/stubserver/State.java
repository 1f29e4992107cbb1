// Stand-in for the app's backend server (http://203.0.113.10:8080): its data, held in memory and
// loaded at start from data.json beside this file; settling paid orders (balances, coins, scores,
// commissions, pick-up codes, cloud depot) happens here too.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static final List<String> LEVELS = Arrays.asList("NORMAL", "MEMBER", "VIP1", "VIP2", "VIP3");

    public static class Goods {
        public int id;
        public String title, description, cover, detail, brand, specification;
        public List<String> pictures;
        public BigDecimal price;
        public int score; // score goods only

        public JSONObject json() {
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("title", title);
            o.put("description", description);
            o.put("cover", cover);
            o.put("pictures", JSON.toJSONString(pictures));
            o.put("detail", detail);
            o.put("brand", brand);
            o.put("specification", specification);
            o.put("price", money(price).toPlainString());
            if (score > 0) o.put("score", String.valueOf(score));
            return o;
        }
    }

    public static class User {
        public int id;
        public String phone, password, payPassword, nickName = "", avatar = "upload/avatar/default.png", gender = "";
        public String levelName = "NORMAL", inviteCode, upInviteCode = "", status = "ACTIVE";
        public BigDecimal money = BigDecimal.ZERO, coin = BigDecimal.ZERO;
        public int score;
        public final List<Address> addresses = new ArrayList<>();
        public final Map<Integer, Integer> cart = new LinkedHashMap<>();
        public final Map<Integer, Integer> depot = new LinkedHashMap<>();
        public final List<JSONObject> banks = new ArrayList<>();

        public Address address(int id) {
            for (Address a : addresses) {
                if (a.id == id) return a;
            }
            return null;
        }

        public JSONObject json() {
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("phone", phone);
            o.put("nickName", nickName);
            o.put("avatar", avatar);
            o.put("gender", gender);
            o.put("levelName", levelName);
            o.put("inviteCode", inviteCode);
            o.put("upInviteCode", upInviteCode);
            o.put("status", status);
            o.put("money", money(money).toPlainString());
            o.put("coin", money(coin).toPlainString());
            o.put("score", String.valueOf(score));
            return o;
        }
    }

    public static class Address {
        public int id;
        public String name, phone, province, city, area, address, postcode;
        public boolean isDefault;

        public JSONObject json() {
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("name", name);
            o.put("phone", phone);
            o.put("province", province);
            o.put("city", city);
            o.put("area", area);
            o.put("address", address);
            o.put("postcode", postcode);
            o.put("isDefault", isDefault ? "YES" : "NO");
            return o;
        }
    }

    /** A goods line of an order or a pick-up code: the price is the unit list price. */
    public static class Line {
        public Goods goods;
        public int number;

        public JSONObject json() {
            JSONObject o = new JSONObject(true);
            o.put("goodsId", goods.id);
            o.put("number", number);
            o.put("price", money(goods.price));
            o.put("goods", goods.json());
            return o;
        }
    }

    public static class Order {
        public int id, userId;
        public String buyType, sourceType = "BUY", targetType, payMethod, status = "UNPAID", levelName;
        public BigDecimal payMoney = BigDecimal.ZERO, payBalance = BigDecimal.ZERO, payCoin = BigDecimal.ZERO;
        public BigDecimal expressFee = BigDecimal.ZERO;
        public Address address;
        public List<Line> lines = new ArrayList<>();
        public String createTime = now(), updateTime = createTime;

        public BigDecimal paid() {
            return payMoney.add(payBalance).add(payCoin);
        }

        public JSONObject json() {
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("status", status);
            o.put("buyType", buyType);
            o.put("sourceType", sourceType);
            o.put("targetType", targetType);
            o.put("levelName", levelName);
            o.put("payMethod", payMethod);
            o.put("payMoney", money(payMoney));
            o.put("payBalance", money(payBalance));
            o.put("payCoin", money(payCoin));
            o.put("expressFee", money(expressFee));
            o.put("address", address == null ? null : address.json());
            o.put("goods.list", lines(lines));
            o.put("createTime", createTime);
            o.put("updateTime", updateTime);
            return o;
        }
    }

    public static class PickupCode {
        public int id, userId, usedBy;
        public String code, status = "UNUSED", createTime = now();
        public List<Line> lines = new ArrayList<>();

        public JSONObject json() {
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("code", code);
            o.put("status", status);
            o.put("price", money(total(lines)));
            o.put("createTime", createTime);
            o.put("detail.list", lines(lines));
            return o;
        }
    }

    /** A bill row (type/moneyType as the bill screen names them) or, with type SCORE, a score gain. */
    public static class Entry {
        public int userId, level;
        public String type, moneyType, createTime = now();
        public BigDecimal money;
    }

    public final List<Goods> goods = new ArrayList<>();
    public final List<Goods> scoreGoods = new ArrayList<>();
    public final Map<String, JSONObject> levels = new LinkedHashMap<>();
    public final List<User> users = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<PickupCode> pickupCodes = new ArrayList<>();
    public final List<Entry> entries = new ArrayList<>();
    public final List<JSONObject> withdrawals = new ArrayList<>(), refunds = new ArrayList<>();
    public final List<JSONObject> comments = new ArrayList<>(), scoreOrders = new ArrayList<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public JSONArray banners, notices;
    public JSONObject carriageRule, withdrawRule;
    private int seq = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static State load() throws IOException {
        JSONObject d;
        try (InputStream in = State.class.getResourceAsStream("data.json")) {
            d = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        State s = new State();
        for (Object o : d.getJSONArray("goods")) s.goods.add(((JSONObject) o).toJavaObject(Goods.class));
        for (Object o : d.getJSONArray("scoreGoods")) s.scoreGoods.add(((JSONObject) o).toJavaObject(Goods.class));
        for (Object o : d.getJSONArray("levels")) s.levels.put(((JSONObject) o).getString("name"), (JSONObject) o);
        s.banners = d.getJSONArray("banners");
        s.notices = d.getJSONArray("notices");
        s.carriageRule = d.getJSONObject("carriage");
        s.withdrawRule = d.getJSONObject("withdraw");
        for (Object o : d.getJSONArray("users")) s.seedUser((JSONObject) o);
        return s;
    }

    /** A tried-out user; its orders are placed as the app would and then brought to their status. */
    private void seedUser(JSONObject j) {
        User u = addUser(j.getString("phone"), j.getString("password"));
        u.payPassword = j.getString("payPassword");
        u.nickName = j.getString("nickName");
        u.inviteCode = j.getString("inviteCode");
        u.levelName = j.getString("levelName");
        u.money = j.getBigDecimal("money");
        u.coin = j.getBigDecimal("coin");
        u.score = j.getIntValue("score");
        for (Object o : j.getJSONArray("addresses")) {
            Address a = ((JSONObject) o).toJavaObject(Address.class);
            a.id = nextId();
            u.addresses.add(a);
        }
        ensureDefault(u);
        JSONObject cart = j.getJSONObject("cart");
        for (String id : cart.keySet()) u.cart.put(Integer.valueOf(id), cart.getInteger(id));
        for (Object o : j.getJSONArray("orders")) {
            JSONObject seed = (JSONObject) o;
            Order order = new Order();
            order.id = nextId();
            order.userId = u.id;
            order.buyType = "GOODS";
            order.targetType = seed.getString("targetType");
            order.payMethod = seed.getString("payMethod");
            order.lines.add(line(goods(seed.getIntValue("goodsId")), seed.getIntValue("number")));
            order.expressFee = "CLOUD".equals(order.targetType) ? BigDecimal.ZERO : carriage(order.lines);
            BigDecimal due = money(total(order.lines).multiply(discount(u)).add(order.expressFee));
            if ("NONE".equals(order.payMethod)) order.payCoin = due;
            else order.payMoney = due;
            if ("ADDRESS".equals(order.targetType)) order.address = u.addresses.get(0);
            orders.add(order);
            String status = seed.getString("status");
            if (!status.equals("UNPAID") && !status.equals("PAYFAILED")) markPaid(order);
            order.status = status;
        }
    }

    public int nextId() {
        return ++seq;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    public static String randomCode(int length, String alphabet) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONArray lines(List<Line> lines) {
        JSONArray a = new JSONArray();
        for (Line l : lines) a.add(l.json());
        return a;
    }

    public static BigDecimal total(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : lines) sum = sum.add(l.goods.price.multiply(BigDecimal.valueOf(l.number)));
        return sum;
    }

    public static Line line(Goods goods, int number) {
        Line l = new Line();
        l.goods = goods;
        l.number = number;
        return l;
    }

    // ---- look-ups (also for tests) ----

    public User user(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    public User userById(int id) {
        for (User u : users) {
            if (u.id == id) return u;
        }
        return null;
    }

    public User userByInviteCode(String code) {
        for (User u : users) {
            if (u.inviteCode.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    public Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) return g;
        }
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) return o;
        }
        return null;
    }

    public PickupCode pickupCode(String code) {
        for (PickupCode p : pickupCodes) {
            if (p.code.equalsIgnoreCase(code)) return p;
        }
        return null;
    }

    public User addUser(String phone, String password) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        do {
            u.inviteCode = randomCode(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        } while (userByInviteCode(u.inviteCode) != null);
        users.add(u);
        return u;
    }

    /** Puts goods into a user's cloud depot (what a paid CLOUD order does). */
    public void addToDepot(User u, int goodsId, int number) {
        u.depot.merge(goodsId, number, Integer::sum);
    }

    /** Keeps exactly one default address while the user has any. */
    public static void ensureDefault(User u) {
        for (Address a : u.addresses) {
            if (a.isDefault) return;
        }
        if (!u.addresses.isEmpty()) u.addresses.get(0).isDefault = true;
    }

    // ---- rules ----

    public BigDecimal rate(String levelName, String key) {
        String v = levels.get(levelName).getString(key);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v);
    }

    public BigDecimal discount(User u) {
        return rate(u.levelName, "discountPercent");
    }

    /** first piece + each further piece; free from a goods value on. */
    public BigDecimal carriage(List<Line> lines) {
        int pieces = 0;
        for (Line l : lines) pieces += l.number;
        if (pieces == 0 || total(lines).compareTo(carriageRule.getBigDecimal("freeFrom")) >= 0) return money(BigDecimal.ZERO);
        return money(carriageRule.getBigDecimal("first")
                .add(carriageRule.getBigDecimal("additional").multiply(BigDecimal.valueOf(pieces - 1))));
    }

    public int withdrawCharge(BigDecimal amount) {
        if (amount.compareTo(withdrawRule.getBigDecimal("min")) < 0) return 0;
        int charge = amount.multiply(withdrawRule.getBigDecimal("rate")).setScale(0, RoundingMode.CEILING).intValue();
        return Math.max(charge, withdrawRule.getIntValue("minCharge"));
    }

    public PickupCode newPickupCode(User u, List<Line> lines) {
        PickupCode p = new PickupCode();
        p.id = nextId();
        p.userId = u.id;
        do {
            p.code = randomCode(8, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        } while (pickupCode(p.code) != null);
        p.lines = lines;
        pickupCodes.add(p);
        return p;
    }

    public void bill(User u, String type, String moneyType, BigDecimal amount, int level) {
        if (amount.signum() == 0) return;
        Entry e = new Entry();
        e.userId = u.id;
        e.type = type;
        e.moneyType = moneyType;
        e.money = money(amount);
        e.level = level;
        entries.add(e);
    }

    /** Settles a paid order: takes balance and coins, writes the bill and hands over what was bought. */
    public void markPaid(Order o) {
        User u = userById(o.userId);
        o.updateTime = now();
        if (u.money.compareTo(o.payBalance) < 0 || u.coin.compareTo(o.payCoin) < 0) {
            o.status = "PAYFAILED";
            return;
        }
        u.money = u.money.subtract(o.payBalance);
        u.coin = u.coin.subtract(o.payCoin);
        bill(u, o.buyType, "CASH", o.payMoney.negate(), 0);
        bill(u, o.buyType, "BALANCE", o.payBalance.negate(), 0);
        bill(u, o.buyType, "COIN", o.payCoin.negate(), 0);
        if (o.buyType.equals("COIN")) {
            u.coin = u.coin.add(o.payMoney).add(o.payBalance);
            o.status = "DONE";
        } else if (o.buyType.equals("PROXY")) {
            if (LEVELS.indexOf(o.levelName) > LEVELS.indexOf(u.levelName)) u.levelName = o.levelName;
            o.status = "DONE";
            reward(u, o.paid(), "PROXY");
        } else {
            if ("PICKUP".equals(o.targetType)) {
                newPickupCode(u, o.lines);
                o.status = "PICKUP";
            } else if ("CLOUD".equals(o.targetType)) {
                for (Line l : o.lines) addToDepot(u, l.goods.id, l.number);
                o.status = "CLOUD";
            } else {
                o.status = "UNDELIVER";
            }
            if (u.levelName.equals("NORMAL") && trade(u).compareTo(rate("MEMBER", "entryFee")) >= 0) u.levelName = "MEMBER";
            reward(u, o.paid().subtract(o.expressFee), "REPEAT");
        }
    }

    /** Score for the buyer (scoreLevel0) and commission plus score for up to three uplines. */
    private void reward(User buyer, BigDecimal amount, String kind) {
        addScore(buyer, amount.multiply(rate(buyer.levelName, "scoreLevel0")), 0);
        User up = buyer;
        for (int level = 1; level <= 3; level++) {
            up = up.upInviteCode.isEmpty() ? null : userByInviteCode(up.upInviteCode);
            if (up == null) return;
            String key = kind.equals("PROXY") ? "proxyLevel" + level + "Percent" : "repeatLevel" + level + "Percent";
            BigDecimal commission = money(amount.multiply(rate(up.levelName, key)));
            up.money = up.money.add(commission);
            bill(up, "INCOME", kind, commission, level);
            addScore(up, amount.multiply(rate(up.levelName, "scoreLevel" + level)), level);
        }
    }

    private void addScore(User u, BigDecimal score, int level) {
        int points = score.setScale(0, RoundingMode.DOWN).intValue();
        u.score += points;
        bill(u, "SCORE", "SCORE", BigDecimal.valueOf(points), level);
    }

    // ---- the invite tree and its figures ----

    /** The users whose upline `depth` steps up is u. */
    public List<User> members(User u, int depth) {
        List<User> found = new ArrayList<>();
        for (User v : users) {
            User up = v;
            for (int i = 0; i < depth && up != null; i++) {
                up = up.upInviteCode.isEmpty() ? null : userByInviteCode(up.upInviteCode);
            }
            if (up == u) found.add(v);
        }
        return found;
    }

    /** What a user paid for goods and agency levels (carriage left out). */
    public BigDecimal trade(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : orders) {
            boolean paid = !o.status.equals("UNPAID") && !o.status.equals("PAYFAILED");
            if (o.userId == u.id && paid && o.sourceType.equals("BUY") && !o.buyType.equals("COIN")) {
                sum = sum.add(o.paid()).subtract(o.expressFee);
            }
        }
        return money(sum);
    }

    public BigDecimal sum(User u, String type, int level) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Entry e : entries) {
            if (e.userId == u.id && e.type.equals(type) && (level < 0 || e.level == level)) sum = sum.add(e.money);
        }
        return money(sum);
    }
}
