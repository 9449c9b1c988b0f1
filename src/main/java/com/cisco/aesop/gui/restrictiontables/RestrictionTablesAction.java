package com.cisco.aesop.gui.restrictiontables;

import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Serves the restriction table list and the Add Restriction Table screen. The tables' names are
 * kept in the application scope under restrictionTables until the server stops.
 */
public class RestrictionTablesAction extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {

        DynaActionForm restrictionTablesForm = (DynaActionForm) form;
        SortedSet restrictionTables = getRestrictionTables();
        // Any other submitType, or none, only shows the screen and leaves the set unchanged.
        if ("ADD".equals(restrictionTablesForm.get("submitType"))) {
            restrictionTables.add(restrictionTablesForm.get("addName"));
            // The Add screen jumps to the list when it finds this attribute.
            request.setAttribute("gotolist", Boolean.TRUE);
        }
        return mapping.findForward("success");
    }

    private SortedSet getRestrictionTables() {
        ServletContext application = getServlet().getServletContext();
        // Locking the context makes creating the set and storing it one step, so two first
        // requests cannot each store their own set and lose the other's names.
        synchronized (application) {
            SortedSet restrictionTables = (SortedSet) application.getAttribute("restrictionTables");
            if (restrictionTables == null) {
                // The set keeps names sorted and takes adds from concurrent requests; adding a
                // name already present changes nothing.
                restrictionTables = new ConcurrentSkipListSet();
                application.setAttribute("restrictionTables", restrictionTables);
            }
            return restrictionTables;
        }
    }
}
