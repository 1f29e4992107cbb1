// Stand-in for the app's backend server (http://203.0.113.10:8080): the account endpoints — register
// with an SMS code, login, logout, the random string, profile, invite codes, passwords and pay
// passwords, change of phone, bank cards, withdrawals, incomes, the bill, notices, feedback.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.Entry;
import stubserver.State.User;
import stubserver.StubServer.Api;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.ShopApi.data;
import static stubserver.ShopApi.page;

class AccountApi {

    static void routes(Map<String, Api> r) {
        r.put("/api/string/random", q -> {
            q.session.random = State.randomCode(16, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
            return data("string", q.session.random);
        });
        r.put("/api/signin/sms", q -> {
            String phone = phone(q, "phone");
            if (q.state.user(phone) != null) throw new Fail(400, "该手机号已注册");
            sms(q, phone);
            return null;
        });
        r.put("/api/signin", q -> {
            String phone = phone(q, "phone");
            if (q.state.user(phone) != null) throw new Fail(400, "该手机号已注册");
            checkSms(q, phone);
            String password = q.str("password");
            if (password.length() < 6 || password.length() > 18) throw new Fail(400, "请设置6到18位的密码");
            q.state.smsCodes.remove(phone);
            return data("user", q.state.addUser(phone, password).json());
        });
        r.put("/api/login", q -> {
            User u = q.state.user(q.str("phone"));
            String sent = q.str("password");
            if (u == null || !salted(q, u.password, sent)) {
                throw new Fail(400, "手机号或密码错误");
            }
            q.session.userId = u.id;
            q.msg = "登录成功";
            return data("user", u.json());
        });
        r.put("/api/logout", q -> {
            q.session.userId = 0;
            return null;
        });
        r.put("/api/profile/get", q -> data("user", q.user().json()));
        r.put("/api/profile/bind", q -> {
            User u = q.user();
            if (!u.upInviteCode.isEmpty()) throw new Fail(400, "您已绑定过邀约码");
            User up = q.state.userByInviteCode(q.str("inviteCode"));
            if (up == null) throw new Fail(400, "邀约码不存在");
            if (up == u) throw new Fail(400, "不能绑定自己的邀约码");
            for (User v = up; !v.upInviteCode.isEmpty(); v = q.state.userByInviteCode(v.upInviteCode)) {
                if (v.upInviteCode.equals(u.inviteCode)) throw new Fail(400, "不能绑定下级的邀约码");
            }
            u.upInviteCode = up.inviteCode;
            q.msg = "绑定成功";
            return null;
        });
        passwords(r);
        phoneChange(r);
        money(r);
        r.put("/api/notice/list", q -> {
            List<Object> list = new ArrayList<>(q.state.notices);
            list.sort((a, b) -> ((JSONObject) b).getIntValue("id") - ((JSONObject) a).getIntValue("id"));
            return data("notice.list", page(q, list));
        });
        r.put("/api/comment/add", q -> {
            JSONObject c = new JSONObject(true);
            c.put("userId", q.user().id);
            c.put("content", q.str("content"));
            c.put("createTime", State.now());
            q.state.comments.add(c);
            return null;
        });
    }

    private static void passwords(Map<String, Api> r) {
        r.put("/api/profile/password/change", q -> {
            User u = q.user();
            if (!salted(q, u.password, q.str("oldPassword"))) throw new Fail(400, "原密码错误");
            String password = q.str("newPassword");
            if (password.length() < 6 || password.length() > 18) throw new Fail(400, "密码长度应为6到18位");
            u.password = password;
            return null;
        });
        r.put("/api/profile/paypassword/has", q -> data("result", String.valueOf(q.user().payPassword != null)));
        r.put("/api/profile/paypassword/set", q -> {
            User u = q.user();
            if (u.payPassword != null) throw new Fail(400, "交易密码已设置");
            u.payPassword = q.str("paypassword");
            return null;
        });
        r.put("/api/profile/paypassword/change", q -> {
            User u = q.user();
            if (!salted(q, u.payPassword, q.str("oldPassword"))) throw new Fail(400, "原交易密码错误");
            u.payPassword = q.str("newPassword");
            return null;
        });
        r.put("/api/profile/paypassword/check", q -> {
            User u = q.user();
            if (u.payPassword == null) throw new Fail(400, "请先设置交易密码");
            if (!salted(q, u.payPassword, q.str("paypassword"))) throw new Fail(400, "交易密码错误");
            return null;
        });
        r.put("/api/profile/forgetpaypassword/sms/send", q -> {
            sms(q, q.user().phone);
            return null;
        });
        r.put("/api/profile/forgetpaypassword/sms/check", q -> {
            checkSms(q, q.user().phone);
            q.state.smsCodes.remove(q.user().phone);
            q.session.forgetPayStep = 1;
            return null;
        });
        r.put("/api/profile/forgetpaypassword/password/check", q -> {
            User u = q.user();
            if (q.session.forgetPayStep < 1) throw new Fail(400, "请先验证短信验证码");
            if (!salted(q, u.password, q.str("password"))) throw new Fail(400, "登录密码错误");
            q.session.forgetPayStep = 2;
            return null;
        });
        r.put("/api/profile/forgetpaypassword/paypassword/set", q -> {
            User u = q.user();
            if (q.session.forgetPayStep < 2) throw new Fail(400, "请先验证登录密码");
            u.payPassword = q.str("newPayPassword");
            q.session.forgetPayStep = 0;
            return null;
        });
    }

    private static void phoneChange(Map<String, Api> r) {
        r.put("/api/profile/changephone/sms/oldphone", q -> {
            sms(q, q.user().phone);
            return null;
        });
        r.put("/api/profile/changephone/sms/oldphone/check", q -> {
            checkSms(q, q.user().phone);
            q.state.smsCodes.remove(q.user().phone);
            q.session.phoneVerified = true;
            return null;
        });
        r.put("/api/profile/changephone/paypassword/check", q -> {
            User u = q.user();
            if (u.payPassword == null || !salted(q, u.payPassword, q.str("payPassword"))) throw new Fail(400, "交易密码错误");
            q.session.phoneVerified = true;
            return null;
        });
        r.put("/api/profile/changephone/sms/newphone", q -> {
            q.user();
            String phone = phone(q, "newPhone");
            if (q.state.user(phone) != null) throw new Fail(400, "该手机号已注册");
            sms(q, phone);
            return null;
        });
        r.put("/api/profile/changephone/sms/newphone/check", q -> {
            User u = q.user();
            if (!q.session.phoneVerified) throw new Fail(400, "请先验证身份");
            String phone = phone(q, "newPhone");
            if (q.state.user(phone) != null) throw new Fail(400, "该手机号已注册");
            checkSms(q, phone);
            q.state.smsCodes.remove(phone);
            u.phone = phone;
            q.session.phoneVerified = false;
            return null;
        });
    }

    private static void money(Map<String, Api> r) {
        r.put("/api/bank/list", q -> {
            List<JSONObject> list = new ArrayList<>(q.user().banks);
            return data("bank.list", list);
        });
        r.put("/api/bank/add", q -> {
            User u = q.user();
            JSONObject card = new JSONObject(true);
            card.put("id", q.state.nextId());
            card.put("name", q.str("name"));
            card.put("idNumber", q.str("idNumber"));
            card.put("bankName", q.str("bankName"));
            card.put("cardNumber", q.str("cardNumber"));
            card.put("phone", phone(q, "phone"));
            if (!idNumberValid(card.getString("idNumber"))) throw new Fail(400, "身份证号码不正确");
            if (!card.getString("cardNumber").matches("\\d{16,19}")) throw new Fail(400, "银行卡号不正确");
            u.banks.add(card);
            return data("bank", card);
        });
        r.put("/api/withdraw/charge", q -> data("charge", q.state.withdrawCharge(q.money("money"))));
        r.put("/api/withdraw/add", q -> {
            User u = q.user();
            BigDecimal amount = State.money(q.money("money"));
            JSONObject card = null;
            for (JSONObject c : u.banks) {
                if (c.getIntValue("id") == q.num("bankId", 0)) card = c;
            }
            if (card == null) throw new Fail(400, "请添加银行卡");
            if (amount.compareTo(q.state.withdrawRule.getBigDecimal("min")) < 0) throw new Fail(400, "提现额度不能小于100元");
            if (amount.compareTo(u.money) > 0) throw new Fail(400, "余额不足");
            u.money = u.money.subtract(amount);
            q.state.bill(u, "WITHDRAW", "BALANCE", amount.negate(), 0);
            JSONObject w = new JSONObject(true);
            w.put("id", q.state.nextId());
            w.put("userId", u.id);
            w.put("bankId", card.get("id"));
            w.put("money", amount);
            w.put("charge", q.state.withdrawCharge(amount));
            w.put("status", "PENDING");
            w.put("createTime", State.now());
            q.state.withdrawals.add(w);
            return data("withdraw", w);
        });
        r.put("/api/cash/detaillsit", q -> {
            User u = q.user();
            List<JSONObject> list = new ArrayList<>();
            for (int i = q.state.entries.size() - 1; i >= 0; i--) {
                Entry e = q.state.entries.get(i);
                if (e.userId != u.id || e.type.equals("SCORE")) continue;
                JSONObject row = new JSONObject(true);
                row.put("type", e.type);
                row.put("moneyType", e.moneyType);
                row.put("money", (e.money.signum() > 0 ? "+" : "") + e.money.toPlainString());
                row.put("createTime", e.createTime);
                list.add(row);
            }
            return data("detail.list", page(q, list));
        });
        r.put("/api/cash/income", q -> {
            User u = q.user();
            JSONObject income = levelFigures(q, u);
            BigDecimal tradeTotal = BigDecimal.ZERO;
            for (int level = 1; level <= 3; level++) {
                income.put("moneySub" + level, q.state.sum(u, "INCOME", level).toPlainString());
                tradeTotal = tradeTotal.add(new BigDecimal(income.getString("tradeSub" + level)));
            }
            income.put("tradeTotal", tradeTotal.toPlainString());
            return data("income", income);
        });
        r.put("/api/score/income", q -> {
            User u = q.user();
            JSONObject income = levelFigures(q, u);
            income.put("scoreSelf", String.valueOf(q.state.sum(u, "SCORE", 0).intValue()));
            for (int level = 1; level <= 3; level++) {
                income.put("scoreSub" + level, String.valueOf(q.state.sum(u, "SCORE", level).intValue()));
            }
            income.put("tradeSelf", q.state.trade(u).toPlainString());
            income.put("score", String.valueOf(u.score));
            return data("income", income);
        });
        r.put("/api/proxy/income/coin", q -> {
            User u = q.user();
            JSONObject d = new JSONObject(true);
            for (int level = 1; level <= 3; level++) {
                List<User> members = q.state.members(u, level);
                BigDecimal coins = BigDecimal.ZERO;
                for (State.Order o : q.state.orders) {
                    if (o.buyType.equals("COIN") && o.status.equals("DONE") && members.contains(q.state.userById(o.userId))) {
                        coins = coins.add(o.paid());
                    }
                }
                JSONObject figures = new JSONObject(true);
                figures.put("totalIncome", coins.intValue());
                figures.put("totalMember", members.size());
                d.put("level" + level, figures);
            }
            return d;
        });
        r.put("/api/cash/proxy/rankinglist", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (User v : q.state.members(q.user(), 1)) {
                JSONObject user = new JSONObject(true);
                user.put("nickName", v.nickName);
                user.put("phone", v.phone);
                JSONObject row = new JSONObject(true);
                row.put("user", user);
                row.put("income", q.state.sum(v, "INCOME", -1).toPlainString());
                row.put("subNum1", String.valueOf(q.state.members(v, 1).size()));
                list.add(row);
            }
            list.sort((a, b) -> new BigDecimal(b.getString("income")).compareTo(new BigDecimal(a.getString("income"))));
            return data("ranking.list", list);
        });
    }

    /** subNum1..3 and tradeSub1..3 of the invite tree under u. */
    private static JSONObject levelFigures(Req q, User u) {
        JSONObject f = new JSONObject(true);
        f.put("userId", u.id);
        for (int level = 1; level <= 3; level++) {
            List<User> members = q.state.members(u, level);
            BigDecimal trade = BigDecimal.ZERO;
            for (User v : members) trade = trade.add(q.state.trade(v));
            f.put("subNum" + level, String.valueOf(members.size()));
            f.put("tradeSub" + level, trade.toPlainString());
        }
        f.put("updateTime", State.now());
        return f;
    }

    /** True when sent = md5(secret + the random string last given to this session). */
    private static boolean salted(Req q, String secret, String sent) {
        return secret != null && q.session.random != null && State.md5(secret + q.session.random).equalsIgnoreCase(sent);
    }

    private static String phone(Req q, String key) {
        String phone = q.str(key);
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return phone;
    }

    /** No SMS gateway: the code is printed and kept for StubServer.lastSmsCode. */
    private static void sms(Req q, String phone) {
        String code = State.randomCode(4, "0123456789");
        q.state.smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        q.msg = "验证码已发送";
    }

    private static void checkSms(Req q, String phone) {
        String code = q.state.smsCodes.get(phone);
        if (code == null || !code.equals(q.str("code"))) throw new Fail(400, "验证码错误");
    }

    /** 18 characters with the GB 11643 check character (or the old 15 digits). */
    private static boolean idNumberValid(String id) {
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
