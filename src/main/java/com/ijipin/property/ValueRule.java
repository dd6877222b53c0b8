/*
 * Resolves a field's initial-value rule name to text from the given employee record or today's
 * date; unknown names give an empty string.
 */
package com.ijipin.property;

import com.ijipin.system.UserInfor;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据规则：字段的初始值
 */
public class ValueRule {
    private UserInfor userInfor;

    public ValueRule(UserInfor userInfor) {
        this.userInfor = userInfor;
    }

    public String getValue(String rule) {
        // rule must not be null; a null numeric column turns into "0" here.
        if (rule.equals("YGID")) return userInfor.getYGID() + "";
        if (rule.equals("YGXM")) return userInfor.getYGXM();
        if (rule.equals("YGBM")) return userInfor.getYGBM() + "";
        if (rule.equals("BMMC")) return userInfor.getBMMC();
        if (rule.equals("DQRQ")) return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); //当前日期
        return "";
    }
}
