/*
 * Drives the restriction table screens through an HtmlUnit browser against the running web app. It
 * checks the Add screen's toolbar and form, the in-page name checks, the Cancel confirmation, and
 * that adding a table returns to the list with that name selected. Each test starts from its own
 * page. After a click, currentPage reads whichever page the window now holds and checks its path.
 * Names added here stay on the server, because it keeps them in the application scope.
 */
package com.cisco.aesop.gui.restrictiontables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.htmlunit.CollectingAlertHandler;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextInput;
import org.junit.After;
import org.junit.Test;

/**
 * Runs the restriction table screens in a browser against the web app that the build starts on
 * port 18080.
 */
public class RestrictionTablesIT {

    private static final String BASE = "http://localhost:18080";

    /**
     * JUnit makes a new instance for each test method, so every test gets its own browser, which
     * closeBrowser shuts afterwards.
     */
    private final WebClient browser = new WebClient();

    @After
    public void closeBrowser() {
        browser.close();
    }

    @Test
    public void addScreenShowsToolbarAndForm() throws Exception {
        HtmlPage page = browser.getPage(BASE + "/restrictiontables/RTableAdd.do");

        HtmlAnchor add = page.getAnchorByText("Add");
        // The Add button has an image before its text, while Cancel has no child element, so its
        // button was written without src.
        assertEquals("/images/Plus24.gif", add.getFirstElementChild().getAttribute("src"));
        assertEquals(0, page.getAnchorByText("Cancel").getChildElementCount());
        assertTrue(page.asNormalizedText().contains("Table Name:"));

        HtmlForm form = page.getFormByName("RestrictionTablesForm");
        assertTrue(form.getActionAttribute().startsWith("/restrictiontables/RTableAdd.do"));
        assertEquals("post", form.getMethodAttribute());
        assertEquals("32", form.getInputByName("addName").getAttribute("maxlength"));
        assertEquals("hidden", form.getInputByName("submitType").getTypeAttribute());
    }

    @Test
    public void addRefusesBlankAndMisspeltNames() throws Exception {
        List<String> alerts = new ArrayList<String>();
        browser.setAlertHandler(new CollectingAlertHandler(alerts));
        HtmlPage page = browser.getPage(BASE + "/restrictiontables/RTableAdd.do");

        // Getting the same page back shows that the refused click did not submit the form.
        assertSame(page, page.getAnchorByText("Add").click());
        ((HtmlTextInput) page.getElementByName("addName")).type("9x");
        assertSame(page, page.getAnchorByText("Add").click());

        assertEquals(Arrays.asList("Enter a table name.\n",
            "A table name starts with a letter and holds only letters, digits, periods, hyphens and underscores.\n"),
            alerts);
        // submitType is still empty, so neither refused click marked the form as an ADD.
        assertEquals("", page.getElementByName("submitType").getAttribute("value"));
    }

    @Test
    public void cancelAfterTypingAsksAndStaysOnNo() throws Exception {
        final List<String> questions = new ArrayList<String>();
        // Returning false answers No to every confirm.
        browser.setConfirmHandler((page, message) -> {
            questions.add(message);
            return false;
        });
        HtmlPage page = browser.getPage(BASE + "/restrictiontables/RTableAdd.do");

        ((HtmlTextInput) page.getElementByName("addName")).type("t1");
        page.getAnchorByText("Cancel").click();

        assertEquals(1, questions.size());
        assertSame(page, browser.getCurrentWindow().getEnclosedPage());
    }

    @Test
    public void addingTablesLandsOnTheListWithEachSelected() throws Exception {
        HtmlPage page = browser.getPage(BASE + "/restrictiontables/Config.do");
        // Both names use a hyphen or a period, which the name rule allows.
        for (String name : Arrays.asList("west-1", "east.2")) {
            page.getAnchorByText("Add").click();
            page = currentPage("/restrictiontables/RTableAdd.do");
            ((HtmlTextInput) page.getElementByName("addName")).type(name);
            page.getAnchorByText("Add").click();
            // After the add is submitted, the browser ends on the list, not on the Add screen.
            page = currentPage("/restrictiontables/Config.do");
            HtmlSelect tables = page.getElementByName("restrictionTableName");
            assertEquals(name, tables.getSelectedOptions().get(0).getValueAttribute());
        }
        HtmlSelect tables = page.getElementByName("restrictionTableName");
        // "west-1" is still listed after "east.2" is added, because the server keeps earlier
        // names.
        assertTrue(tables.getOptionByValue("west-1") != null);
    }

    @Test
    public void cancelOnUntouchedAddScreenReturnsToListWithoutAsking() throws Exception {
        final List<String> questions = new ArrayList<String>();
        browser.setConfirmHandler((page, message) -> questions.add(message));
        HtmlPage page = browser.getPage(BASE + "/restrictiontables/RTableAdd.do");

        page.getAnchorByText("Cancel").click();

        currentPage("/restrictiontables/Config.do");
        assertEquals(0, questions.size());
    }

    private HtmlPage currentPage(String path) {
        // Reads the window, not the click's return value, because a script may navigate after the
        // click.
        HtmlPage page = (HtmlPage) browser.getCurrentWindow().getEnclosedPage();
        assertEquals(path, page.getUrl().getPath());
        return page;
    }
}
