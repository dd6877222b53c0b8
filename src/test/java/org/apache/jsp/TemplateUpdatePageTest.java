/*
 * Drives the template edit page at /oa over HTTP as different employees. A shared CookieManager
 * keeps one session across requests, so signIn sets the employee for every following get, and each
 * test signs in first. Redirects are not followed, which lets tests assert on 302 responses and
 * their Location header. Expected values depend on the same seeded database that DataConn reaches.
 */
package org.apache.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ijipin.database.DataConn;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The page's jobs, served by an embedded Tomcat 9 from src/main/webapp with the sign-in stand-in. */
class TemplateUpdatePageTest {
    static final String PAGE = "/jsp/flow/template/template_update.jsp";
    static Tomcat tomcat;
    static String base;

    @BeforeAll
    static void start() throws Exception {
        // Without a default cookie handler, HttpURLConnection drops the session cookie and each
        // request starts with no employee.
        CookieHandler.setDefault(new CookieManager());
        tomcat = new Tomcat();
        tomcat.setBaseDir("target/tomcat");
        // Port 0 takes any free port; the real port is read from the connector after start.
        tomcat.setPort(0);
        // Calling getConnector creates the default HTTP connector before start.
        tomcat.getConnector();
        Context ctx = tomcat.addWebapp("/oa", new File("src/main/webapp").getAbsolutePath());
        WebResourceRoot resources = new StandardRoot(ctx);
        // Adds the files under stubs/webapp as extra resources at the webapp root.
        resources.addPostResources(new DirResourceSet(resources, "/", new File("stubs/webapp").getAbsolutePath(), "/"));
        ctx.setResources(resources);
        tomcat.start();
        base = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/oa";
    }

    @AfterAll
    static void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    static HttpURLConnection open(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setInstanceFollowRedirects(false);
        return c;
    }

    static String get(String path) throws IOException {
        // Reads the whole body as GB2312; the \A delimiter makes next() return everything up to
        // the end of input.
        return new Scanner(open(path).getInputStream(), "GB2312").useDelimiter("\\A").next();
    }

    static void signIn(int ygid) throws IOException {
        // Requests /logout.jsp with a YGID and expects a 302; the session cookie then carries that
        // employee.
        assertEquals(302, open("/logout.jsp?YGID=" + ygid).getResponseCode());
    }

    /** The options of the named select, up to its end. */
    static String select(String html, String name) {
        int from = html.indexOf("name=\"" + name + "\"");
        // Throws if the name is absent, since substring then gets a negative start.
        return html.substring(from, html.indexOf("</select>", from));
    }

    @Test
    void withoutEmployeeRedirectsToLogout() throws IOException {
        get("/logout.jsp");
        HttpURLConnection c = open(PAGE + "?second_barid=2");
        assertEquals(302, c.getResponseCode());
        assertEquals("/oa/logout.jsp", c.getHeaderField("Location"));
    }

    @Test
    void newFormForEmployeeWhoManagesAnotherBar() throws IOException {
        signIn(2);
        String html = get(PAGE + "?second_barid=2");
        assertTrue(html.contains("<b>流程管理</b>--><b>流程模板</b>"));
        assertFalse(html.contains("模板设置"));
        assertTrue(html.contains("name=\"MBCJR\" value=\"李四\""));
        assertTrue(html.contains("name=\"MBRQ\" value=\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\""));
        String bars = select(html, "LMID");
        assertTrue(bars.contains("<option value=\"3\" >流程审批</option>"));
        // Per the seed, employee 2 manages bars 3 and 4, and bar 2 is not offered.
        assertFalse(bars.contains("value=\"2\""));
        // A new form has SYQT checked.
        assertTrue(html.contains("name=\"SYQT\" value=\"1\"  checked"));
        // Without second_barid the page still shows the same breadcrumb.
        assertTrue(get(PAGE).contains("<b>流程管理</b>--><b>流程模板</b>"));
    }

    @Test
    void editShowsTheTemplateForTheBarManager() throws IOException {
        signIn(1);
        // Employee 1 opens template 1 for editing under bar 2.
        String html = get(PAGE + "?second_barid=2&ACTION=UPDATE&MBID=1");
        assertTrue(html.contains("name=\"MBMC\" value=\"请假审批\""));
        assertTrue(html.contains("name=\"MBCJR\" value=\"张三\""));
        assertTrue(html.contains(">员工请假的审批流程</textarea>"));
        assertTrue(html.contains("name=\"MBRQ\" value=\"2004-04-28\""));
        assertTrue(select(html, "LMID").contains("<option value=\"2\" selected>流程模板</option>"));
        String departments = select(html, "BMID_DEPARTMENT");
        assertTrue(departments.contains(">办公室<") && departments.contains(">财务部<") && !departments.contains(">技术部<"));
        String positions = select(html, "ZWID_POSITION");
        assertTrue(positions.contains(">会计[财务部]<") && !positions.contains(">主任"));
        String employees = select(html, "YGID_USER");
        assertTrue(employees.contains(">张三[办公室]<") && employees.contains(">王五[技术部]<") && !employees.contains(">李四"));
        // Template 1 leaves SYQT unchecked, unlike a new form.
        assertTrue(html.contains("name=\"SYQT\" value=\"1\"  >"));
        assertTrue(html.contains("模板设置"));
    }

    @Test
    void viewIsReadOnlyAndMarksTheTemplateRead() throws Exception {
        signIn(1);
        get(PAGE + "?second_barid=2&ACTION=VIEW&MBID=1");
        String html = get(PAGE + "?ACTION=VIEW&MBID=1");
        assertTrue(html.contains("name=\"MBMC\" value=\"请假审批\" readonly"));
        assertFalse(html.contains("buttonSave"));
        String bars = select(html, "LMID");
        // A read-only view lists only the template's own bar.
        assertTrue(bars.contains("<option value=\"2\" selected>流程模板</option>") && !bars.contains("value=\"3\""));
        DataConn conn = new DataConn();
        ResultSet rs = conn.getConnection().createStatement().executeQuery("select count(*) from LC_MBYD where JLID=1 and YGID=1");
        rs.next();
        assertEquals(1, rs.getInt(1));
        conn.close();
    }
}
