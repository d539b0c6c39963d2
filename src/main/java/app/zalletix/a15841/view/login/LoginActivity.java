/*
 * Sign-in screen, shown as a plain page of its title and extras.
 */
package app.zalletix.a15841.view.login;

import app.zalletix.a15841.view.*;

public class LoginActivity extends PlainPageActivity {
}
