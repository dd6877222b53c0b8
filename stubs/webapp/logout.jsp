<%--
  Stand-in for the larger program's sign-in page, not its real one: it ends the session;
  given the YGID of an employee it signs that employee in (UserInfor in a new session)
  and goes to the template page; otherwise it asks for a YGID.
--%><%@ page contentType="text/html;charset=gb2312"
    import="com.ijipin.database.DataConn,com.ijipin.system.User,com.ijipin.system.UserInfor,com.ijipin.tool.Convert" %><%
session.invalidate();
int ygid = Integer.parseInt(Convert.toZeroStr(request.getParameter("YGID")));
DataConn conn = new DataConn();
UserInfor user = (UserInfor) new User(conn).getInfor(ygid);
conn.close();
if (user != null) {
    request.getSession(true).setAttribute("UserInfor", user);
    response.sendRedirect(request.getContextPath() + "/jsp/flow/template/template_update.jsp");
    return;
}
%><html><body><form method="get">YGID <input name="YGID"> <input type="submit" value="OK"></form></body></html>
