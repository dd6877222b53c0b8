/*
 * Stand-in, not the container's class: the page's _jspx_init() names
 * org.apache.jasper.runtime.JspException, a class of an old Jasper runtime that
 * no served package holds. Tomcat 9's Jasper has JasperException; this extends it.
 */
package org.apache.jasper.runtime;

import org.apache.jasper.JasperException;

public class JspException extends JasperException {
    public JspException(String reason) {
        super(reason);
    }
}
