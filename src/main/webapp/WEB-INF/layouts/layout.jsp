<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<html>
<head>
<title>Restriction Tables</title>
</head>
<body>
<tiles:insert attribute="body"/>
</body>
</html>
