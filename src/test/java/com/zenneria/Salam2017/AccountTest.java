/*
 * Drives the account, contact, about and pay screens through Home against a test back end. Each
 * test checks what the screen shows, what is kept in prefs and which activities start. Requests
 * answer on a background thread, so every check after a click waits for a text or a toast instead
 * of reading at once.
 */
package com.zenneria.Salam2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /**
     * Gives the back end an existing account with these fields, which the log in and taken e-mail
     * cases rely on.
     */
    void backendUser(String email) throws Exception {
        Map<String, String> user = new HashMap<>();
        user.put("ar_name", "سلام");
        user.put("en_name", "Salam");
        user.put("email", email);
        user.put("pass", "secret");
        user.put("country", "Egypt");
        user.put("phone", "0100");
        backend.answer("register", user);
    }

    /**
     * Toasts come from main-thread callbacks after the request thread ends, so the latest toast is
     * polled until it matches.
     */
    void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInKeepsTheUserAndShowsTheProfile() throws Exception {
        backendUser("login@example.com");
        shadowOf(home()).clickMenuItem(R.id.menu_profile);
        type(R.id.log_in_usrname, "login@example.com");
        // Forget is tried first, with only the e-mail typed, because it posts no password.
        click(R.id.log_in_forget);
        waitToast("A new password was sent to login@example.com");
        type(R.id.log_in_pass, "secret");
        click(R.id.log_in_btn);
        waitText(R.id.pro_name_data_en, "Salam");
        assertEquals("login@example.com", text(R.id.pro_email_data));
        // Opening the profile item again now shows the profile, because the user was kept in
        // prefs.
        shadowOf(home).clickMenuItem(R.id.menu_profile);
        waitText(R.id.pro_country_data, "Egypt");
    }

    @Test
    public void wrongPasswordShowsTheBackEndsError() throws Exception {
        backendUser("refused@example.com");
        shadowOf(home()).clickMenuItem(R.id.menu_profile);
        type(R.id.log_in_usrname, "refused@example.com");
        type(R.id.log_in_pass, "wrong");
        click(R.id.log_in_btn);
        waitToast("Wrong e-mail or password");
        // A refused log in keeps nothing, so the profile item would still open log in.
        assertFalse(home.prefs.contains("user"));
    }

    @Test
    public void registerFromTheLogInLinkLogsTheUserIn() {
        shadowOf(home()).clickMenuItem(R.id.menu_profile);
        // Reaches the register screen through the log in screen's link.
        click(R.id.log_in_register);
        register("new@example.com");
        waitText(R.id.pro_email_data, "new@example.com");
        assertEquals("سلام", text(R.id.pro_name_data));
        assertEquals("0100", text(R.id.pro_phone_data));
    }

    @Test
    public void takenEmailShowsTheBackEndsError() throws Exception {
        backendUser("taken@example.com");
        home().show(new register_frag());
        register("taken@example.com");
        waitToast("This e-mail is already registered");
        assertFalse(home.prefs.contains("user"));
    }

    @Test
    public void profileEditPostsTheChangesAndShowsThem() {
        home().show(new register_frag());
        register("edit@example.com");
        waitText(R.id.pro_email_data, "edit@example.com");
        click(R.id.pro_btn);
        // The edit screen starts with the values the profile passed to it.
        assertEquals("0100", text(R.id.pro_edit_phone_data));
        assertEquals("Egypt", text(R.id.pro_edit_country_data));
        type(R.id.pro_edit_phone_data, "0200");
        // The password is typed because post refuses any empty field.
        type(R.id.pro_edit_pass_data, "secret2");
        click(R.id.edit_btn);
        waitText(R.id.pro_phone_data, "0200");
    }

    @Test
    public void contactUsSendsTheMessage() {
        shadowOf(home()).clickMenuItem(R.id.menu_contact);
        type(R.id.contact_name_edit, "Salam");
        type(R.id.email_edit, "contact@example.com");
        type(R.id.password_edit, "secret");
        type(R.id.message, "When does the next course start?");
        click(R.id.contact_button);
        waitToast("Thank you, your message was sent");
    }

    @Test
    public void emptyFieldGivesAMessageAndPostsNothing() {
        shadowOf(home()).clickMenuItem(R.id.menu_contact);
        type(R.id.contact_name_edit, "Salam");
        type(R.id.email_edit, "contact@example.com");
        type(R.id.password_edit, "secret");
        // The message field is left empty, and the count taken here shows that no request was
        // sent.
        int sent = backend.messages.size();
        click(R.id.contact_button);
        assertEquals(home.getString(R.string.fill_all), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, backend.messages.size());
    }

    @Test
    public void aboutUsShowsTheBackEndsContacts() {
        shadowOf(home()).clickMenuItem(R.id.menu_about);
        waitText(R.id.country_data, "Egypt");
        assertEquals("+20 100 000 0002", text(R.id.mobile_data2));
        assertEquals("support@example.com", text(R.id.email_data2));
    }

    @Test
    public void payShowsTheSalaryAndOpensWhatsAppAndPayPal() {
        shadowOf(home()).clickMenuItem(R.id.menu_pay);
        waitText(R.id.salary_number, "50");
        assertEquals("Pay for the whole course", text(R.id.paypal_txt1));
        click(R.id.btn_whatsapp);
        // Each button starts a view activity, and getNextStartedActivity returns them in order.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://wa.me/201000000001", chat.getDataString());
        click(R.id.paypal_btn);
        assertEquals("https://www.paypal.me/example", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
