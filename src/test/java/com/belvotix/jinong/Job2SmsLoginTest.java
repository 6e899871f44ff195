/*
 * SMS login tests. The centre button of MainActivity leads to LoginActivity, and then to
 * InputCodeActivity, where the code the stub server stored for the phone is typed. Success is
 * checked by LoginManager.isLogin and by the token saved under the SpUtils key tokon, which must
 * map to the user with that phone. Refusals are checked by their toasts, by the login flag and by
 * no started activity.
 */
package com.belvotix.jinong;

import android.os.Bundle;
import android.widget.EditText;

import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.mine.login.InputCodeActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job2SmsLoginTest extends JobTestBase {
    private static final String PHONE = "13912345678";

    /**
     * Sets the text without any tap; the screens read it when submit is tapped.
     */
    private void type(android.app.Activity screen, int id, String text) {
        ((EditText) view(screen, id)).setText(text);
    }

    @Test
    public void logsInWithTheSmsCodeFromTheCentreButton() {
        agreed();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.view_bottom_center);
        LoginActivity login = (LoginActivity) follow(main);
        type(login, R.id.edit_phone, PHONE);
        click(login, R.id.iv_check_agree);
        click(login, R.id.tv_submit);
        InputCodeActivity input = (InputCodeActivity) follow(login);
        type(input, R.id.edit_code, server.store.lastCode(PHONE));
        click(input, R.id.tv_submit);

        assertTrue(LoginManager.isLogin(app));
        // The saved token must find the store user whose phone is PHONE.
        assertEquals(PHONE, Store.str(server.store.userByToken((String) SpUtils.get(app, "tokon", "")), "phone"));
        // MainActivity (singleTask) comes back to the front; its Mine tab asks for the user with the token
        assertEquals(MainActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.tv_bottom_mine);
        // The Mine tab shows a name ending in the phone's last four digits, 5678.
        assertTrue(shown(main).contains("用户5678"));
    }

    @Test
    public void aShortPhoneOrAnUntickedAgreementGoesNoFurther() {
        agreed();
        LoginActivity login = open(LoginActivity.class);
        // Ten digits, one short of a phone number, are refused before the agreement is checked.
        type(login, R.id.edit_phone, "1391234567");
        click(login, R.id.iv_check_agree);
        click(login, R.id.tv_submit);
        assertEquals(app.getString(R.string.str_please_input_correct_number), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone, PHONE);
        // This second tap unticks the box ticked before, so the agreement toast appears.
        click(login, R.id.iv_check_agree);
        click(login, R.id.tv_submit);
        assertEquals(app.getString(R.string.str_please_input_agree_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingStored() {
        agreed();
        Bundle phone = new Bundle();
        phone.putString("phone", PHONE);
        InputCodeActivity input = open(InputCodeActivity.class, phone);
        // The code typed is sure to differ from the one sent: 1234, or 4321 when 1234 was sent.
        type(input, R.id.edit_code, server.store.lastCode(PHONE).equals("1234") ? "4321" : "1234");
        click(input, R.id.tv_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // a harmless slip: three digits are not sent at all
        type(input, R.id.edit_code, "123");
        click(input, R.id.tv_submit);
        assertEquals(app.getString(R.string.str_please_input_correct_code), ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.isLogin(app));
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
