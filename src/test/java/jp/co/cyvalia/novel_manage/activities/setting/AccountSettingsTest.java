/*
 * Tests the account screens reached from the account settings, using SettingsTest to log in and to
 * find and tap rows. Each test opens one screen, fills its fields and presses its button. It then
 * checks either the refusal message through dialogMessage or the accepted change, both on the
 * server (myProfile or a fresh login call) and in what LoginModel keeps locally. Dialog state is
 * global, so open and dialogMessage reset it to tie each message to the step that caused it.
 */
package jp.co.cyvalia.novel_manage.activities.setting;

import static jp.co.cyvalia.novel_manage.activities.setting.SettingsTest.child;
import static jp.co.cyvalia.novel_manage.activities.setting.SettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyvalia.commonlibrary.models.LoginModel;
import jp.co.cyvalia.novel_manage.AppStart;
import jp.co.cyvalia.novel_manage.AuthorSession;
import jp.co.cyvalia.novel_manage.R;
import jp.co.cyvalia.novel_manage.activities.ContentsListActivity;
import jp.co.cyvalia.novel_manage.activities.MyProfileActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FrescoSetup;

/** The account's screens from the account settings: profile, e-mail, password, SNS links. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * The application context, passed to LoginModel to read the login data it keeps locally.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @AfterClass
    public static void stopServer() {
        AuthorSession.stop();
    }

    @Before
    public void logIn() throws Exception {
        SettingsTest.logIn();
    }

    /** The screen of that row of the account settings. */
    private static <T extends Activity> T open(Class<T> type, int key) {
        // Taps the row with this key on the account settings child screen and checks that the
        // started intent targets the expected screen before building it.
        Intent intent = tap(child(R.string.settings_key_account), key);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Clears dialogs left from earlier steps so dialogMessage waits for one this screen shows.
        ShadowAlertDialog.reset();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static JsonObject myProfile() throws Exception {
        // mine true asks for the logged-in author's own profile; user_info holds fields such as
        // p_name, comment and the link URLs.
        return AuthorSession.call("api/author/profile.json", "{\"mine\":true}").getAsJsonObject("user_info");
    }

    private static JsonObject profileNow() {
        // Wraps the checked exception in an AssertionError, which fails the test at once; the wait
        // in the SNS test calls it this way.
        try {
            return myProfile();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String savedPassword() {
        try {
            // Reads back the password LoginModel saved locally, decoded.
            return LoginModel.getDecodedPass(context);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for any dialog and takes its message, then resets, so the next call waits for a new
     * dialog rather than returning this one again.
     */
    private static String dialogMessage() throws InterruptedException {
        AppStart.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void theProfileIsSavedWithANewImageAndTheSideMenuShowsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The controller is kept so the list can be paused and resumed later, after which its side
        // menu header shows the saved profile.
        ActivityController<ContentsListActivity> novels = Robolectric.buildActivity(ContentsListActivity.class).setup();
        novels.get().sideMenuHeader.getRoot().performClick();
        Intent intent = shadowOf(novels.get()).getNextStartedActivity();
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        // The button is enabled once the profile has loaded into the fields.
        AppStart.until(profile.binding.updateButton::isEnabled);
        assertEquals("山田 文子", profile.binding.userNameEdit.getText().toString());
        assertEquals("恋愛小説を書いています。", profile.binding.bodyText.getText().toString());

        profile.binding.userNameEdit.setText("山田 文");
        profile.binding.bodyText.setText("短編も書きます。");
        profile.binding.webSiteUrlEdit.setText("https://example.com/fumi");
        // a picture from the gallery, cut on the crop screen
        File picture = new File(context.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tapping the image opens a chooser for a result; the gallery's pick is given back as the
        // file's URI.
        profile.binding.profileImage.performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Receiving the picked picture makes the profile screen start the crop screen for a
        // result.
        Intent cropIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // Crops and saves directly; its result then goes back to the profile screen, which
        // afterwards has a Base64 image ready.
        crop.cropAndSaveImage();
        shadowOf(profile).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertNotNull(profile.getProfileImageBase64());

        profile.binding.updateButton.performClick();
        // A successful save updates the name LoginModel stores, so the test waits for that before
        // reading the server.
        AppStart.until(() -> "山田 文".equals(LoginModel.getLoginEntity(context).body.p_name));
        JsonObject saved = myProfile();
        assertEquals("山田 文", saved.get("p_name").getAsString());
        assertEquals("短編も書きます。", saved.get("comment").getAsString());
        assertEquals("https://example.com/fumi", saved.get("web_site_url").getAsString());
        String image = saved.get("prof_image_url").getAsString();
        // The server's image URL is also kept locally as profile_img_url.
        assertEquals(image, LoginModel.getLoginEntity(context).body.profile_img_url);

        novels.pause().resume();
        assertEquals("山田 文", novels.get().sideMenuHeader.username.getText().toString());
        // The header's Fresco controller must request the same URI as a controller built from
        // FrescoSetup.controllerFactory for the saved image.
        assertTrue(((PipelineDraweeController) novels.get().sideMenuHeader.profileImage.getController())
                .isSameImageRequest(FrescoSetup.controllerFactory.get().setUri(image).build()));
    }

    @Test
    public void anEmptyPenNameIsRefused() throws Exception {
        MyProfileActivity profile = open(MyProfileActivity.class, R.string.settings_key_user_setting);
        AppStart.until(profile.binding.updateButton::isEnabled);
        // An empty name falls below the 1 to 20 character range and is refused by the screen; the
        // server keeps the old name.
        profile.binding.userNameEdit.setText("");
        profile.binding.updateButton.performClick();
        assertEquals(profile.getString(R.string.profile_user_name_length_error, 1, 20), dialogMessage());
        assertEquals("山田 文子", myProfile().get("p_name").getAsString());
    }

    @Test
    public void aNewAddressIsTakenWithTheMailedCode() throws Exception {
        NovelManageEditEmailActivity edit = open(NovelManageEditEmailActivity.class, R.string.settings_key_email);
        assertEquals("author@example.com", edit.binding.editEmailCurrentEmail.getText().toString());
        edit.binding.editEmailNewEmail.setText("fumi@example.com");
        // With a new address but no password, the register button stays disabled.
        assertFalse(edit.binding.editEmailRegisterBtn.isEnabled());
        edit.binding.editEmailPassword.setText("wrong");
        edit.binding.editEmailRegisterBtn.performClick();
        // The wrong password is refused by the server, and its message is shown.
        assertEquals("パスワードが正しくありません。", dialogMessage());

        edit.binding.editEmailPassword.setText("password1");
        edit.binding.editEmailRegisterBtn.performClick();
        AppStart.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
        NovelManageEditEmailConfirmActivity confirm = Robolectric.buildActivity(
                NovelManageEditEmailConfirmActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // The confirmation code is the last 6 characters of the latest mail sent to the new
        // address.
        String mail = AuthorSession.stub.lastMailTo("fumi@example.com");
        confirm.binding.editEmailConfirmVerifyCode.setText(mail.substring(mail.length() - 6));
        confirm.binding.editEmailConfirmRegisterBtn.performClick();
        // Success shows up as the email that LoginModel stores changing.
        AppStart.until(() -> "fumi@example.com".equals(LoginModel.getLoginInfoBean(context).email));
        // Local login data and the server session are both cleared, so the login below uses only
        // the new address and returns the same author id, 10001.
        LoginModel.removeLoginInfo(context);
        AuthorSession.call("api/login/logout.json", "{}");
        assertEquals(10001, AuthorSession.call("api/login/cyvalia.json",
                "{\"email\":\"fumi@example.com\",\"citi_pass\":\"password1\"}").get("citi_id").getAsInt());
    }

    @Test
    public void theNewPasswordIsCheckedSentAndSaved() throws Exception {
        NovelManageEditPasswordActivity edit = open(NovelManageEditPasswordActivity.class, R.string.settings_key_password);
        edit.binding.currentPassword.setText("password1");
        edit.binding.newPassword.setText("password2");
        edit.binding.newPasswordConfirm.setText("password3");
        edit.binding.editPasswordRegisterBtn.performClick();
        // Each of three invalid inputs gets its own message: a mismatched confirmation, an empty
        // confirmation, and a wrong current password, the last one reported by the server.
        assertEquals(edit.getString(R.string.edit_password_error_confirm_new_pass), dialogMessage());
        edit.binding.newPasswordConfirm.setText("");
        edit.binding.editPasswordRegisterBtn.performClick();
        assertEquals(edit.getString(R.string.edit_password_error_empty), dialogMessage());
        edit.binding.currentPassword.setText("wrong");
        edit.binding.newPasswordConfirm.setText("password2");
        edit.binding.editPasswordRegisterBtn.performClick();
        assertEquals("現在のパスワードが正しくありません。", dialogMessage());
        // None of the refusals changed the locally saved password.
        assertEquals("password1", savedPassword());

        edit.binding.currentPassword.setText("password1");
        edit.binding.editPasswordRegisterBtn.performClick();
        // The local copy changes once the save succeeds; the new password then works for a fresh
        // login.
        AppStart.until(() -> "password2".equals(savedPassword()));
        assertEquals(10001, AuthorSession.call("api/login/cyvalia.json",
                "{\"email\":\"author@example.com\",\"citi_pass\":\"password2\"}").get("citi_id").getAsInt());
    }

    @Test
    public void theSnsLinksAreShownAndSaved() throws Exception {
        // Sets a link on the server before the screen opens, to check that the screen loads
        // existing values.
        AuthorSession.call("api/author/profileUpdate.json", "{\"twitter_url\":\"https://twitter.com/fumi\"}");
        NovelManageEditSnsActivity edit = open(NovelManageEditSnsActivity.class, R.string.settings_key_sns);
        // The fields fill asynchronously, so the test waits for the preset link.
        AppStart.until(() -> edit.binding.editSnsTwitterUrl.getText().length() > 0);
        assertEquals("https://twitter.com/fumi", edit.binding.editSnsTwitterUrl.getText().toString());
        edit.binding.editSnsFacebookUrl.setText("https://facebook.com/fumi");
        edit.binding.editSnsPixiv.setText("https://pixiv.net/users/1");
        // On this screen the save button is the one bound as editPasswordRegisterBtn.
        edit.binding.editPasswordRegisterBtn.performClick();
        // Polls the server until the new link is stored.
        AppStart.until(() -> profileNow().get("pixiv_url").getAsString().length() > 0);
        JsonObject saved = myProfile();
        assertEquals("https://facebook.com/fumi", saved.get("facebook_url").getAsString());
        assertEquals("https://pixiv.net/users/1", saved.get("pixiv_url").getAsString());
        // The pen name is unchanged, so saving links leaves the other profile fields as they were.
        assertEquals("山田 文子", saved.get("p_name").getAsString());
    }
}
