/*
 * Walks through signing in against the test server. An app start with nobody signed in goes to
 * LoginActivity. Sign-in by password or by a code the server sends fills UserSp and finishes the
 * login screen, while bad or empty input signs nobody in. A password reset runs from the sign-in
 * screen. Each test reads the server's store of sessions, sent codes and members to confirm what
 * the client asked for.
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.sp.UserSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A1-A3: the start leads to sign-in; sign in by password or code; reset the password.
 */
public class SignInTest extends ServerTestCase {

    @Test
    public void startWithoutLoginLeadsToSignIn() {
        // With no stored login, MainActivity starts LoginActivity right after setup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signInWithPasswordFillsUserSpAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("123456");
        tap(login.findViewById(R.id.commit_btn));
        // The sign-in answer arrives asynchronously, so the test waits for the login screen to
        // finish before reading UserSp.
        waitFor(login::isFinishing);

        // Member m1's profile is copied into UserSp, and its apiKey must be a session the server
        // opened.
        UserSp userSp = UserSp.sharedInstance();
        assertTrue(userSp.isUserLogin());
        assertEquals("m1", userSp.uid);
        assertEquals("13800000001", userSp.UserPhone);
        assertNotNull(server.store.session(userSp.apiKey));
        assertEquals(1, userSp.verifyStatus);
        assertEquals("鑫达物流有限公司", userSp.RealName);
        assertEquals("张三", userSp.ContactName);
        assertEquals("鑫达物流", userSp.ShortName);
        assertEquals("c1", userSp.CompanyId);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInWithSentCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_phone)).setText("13800000002");
        // The type button switches the form to code sign-in; the test then waits until the server
        // has stored a code for the phone and types that code back.
        tap(login.findViewById(R.id.login_type_btn));
        tap(login.findViewById(R.id.login_send_vcode_btn));
        waitFor(() -> server.store.codes.containsKey("13800000002"));
        ((EditText) login.findViewById(R.id.login_user_vcode)).setText(server.store.codes.get("13800000002"));
        tap(login.findViewById(R.id.commit_btn));
        waitFor(login::isFinishing);

        assertEquals("m2", UserSp.sharedInstance().uid);
        // Member m2 signs in although its verifyStatus is -2.
        assertEquals(-2, UserSp.sharedInstance().verifyStatus);
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndSignsNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("000000");
        tap(login.findViewById(R.id.commit_btn));
        // The refusal comes from the server, so the test waits for any toast, then checks that its
        // text is the server's message.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSp.sharedInstance().isUserLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyCall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_password)).setText("123456");
        // The empty phone is caught on the screen: the toast is read at once, without waiting, and
        // no session was opened.
        tap(login.findViewById(R.id.commit_btn));

        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.sessions.isEmpty());
    }

    @Test
    public void resetPasswordFromTheSignInScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.forget_password_btn));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.login_user_phone)).setText("13800000001");
        TextView send = reset.findViewById(R.id.login_send_vcode_btn);
        // Tapping send disables the button at once and shows the 60-second countdown, before the
        // server confirms the code.
        tap(send);
        assertFalse(send.isEnabled());
        assertEquals("60s后重新发送", send.getText().toString());
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) reset.findViewById(R.id.login_user_vcode)).setText(server.store.codes.get("13800000001"));
        // Submitting the sent code finishes the screen; the stored password no longer equals
        // 123456 and the code is gone from the store.
        tap(reset.findViewById(R.id.commit_btn));
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功,新密码会以短信形式发送到您的手机", ShadowToast.getTextOfLatestToast());
        assertFalse("123456".equals(server.store.find("members", "m1").get("password").getAsString()));
        assertNull(server.store.codes.get("13800000001"));
    }
}
