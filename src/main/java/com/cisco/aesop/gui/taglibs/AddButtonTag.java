package com.cisco.aesop.gui.taglibs;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.taglib.TagUtils;

/**
 * One toolbar button: a table cell holding a link whose text is the message for key, with the
 * image images/src before the text when src is set.
 */
public class AddButtonTag extends TagSupport {

    private String key;
    private String src;
    private String link;

    public void setKey(String key) {
        this.key = key;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int doStartTag() throws JspException {
        StringBuffer html = new StringBuffer("<td><a href=\"").append(link).append("\">");
        if (src != null) {
            // The context path goes before the image path so the image resolves wherever the app
            // is deployed; at the root it is empty, giving "/images/Plus24.gif".
            String contextPath = ((HttpServletRequest) pageContext.getRequest()).getContextPath();
            html.append("<img src=\"").append(contextPath).append("/images/").append(src)
                .append("\" border=\"0\"/>");
        }
        // The null bundle and locale make the text come from the default message resources in the
        // request's locale.
        html.append(TagUtils.getInstance().message(pageContext, null, null, key)).append("</a></td>");
        try {
            pageContext.getOut().write(html.toString());
        } catch (IOException e) {
            throw new JspException(e);
        }
        // The tag's body is ignored; the cell comes from the attributes alone.
        return SKIP_BODY;
    }
}
