/*
 * Exercises the login flow under Robolectric: which Mine-tab entries are gated on login state, how
 * the phone and code fields format and clear, the code request with its countdown, a full login
 * against the test server, logout, and the refusals for bad input or a wrong code. Every test
 * starts logged out because the @Before hook resets the cached user id. Tests that need a user
 * write an id straight into LocalCache instead of logging in. Launching, clicking and waiting go
 * through Screens and the ScreenTest base. The base's server records each request and can hold
 * replies.
 */
package com.stone.kuangbaobao.activity;

import static com.stone.kuangbaobao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.util.AndroidUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ScreenTest {

    /**
     * The mobile used by the full login and the logout tests; loginEndToEnd expects the server to
     * log it in as user id 1.
     */
    private static final String SEED_MOBILE = "13800000001";

    /**
     * Launches MainActivity and checks the Mine radio button. It then idles the main looper so the
     * tab switch has run before the caller reads the Mine views.
     */
    private Activity mineTab() throws Exception {
        Activity main = Screens.launch(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rbMine)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Before
    public void loggedOut() {
        // With -1 as the user id, AndroidUtils.isLoggedIn reports false, as the tests below
        // assert. Each test therefore begins logged out.
        LocalCache.getInstance(app).setUserId(-1);
    }

    /**
     * Clicks the view with the given id and returns the class name of the screen that click
     * started, as reported by the base's nextScreen.
     */
    private String opens(Activity screen, int id) {
        click(screen.findViewById(id));
        return nextScreen();
    }

    /**
     * Inserts one character at a time at the cursor instead of calling setText, so the field
     * reacts to each keystroke as it would to a user. The spacing and cursor checks in
     * fieldsFormatTheNumberAndClear rely on this per-character path.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
    }

    /**
     * Mine-tab entries that need a login. The order matters: mineGatesOpenLoginUntilLoggedIn pairs
     * each id with the screen class at the same index once a user is set.
     */
    private static final int[] GATED = {R.id.llFindGoodsOrder, R.id.llCustomFindGoodsOrder, R.id.llMyLogisticsOrder, R.id.llAddress, R.id.llSuggest};

    @Test
    public void mineGatesOpenLoginUntilLoggedIn() throws Exception {
        Activity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvPhoneNum).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvLogOut).getVisibility());
        // While logged out, the login text and every gated entry lead to LoginActivity.
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.tvLogin));
        for (int id : GATED) {
            assertEquals(LoginActivity.class.getName(), opens(main, id));
        }

        // Setting an id is enough to count as logged in without relaunching, because each click
        // checks the state when it happens.
        LocalCache.getInstance(app).setUserId(1);
        Class<?>[] screens = {MyOrderActivity.class, MyCustomFindGoodsListActivity.class, MyLogisticsOrderActivity.class,
                AddressManagerActivity.class, SuggestActivity.class};
        for (int i = 0; i < GATED.length; i++) {
            assertEquals(screens[i].getName(), opens(main, GATED[i]));
        }
    }

    @Test
    public void fieldsFormatTheNumberAndClear() throws Exception {
        Activity login = Screens.launch(LoginActivity.class);
        EditText phone = (EditText) login.findViewById(R.id.et_login_phoneNum);
        type(phone, "13812345678");
        // Eleven typed digits become 3-4-4 groups with two inserted spaces. That makes 13
        // characters, and the cursor ends after the last one.
        assertEquals("138 1234 5678", phone.getText().toString());
        assertEquals(13, phone.getSelectionEnd());
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_login_phoneNum_clear).getVisibility());
        click(login.findViewById(R.id.iv_login_phoneNum_clear));
        assertEquals("", phone.getText().toString());
        // The clear icon turns INVISIBLE rather than GONE once the field is empty.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.iv_login_phoneNum_clear).getVisibility());
        // a space typed where none belongs is dropped
        type(phone, "13 ");
        // Typing "1", "3", then " " leaves "13" with the cursor at 2.
        assertEquals("13", phone.getText().toString());
        assertEquals(2, phone.getSelectionEnd());
        phone.setText("");

        EditText code = (EditText) login.findViewById(R.id.et_login_auth_code);
        type(code, "1234");
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_login_auth_code_clear).getVisibility());
        click(login.findViewById(R.id.iv_login_auth_code_clear));
        assertEquals("", code.getText().toString());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.iv_login_auth_code_clear).getVisibility());

        // The back icon finishes the screen without logging anyone in.
        click(login.findViewById(R.id.title_bar_left_icon));
        assertTrue(login.isFinishing());
        assertFalse(AndroidUtils.isLoggedIn(app));
    }

    @Test
    public void codeRequestCountsDown() throws Exception {
        final Activity login = Screens.launch(LoginActivity.class);
        type((EditText) login.findViewById(R.id.et_login_phoneNum), "13812345678");
        // Holding replies keeps the code request in flight, so the loading view and the disabled
        // button can be seen before the answer arrives.
        server.holdReplies();
        click(login.findViewById(R.id.btn_phone_get_code));
        assertEquals(View.VISIBLE, login.findViewById(R.id.loadingView).getVisibility());
        assertFalse(login.findViewById(R.id.btn_phone_get_code).isEnabled());
        server.releaseReplies();
        Screens.waitUntil(() -> login.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        // The server issued a six-digit code for the plain eleven digits, even though the field
        // shows them with spaces.
        assertTrue(server.codeFor("13812345678").matches("\\d{6}"));
        assertEquals("60秒", text(login, R.id.btn_phone_get_code));

        // Advancing 61 seconds of looper time runs the 60-second countdown past its end. The label
        // returns to its idle text and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(login, R.id.btn_phone_get_code));
        assertTrue(login.findViewById(R.id.btn_phone_get_code).isEnabled());
    }

    @Test
    public void loginEndToEnd() throws Exception {
        final Activity main = mineTab();
        // Launches the exact intent MainActivity started, so that once login finishes, the Mine
        // tab of that same main screen can be checked for the refreshed views.
        final Activity login = Screens.launch(loginIntent(main));
        type((EditText) login.findViewById(R.id.et_login_phoneNum), SEED_MOBILE);
        click(login.findViewById(R.id.btn_phone_get_code));
        // The code request is asynchronous, so the test waits until the server has a code before
        // typing it.
        Screens.waitUntil(() -> server.codeFor(SEED_MOBILE) != null);
        type((EditText) login.findViewById(R.id.et_login_auth_code), server.codeFor(SEED_MOBILE));
        click(login.findViewById(R.id.btn_login_signup));
        Screens.waitUntil(login::isFinishing);

        LocalCache cache = LocalCache.getInstance(app);
        assertEquals(1, cache.getUserId());
        assertEquals(SEED_MOBILE, cache.getPhoneNum());
        assertTrue(cache.isRegisteredJPush());
        assertEquals(SEED_MOBILE, text(main, R.id.tvPhoneNum));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvLogOut).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvLogin).getVisibility());
    }

    /**
     * Clicks the Mine tab's login entry and returns the started intent rather than its class name,
     * so the caller can launch it.
     */
    private Intent loginIntent(Activity main) {
        click(main.findViewById(R.id.tvLogin));
        return nextStarted();
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        // Seeds a logged-in user and phone before the Mine tab is built, so the tab shows the
        // number and the logout entry.
        LocalCache.getInstance(app).setUserId(1);
        LocalCache.getInstance(app).setPhoneNum(SEED_MOBILE);
        Activity main = mineTab();
        assertEquals(SEED_MOBILE, text(main, R.id.tvPhoneNum));
        click(main.findViewById(R.id.tvLogOut));

        assertEquals(View.VISIBLE, main.findViewById(R.id.tvLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvPhoneNum).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvLogOut).getVisibility());
        assertFalse(AndroidUtils.isLoggedIn(app));
        assertFalse(LocalCache.getInstance(app).isRegisteredJPush());
        assertEquals(LoginActivity.class.getName(), opens(main, R.id.llAddress));
    }

    @Test
    public void codeRequestMistakesSendNothing() throws Exception {
        Activity login = Screens.launch(LoginActivity.class);
        // An empty number is refused with a toast.
        click(login.findViewById(R.id.btn_phone_get_code));
        assertEquals("请输入手机号", toast());
        // Ten digits, one short of a mobile number, are refused as malformed.
        type((EditText) login.findViewById(R.id.et_login_phoneNum), "1381234567");
        click(login.findViewById(R.id.btn_phone_get_code));
        assertEquals("请输入正确的手机号", toast());
        assertTrue(login.findViewById(R.id.btn_phone_get_code).isEnabled());
        // Neither refusal sent anything, and the button stays usable.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void loginFailuresKeepTheScreen() throws Exception {
        final Activity login = Screens.launch(LoginActivity.class);
        type((EditText) login.findViewById(R.id.et_login_phoneNum), SEED_MOBILE);
        click(login.findViewById(R.id.btn_login_signup));
        assertEquals("请输入验证码", toast());
        assertTrue(server.requests().isEmpty());

        // A code the server does not accept for this number. After the loading view hides, the
        // server's message is toasted and the screen stays open.
        type((EditText) login.findViewById(R.id.et_login_auth_code), "000000");
        click(login.findViewById(R.id.btn_login_signup));
        Screens.waitUntil(() -> login.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(AndroidUtils.isLoggedIn(app));
        click(login.findViewById(R.id.title_bar_left_icon));
        assertTrue(login.isFinishing());
    }
}
