package com.mivilio.rider.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/** Endpoints of the wallet: withdrawals, fee, records, bill, on the backend stand-in. */
final class WalletRoutes {

    /** The fee page, BaseApi.SERVICE_CHARGE_URL on the image host (this server). */
    static final String FEE_PAGE = "index.php/mobile/Article/detail/article_id/3";

    private WalletRoutes() {
    }

    static void register(StubServer s) {
        // The fee the rider pays on this amount, taken out of it.
        s.route("POST", "withdrawal_money", true, (req, rider) -> {
            JsonObject out = new JsonObject();
            out.addProperty("withdrawal_money", fee(s, amount(req)).toPlainString());
            return out;
        });
        // Withdraws to Alipay (type 1) with the code sent for scene 8: the balance drops by the
        // amount, a withdrawal (being processed) and a bill entry are recorded.
        s.route("POST", "withdrawal", true, (req, rider) -> {
            BigDecimal money = amount(req);
            BigDecimal balance = new BigDecimal(rider.get("rider_money").getAsString());
            if (!"1".equals(req.param("type"))) {
                throw new StubServer.Refusal("400", "暂不支持该提现方式");
            }
            if (money.compareTo(balance) > 0) {
                throw new StubServer.Refusal("400", "提现金额不能大于账户余额");
            }
            s.checkCode(rider.get("mobile").getAsString(), "8", req.param("code"));
            BigDecimal fee = fee(s, money);
            String now = StubServer.time(System.currentTimeMillis());
            rider.addProperty("rider_money", balance.subtract(money).toPlainString());
            JsonArray withdrawals = s.state().getAsJsonArray("withdrawals");
            JsonObject w = new JsonObject();
            w.addProperty("id", withdrawals.size() + 1);
            w.add("user_id", rider.get("user_id"));
            w.addProperty("money", money.toPlainString());
            w.addProperty("service_fee", fee.toPlainString());
            w.addProperty("real_money", money.subtract(fee).toPlainString());
            w.addProperty("bank_name", "支付宝");
            w.addProperty("bank_card", req.param("alipay_number"));
            w.addProperty("realname", req.param("realname"));
            w.addProperty("status", 0);
            w.addProperty("created_at", now);
            withdrawals.add(w);
            JsonObject bill = new JsonObject();
            bill.add("user_id", rider.get("user_id"));
            bill.addProperty("desc", "提现至支付宝");
            bill.addProperty("money", money.negate().toPlainString());
            bill.addProperty("created_at", now);
            s.state().getAsJsonArray("bills").add(bill);
            return null;
        });
        s.route("POST", "delivery/withdrawal_list", true, (req, rider) -> page(s, req, rider, "withdrawals"));
        s.route("POST", "delivery/user_bill", true, (req, rider) -> page(s, req, rider, "bills"));
        s.page(FEE_PAGE, req -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>手续费说明</title></head>"
                + "<body><h3>手续费说明</h3><p>提现收取提现金额的"
                + BigDecimal.valueOf(s.setting("withdrawal_fee_permille")).movePointLeft(1).stripTrailingZeros().toPlainString()
                + "%作为手续费（按分四舍五入），从提现金额中扣除，到账金额为提现金额减去手续费。</p>"
                + "<p>提现金额不能大于账户余额，提交时需填写发送到本人手机的验证码。</p></body></html>");
    }

    /** The money field as an amount in yuan with two decimals, refused unless it is above 0. */
    private static BigDecimal amount(Req req) throws StubServer.Refusal {
        try {
            BigDecimal money = new BigDecimal(req.param("money").trim()).setScale(2, RoundingMode.HALF_UP);
            if (money.signum() > 0) {
                return money;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new StubServer.Refusal("400", "请输入正确的提现金额");
    }

    private static BigDecimal fee(StubServer s, BigDecimal money) {
        return money.multiply(BigDecimal.valueOf(s.setting("withdrawal_fee_permille")))
                .divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP);
    }

    /** One page of the rider's rows of a table, newest first. */
    private static JsonObject page(StubServer s, Req req, JsonObject rider, String table) throws StubServer.Refusal {
        List<JsonObject> mine = new ArrayList<>();
        JsonArray rows = s.state().getAsJsonArray(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonElement row = rows.get(i);
            if (row.getAsJsonObject().get("user_id").equals(rider.get("user_id"))) {
                mine.add(row.getAsJsonObject().deepCopy());
            }
        }
        return StubServer.pageOf(mine, req);
    }
}
