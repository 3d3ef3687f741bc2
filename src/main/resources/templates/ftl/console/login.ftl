<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Login</title>
</head>
<body>
<h1>Login</h1>
<form method="post" action="/console/login">
  <p><label>User <input type="text" name="username"></label></p>
  <p><label>Password <input type="password" name="password"></label></p>
  <p><button type="submit">Log in</button></p>
</form>
</body>
</html>
