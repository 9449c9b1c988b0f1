/*
 * Renders the page for adding a restriction table by name. It writes a script with client-side
 * name checks, a toolbar with add and cancel buttons, and a Struts form posting to
 * /restrictiontables/RTableAdd with a name field and a hidden submitType field. A closing script
 * jumps to the reconfigure screen when the request carries a gotolist attribute. _jspService
 * writes the static markup in order and hands each custom tag to a private helper that borrows a
 * handler from its TagHandlerPool, sets attributes, runs the tag and returns it. A helper returns
 * true when a tag asks to skip the rest of the page, and every caller then returns at once.
 */
package org.apache.jsp.WEB_002dINF.screens.restrictiontables;

import java.io.IOException;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.AnnotationProcessor;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.logic.PresentTag;

public final class RTableAdd_jsp extends HttpJspBase implements JspSourceDependent {

    private static final JspFactory jspFactory;
    private static List dependants;
    static {
        // Fetched once when the class loads; _jspService uses it for page contexts and _jspInit
        // for the JSP application context.
        jspFactory = JspFactory.getDefaultFactory();
    }
    public Object getDependants() {
        return dependants;
    }
    /**
     * Each pool serves one tag class with one attribute set, and messageKeyPool is shared by the
     * three message helpers. The two add-button pools hold the same tag class but serve helpers
     * that set different attributes (key, src and link versus link and key).
     */
    private TagHandlerPool messageKeyPool;
    private TagHandlerPool cuesToolbarPool;
    private TagHandlerPool addButtonSrcLinkKeyPool;
    private TagHandlerPool addButtonLinkKeyPool;
    private TagHandlerPool formActionPool;
    private TagHandlerPool textPropertyPool;
    private TagHandlerPool hiddenPropertyPool;
    private TagHandlerPool presentScopeNamePool;
    private TagHandlerPool writeNamePropertyPool;
    private ExpressionFactory elExpressionFactory;
    private AnnotationProcessor annotationProcessor;

    /**
     * Runs once per servlet instance before any request, so the pools exist before _jspService
     * borrows from them; all requests served by this instance share them.
     */
    public void _jspInit() {
        messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        cuesToolbarPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        addButtonSrcLinkKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        addButtonLinkKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        formActionPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        textPropertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        hiddenPropertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        presentScopeNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        writeNamePropertyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        elExpressionFactory = jspFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        // getAttribute yields null when nothing is stored under the AnnotationProcessor class
        // name, and the cast accepts that null.
        annotationProcessor = (AnnotationProcessor) getServletConfig().getServletContext().getAttribute(AnnotationProcessor.class.getName());
    }

    /**
     * Releases every pool created in _jspInit, discarding the tag handlers they still hold.
     */
    public void _jspDestroy() {
        messageKeyPool.release();
        cuesToolbarPool.release();
        addButtonSrcLinkKeyPool.release();
        addButtonLinkKeyPool.release();
        formActionPool.release();
        textPropertyPool.release();
        hiddenPropertyPool.release();
        presentScopeNamePool.release();
        writeNamePropertyPool.release();
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        PageContext pageContext = null;
        JspWriter out = null;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;

        try {
            response.setContentType("text/html");
            // Arguments are servlet, request, response, no error page URL, a session required, an
            // 8192-character buffer and auto-flush on.
            pageContext = jspFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\n\n\n\n\n");
            // OnAdd runs the check below first and only then marks the submission as ADD and
            // submits, so an invalid name never leaves the browser. It relies on the add form
            // being the first form in the document.
            out.write("<script>\nfunction OnAdd() {\n    if (ValidateProfilePageForm()) {\n        document.forms[0].submitType.value = 'ADD';\n        doSubmit(0);\n    }\n}\n\n");
            // A blank name gets one message; otherwise a name failing the aGrammar_userid pattern
            // gets another. Because of the else-if at most one message is appended. Each message's
            // text is written between the quotes of a script string literal, followed by an
            // escaped newline.
            out.write("function ValidateProfilePageForm() {\n    var output = '';\n    var form = document.forms[0];\n\n    if (form.addName.value == '') {\n        output += \"");
            if (messageBlankKey(_jspx_page_context))
                return;
            out.write("\\n\";\n    } else if (!checkGrammarByRegexp(aGrammar_userid, form.addName.value)) {\n        output += \"");
            if (messageGrammarKey(_jspx_page_context))
                return;
            // helpPage is a page-level script variable naming the help file for this screen.
            out.write("\\n\";\n    }\n\n    if (output != '') {\n        alert(output);\n        return false;\n    }\n    \n    return true;\n}\n\nhelpPage = 'configuring_restriction_tables.html';\n\n</script>\n");
            if (cuesToolbar(_jspx_page_context))
                return;
            out.write("\n<br /><br />\n");
            if (formRTableAdd(_jspx_page_context))
                return;
            out.write("\n<script>\n    ");
            if (presentGotoList(_jspx_page_context))
                return;
            out.write("\n</script>\n");
        } catch (Throwable t) {
            // A SkipPageException means a tag already ended the page on purpose, so it gets no
            // error handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // Discards buffered partial output so it does not precede the error response; an
                // unbuffered writer reports size 0 and is left alone. An IOException while
                // clearing is ignored so the original throwable is still handled.
                if (out != null && out.getBufferSize() != 0)
                    try { out.clearBuffer(); } catch (IOException e) {}
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including the early returns after a SKIP_PAGE, so the page
            // context is always handed back to the factory.
            jspFactory.releasePageContext(_jspx_page_context);
        }
    }

	/**
	 * Writes the localized blank-name message into the validation script. The parent is null
	 * because the tag is not nested in another custom tag.
	 */
	private boolean messageBlankKey(PageContext _jspx_page_context)
					throws Throwable {
		//  message
		MessageTag _jspx_th_message_0 = (MessageTag) messageKeyPool
						.get(MessageTag.class);
		_jspx_th_message_0.setPageContext(_jspx_page_context);
		_jspx_th_message_0.setParent(null);
		_jspx_th_message_0.setKey("rtables.add.name.blank");
		_jspx_th_message_0.doStartTag();
		// The handler goes back to the pool on both branches; true tells _jspService to stop
		// rendering.
		if (_jspx_th_message_0.doEndTag() == Tag.SKIP_PAGE) {
			messageKeyPool.reuse(_jspx_th_message_0);
			return true;
		}
		messageKeyPool.reuse(_jspx_th_message_0);
		return false;
	}

	/**
	 * Same pattern as messageBlankKey, for the message shown when the name fails the pattern
	 * check.
	 */
	private boolean messageGrammarKey(PageContext _jspx_page_context)
					throws Throwable {
		//  message
		MessageTag _jspx_th_message_1 = (MessageTag) messageKeyPool
						.get(MessageTag.class);
		_jspx_th_message_1.setPageContext(_jspx_page_context);
		_jspx_th_message_1.setParent(null);
		_jspx_th_message_1.setKey("rtables.add.name.grammar");
		_jspx_th_message_1.doStartTag();
		if (_jspx_th_message_1.doEndTag() == Tag.SKIP_PAGE) {
			messageKeyPool.reuse(_jspx_th_message_1);
			return true;
		}
		messageKeyPool.reuse(_jspx_th_message_1);
		return false;
	}

	/**
	 * Renders the toolbar and its two buttons as the toolbar tag's body.
	 */
	private boolean cuesToolbar(PageContext _jspx_page_context)
					throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		//  toolbar
		com.cisco.taglib.ui.ToolbarTag _jspx_th_toolbar_0 = (com.cisco.taglib.ui.ToolbarTag) cuesToolbarPool
						.get(com.cisco.taglib.ui.ToolbarTag.class);
		_jspx_th_toolbar_0.setPageContext(_jspx_page_context);
		_jspx_th_toolbar_0.setParent(null);
		int _jspx_eval_toolbar_0 = _jspx_th_toolbar_0.doStartTag();
		// SKIP_BODY from doStartTag means no buttons are rendered; otherwise the body repeats
		// while doAfterBody returns EVAL_BODY_AGAIN.
		if (_jspx_eval_toolbar_0 != Tag.SKIP_BODY) {
			do {
				out.write("\n    ");
				// A true result from a nested button means the page is being skipped, so it
				// propagates straight up.
				if (addButtonOnAdd(_jspx_th_toolbar_0, _jspx_page_context))
					return true;
				out.write("\n    ");
				if (addButtonCancel(_jspx_th_toolbar_0, _jspx_page_context))
					return true;
				out.write('\n');
				int evalDoAfterBody = _jspx_th_toolbar_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
			cuesToolbarPool.reuse(_jspx_th_toolbar_0);
			return true;
		}
		cuesToolbarPool.reuse(_jspx_th_toolbar_0);
		return false;
	}

	/**
	 * The add button's link calls OnAdd() from the script written earlier, so clicking it always
	 * goes through client-side validation. Its parent is the enclosing toolbar tag.
	 */
	private boolean addButtonOnAdd(JspTag _jspx_th_toolbar_0,
					PageContext _jspx_page_context) throws Throwable {
		//  addButton
		com.cisco.aesop.gui.taglibs.AddButtonTag _jspx_th_addButton_0 = (com.cisco.aesop.gui.taglibs.AddButtonTag) addButtonSrcLinkKeyPool
						.get(com.cisco.aesop.gui.taglibs.AddButtonTag.class);
		_jspx_th_addButton_0.setPageContext(_jspx_page_context);
		_jspx_th_addButton_0.setParent((Tag) _jspx_th_toolbar_0);
		_jspx_th_addButton_0.setKey("holiday.add");
		_jspx_th_addButton_0.setSrc("Plus24.gif");
		_jspx_th_addButton_0.setLink("javascript:OnAdd();");
		_jspx_th_addButton_0.doStartTag();
		if (_jspx_th_addButton_0.doEndTag() == Tag.SKIP_PAGE) {
			addButtonSrcLinkKeyPool.reuse(_jspx_th_addButton_0);
			return true;
		}
		addButtonSrcLinkKeyPool.reuse(_jspx_th_addButton_0);
		return false;
	}

	/**
	 * The cancel button navigates to the restriction tables configuration screen through jumpMenu
	 * without validating or submitting the form.
	 */
	private boolean addButtonCancel(JspTag _jspx_th_toolbar_0,
					PageContext _jspx_page_context) throws Throwable {
		//  addButton
		com.cisco.aesop.gui.taglibs.AddButtonTag _jspx_th_addButton_1 = (com.cisco.aesop.gui.taglibs.AddButtonTag) addButtonLinkKeyPool
						.get(com.cisco.aesop.gui.taglibs.AddButtonTag.class);
		_jspx_th_addButton_1.setPageContext(_jspx_page_context);
		_jspx_th_addButton_1.setParent((Tag) _jspx_th_toolbar_0);
		_jspx_th_addButton_1.setLink("javascript:jumpMenu('/restrictiontables/Config.do');");
		_jspx_th_addButton_1.setKey("globalcancel");
		_jspx_th_addButton_1.doStartTag();
		if (_jspx_th_addButton_1.doEndTag() == Tag.SKIP_PAGE) {
			addButtonLinkKeyPool.reuse(_jspx_th_addButton_1);
			return true;
		}
		addButtonLinkKeyPool.reuse(_jspx_th_addButton_1);
		return false;
	}

	/**
	 * Renders the add form. Its body is a one-row table holding the label and name field, then the
	 * hidden submitType field.
	 */
	private boolean formRTableAdd(PageContext _jspx_page_context)
					throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		//  form
		org.apache.struts.taglib.html.FormTag _jspx_th_form_0 = (org.apache.struts.taglib.html.FormTag) formActionPool
						.get(org.apache.struts.taglib.html.FormTag.class);
		_jspx_th_form_0.setPageContext(_jspx_page_context);
		_jspx_th_form_0.setParent(null);
		_jspx_th_form_0.setAction("/restrictiontables/RTableAdd");
		// The body loop follows the same rule as the toolbar: skipped on SKIP_BODY, repeated only
		// while doAfterBody returns EVAL_BODY_AGAIN.
		if (_jspx_th_form_0.doStartTag() != Tag.SKIP_BODY) {
			do {
				out.write("\n    <table>\n        <tr>\n            <td class='ProfileTable' nowrap>");
				if (tableNameMessage(_jspx_th_form_0, _jspx_page_context))
					return true;
				out.write(":</td>\n            <td>");
				if (addNameText(_jspx_th_form_0, _jspx_page_context))
					return true;
				out.write("</td>\n        </tr>\n    </table>\n    ");
				if (submitTypeHidden(_jspx_th_form_0, _jspx_page_context))
					return true;
				out.write('\n');
				int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_form_0.doEndTag() == Tag.SKIP_PAGE) {
			formActionPool.reuse(_jspx_th_form_0);
			return true;
		}
		formActionPool.reuse(_jspx_th_form_0);
		return false;
	}

	/**
	 * Writes the localized label for the name field, nested under the form tag.
	 */
	private boolean tableNameMessage(JspTag _jspx_th_form_0,
					PageContext _jspx_page_context) throws Throwable {
		//  message
		MessageTag _jspx_th_message_2 = (MessageTag) messageKeyPool
						.get(MessageTag.class);
		_jspx_th_message_2.setPageContext(_jspx_page_context);
		_jspx_th_message_2.setParent((Tag) _jspx_th_form_0);
		_jspx_th_message_2.setKey("notifAdmin.restTable.name");
		_jspx_th_message_2.doStartTag();
		if (_jspx_th_message_2.doEndTag() == Tag.SKIP_PAGE) {
			messageKeyPool.reuse(_jspx_th_message_2);
			return true;
		}
		messageKeyPool.reuse(_jspx_th_message_2);
		return false;
	}

	/**
	 * Renders the addName input, the same field the script reads as form.addName.
	 */
	private boolean addNameText(JspTag _jspx_th_form_0,
					PageContext _jspx_page_context) throws Throwable {
		//  text
		org.apache.struts.taglib.html.TextTag _jspx_th_text_0 = (org.apache.struts.taglib.html.TextTag) textPropertyPool
						.get(org.apache.struts.taglib.html.TextTag.class);
		_jspx_th_text_0.setPageContext(_jspx_page_context);
		_jspx_th_text_0.setParent((Tag) _jspx_th_form_0);
		_jspx_th_text_0.setProperty("addName");
		// The browser then accepts at most 32 characters in the field.
		_jspx_th_text_0.setMaxlength("32");
		// Both handlers call setPageDirty, so typing marks the page changed at each keystroke and
		// not only when focus leaves the field.
		_jspx_th_text_0.setOnchange("javascript:setPageDirty();");
		_jspx_th_text_0.setOnkeyup("javascript:setPageDirty();");
		_jspx_th_text_0.doStartTag();
		if (_jspx_th_text_0.doEndTag() == Tag.SKIP_PAGE) {
			textPropertyPool.reuse(_jspx_th_text_0);
			return true;
		}
		textPropertyPool.reuse(_jspx_th_text_0);
		return false;
	}

	/**
	 * Renders the hidden submitType field that OnAdd sets to 'ADD' just before submitting. Its
	 * rendered value comes from the form bean's submitType property.
	 */
	private boolean submitTypeHidden(JspTag _jspx_th_form_0,
					PageContext _jspx_page_context) throws Throwable {
		//  hidden
		org.apache.struts.taglib.html.HiddenTag _jspx_th_hidden_0 = (org.apache.struts.taglib.html.HiddenTag) hiddenPropertyPool
						.get(org.apache.struts.taglib.html.HiddenTag.class);
		_jspx_th_hidden_0.setPageContext(_jspx_page_context);
		_jspx_th_hidden_0.setParent((Tag) _jspx_th_form_0);
		_jspx_th_hidden_0.setProperty("submitType");
		_jspx_th_hidden_0.doStartTag();
		if (_jspx_th_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
			hiddenPropertyPool.reuse(_jspx_th_hidden_0);
			return true;
		}
		hiddenPropertyPool.reuse(_jspx_th_hidden_0);
		return false;
	}

	/**
	 * Writes a jumpMenu call into the closing script only when a request attribute named gotolist
	 * exists; otherwise the script block is empty.
	 */
	private boolean presentGotoList(PageContext _jspx_page_context)
					throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
		//  present
		PresentTag _jspx_th_present_0 = (PresentTag) presentScopeNamePool
						.get(PresentTag.class);
		_jspx_th_present_0.setPageContext(_jspx_page_context);
		_jspx_th_present_0.setParent(null);
		_jspx_th_present_0.setScope("request");
		_jspx_th_present_0.setName("gotolist");
		int _jspx_eval_present_0 = _jspx_th_present_0.doStartTag();
		if (_jspx_eval_present_0 != Tag.SKIP_BODY) {
			do {
				// The query asks the configuration screen to RECONFIGURE, with
				// restrictionTableName set to the value written by writeAddName.
				out.write("\n    jumpMenu(\"/restrictiontables/Config.do?submitType=RECONFIGURE&restrictionTableName=");
				if (writeAddName(_jspx_th_present_0, _jspx_page_context))
					return true;
				out.write("\");\n    ");
				int evalDoAfterBody = _jspx_th_present_0.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
					break;
			} while (true);
		}
		if (_jspx_th_present_0.doEndTag() == Tag.SKIP_PAGE) {
			presentScopeNamePool.reuse(_jspx_th_present_0);
			return true;
		}
		presentScopeNamePool.reuse(_jspx_th_present_0);
		return false;
	}

	/**
	 * Writes the addName property of the RestrictionTablesForm bean into the jumpMenu URL. No
	 * scope is set, so the bean is looked up across all scopes.
	 */
	private boolean writeAddName(JspTag _jspx_th_present_0,
					PageContext _jspx_page_context) throws Throwable {
		//  write
		org.apache.struts.taglib.bean.WriteTag _jspx_th_write_0 = (org.apache.struts.taglib.bean.WriteTag) writeNamePropertyPool
						.get(org.apache.struts.taglib.bean.WriteTag.class);
		_jspx_th_write_0.setPageContext(_jspx_page_context);
		_jspx_th_write_0.setParent((Tag) _jspx_th_present_0);
		_jspx_th_write_0.setName("RestrictionTablesForm");
		_jspx_th_write_0.setProperty("addName");
		_jspx_th_write_0.doStartTag();
		if (_jspx_th_write_0.doEndTag() == Tag.SKIP_PAGE) {
			writeNamePropertyPool.reuse(_jspx_th_write_0);
			return true;
		}
		writeNamePropertyPool.reuse(_jspx_th_write_0);
		return false;
	}
}
