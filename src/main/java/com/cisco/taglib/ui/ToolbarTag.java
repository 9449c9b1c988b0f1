package com.cisco.taglib.ui;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The toolbar above a screen: a one-row table whose cells are the buttons written by its body.
 */
public class ToolbarTag extends TagSupport {

    public int doStartTag() throws JspException {
        write("<table class='Toolbar'><tr>");
        // The body's button cells go straight into the row between the opening and closing markup.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        write("</tr></table>");
        return EVAL_PAGE;
    }

    private void write(String html) throws JspException {
        try {
            pageContext.getOut().write(html);
        } catch (IOException e) {
            throw new JspException(e);
        }
    }
}
