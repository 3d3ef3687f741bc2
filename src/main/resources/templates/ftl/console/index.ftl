<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Console</title>
</head>
<body>
<h1>Console</h1>
<p><a href="/console/login">Log out</a></p>
</body>
</html>
