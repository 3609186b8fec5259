/*
 * Drives the rider's account screens end to end under Robolectric against the server object
 * inherited from BackendTest. Each test signs a rider in, opens BindAccountActivity or
 * CertificationActivity, taps views and dialogs, and checks toasts, page text and the server's
 * stored state. The helpers open dialogs with a click and take the latest one, type straight into
 * fields, and fetch the verification code the server recorded for a mobile. Local validation
 * toasts are asserted right after a tap, while anything that needs a server reply is awaited.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivilio.rider.view.activity.BindAccountActivity;
import com.mivilio.rider.view.activity.CertificationActivity;
import com.mivilio.rider.view.dialog.VersionUpDataDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The account jobs: the account page, bind Alipay and WeChat, password, real name, version, face certification. */
public class AccountTest extends BackendTest {

    /**
     * Signs in, then starts BindAccountActivity through its full lifecycle. The mobile label
     * filling in shows that the profile reply has arrived, so later taps act on loaded data.
     */
    private BindAccountActivity accountPage(String mobile) throws Exception {
        signIn(mobile);
        BindAccountActivity page = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
        await(() -> text(page, R.id.tv_change_mobile).length() > 0);
        return page;
    }

    /**
     * Reads a TextView's text. A view of another type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a dialog from the page with a click and returns it. */
    private static Dialog open(Activity page, int id) {
        click(page.findViewById(id));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the field's text directly, without simulating key presses.
     */
    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    /** Asks for a code from the dialog and types the one the server sent. */
    private static void typeSentCode(Dialog dialog, String mobile) {
        click(dialog.findViewById(R.id.tv_click_code));
        // Waiting for the success toast makes sure the server has issued the code before lastCode
        // reads it.
        await(() -> "发送成功，请注意查收".equals(toast()));
        type(dialog, R.id.edit_new_code, server.lastCode(mobile));
    }

    @Test
    public void accountPageShowsTheRidersAccounts() throws Exception {
        BindAccountActivity page = accountPage("13800000003");
        assertEquals("wangwu@example.com", text(page, R.id.tv_alipay_number));
        assertEquals("已绑定", text(page, R.id.tv_weixin_number));
        assertFalse(page.findViewById(R.id.rl_bind_weixin).isEnabled());
        assertEquals("13800000003", text(page, R.id.tv_change_mobile));
        assertEquals("王五", text(page, R.id.tv_alipay_realname));
        assertEquals("当前版本:1.0", text(page, R.id.tv_version_name));
    }

    @Test
    public void bindAlipayChecksInputRefusesWrongCodeAndBindsWithSentCode() throws Exception {
        BindAccountActivity page = accountPage(RIDER_B);
        Dialog dialog = open(page, R.id.rl_bind_alipay);
        // Validation runs in order, account first and then code, and each missing input fails with
        // its own toast before any request. A code the server never sent fails only at the server.
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入支付宝账号", toast());
        type(dialog, R.id.edit_account, "lisi@example.com");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入验证码", toast());
        type(dialog, R.id.edit_new_code, "000000");
        click(dialog.findViewById(R.id.tv_sure));
        await(() -> "验证码错误或已过期".equals(toast()));

        // The second attempt uses a fresh dialog from the row.
        dialog = open(page, R.id.rl_bind_alipay);
        type(dialog, R.id.edit_account, "lisi@example.com");
        typeSentCode(dialog, RIDER_B);
        click(dialog.findViewById(R.id.tv_sure));
        // The dialog closes on the tap itself, before the reply arrives. The page label and the
        // server record are checked only after awaiting the reply.
        assertFalse(dialog.isShowing());
        await(() -> "lisi@example.com".equals(text(page, R.id.tv_alipay_number)));
        assertEquals("lisi@example.com", server.rider(RIDER_B).get("alipay_number").getAsString());
    }

    @Test
    public void bindWeixinShowsThisRidersBindingPageCodeAndSavesIt() throws Exception {
        BindAccountActivity page = accountPage(RIDER_A);
        Dialog dialog = open(page, R.id.rl_bind_weixin);
        // Takes the bitmap shown in the dialog and decodes it as a QR code with ZXing. getPixels
        // gives ARGB ints, which RGBLuminanceSource turns into the brightness grid the reader
        // needs.
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.img_weixin_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The code must carry this rider's binding address with user id 1001, built from the
        // server's base URL.
        assertEquals(server.url() + "/mobile/Identification/userBindMer?user_id=1001", read);

        // Granting storage permissions up front lets the save go ahead without a permission
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's media store takes the picture as its first new row.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        Shadows.shadowOf(page.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        click(dialog.findViewById(R.id.ll_down));
        assertEquals("已保存到相册", toast());
        // Any bytes written to the registered stream show that the picture was saved.
        assertTrue(saved.size() > 0);
    }

    @Test
    public void changePasswordChecksInputRefusesWrongCodeAndChangesWithSentCode() throws Exception {
        BindAccountActivity page = accountPage(RIDER_A);
        Dialog dialog = open(page, R.id.tv_change_password);
        // Each row pairs the toast a tap should raise with the value that clears it, and fields
        // gives the field for that value. Trace: the empty form gives the code toast and a wrong
        // code is typed; next the new-password toast; then the repeat toast, and a mismatched
        // pw12345 is typed; then the mismatch toast, and pw123456 is retyped into the repeat
        // field.
        String[][] steps = {{"请输入验证码", "000000"}, {"请输入账号新密码", "pw123456"},
                {"请再次输入账号新密码", "pw12345"}, {"两次输入的新密码不一致，请重新输入", "pw123456"}};
        int[] fields = {R.id.edit_new_code, R.id.edit_new_password, R.id.edit_new_password_again, R.id.edit_new_password_again};
        for (int i = 0; i < steps.length; i++) {
            click(dialog.findViewById(R.id.tv_sure));
            assertEquals(steps[i][0], toast());
            type(dialog, fields[i], steps[i][1]);
        }
        // Every local check now passes and only the server refuses the wrong code, so the dialog
        // stays open.
        click(dialog.findViewById(R.id.tv_sure));
        await(() -> "验证码错误或已过期".equals(toast()));
        assertTrue(dialog.isShowing());

        // Entering the sent code replaces the wrong one.
        typeSentCode(dialog, RIDER_A);
        click(dialog.findViewById(R.id.tv_sure));
        await(() -> "修改成功".equals(toast()));
        assertFalse(dialog.isShowing());
        // The server keeps passwords by user id, and 1001 is RIDER_A's id in these tests.
        assertEquals("pw123456", server.state().getAsJsonObject("passwords").get("1001").getAsString());
        // A successful change sets RESULT_OK on the account page.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }

    @Test
    public void changeRealNameChecksInputAndStoresNameAndVerifiedMobile() throws Exception {
        BindAccountActivity page = accountPage(RIDER_B);
        Dialog dialog = open(page, R.id.rl_bind_realname_click);
        // A seven-digit mobile is refused before any code is asked for.
        type(dialog, R.id.edit_mobile, "1380000");
        click(dialog.findViewById(R.id.tv_click_code));
        assertEquals("请输入正确的手机号", toast());
        // Confirm checks the name, then the mobile, then the code, with one toast per tap.
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入真实姓名", toast());
        type(dialog, R.id.edit_name, "李思思");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入正确的手机号", toast());
        type(dialog, R.id.edit_mobile, "13800000009");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入验证码", toast());

        typeSentCode(dialog, "13800000009");
        click(dialog.findViewById(R.id.tv_sure));
        // After the reply the page shows the verified mobile and the new name.
        await(() -> "13800000009".equals(text(page, R.id.tv_change_mobile)));
        assertEquals("李思思", text(page, R.id.tv_alipay_realname));
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }

    @Test
    public void newerVersionFromAccountPageOffersTheUpdateDialog() throws Exception {
        BindAccountActivity page = accountPage(RIDER_A);
        // Setting the server's version to code 2 and name 1.1 after the page has loaded makes the
        // check find a newer version. The dialog shows the name with a V prefix.
        server.state().getAsJsonObject("version").addProperty("version_code", 2);
        server.state().getAsJsonObject("version").addProperty("version_name", "1.1");
        click(page.findViewById(R.id.rl_check_version));
        await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpDataDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V1.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // Cancel only closes the dialog.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
    }

    /** A picture file as the gallery or camera leaves it, plain colour. */
    private static String picture(String name, int color) throws Exception {
        // A 40 by 30 pixel image filled with one colour. The different colours keep each saved
        // file distinct.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Taps a picture slot and answers the picker or camera it opens with the file, as PictureSelector returns it. */
    private static void pick(Activity activity, int slot, int requestCode, String path) {
        // A pause first: PictureSelector ignores an open within 600 ms of the last (Robolectric's clock starts near 0).
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        click(activity.findViewById(slot));
        // The request code shows which slot opened the picker: the test expects 1 and 2 for the
        // card sides and 188 for the face.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, asked.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        media.setMimeType("image/png");
        // PictureSelector.putIntentResult packs the chosen media the way the library's own picker
        // returns it.
        Shadows.shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Waits until the latest dialog has closed, which marks the picked picture as handled.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void certificationReadsCardComparesFaceRetriesAndFinishes() throws Exception {
        signIn(RIDER_B);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CertificationActivity page = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // Tapping next before both card sides are in gives the upload prompt.
        click(page.findViewById(R.id.tv_face1));
        assertEquals("请上传身份证", toast());
        String front = picture("front", Color.RED);
        pick(page, R.id.iv_face1, 1, front);
        pick(page, R.id.iv_face2, 2, picture("back", Color.BLUE));
        click(page.findViewById(R.id.tv_face1));
        // Reading the card moves from the card step to the face step and shows the name and id
        // number the server returned.
        await(() -> page.findViewById(R.id.ll_face2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.ll_face1).getVisibility());
        assertEquals("真实姓名：李四", text(page, R.id.tv_face_name));
        assertEquals("证件号码：110101199505051234", text(page, R.id.tv_face_id));

        // The card's picture taken as the face fails; retry goes back to the face step.
        pick(page, R.id.iv_face3, 188, front);
        click(page.findViewById(R.id.tv_face2));
        await(() -> page.findViewById(R.id.ll_face3).getVisibility() == View.VISIBLE);
        // Inside the result step, ll_face3_2 is the failure panel and ll_face3_1 is the success
        // panel.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_face3_2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_face3_1).getVisibility());
        click(page.findViewById(R.id.tv_face3_2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_face2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_face3).getVisibility());

        // A distinct picture now passes the comparison.
        pick(page, R.id.iv_face3, 188, picture("face", Color.GREEN));
        click(page.findViewById(R.id.tv_face2));
        await(() -> page.findViewById(R.id.ll_face3_1).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.ll_face3).getVisibility() == View.VISIBLE);
        // Finishing leaves RESULT_OK, and the server stores the verified name.
        click(page.findViewById(R.id.tv_face3));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        assertEquals("李四", server.rider(RIDER_B).getAsJsonObject("userauth").get("name").getAsString());
    }
}
