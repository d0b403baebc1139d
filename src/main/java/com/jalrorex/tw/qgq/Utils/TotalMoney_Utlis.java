/*
 * Formats a money amount as text with exactly two decimals, rounding half up; for example, 2.345
 * becomes "2.35".
 */
package com.jalrorex.tw.qgq.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TotalMoney_Utlis {

    public static String totalMoney(double money){
        BigDecimal b = BigDecimal.valueOf(money);
        double tempMoney = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        final DecimalFormat df = new DecimalFormat("0.00");
        return  df.format(tempMoney);
    }
}
