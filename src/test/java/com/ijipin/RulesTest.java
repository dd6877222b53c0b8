/*
 * Checks Convert, ValueRule and Manager against the database reached through database.properties;
 * the expected ids, names and bar lists depend on its seed data.
 */
package com.ijipin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ijipin.database.DataConn;
import com.ijipin.property.Manager;
import com.ijipin.property.ValueRule;
import com.ijipin.system.User;
import com.ijipin.system.UserInfor;
import com.ijipin.tool.Convert;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** The rules the page's jobs rest on, against the shipped seed. */
class RulesTest {
    @Test
    void toGBKRestoresChineseSentAsIso88591() throws Exception {
        // Encodes to GBK bytes and decodes them as ISO-8859-1, the way request text arrives, then
        // expects toGBK to undo it.
        assertEquals("流程模板", Convert.toGBK(new String("流程模板".getBytes("GBK"), "ISO-8859-1")));
        assertEquals("", Convert.toGBK(null));
    }

    @Test
    void valueRulesComeFromTheEmployeeOrToday() throws Exception {
        DataConn conn = new DataConn();
        ValueRule valueRule = new ValueRule((UserInfor) new User(conn).getInfor(2));
        // Closing before the asserts works because the record copied its columns into a map when
        // it was read.
        conn.close();
        assertEquals("2", valueRule.getValue("YGID"));
        assertEquals("李四", valueRule.getValue("YGXM"));
        assertEquals("2", valueRule.getValue("YGBM"));
        assertEquals("财务部", valueRule.getValue("BMMC"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), valueRule.getValue("DQRQ"));
        assertEquals("", valueRule.getValue("XXXX"));
        assertEquals("", valueRule.getValue(""));
    }

    @Test
    void managedBarsAreListedOrZero() throws Exception {
        DataConn conn = new DataConn();
        Manager manager = new Manager("LMGL", conn);
        // In the seed, employee 2 manages bars 3 and 4, and employee 3 manages none, so employee 3
        // gets "0".
        assertEquals("3,4", manager.getLMIDS(2));
        assertEquals("0", manager.getLMIDS(3));
        conn.close();
    }
}
