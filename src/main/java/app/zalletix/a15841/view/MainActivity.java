/*
 * The main screen, shown as a plain page of its title and extras.
 */
package app.zalletix.a15841.view;

public class MainActivity extends PlainPageActivity {
}
