<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<html>
<head>
<title>Restriction Tables</title>
<script>var contextPath = '<%= request.getContextPath() %>';</script>
<script src="<%= request.getContextPath() %>/js/common.js"></script>
</head>
<body>
<tiles:insert attribute="body"/>
</body>
</html>
