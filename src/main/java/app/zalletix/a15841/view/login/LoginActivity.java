package app.zalletix.a15841.view.login;

import app.zalletix.a15841.view.PlainPageActivity;

/** Outside this code: a plain page. */
public class LoginActivity extends PlainPageActivity {
}
