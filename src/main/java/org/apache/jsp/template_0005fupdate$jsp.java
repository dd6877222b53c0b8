/*
 * Serves the page that edits or views one record of module 19 for a logged-in user. It checks the
 * session user and works out the current bar from the second_barid parameter or the session, then
 * loads that module's field definitions. For ACTION UPDATE or VIEW it also reads the record's
 * stored values, keyed by the field whose getZDLB() is 2. Each field becomes a hidden input or a
 * visible text box, textarea, select or date box, chosen by getZDBJKJ(), followed by department,
 * position and user pick lists filled from the Template record, plus an all-staff checkbox. The
 * page posts to template_control.jsp, and embedded JavaScript checks each field against fieldArray
 * before it submits.
 */
package org.apache.jsp;

import com.ijipin.database.DataBase;
import com.ijipin.database.DataConn;
import com.ijipin.database.DataList;
import com.ijipin.flow.SWLB;
import com.ijipin.flow.Template;
import com.ijipin.flow.TemplateInfor;
import com.ijipin.property.Field;
import com.ijipin.property.FieldInfor;
import com.ijipin.property.Manager;
import com.ijipin.property.Module;
import com.ijipin.property.ModuleInfor;
import com.ijipin.property.Read;
import com.ijipin.property.ValueRule;
import com.ijipin.system.Bar;
import com.ijipin.system.BarInfor;
import com.ijipin.system.Department;
import com.ijipin.system.DepartmentInfor;
import com.ijipin.system.Position;
import com.ijipin.system.PositionInfor;
import com.ijipin.system.Right;
import com.ijipin.system.User;
import com.ijipin.system.UserInfor;
import com.ijipin.tool.Convert;
import com.ijipin.tool.Message;

import java.io.IOException;
import java.net.URLEncoder;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Page servlet whose request handling all happens in _jspService. The only other member is the
 * escapeHtml helper, which escapes request values echoed into hidden inputs.
 */
public class template_0005fupdate$jsp extends HttpJspBase {
    /**
     * Static, so every instance shares it. It is set after _jspx_init() runs, so later requests
     * skip the synchronized block in _jspService.
     */
    private static boolean _jspx_inited = false;

    /**
     * Writes the whole page in one pass. Any Throwable is caught at the bottom: the buffered
     * output is cleared and the error goes to handlePageException, and the page context is
     * released in every case.
     */
    public void _jspService( HttpServletRequest request, HttpServletResponse response )
        throws IOException, ServletException
    {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
	HttpSession session = null;
            ServletContext application = null;
            ServletConfig config = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;

        try {
	    // Double-checked start-up. The outer test avoids taking the lock on each request, and the
	    // inner test stops a thread that waited on the lock from running _jspx_init() a second
	    // time.
	    if( !_jspx_inited ) {
		synchronized( this ) {
		    if( !_jspx_inited ) {
			_jspx_init();
			_jspx_inited = true;
		    }
		}
	    }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the page context and its writer are obtained, so everything written is
            // declared and encoded as GB2312.
            response.setContentType( "text/html;charset=gb2312");
            // No error page URL, a session is required, there is an 8192-byte buffer and autoflush
            // is on. The buffer is what lets the redirect below and the clearBuffer in the catch
            // work, because nothing has been sent yet at those points.
            pageContext = _jspxFactory.getPageContext(this, request, response,
		"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
/****************************************************************
*
* 功能：数据更新
********************************************************************/

    BarInfor  barInfor    = null;
    UserInfor userInfor   = null;
    DataConn  conn        = null;
    Bar       bar         = null;
    Right     right       = null;

    String    bar_parent  = "";
    String    bar_this    = "";
    boolean   lmgl        = false;

    //模块关联
    Iterator moduleItor = null;
    
    //********************用户验证*****************//
	userInfor=(UserInfor)session.getAttribute("UserInfor");
    String projectName=request.getContextPath();
    String host=request.getServerName();
    String port=Integer.toString( request.getServerPort());
    // A missing UserInfor or a YGID of 0 counts as not logged in. The redirect still succeeds
    // because only buffered newlines have been written so far, and the return skips the rest of
    // the page.
    if (null==userInfor || userInfor.getYGID()==0) {
        response.sendRedirect(projectName+"/logout.jsp");
        return;
    } else {
         //******************先要得到栏目ID*******************//
        // 有可能是刚登陆
         int barid           = Integer.parseInt(Convert.toZeroStr(request.getParameter("second_barid")));
        barInfor            = (BarInfor)session.getAttribute("BarInfor");
        // The outer test is always true when barid is 0, so in effect only the inner test decides.
        // Example: second_barid is absent, so barid is 0; the session BarInfor has LMID 7, so
        // barid becomes 7. A nonzero barid is never changed here.
        if (barInfor==null || barInfor.getLMID()==0 || (barInfor.getLMID()!=barid) || barid==0)
        {
            //此时barid是来自menu url
            //下面应该是刚登陆，或user url
            if (barInfor!=null && barInfor.getLMID()!=0 && barid==0)
                barid   = barInfor.getLMID();
        }
            
        // With barid still 0 nothing here runs, so bar_parent and bar_this stay empty, lmgl stays
        // false and moduleItor stays null, which leaves the tab strip empty.
        if (barid!=0) {
        		conn                = new DataConn();
            	bar  = new Bar(conn);
            	//先把栏目信息放到SESSION                                
            	barInfor = (BarInfor)bar.getInfor(barid);
            	if (barInfor !=null) {
                	session.setAttribute("BarInfor",barInfor);
                	bar_parent = bar.getParentBarName(barid);
                	bar_this    = barInfor.getLMMC();
            	}
                right = new Right(conn);
            	// lmgl is true when the user manages this bar. It later shows manager-only tabs
            	// and lifts the record filter used for select options.
            	lmgl  = right.isBarManager(userInfor.getYGID(),barid);
                // These are the modules bound to this bar, ordered by SXSX, for the tab strip. The
                // iterator is read at the tab strip, after this connection is closed.
                moduleItor = (new Module(conn)).getList("SXLM="+barid+" order by SXSX").iterator();
                // The connection is closed here; the variable gets a new DataConn further down for
                // the rest of the page.
                if (conn!=null) conn.close();
        }
        
 	out.write("\r\n");
	out.write("\r\n");

	
	//获得查询条件
	String  page        = Convert.toZeroStr(request.getParameter("page"));
	// search_var, search_key, page and action are only echoed back, escaped, into hidden inputs of
	// form and formPage, so the list page gets its search and paging state back.
	String  search_var  = Convert.toGBK(request.getParameter("searchField"));
	String  search_key  = Convert.toGBK(request.getParameter("searchKey"));
	// action picks the mode. VIEW sets viewMode to 1 (read-only controls, no save or reset
	// buttons). UPDATE and VIEW both load the stored values. Any other value starts from empty
	// fields or rule defaults.
	String  action      = Convert.toGBK(request.getParameter("ACTION"));
	
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");

    // Relative path to the user's own stylesheet folder, built from getPFLJ().
    String   path               = "../../" + userInfor.getPFLJ();    //相对路径
    // Prefix for share/ resources and tab links, three directory levels up from the page.
    String   tailpath           = "../../../";
    String   file_update        = "template_update.jsp";
    String   file_list          = "template_list.jsp";
    String   file_control       = "template_control.jsp";
    
	// Selects both the module record and its field definitions below.
	int    	moduleBH       = 19; //本模块编号
    // Stays "0" unless a key field exists, in which case it is replaced by the request parameter
    // named after that field.
    String  foreignFieldValue = "0";  //外键值
    Statement stmt            = null;
    
    //*********************初始化********************//
    String  field_key = "";
	// field_all collects the field names for the value query, and f_count counts them to size
	// field_value.
	String  field_all = "";
	int  f_count   = 0;
	
	// Printed as the width attribute of the spacer cell in each row, while width_percent is used
	// for the label cell.
	int width           = 25;
	String width_percent = "25%";//字段名宽度
    String[] field_value;        //字段的值
    int fieldNumber;
    int viewMode = 0;
    
          // Connection for the rest of the page. It is closed in the finally after the inner try,
          // along with stmt.
          conn = new DataConn();
    
	 if (action.equals("VIEW")) viewMode = 1;
     SWLB swlb = new SWLB(conn);
     // swlb_code is written to the hidden SWLB input and is also added to every select-option
     // query as SWLB='…'.
     String  swlb_code = swlb.getSWLB(barid);

	// The no-cache meta tags stop the browser from showing stale form values when the user comes
	// back to the page.
	out.write("\r\n<html>\r\n<head>\r\n<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">\r\n<META HTTP-EQUIV=\"Cache-Control\" CONTENT=\"no-cache\">\r\n<META HTTP-EQUIV=\"Expires\" CONTENT=\"0\">\r\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=gb2312\">\r\n<title>");
	out.print(Message.COMPANY_NAME);
	out.write("</title>\r\n<link href=\"");
	out.print(path);
	out.write("css.css\" rel=\"stylesheet\" type=\"text/css\">\r\n</head>\r\n");

 // Any exception in here is wrapped in a ServletException and rethrown to the outer catch. The
 // finally closes stmt and conn on both paths.
 try {
    stmt              = conn.getConnection().createStatement();
	// Every DataList.getResultSet call on this page goes through this Statement.
	DataList dataList = new DataList(stmt);
    String  value	   = "";

	out.write("\r\n");
	
        // 判断是否使用编辑器
        Module module = new Module(conn);
        ModuleInfor moduleInfor = (ModuleInfor)module.getInfor(moduleBH);
        int bianji = 0;
        // Each module attribute counts as switched on when it is not blank. bianji chooses the
        // page body that loads the editor script.
        if (!Convert.toSpaceStr(moduleInfor.getSXBJQ()).equals("")) bianji=1; //0-不使用，1-使用

        int fujian = 0;
        if (!Convert.toSpaceStr(moduleInfor.getSXFJ()).equals("")) fujian=1; //0-不使用，1-使用


        //判断模块是否管理
        boolean glmk = false;            
        if (!Convert.toSpaceStr(moduleInfor.getSXGL()).equals("")) glmk=true;//0-不使用，1-使用

        //判断有无模块已读
        boolean ydmk = false;            
        // ydmk causes the record to be marked read for this user further down.
        if (!Convert.toSpaceStr(moduleInfor.getSXYD()).equals("")) ydmk=true; //0-不使用，1-使用
        
        //字段列表
        
	    Field field        = new Field(conn); 
	    // Definitions of module 19's fields, in ZDBJSX order. Example: fields A, B and C make
	    // field_all ",A,B,C"; the leading comma is removed at the query, giving "A,B,C". With no
	    // fields, field_all stays empty and the substring call at the query throws for UPDATE or
	    // VIEW.
	    Iterator iterator  = field.getList("ZDSX="+moduleBH+" ORDER BY ZDBJSX").iterator();
        
        // 定义一个模块信息
		ModuleInfor moduleRight = null; 

        // 判断是否书签模块
        boolean sxglbj = false;
        
        while(iterator != null && iterator.hasNext()) {
  		   FieldInfor info    = (FieldInfor)iterator.next();
  		   field_all += "," + info.getZDMC();
  		   
  		   //求关联条件
  		   if (info.getZDLB() == 2) {
  		        // If more than one field has getZDLB() 2, the last one wins as both the key column
  		        // and the source of foreignFieldValue.
  		        field_key = info.getZDMC();
  		       foreignFieldValue = Convert.toZeroStr(request.getParameter(field_key));
  		   }
  		   
  		    // 判断书签是否有权限
  		    if (!Convert.toSpaceStr(info.getZDGLBM()).equals("")) {
		       //判断此字段是否能被关联
		       // 求关联模块编号是否有书签模块
		       Iterator moduleList = module.getList("SXBM='"+info.getZDGLBM()+"'").iterator();    
		       // Only the first module whose SXBM equals the field's getZDGLBM() is used.
		       // moduleRight keeps the last module found by any such lookup, which need not be the
		       // one that set sxglbj.
		       if (moduleList!=null && moduleList.hasNext()) {
    		      moduleRight = (ModuleInfor)moduleList.next();
    		      if (!Convert.toSpaceStr(moduleRight.getSXGL()).equals("")) {
    		      	  sxglbj = true;
    		      }
    		    }
		    }

  		   // This count keeps field_value the same size as the number of listed fields.
  		   f_count ++;
	    }
	    
		//数据规则
		ValueRule valueRule = new ValueRule(userInfor);
        
		//对相关属性进行初始化
	    field_value = new String[f_count];
	    // Every slot starts as "", and the later passes read "" as no stored value, in which case
	    // the rule default, if any, is used.
	    for (int ii=0; ii<f_count; ii++) field_value[ii] = "";
		
		//*******************原值传送到html**************************//
		if (action.equals("UPDATE") || action.equals("VIEW")  ) { //在得到字段值的时候进行赋值
		    //获取字段信息
	        ResultSet      rs  = dataList.getResultSet(moduleInfor.getSXBM(),field_all.substring(1,field_all.length()),field_key + "=" + Integer.parseInt(foreignFieldValue));
            // The query reads the columns in field_all from the table named by getSXBM(), where
            // the key column equals parseInt(foreignFieldValue). For example, "007" becomes 7, and
            // a non-integer value throws. Only the first row is used.
            if (rs.next()) {
                 int  f_index = 0;
                 // This walks field.getList() without the module filter, and copies one column for
                 // each entry it returns.
                 Iterator valueItor  = field.getList().iterator();  
                 while(valueItor != null && valueItor.hasNext()) {
   		            FieldInfor info    = (FieldInfor)valueItor.next();  
                    // The left side's f_index++ is evaluated before the right side. With f_index
                    // 0, slot 0 gets rs.getString(1) and f_index becomes 1, so slot n always gets
                    // column n+1.
                    field_value[f_index ++] = Convert.toUnicode(rs.getString(f_index));
                }  
            }
        }
		
		//书签读权限
		String yonghu       = "1=1";
		// yonghu filters the rows offered in select fields. It is "1=1" (all rows) unless a linked
		// module has SXGL set and the user is not the bar manager. Example: getSXZJ() giving K and
		// getLMIDS giving "3,5" produce "K in (3,5)".
		if (sxglbj) {
		    if (lmgl) {
		        yonghu = " 1=1 ";
		    } else {
		        // 只能看到自己管理的记录
		        String lmids = new Manager(moduleRight.getSXGL(), conn).getLMIDS(userInfor.getYGID());
		        yonghu = moduleRight.getSXZJ() + " in (" + lmids + ")";
		    }
		}

		// 标记为已读
		if (ydmk) {
		    // This runs for every action, with the key parsed as an integer; a non-integer key
		    // throws here.
		    new Read(Convert.toSpaceStr(moduleInfor.getSXYD()), conn).read(Integer.parseInt(foreignFieldValue), userInfor.getYGID());
		}

	
	out.write("\r\n");
	if (bianji ==1) {
	out.write("\r\n");
	out.write("<script language = \"vbscript\">\r\n    sub LoadContent\r\n        window_onresize\r\n        dim surl\r\n        surl=\"http://");

        out.print(host);
        out.print(":");
        out.print(port);
        out.print(projectName);
        out.print("/share/editor/load.jsp?key=");
        // The key is URL-encoded as GBK so it survives inside the query string.
        out.print(URLEncoder.encode(foreignFieldValue, "GBK"));
        out.print("&module=");
        out.print(moduleBH);
        out.write("\"\r\n        tbContentElement.LoadURL(sURL)\r\n    end sub\r\n</script>\r\n<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" onload=\"vbscript:LoadContent\">\r\n");
 } else {
	out.write("\r\n");
	out.write("<body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">\r\n");
}
	out.write("\r\n");
	out.write("\r\n");
	out.write("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <tr class=\"main_title\">\r\n    <td height=\"23\">&nbsp;&nbsp;<b>");
	// Heading in the form "parent --> this bar"; both parts are empty when no bar was resolved.
	out.print(bar_parent);
	out.write("</b>--><b>");
	out.print(bar_this);
	out.write("</b></td>\r\n  </tr>\r\n</table>");
	out.write("\r\n");
	out.write("<table class=\"tab_back\">\r\n  <tr>\r\n    <td>\r\n      <table border=0 cellpadding=0 cellspacing=0 height=25>\r\n        <tr align=middle>\r\n          <td width=5>&nbsp;</td>\r\n          ");
	 
// x counts only the tabs actually shown, so the first visible tab gets the tab_left cell and the
// rest get tab_middle.
int x=0;
while(moduleItor != null && moduleItor.hasNext()) {// {start for tabInfor
   ModuleInfor tabInfor = (ModuleInfor)moduleItor.next();
   // Tabs with getSXGLBJ() 1 are shown only to managers of the bar.
   if(tabInfor.getSXGLBJ() == 1 && lmgl==false) {
           continue;
   }
   x++;

	out.write("\r\n          ");
if (x == 1) {
	out.write("\r\n          <td class=\"tab_left\">&nbsp;</td>\r\n          ");
} else {
	out.write("\r\n          <td class=\"tab_middle\">&nbsp;</td>\r\n          ");
}
	out.write("\r\n          <td class=\"tab_on\" valign=\"bottom\">\r\n             ");
// The tab for this page's own module is highlighted. The span opens and closes under the same
// test, so the markup stays balanced.
if (tabInfor.getSXBM().equals(moduleInfor.getSXBM())) {
	out.write("\r\n             <span style=\"background-color: #B0CDFC;\">\r\n             ");
}
	out.write("\r\n             <a href=\"");
	out.print(tailpath+tabInfor.getSXLJ());
	out.write("\">");
	out.print(tabInfor.getSXMC());
	out.write("</a>\r\n             ");
if (tabInfor.getSXBM().equals(moduleInfor.getSXBM())) {
	out.write("\r\n             </span>\r\n             ");
}
	out.write("\r\n          </td>\r\n          ");
 } //end for
	out.write("\r\n          <td class=\"tab_right\" valign=\"bottom\">&nbsp;</td>\r\n        </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n</table>\r\n");
	out.write("\r\n");
	out.write("<!--  工具条上 2004-04-28 -->\r\n");
	out.write("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <form name=\"formBar1\" method=\"post\" action=\"");
	out.print(file_control);
	out.write("\">\r\n  <tr class=\"toptr2\">\r\n    <td>\r\n      <table width=\"100%\" border=0 cellpadding=3 cellspacing=1 >\r\n          <tr>\r\n          ");
// Save and reset buttons appear only in edit mode; back is always shown.
if (viewMode==0) {
	out.write("\r\n            <td width=\"5%\"><input type=\"button\" name=\"btn1\" value=\"\" class=\"buttonSave\" onClick=\"javaScript:FunSave();\"></td>\r\n            <td width=\"5%\"><input type=\"button\" name=\"btn2\" value=\"\" class=\"buttonReset\" onClick=\"javaScript:FunReset(form);\"></td>\r\n          ");
}
	out.write("\r\n            <td width=\"3%\"><input type=\"button\" name=\"btn3\" value=\"\" class=\"buttonBack\" onClick=\"javaScript:FunBack(formPage);\"></td>\r\n            <td width=\"87%\">&nbsp;</td>\r\n          </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n  </form>\r\n</table>");
	out.write("\r\n");
	out.write("<!--  数据区 2004-04-28 -->\r\n");
	// The main form posts as multipart. Its onsubmit check applies to a normal submit, but FunSave
	// calls form.submit(), which does not fire onsubmit, so FunSave calls check_validate itself.
	out.write("<table border=\"0\"  cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" align=\"center\">\r\n  <form name=\"form\" method=\"post\" action=\"");
	out.print(file_control);
	out.write("\" onsubmit=\"javaScript:return check_validate(this);\" ENCTYPE=\"multipart/form-data\">\r\n    ");
	out.write("<!--查询信息-->\r\n<input type=\"hidden\" name=\"searchField\" value=\"");
	// Request values are escaped before they go into attribute values, so quotes or angle brackets
	// cannot break out of the input tag.
	out.print(escapeHtml(search_var));
	out.write("\">\r\n<input type=\"hidden\" name=\"searchKey\" value=\"");
	out.print(escapeHtml(search_key));
	out.write("\">\r\n<!--分页信息-->\r\n<input type=\"hidden\" name=\"page\" value=\"");
	out.print(escapeHtml(page));
	out.write("\">\r\n<!--动作信息-->\r\n<input type=\"hidden\" name=\"ACTION\" value=\"");
	out.print(escapeHtml(action));
	out.write("\">\r\n\r\n<script language=\"Javascript\">\r\n    function  goUrl(url) {\r\n        document.formPage.action = url;\r\n        document.formPage.submit();\r\n    }\r\n\r\n    function goUrlConfirm(url,msg) {\r\n        if (confirm(msg)) {\r\n            document.formPage.action = url;\r\n            document.formPage.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n\r\n    function  goFormUrl(theForm, url) {\r\n        theForm.action = url;\r\n        theForm.submit();\r\n    }\r\n\r\n    function goFormUrlConfirm(theForm, url, msg) {\r\n        if (confirm(msg)) {\r\n            theForm.action = url;\r\n            theForm.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n    // 全选\r\n    function CheckAll(theForm) {\r\n       for (var i=0;i<theForm.elements.length;i++) {\r\n           var e = theForm.elements[i];\r\n           if (e.name != \"checkall\") {\r\n               e.checked = theForm.checkall.checked;\r\n           }\r\n       }\r\n    }\r\n    //打开新窗口的函数\r\n    function toUrl(url) {\r\n        if  (window.closed)\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        else\r\n        {\r\n                window.close();\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        }\r\n\r\n    }\r\n</script>\r\n");
	out.write("\r\n");
	out.write("<!--隐藏的-->\r\n    <input type=\"hidden\" name=\"SWLB\" value=\"");
	out.print(swlb_code);
	out.write("\">\r\n");
            
      
        FieldInfor field_info;
        // First pass: only hidden fields are written. fieldNumber follows the same list order as
        // field_value. value is not reset between fields, so a field with no rule and no stored
        // value keeps the previous field's value.
        Iterator linkItor    = field.getList().iterator();  
        fieldNumber = 0;
        while(linkItor != null && linkItor.hasNext()) { 
          field_info           = (FieldInfor)linkItor.next();

         // 判断规则库中是否有值
	     if (field_info.getZDGZ() != null) { //有规则
                // A rule supplies a default first. A stored value, if present, then replaces it,
                // so stored data always wins over the rule.
                value                = valueRule.getValue(field_info.getZDGZ());
             }
             if (!field_value[fieldNumber].equals("")) {
                 value                = field_value[fieldNumber];
             }
             
	        
	        //隐藏外键
	        if (field_info.getZDBJ() ==2) {
        	    // Fields with getZDBJ() 2 go out as hidden inputs. When getZDBJKJ() is 5, the
        	    // hidden input is written without a value attribute.
        	    if (field_info.getZDBJKJ() !=5) {

	out.write("\r\n    <input type=\"hidden\" name=\"");
	out.print(field_info.getZDMC());
	out.write("\" value=\"");
	out.print(value);
	out.write("\">\r\n");
           
               } else {
	out.write("\r\n    <input type=\"hidden\" name=\"");
	out.print(field_info.getZDMC());
	out.write("\">\r\n");
         	    }
        	}
        	// This is incremented for every field, hidden or not, so the index stays in step with
        	// field_value.
        	fieldNumber++;
	      } // end for  linkItor
	out.write("\r\n");
                   // Second pass: one visible table row per field. The value is worked out the
                   // same way as in the first pass.
                   fieldNumber = 0;
                   Iterator fieldItor  = field.getList().iterator();


                   // 得到关联字段的值
                   while(fieldItor != null && fieldItor.hasNext()) { // {start for fieldItor
                       field_info = (FieldInfor)fieldItor.next();

                       if (field_info.getZDGZ() != null) { //有规则
                               value                = valueRule.getValue(field_info.getZDGZ());
                       }

                       if (!field_value[fieldNumber].equals(""))
                           value = field_value[fieldNumber];

                       int zdbj = field_info.getZDBJ();
                       // It is incremented before the skip below, so skipped fields still move the
                       // index forward.
                       fieldNumber++;

	
	// Fields with getZDBJ() 2 were already written as hidden inputs, and fields with 3 are not
	// shown at all.
	if (zdbj==2 || zdbj ==3) {
		continue;
	}


	out.write("\r\n  <tr>\r\n    <td width=\"");
	out.print(width_percent);
	out.write("\" align=\"right\" valign=\"top\">");
	out.print( field_info.getZDSM());
	out.write("</td><td width=\"");
	out.print(width);
	out.write("\">&nbsp;</td>\r\n    <td>\r\n");
    
    // Control 0 is a single-line input. maxlength is added only for nvarchar columns and takes its
    // value from getZDCD().
    if (field_info.getZDBJKJ() == 0) {
    
	out.write("\r\n      <input type=\"text\" class=\"tex3\" name=\"");
	out.print(field_info.getZDMC());
	out.write("\" value=\"");
	out.print(value);
	out.write("\" ");
if (viewMode==1) {
	out.write("readonly");
}
	out.write("\r\n          ");
if (field_info.getZDLX().equals("nvarchar")) { 
	out.write(" maxlength=\"");
	out.print(field_info.getZDCD());
	out.write("\" ");
 }
	out.write(" >\r\n");
}
else if (field_info.getZDBJKJ() == 1) {
	// Control 1 is a five-row textarea, and the value is placed between its tags.
	out.write("\r\n      <textarea rows=\"5\" class=\"drpdwn2\" name=\"");
	out.print(field_info.getZDMC());
	out.write("\" ");
if (viewMode==1) {
	out.write("readonly");
}
	out.write(">");
	out.print(value);
	out.write("</textarea>\r\n");
}
else if (field_info.getZDBJKJ() == 2) {	 
  	      // Control 2 is a select. Its options come from table getZDGLBM(), with keys from column
  	      // getZDGLZD() and labels from getZDGLMC(), filtered by yonghu and SWLB.
  	      String listSourceBH = field_info.getZDGLBM();
	      String listSourceZD = field_info.getZDGLZD();
	      String listSourceMC = field_info.getZDGLMC();
          //查看状态,为了下拉框显示正确的值
          if (viewMode==1) {
             // In view mode, only the stored option is listed. Example: getZDGLZD() A with value
             // 12 gives "A=12 and SWLB='…'". The new yonghu also stays in force for any later
             // select field.
             yonghu = listSourceZD+"="+value;
          }
	 
	out.write("\r\n      <select class=\"search\"  name=\"");
	out.print(field_info.getZDMC());
	out.write("\" ");
if (viewMode==1) {
	out.write("readonly");
}
	out.write(">\r\n");

        ResultSet          rs    = dataList.getResultSet(listSourceBH,listSourceZD+","+listSourceMC,yonghu+" and SWLB='"+swlb_code+"'");
        while( rs.next() ) {  
            String key = Convert.toUnicode(rs.getString(1));     // String 值    
	 
	out.write("\r\n      <option value=\"");
	out.print(key);
	out.write("\" ");
// The option is marked selected by a string comparison between the row key and the current value.
if (key.equals(value)) {
	out.write("selected");
}
	out.write(">");
	out.print( Convert.toUnicode(rs.getString(2)));
	out.write("</option>\r\n");
        }  
	out.write("\r\n\r\n      </select>\r\n");
} 
else if (field_info.getZDBJKJ() == 3) {
    
	// Control 3 is a date box. maxlength 10 fits a date such as 2003-09-13, and the link opens the
	// calendar iframe defined near the end of the page.
	out.write("\r\n      <input type=\"text\" class=\"tex1\" name=\"");
	out.print(field_info.getZDMC());
	out.write("\" value=\"");
	out.print(value);
	out.write("\"  maxlength=10>\r\n      <a href=\"javascript:void(0)\" onclick=\"gfPop.fPopCalendar(eval(document.form.");
	out.print(field_info.getZDMC());
	out.write("));return false;\" HIDEFOCUS>\r\n       <img name=\"popcal\" align=\"absbottom\" src=\"");
	out.print(tailpath);
	out.write("share/calendar/calbtn.gif\" width=\"34\" height=\"22\" border=\"0\" alt=\"\">\r\n      </a>\r\n\r\n");
  
}
	out.write("\r\n    </td>\r\n  </tr>\r\n");
 } //end for
	out.write("\r\n  ");
 
// These defaults are used for a new record. "0" makes each "in (0)" filter match no chosen items,
// and public_select 1 pre-checks the all-staff box.
String dept_select  = "0";
String position_select = "0";
String user_select  = "0";
int    public_select = 1;

// The Template record uses the same key. Its SYBM, SYZW and SYYG values are placed directly inside
// "in (…)". For example, "2,5" gives "BMID in (2,5)".
TemplateInfor baseInfor = (TemplateInfor)((new Template(conn)).getInfor(Integer.parseInt(foreignFieldValue)));
if (baseInfor != null) {
    dept_select = Convert.toZeroStr(baseInfor.getSYBM());
    position_select = Convert.toZeroStr(baseInfor.getSYZW());    
    user_select = Convert.toZeroStr(baseInfor.getSYYG());    
    public_select = baseInfor.getSYQT();
}
  
	out.write("\r\n  <!--部门选择-->\r\n  ");

     // One variable holds the chosen IDs for each of the three pick-list blocks, and it is
     // reassigned before each block.
     String listShow        = dept_select;
    
	out.write("\r\n  <tr>\r\n    <td colspan=\"3\">&nbsp;</td>\r\n  </tr>\r\n  <tr>\r\n    <td width=\"");
	out.print(width_percent);
	out.write("\" align=\"right\" valign=\"top\">部门选择</td><td width=\"");
	out.print(width);
	out.write("\">&nbsp;</td>\r\n    <td width=\"400\">");
	out.write("\n");
	out.write("\n");
	out.write("\n");
	out.write("\n");
// Each pick-list block opens conn1 inside its own try and closes it in a finally. Any exception is
// swallowed, so a failing block just stops partway and the rest of the page still renders.
DataConn conn1 = null;
try {
/* 循环开始 */
 conn1 = new DataConn();
 // This query runs on conn, not on the conn1 opened just above.
 Department department   = new Department(conn);
 DepartmentInfor deptInfor  = null;
 Iterator selectItor     = department.getDepartList("1=1 order by BMBH").iterator();  //基本条件
 Iterator conditionItor     = null;
 String sf_value  = "";
 String sf_title  = "";

	out.write("\n<script language=\"JavaScript\">\n    var onecount_DEPARTMENT;\n    //部门数组\n    departArray_DEPARTMENT = new Array();\n    onecount_DEPARTMENT=0;\n    ");
    while(selectItor != null && selectItor.hasNext()) {// {start for relative 
      deptInfor = (DepartmentInfor)selectItor.next();
      sf_value     = deptInfor.getBMID()+""; 
      sf_title     = deptInfor.getBMMC();
	out.write("\n            departArray_DEPARTMENT[onecount_DEPARTMENT] = new Array(\"");
	out.print(sf_value);
	out.write("\",\"");
	out.print(sf_title);
	out.write("\");\n            onecount_DEPARTMENT++;\n            ");
    } //end for
	out.write("\n</script>\n        <table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"1\" bgcolor=\"#000000\">\n          <tr>\n            <td bgcolor=\"#FFFFFF\">\n              <table width=\"100%\">\n                <tr>\n                  <td>\n                    <select name=\"BMID1_DEPARTMENT\" size=15 rows=15  ondblclick=\"AddItem(form.BMID1_DEPARTMENT ,form.BMID_DEPARTMENT)\" style=\"width:200\"  MULTIPLE class=\"drpdwn2\">\n                    ");
                // The left list holds departments not yet chosen, and the right list holds chosen
                // ones. With listShow "2,5", departments 2 and 5 are on the right and all others
                // on the left. AddItem and AItem move options between the two lists.
                conditionItor = department.getDepartList("BMID not in ("+listShow+")").iterator();  //基本条件
                while(conditionItor != null && conditionItor.hasNext()) {// {start for field 
                  deptInfor = (DepartmentInfor)conditionItor.next();
                  sf_value     = deptInfor.getBMID()+""; 
                  sf_title     = deptInfor.getBMMC();
	out.write("\n                       <option value=\"");
	out.print(sf_value);
	out.write("\">");
	out.print(sf_title);
	out.write("</option>\n                    ");
                }
	out.write("\n                    </select>\n                  </td>\n                  <td width=40 align=\"center\" valign=center>\n                    <input type=\"button\" name=\"B1\" value=\"全选>>\" class=\"sbttn\"  onClick=\"AItem(form.BMID1_DEPARTMENT ,form.BMID_DEPARTMENT)\" >\n                    <p><span valign=\"center\">\n                    <input type=\"button\" name=\"B2\" value=\"添加>>\" class=\"sbttn\"  onclick=\"AddItem(form.BMID1_DEPARTMENT ,form.BMID_DEPARTMENT)\">\n                    <br></span>\n                    <input type=\"button\" name=\"B3\" value=\"<<全删\" class=\"sbttn\" onClick=\"AItem(form.BMID_DEPARTMENT ,form.BMID1_DEPARTMENT)\">\n                    <br><span valign=\"center\"><br>\n                    <input type=\"button\" name=\"B4\" value=\"<<删除\" class=\"sbttn\" onclick=\"AddItem(form.BMID_DEPARTMENT ,form.BMID1_DEPARTMENT)\">\n                    </span></p>\n                  </td>\n                  <td align=\"center\">\n                    <select name=\"BMID_DEPARTMENT\" MULTIPLE size=15 rows=15  ondblclick=\"AddItem(form.BMID_DEPARTMENT ,form.BMID1_DEPARTMENT)\"  style=\"width:200\" class=\"drpdwn2\">\n                    ");
                conditionItor = department.getDepartList("BMID in ("+listShow+")").iterator();  //基本条件
                while(conditionItor != null && conditionItor.hasNext()) {// {start for field 
                  deptInfor = (DepartmentInfor)conditionItor.next();
                  sf_value     = deptInfor.getBMID()+""; 
                  sf_title     = deptInfor.getBMMC();
	out.write("\n                       <option value=\"");
	out.print(sf_value);
	out.write("\">");
	out.print(sf_title);
	out.write("</option>\n                    ");
                }
	out.write("\n                    </select>\n                  </td>\n                </tr>\n              </table> <!--<table width=\"100%\">-->\n            </td>\n          </tr>\n        </table> <!--<table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"1\" bgcolor=\"#000000\">-->\n");
/* 循环结束 */
}
catch(Exception e) {
	// 出错时不显示此部分
} finally {
    if (conn1 != null) conn1.close();
}
	out.write("\n");
	out.write("<br></td>\r\n  </tr>\r\n  <!--职务选择-->\r\n  ");
     // Same layout for positions. The left list starts empty, and choosing a department in
     // BMID_POSITION fills it from positionArray_POSITION.
     listShow        = position_select;
	out.write("\r\n  <tr>\r\n    <td width=\"");
	out.print(width_percent);
	out.write("\" align=\"right\" valign=\"top\">职务选择</td><td width=\"");
	out.print(width);
	out.write("\">&nbsp;</td>\r\n    <td width=\"400\">");
	out.write("\n");
	out.write("\n");
	out.write("\n");
	out.write("\n");
conn1 = null;
try {
/* 循环开始 */
 conn1 = new DataConn();
 Department department   = new Department(conn);
 DepartmentInfor deptInfor  = null;
 Iterator selectItor     = department.getDepartList("1=1 order by BMBH").iterator();  //基本条件
 Iterator conditionItor     = null;
 String sf_value  = "";
 String sf_title  = "";

 PositionInfor positionInfor = null;
 // Each positionArray_POSITION entry holds [department number, position id, label].
 // ChangeDepartment_POSITION keeps the entries whose first element matches the chosen department,
 // or all of them when 0 is chosen.
 DataBase base                = new Position(conn);
 Iterator positionItor     = base.getList("1=1 order by ZWBM,ZWBH").iterator();  //基本条件

	out.write("\n<script language=\"JavaScript\">\n    var onecount_POSITION;\n    //部门数组\n    departArray_POSITION = new Array();\n    onecount_POSITION=0;\n    ");
    while(selectItor != null && selectItor.hasNext()) {// {start for relative 
      deptInfor = (DepartmentInfor)selectItor.next();
      sf_value     = deptInfor.getBMID()+""; 
      sf_title     = deptInfor.getBMMC();
	out.write("\n            departArray_POSITION[onecount_POSITION] = new Array(\"");
	out.print(sf_value);
	out.write("\",\"");
	out.print(sf_title);
	out.write("\");\n            onecount_POSITION++;\n            ");
    } //end for
	out.write("\n</script>\n<script language=\"javascript\">\n    positionArray_POSITION = new Array();\n    onecount_POSITION=0;\n    ");
    while(positionItor != null && positionItor.hasNext()) {// {start for relative 
      positionInfor = (PositionInfor)positionItor.next();
      sf_value     = positionInfor.getZWID()+""; 
      sf_title     = positionInfor.getZWMC()+"["+positionInfor.getBMMC()+"]";    
      //部门编号
      String bmbh = positionInfor.getZWBM()+"";
	out.write("\n            positionArray_POSITION[onecount_POSITION] = new Array(\"");
	out.print(bmbh);
	out.write("\",\"");
	out.print(sf_value);
	out.write("\",\"");
	out.print(sf_title);
	out.write("\");\n            onecount_POSITION++;\n            ");
    } //end for
	out.write("\n</script>\n<script language=\"javascript\">\n    //部门\n    function ChangeDepartment_POSITION(locationid) {\n        document.form.ZWID1_POSITION.length = 0;\n        var locationid_POSITION = locationid;\n        var ii;\n\n        for (ii = 0; ii < positionArray_POSITION.length; ii ++) {\n            if  ((positionArray_POSITION[ii][0] == locationid_POSITION) || (locationid_POSITION==0))  {\n                document.form.ZWID1_POSITION.options[document.form.ZWID1_POSITION.length] = new Option(positionArray_POSITION[ii][2], positionArray_POSITION[ii][1]);\n            }\n        }\n    }\n</script>\n        <table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"1\" bgcolor=\"#000000\">\n          <tr>\n            <td bgcolor=\"#FFFFFF\">\n              <table width=\"100%\">\n                <tr>\n                  <td>\n                    <select  name=\"BMID_POSITION\" onChange=\"javaScript:ChangeDepartment_POSITION(document.form.BMID_POSITION.options[document.form.BMID_POSITION.selectedIndex].value);\" size=\"1\" class=\"drpdwn\">\n                      <option value=\"0\" selected>==请选择部门==</option>\n                      ");
                      // The department dropdown uses the unfiltered getList(), not the
                      // BMBH-ordered list used for the script array.
                      selectItor = department.getList().iterator();  //基本条件
                      while(selectItor != null && selectItor.hasNext()) {// {start for field 
                          deptInfor = (DepartmentInfor)selectItor.next();
                          sf_value     = deptInfor.getBMID()+""; 
                          sf_title     = deptInfor.getBMMC();
	out.write("\n                      <option value=\"");
	out.print(sf_value);
	out.write("\">");
	out.print(sf_title);
	out.write("</option>\n                      ");
                      }
	out.write("\n                    </select>\n                  </td>\n                  <td width=\"40\" align=\"center\">&nbsp;</td>\n                  <td  valign=\"bottom\">已选职务</td>\n                </tr>\n                <tr>\n                  <td>\n                    <select name=\"ZWID1_POSITION\" size=15 rows=15  ondblclick=\"AddItem(form.ZWID1_POSITION ,form.ZWID_POSITION)\" style=\"width:200\"  MULTIPLE class=\"drpdwn2\">\n                    </select>\n                  </td>\n                  <td width=40 align=\"center\" valign=center>\n                    <input type=\"button\" name=\"B1\" value=\"全选>>\" class=\"sbttn\"  onClick=\"AItem(form.ZWID1_POSITION ,form.ZWID_POSITION)\" >\n                    <p><span valign=\"center\">\n                    <input type=\"button\" name=\"B2\" value=\"添加>>\" class=\"sbttn\"  onclick=\"AddItem(form.ZWID1_POSITION ,form.ZWID_POSITION)\">\n                    <br></span>\n                    <input type=\"button\" name=\"B3\" value=\"<<全删\" class=\"sbttn\" onClick=\"AItem(form.ZWID_POSITION ,form.ZWID1_POSITION)\">\n                    <br><span valign=\"center\"><br>\n                    <input type=\"button\" name=\"B4\" value=\"<<删除\" class=\"sbttn\" onclick=\"AddItem(form.ZWID_POSITION ,form.ZWID1_POSITION)\">\n                    </span></p>\n                  </td>\n                  <td align=\"center\">\n                    <select name=\"ZWID_POSITION\" MULTIPLE size=15 rows=15  ondblclick=\"AddItem(form.ZWID_POSITION ,form.ZWID1_POSITION)\"  style=\"width:200\" class=\"drpdwn2\">\n                    ");
                        // The right list holds only the positions whose ZWID is in the Template's
                        // stored list.
                        conditionItor = base.getList("ZWID in ("+listShow+")").iterator();  //基本条件
                        while(conditionItor != null && conditionItor.hasNext()) {// {start for field 
                          positionInfor = (PositionInfor)conditionItor.next();
                          sf_value     = positionInfor.getZWID()+""; 
                          sf_title     = positionInfor.getZWMC()+"["+positionInfor.getBMMC()+"]";
	out.write("\n                       <option value=\"");
	out.print(sf_value);
	out.write("\">");
	out.print(sf_title);
	out.write("</option>\n                    ");
                        }
	out.write("\n                    </select>\n                  </td>\n                </tr>\n              </table> <!--<table width=\"100%\">-->\n            </td>\n          </tr>\n        </table> <!--<table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"1\" bgcolor=\"#000000\">-->\n");
}
catch(Exception e) {
	// 出错时不显示此部分
} finally {
    if (conn1 != null) conn1.close();
}
	out.write("\n");
	out.write("<br></td>\r\n  </tr>\r\n  <!--员工选择-->\r\n  ");
     listShow        = user_select;
	out.write("\r\n  <tr>\r\n    <td width=\"");
	out.print(width_percent);
	out.write("\" align=\"right\" valign=\"top\">员工选择</td><td width=\"");
	out.print(width);
	out.write("\">&nbsp;</td>\r\n    <td width=\"400\">");
	out.write("\n");
	out.write("\n");
	out.write("\n");
	out.write("\n");
conn1 = null;
try {
/* 循环开始 */
 conn1 = new DataConn();
 // Unlike the two blocks above, both queries in this block run on conn1.
 Department department   = new Department(conn1);
 DepartmentInfor deptInfor  = null;
 Iterator selectItor     = department.getDepartList("1=1 order by BMBH").iterator();  //基本条件
 Iterator conditionItor     = null;
 String sf_value  = "";
 String sf_title  = "";

 UserInfor userInfor2 = null;
 DataBase base                = new User(conn1);
 // Only users with YGZT 0 are offered, and the chosen list below applies the same condition, so a
 // stored user with another YGZT does not show on either side.
 Iterator userItor     = base.getList("YGZT=0 order by BMID,YGID").iterator();  //基本条件

	out.write("\n<script language=\"JavaScript\">\n    var onecount_USER;\n    //部门数组\n    departArray_USER = new Array();\n    onecount_USER=0;\n    ");
    while(selectItor != null && selectItor.hasNext()) {// {start for relative 
      deptInfor = (DepartmentInfor)selectItor.next();
      sf_value     = deptInfor.getBMID()+""; 
      sf_title     = deptInfor.getBMMC();
	out.write("\n            departArray_USER[onecount_USER] = new Array(\"");
	out.print(sf_value);
	out.write("\",\"");
	out.print(sf_title);
	out.write("\");\n            onecount_USER++;\n            ");
    } //end for
	out.write("\n</script>\n<script language=\"javascript\">\n    userArray_USER = new Array();\n    onecount_USER=0;\n    ");
    // Each userArray_USER entry is [department, user id, label]. ChangeDepartment_USER filters on
    // the first element, in the same way as for positions.
    while(userItor != null && userItor.hasNext()) {// {start for relative 
      userInfor2 = (UserInfor)userItor.next();
      sf_value     = userInfor2.getYGID()+""; 
      sf_title     = userInfor2.getYGXM()+"["+userInfor2.getBMMC()+"]";    
      //部门编号
      String bmbh = userInfor2.getYGBM()+"";
	out.write("\n            userArray_USER[onecount_USER] = new Array(\"");
	out.print(bmbh);
	out.write("\",\"");
	out.print(sf_value);
	out.write("\",\"");
	out.print(sf_title);
	out.write("\");\n            onecount_USER++;\n            ");
    } //end for
	out.write("\n</script>\n<script language=\"javascript\">\n    //部门\n    function ChangeDepartment_USER(locationid) {\n        document.form.YGID1_USER.length = 0;\n        var locationid_USER = locationid;\n        var ii;\n\n        for (ii = 0; ii < userArray_USER.length; ii ++) {\n            if  ((userArray_USER[ii][0] == locationid_USER) || (locationid_USER==0))  {\n                document.form.YGID1_USER.options[document.form.YGID1_USER.length] = new Option(userArray_USER[ii][2], userArray_USER[ii][1]);\n            }\n        }\n    }\n</script>\n        <table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"1\" bgcolor=\"#000000\">\n          <tr>\n            <td bgcolor=\"#FFFFFF\">\n              <table width=\"100%\">\n                <tr>\n                  <td>\n                    <select  name=\"BMID_USER\" onChange=\"javaScript:ChangeDepartment_USER(document.form.BMID_USER.options[document.form.BMID_USER.selectedIndex].value);\" size=\"1\" class=\"drpdwn\">\n                      <option value=\"0\" selected>==请选择部门==</option>\n                      ");
                      selectItor = department.getList().iterator();  //基本条件
                      while(selectItor != null && selectItor.hasNext()) {// {start for field 
                          deptInfor = (DepartmentInfor)selectItor.next();
                          sf_value     = deptInfor.getBMID()+""; 
                          sf_title     = deptInfor.getBMMC();
	out.write("\n                      <option value=\"");
	out.print(sf_value);
	out.write("\">");
	out.print(sf_title);
	out.write("</option>\n                      ");
                      }
	out.write("\n                    </select>\n                  </td>\n                  <td width=\"40\" align=\"center\">&nbsp;</td>\n                  <td  valign=\"bottom\">已选员工</td>\n                </tr>\n                <tr>\n                  <td>\n                    <select name=\"YGID1_USER\" size=15 rows=15  ondblclick=\"AddItem(form.YGID1_USER ,form.YGID_USER)\" style=\"width:200\"  MULTIPLE class=\"drpdwn2\">\n                    </select>\n                  </td>\n                  <td width=40 align=\"center\" valign=center>\n                    <input type=\"button\" name=\"B1\" value=\"全选>>\" class=\"sbttn\"  onClick=\"AItem(form.YGID1_USER, form.YGID_USER)\" >\n                    <p><span valign=\"center\">\n                    <input type=\"button\" name=\"B2\" value=\"添加>>\" class=\"sbttn\"  onclick=\"AddItem(form.YGID1_USER, form.YGID_USER)\">\n                    <br></span>\n                    <input type=\"button\" name=\"B3\" value=\"<<全删\" class=\"sbttn\" onClick=\"AItem(form.YGID_USER, form.YGID1_USER)\">\n                    <br><span valign=\"center\"><br>\n                    <input type=\"button\" name=\"B4\" value=\"<<删除\" class=\"sbttn\" onclick=\"AddItem(form.YGID_USER, form.YGID1_USER)\">\n                    </span></p>\n                  </td>\n                  <td align=\"center\">\n                    <select name=\"YGID_USER\" MULTIPLE size=15 rows=15 ondblclick=\"AddItem(form.YGID_USER ,form.YGID1_USER)\"  style=\"width:200\" class=\"drpdwn2\">\n                    ");
                        conditionItor = base.getList("YGZT = 0 AND YGID in ("+listShow+")").iterator();  //基本条件
                        while(conditionItor != null && conditionItor.hasNext()) {// {start for field 
                          userInfor2 = (UserInfor)conditionItor.next();
                          sf_value     = userInfor2.getYGID()+""; 
                          sf_title     = userInfor2.getYGXM()+"["+userInfor2.getBMMC()+"]";
	out.write("\n                       <option value=\"");
	out.print(sf_value);
	out.write("\">");
	out.print(sf_title);
	out.write("</option>\n                    ");
                        }
	out.write("\n                    </select>\n                  </td>\n                </tr>\n              </table> <!--<table width=\"100%\">-->\n            </td>\n          </tr>\n        </table> <!--<table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"1\" bgcolor=\"#000000\">-->\n");
}
catch(Exception e) {
	// 出错时不显示此部分
} finally {
    if (conn1 != null) conn1.close();
}
	out.write("\n");
	out.write("<br></td>\r\n  </tr>\r\n  <!--员工全选-->\r\n  <tr>\r\n    <td width=\"");
	out.print(width_percent);
	out.write("\" align=\"right\" valign=\"top\">全体员工</td><td width=\"");
	out.print(width);
	out.write("\">&nbsp;</td>\r\n    <td><input type=\"checkbox\" name=\"SYQT\" value=\"1\" ");
// Checked when the stored SYQT is 1. An unchecked checkbox is not posted at all.
if (public_select == 1) {
	out.write(" checked ");
}
	out.write(" ></td>\r\n  </tr>\r\n\r\n  </form>\r\n</table>\r\n<!--  工具条下 2004-04-28 -->\r\n");
	out.write("<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\r\n  <form name=\"formBar2\" method=\"post\" action=\"");
	out.print(file_control);
	out.write("\">\r\n  <tr class=\"toptr2\">\r\n    <td>\r\n      <table width=\"100%\" border=0 cellpadding=3 cellspacing=1 >\r\n          <tr>\r\n          ");
if (viewMode==0) {
	out.write("\r\n            <td width=\"5%\"><input type=\"button\" name=\"btn1\" value=\"\" class=\"buttonSave\" onClick=\"javaScript:FunSave();\"></td>\r\n            <td width=\"5%\"><input type=\"button\" name=\"btn2\" value=\"\" class=\"buttonReset\" onClick=\"javaScript:FunReset(form);\"></td>\r\n          ");
}
	out.write("\r\n            <td width=\"3%\"><input type=\"button\" name=\"btn3\" value=\"\" class=\"buttonBack\" onClick=\"javaScript:FunBack(formPage);\"></td>\r\n            <td width=\"87%\">&nbsp;</td>\r\n          </tr>\r\n      </table>\r\n    </td>\r\n  </tr>\r\n  </form>\r\n</table>\r\n");
	out.write("\r\n");
	// formPage carries only the search, paging and action values. FunBack submits it to the list
	// page, so the list comes back at the same place.
	out.write("<form name=\"formPage\" method=\"post\">\r\n");
	out.write("<!--查询信息-->\r\n<input type=\"hidden\" name=\"searchField\" value=\"");
	out.print(escapeHtml(search_var));
	out.write("\">\r\n<input type=\"hidden\" name=\"searchKey\" value=\"");
	out.print(escapeHtml(search_key));
	out.write("\">\r\n<!--分页信息-->\r\n<input type=\"hidden\" name=\"page\" value=\"");
	out.print(escapeHtml(page));
	out.write("\">\r\n<!--动作信息-->\r\n<input type=\"hidden\" name=\"ACTION\" value=\"");
	out.print(escapeHtml(action));
	out.write("\">\r\n\r\n<script language=\"Javascript\">\r\n    function  goUrl(url) {\r\n        document.formPage.action = url;\r\n        document.formPage.submit();\r\n    }\r\n\r\n    function goUrlConfirm(url,msg) {\r\n        if (confirm(msg)) {\r\n            document.formPage.action = url;\r\n            document.formPage.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n\r\n    function  goFormUrl(theForm, url) {\r\n        theForm.action = url;\r\n        theForm.submit();\r\n    }\r\n\r\n    function goFormUrlConfirm(theForm, url, msg) {\r\n        if (confirm(msg)) {\r\n            theForm.action = url;\r\n            theForm.submit();\r\n        } else {\r\n            ////////////需要在这里加入控制光标形状的代码\r\n        }\r\n    }\r\n    // 全选\r\n    function CheckAll(theForm) {\r\n       for (var i=0;i<theForm.elements.length;i++) {\r\n           var e = theForm.elements[i];\r\n           if (e.name != \"checkall\") {\r\n               e.checked = theForm.checkall.checked;\r\n           }\r\n       }\r\n    }\r\n    //打开新窗口的函数\r\n    function toUrl(url) {\r\n        if  (window.closed)\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        else\r\n        {\r\n                window.close();\r\n                window.open(url,\"\",\"width=600,height=500,top=\"+(screen.availHeight-500)/2+\",left=\"+(screen.availWidth-600)/2,resizable=true,scrollbars=true,menubar=true);\r\n        }\r\n\r\n    }\r\n</script>\r\n");
	out.write("\r\n");
	out.write("</form>\r\n");
   /**引入日历 **/
	out.write("<iframe width=168 height=190 name=\"gToday:normal:");
	out.print(tailpath);
	out.write("share/calendar/agenda.js\" id=\"gToday:normal:");
	out.print(tailpath);
	out.write("share/calendar/agenda.js\" src=\"");
	out.print(tailpath);
	out.write("share/calendar/ipopeng.htm\" scrolling=\"no\" frameborder=\"0\" style=\"border:2px ridge; visibility:visible; z-index:999; position:absolute; left:-500px; top:0px;\">\r\n");
	out.write("</iframe>\r\n");
/**引入部门员工选择对话框**/
	out.write("<script language=\"javascript\">\r\n\r\n/////////////弹出部门选者\r\nfunction Win_DepartmentSelect(obj_name) {\r\n    var url = \"");
	// These helpers open fixed-size pop-up windows for choosing departments or users, passing in
	// the names of the target inputs.
	out.print(tailpath);
	out.write("share/select/win_department_name_mult.jsp?obj_name=\" + obj_name;\r\n    userWin = window.open(url ,'','left=120,top=120, scrollbars=no,resizable=no,status=yes,width=280,height=380');\r\n}\r\n////////////人员选者\r\nfunction Win_UserSelect_Mult(obj_id, obj_name) {\r\n    var url = \"");
	out.print(tailpath);
	out.write("share/select/win_user_mult.jsp?obj_name=\" + obj_name+ \"&obj_id=\" + obj_id;\r\n    userWin = window.open(url ,'','left=120,top=120, scrollbars=no,resizable=no,status=no,width=280,height=380');\r\n}\r\n</script>\r\n\r\n");
	out.write("\r\n");
	out.write("<Script Language=\"javaScript\" src=\"");
	out.print(tailpath);
	out.write("share/js/util.js\"></Script>\r\n<script language=\"javascript\">\r\n    //定义数组，检查提交\r\n    var onecount;\r\n    onecount=0;\r\n    fieldArray = new Array();\r\n    ");
 
	   /** 检查信息 **/
       linkItor    =  field.getList().iterator();  
       // Third pass: it builds the JavaScript fieldArray of [name, label, type, length, getZDKK()]
       // for every field whose getZDBJ() is not 2. Date controls are given the type "datetime" so
       // check_validate applies its date test to them.
       while(linkItor != null && linkItor.hasNext()) { //start for
             field_info = (FieldInfor)linkItor.next();
               
               if (field_info.getZDBJ() !=2)  {
             String zdlx  = field_info.getZDLX();
             if (field_info.getZDBJKJ() ==3)
                zdlx = "datetime";
         
	out.write("\r\n            fieldArray[onecount] = new Array(\"");
	out.print(field_info.getZDMC());
	out.write("\",\"");
	out.print(field_info.getZDSM());
	out.write("\",\"");
	out.print(zdlx);
	out.write("\",\"");
	out.print(field_info.getZDCD());
	out.write("\",\"");
	out.print(field_info.getZDKK());
	out.write("\");\r\n            onecount++;\r\n            ");
		
	       }
	   } // end for  linkItor
	// FunSave validates first, then selects every option in the three chosen-item lists. A
	// multi-select posts only its selected options, so without this step the chosen IDs would not
	// be sent.
	out.write("\r\n</script>\r\n<Script Language=\"javaScript\">\r\n    function FunSave() {\r\n        if (check_validate(form)) {\r\n            //选种部门和职务\r\n            SelectAll(form.BMID_DEPARTMENT);\r\n            SelectAll(form.ZWID_POSITION);\r\n            SelectAll(form.YGID_USER);\r\n\r\n            form.action = \"");
	out.print(file_control);
	out.write("\";\r\n            form.submit();\r\n        }\r\n    }\r\n    function FunReset(theForm) {\r\n        theForm.action = \"");
	out.print(file_update);
	out.write("\";\r\n        theForm.submit();\r\n    }\r\n    function FunBack(theForm) {\r\n        theForm.action = \"");
	out.print(file_list);
	// check_validate tests fields in array order and stops at the first failure, moving focus to
	// that field. A field whose fourth value is 1 must not be blank; nvarchar text over its length
	// is cut to half that length (length 20 and 25 characters leaves 10); int types must be
	// numeric; datetime must be a valid date. On success, it calls DisableAll on the main form and
	// both toolbar forms.
	out.write("\";\r\n        theForm.submit();\r\n    }\r\n    function check_validate(theForm) {\r\n        var name   = \"\";\r\n        var desc   = \"\";\r\n        var type   = 0;\r\n        var len    = 0;\r\n        var null_2 = 0;\r\n        var temp   = \"\";\r\n\r\n        for (var i=0; i< fieldArray.length; i++) {\r\n            name   = fieldArray[i][0];\r\n            desc   = fieldArray[i][1];\r\n            type   = fieldArray[i][2];\r\n            len    = fieldArray[i][3];\r\n            null_2 = fieldArray[i][4];\r\n            if (null_2 ==1 && isSpace(eval(\"form.\" + name + \".value\"))) {  //不能为空\r\n                alert(desc + \"不能为空\");\r\n                eval(\"form.\" + name + \".value=''\");\r\n                eval(\"form.\" + name + \".focus()\");\r\n                return false;\r\n            }\r\n\r\n            if ( type.toLowerCase()==\"nvarchar\" && eval(\"form.\" + name + \".value\").length > len) {\r\n                alert(desc + \"字数超出范围\");\r\n                temp = eval(\"form.\" + name + \".value\");\r\n                temp = temp.substring(0, len/2);\r\n                eval(\"form.\" + name + \".value='\" + temp  + \"'\");\r\n                eval(\"form.\" + name + \".focus()\");\r\n                return false;\r\n            }\r\n\r\n\r\n            if (type.toLowerCase().indexOf(\"int\") >=0 && !isNum(eval(\"form.\" + name + \".value\")) ) {\r\n                alert(desc + \"只能是整数\");\r\n                eval(\"form.\" + name + \".value='0'\");\r\n                eval(\"form.\" + name + \".focus()\");\r\n                return false;\r\n            }\r\n\r\n            if (type.toLowerCase() == \"datetime\" && !isSpace(eval(\"form.\" + name + \".value\")) && !Date_istrue(eval(\"form.\"+ name+ \".value\"))) {\r\n                alert(desc + \"只能是日期格式，如：2003-09-13\");\r\n                eval(\"form.\" + name + \".focus()\");\r\n                return false;\r\n            }\r\n        }\r\n        DisableAll(theForm);\r\n        DisableAll(formBar1);\r\n        DisableAll(formBar2);\r\n        ///////////应该出提示了\r\n        return true;\r\n    }\r\n</Script>\r\n</body>\r\n");
 } catch(Exception e) {
	// Wrapping the exception sends any database or rendering error to the outer handler.
	throw new ServletException(e);
 } finally{
    // Closing here covers both the normal and the error path. The conn1 connections are closed in
    // their own finally blocks.
    if (stmt!=null) stmt.close();
    if (conn!=null) conn.close();
 }
	out.write("\r\n</html>");
    }
        } catch( Throwable t ) {
            // Output goes back to the page writer, and anything buffered is cleared, so the error
            // page does not follow half a form.
            out = _jspx_out;
            if( out != null && out.getBufferSize() != 0 )
                out.clearBuffer();
            if( pageContext != null ) pageContext.handlePageException( t );
        } finally {
            // The page context is released whether the request ended normally, by redirect or with
            // an error.
            if( _jspxFactory != null ) _jspxFactory.releasePageContext( pageContext );
        }
    }

    /**
     * Replaces &, <, >, double quote and single quote with HTML entities, so the result can sit
     * inside a quoted attribute; for example, a"b<c becomes a&quot;b&lt;c. Null is passed through,
     * and out.print then writes the text "null".
     */
    private static String escapeHtml(String s) {
        if (s == null) return null;
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * This body is empty; it is called once, under the start-up lock in _jspService.
     */
    public final void _jspx_init() throws JspException {
    }

}
