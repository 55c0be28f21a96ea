/*
 * Runs LoginActivity against the base class's server: its config map turns
 * need_sms_verification_code on or off, and smsCodes gives the code sent to each phone. submit
 * fills all four fields, clears old toasts and returns the toast the click raised at once, or null
 * when no local check failed. Server replies arrive later and are awaited with waitToast. Names
 * and phones come from System.nanoTime, so each run registers a new account.
 */
package com.cynemex.ai15.ui;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cynemex.ai15.AppTestBase;
import com.cynemex.ai15.net.CacheUtils;
import com.cynemex.ai15.net.HttpManager;
import com.xxtzhinedh.ltxz.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login, register (plain and SMS), SMS code, forgot password, password help; the field and reset checks. */
public class LoginTest extends AppTestBase {
    @After
    public void plainConfig() {
        // Runs after each test, so the SMS mode turned on in smsRegisterSendsCodeAndLogsIn does
        // not carry into later tests.
        server.config.put("need_sms_verification_code", false);
    }

    private static String submit(LoginActivity a, String account, String pass, String confirm, String code) {
        a.viewBinding.etAccount.setText(account);
        a.viewBinding.etPassword.setText(pass);
        a.viewBinding.etConfirmPassword.setText(confirm);
        a.viewBinding.etCode.setText(code);
        // Clearing first means a null return shows this click raised no toast.
        ShadowToast.reset();
        click(a.viewBinding.layoutSubmit);
        return lastToast();
    }

    private static void waitToast(String msg) {
        // Polls until the latest toast equals msg; used for messages that arrive from the server.
        waitFor(() -> msg.equals(lastToast()));
    }

    @Test
    public void registerThenLoginShowsServerMessages() {
        LoginActivity a = start(LoginActivity.class, null);
        String name = "u" + System.nanoTime() % 1000000;
        click(a.viewBinding.tvRegister);
        assertEquals("立即注册", text(a.findViewById(R.id.tvClickYes)));
        assertEquals(View.GONE, a.viewBinding.layoutCode.getVisibility());
        click(a.viewBinding.layoutAgree);
        // With the agreement ticked, the first registration passes the local checks: no toast, and
        // a loading dialog until the server answers, still with no toast. The same name a second
        // time gets the server's existing-name reply.
        assertNull(submit(a, name, "abc123", "abc123", ""));
        waitFor(() -> dialog(a, "LoadingDialog") == null);
        assertNull(lastToast());
        submit(a, name, "abc123", "abc123", "");
        waitToast("用户名已存在");
        // Switching to login clears the account field. A wrong password gets the server's error
        // and no login, while the right one finishes the activity and caches the user name.
        click(a.viewBinding.tvLogin);
        assertEquals("", a.viewBinding.etAccount.getText().toString());
        submit(a, name, "abc999", "", "");
        waitToast("用户名或密码错误");
        assertFalse(CacheUtils.isLogin());
        submit(a, name, "abc123", "", "");
        waitFor(a::isFinishing);
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void smsRegisterSendsCodeAndLogsIn() {
        server.config.put("need_sms_verification_code", true);
        // loadConfig reads the server config again, so the new flag is in force before the
        // activity starts: the account label changes and the code row shows in register mode.
        HttpManager.loadConfig();
        LoginActivity a = start(LoginActivity.class, null);
        assertEquals("手机号", text(a.viewBinding.tvAccountLabel));
        click(a.viewBinding.tvRegister);
        assertEquals(View.VISIBLE, a.viewBinding.layoutCode.getVisibility());
        // Seven digits fail the phone check before any request is made.
        a.viewBinding.etAccount.setText("1380013");
        click(a.viewBinding.tvGetCode);
        assertEquals("请输入正确的手机号码", lastToast());
        // 139 followed by eight zero-padded digits gives 11 digits; for example, a remainder of 42
        // gives 13900000042.
        String phone = String.format("139%08d", System.nanoTime() % 100000000);
        a.viewBinding.etAccount.setText(phone);
        click(a.viewBinding.tvGetCode);
        waitToast("验证码已发送");
        // Once the code is sent, the button shows a countdown ending in S and cannot be clicked.
        assertTrue(text(a.viewBinding.tvGetCode).endsWith(" S"));
        assertFalse(a.viewBinding.tvGetCode.isClickable());
        String code = server.smsCodes.get(phone);
        // Local checks come in order: empty account, bad phone, empty code, all before the
        // agreement is ticked. After that, a code chosen to differ from the real one gets the
        // server's error.
        assertEquals(a.getString(R.string.yhmbnwk2), submit(a, "", "abc123", "abc123", code));
        assertEquals(a.getString(R.string.qsrzqdsjhm), submit(a, "1380013", "abc123", "abc123", code));
        assertEquals("请输入验证码", submit(a, phone, "abc123", "abc123", ""));
        click(a.viewBinding.layoutAgree);
        submit(a, phone, "abc123", "abc123", code.equals("000000") ? "111111" : "000000");
        waitToast("验证码错误");
        submit(a, phone, "abc123", "abc123", code);
        waitFor(a::isFinishing);
        assertEquals(phone, CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void fieldChecks() {
        LoginActivity a = start(LoginActivity.class, null);
        // Local order: empty name, length 3-11, password length 6-16, letters and digits only.
        // Passing them all with the agreement unticked shows PublicDialog and no loading dialog.
        assertEquals(a.getString(R.string.yhmbnwk), submit(a, "", "abc123", "", ""));
        assertEquals("请输入3-11位的用户名", submit(a, "ab", "abc123", "", ""));
        assertEquals("请输入6-16位的密码", submit(a, "abc", "12345", "", ""));
        assertEquals("密码只能输入字母和数字", submit(a, "abc", "abc12!", "", ""));
        assertNull(submit(a, "abc", "abc123", "", ""));
        Dialog d = dialog(a, "PublicDialog").getDialog();
        assertEquals("你还未同意并勾选用户协议 ！", text(d.findViewById(R.id.tvContext)));
        assertNull(dialog(a, "LoadingDialog"));
        click(d.findViewById(R.id.tvClickYes));
        // In register mode the confirm field is checked too: a short one gets the length toast and
        // a different one the mismatch string.
        click(a.viewBinding.tvRegister);
        assertEquals("请输入6-16位的密码", submit(a, "abc", "abc123", "abc", ""));
        assertEquals(a.getString(R.string.two_input_inconformity), submit(a, "abc", "abc123", "abc124", ""));
    }

    @Test
    public void forgotPasswordChecksRefusalAndHelp() {
        LoginActivity a = start(LoginActivity.class, null);
        click(a.viewBinding.tvForgetPassword);
        Dialog d = dialog(a, "DialogPassWord").getDialog();
        EditText order = d.findViewById(R.id.name), p1 = d.findViewById(R.id.pass), p2 = d.findViewById(R.id.pass2);
        // Each row holds order number, password, confirmation and the expected toast, one row per
        // rule, in the order the rules are checked.
        String[][] cases = {{"", "abc123", "abc123", "请输入商户单号"}, {"P1", "12345", "12345", "请输入6-16位的密码"},
                {"P1", "abc12@", "abc12@", "密码只能输入字母和数字"}, {"P1", "abc123", "abc124", "两次密码输入不一致"}};
        for (String[] c : cases) {
            order.setText(c[0]);
            p1.setText(c[1]);
            p2.setText(c[2]);
            click(d.findViewById(R.id.tvClickYes));
            assertEquals(c[3], lastToast());
        }
        // With every field valid, the server finds no paid order; the dialog stays open and its
        // password section stays hidden.
        p2.setText("abc123");
        click(d.findViewById(R.id.tvClickYes));
        waitToast("未找到已支付的订单");
        assertEquals(View.GONE, d.findViewById(R.id.rootVisiblePassword).getVisibility());
        assertNotNull(dialog(a, "DialogPassWord"));
        // The help link opens PasswordHelpActivity, whose two labels switch between the zfb and wx
        // rows, one shown at a time.
        click(d.findViewById(R.id.linClickHelp));
        PasswordHelpActivity help = (PasswordHelpActivity) nextActivity(a);
        click(help.viewBinding.registerLabel);
        assertEquals(View.VISIBLE, help.viewBinding.zfbLoginRow.getVisibility());
        assertEquals(View.GONE, help.viewBinding.wxLoginRow.getVisibility());
        click(help.viewBinding.loginRow);
        assertEquals(View.VISIBLE, help.viewBinding.wxLoginRow.getVisibility());
        assertEquals(View.GONE, help.viewBinding.zfbLoginRow.getVisibility());
        click(help.viewBinding.backButton);
        assertTrue(help.isFinishing());
    }
}
