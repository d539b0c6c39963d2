package app.zalletix.a15841.view;

/** Outside this code: a plain page. */
public class MainActivity extends PlainPageActivity {
}
