<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="/WEB-INF/toolbar.tld" prefix="cues" %>
<%@ taglib uri="/WEB-INF/addButton.tld" prefix="aesop" %>
<cues:toolbar>
    <aesop:addButton key="holiday.add" src="Plus24.gif" link="javascript:jumpMenu('/restrictiontables/RTableAdd.do');"/>
</cues:toolbar>
<br /><br />
<html:form action="/restrictiontables/Config">
    <table>
        <tr>
            <td class='ProfileTable' nowrap><bean:message key="notifAdmin.restTable.name"/>:</td>
            <td><html:select property="restrictionTableName"><html:options name="restrictionTables"/></html:select></td>
        </tr>
    </table>
</html:form>
