/*
 * Tests the company verification screen. Each of the four images is picked through
 * SelectImageActivity and uploaded to the test server, and the readings of the ID-card front and
 * the licence fill the form. Submit checks the images and then the texts in order, showing one
 * toast per missing item. Two tests drive it for a new owner and for one whose company was
 * rejected, and a third starts from MainActivity's verify prompt. Each test sets the shared
 * activity field before the helpers use it.
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.db.eventbus.LoginEvent;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/**
 * F2: company verification, its images, the card reading and the checks.
 */
public class VerifyUserDetail1ActivityTest extends ServerTestCase {

    private VerifyUserDetail1Activity activity;
    /**
     * Counts LoginEvent posts while this test object is registered on EventBus.
     */
    private int loginEvents;

    /**
     * EventBus delivers to methods named onEvent, so this counts the post that follows a
     * successful submit.
     */
    public void onEvent(LoginEvent event) {
        loginEvents++;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps submit until the check shows this message, as the answers to earlier steps arrive. */
    private void commitShows(String toast) {
        // The tap is repeated inside the wait because an earlier image's upload may still be
        // pending, and the message shown depends on it.
        waitFor(() -> {
            tap(activity.findViewById(R.id.commit_btn));
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** Taps the image, and the picker returns a photo, as SelectImageActivity leaves it. */
    private void pick(int imageId, int requestCode) {
        // The file count taken first lets the wait below require exactly one new upload.
        int files = server.store.files.size();
        tap(activity.findViewById(imageId));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectImageActivity.class.getName(), pick.getComponent().getClassName());
        // The picked photo is left at camera/imageCrop under the data path, with content that
        // differs per request code, before the result is delivered with RESULT_OK and an empty
        // intent.
        FileUtil.writeFile(FileUtil.getDataPath() + "camera/imageCrop", "photo " + requestCode);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.store.files.size() == files + 1);
    }

    @Test
    public void aNewOwnerUploadsTheImagesAndTheCardsFillTheForm() {
        login("13800000002");
        activity = Robolectric.buildActivity(VerifyUserDetail1Activity.class).setup().get();
        // With nothing filled in, the first message asks for the avatar; each picked image moves
        // the check on to the next item.
        commitShows("请上传真实头像或logo");
        pick(R.id.verify_user_detail_icon, 300);
        commitShows("请上传法人身份证正面照");
        pick(R.id.verify_user_detail_card1_image, 100);
        // Reading the ID-card front fills the contact name, and reading the licence later fills
        // the company name.
        waitFor(() -> text(R.id.verify_user_contact_name).equals("李新人"));
        commitShows("请上传法人身份证反面照");
        pick(R.id.verify_user_detail_card2_image, 200);
        commitShows("请上传营业执照照片");
        pick(R.id.verify_user_detail_card3_image, 500);
        waitFor(() -> text(R.id.verify_user_detail_company_name).equals("新人商贸有限公司"));
        commitShows("请输入联系人手机号码");

        // Registering just around the final submit makes the single LoginEvent the one that submit
        // caused.
        EventBus.getDefault().register(this);
        ((EditText) activity.findViewById(R.id.verify_user_detail_phone)).setText("13800000002");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(() -> loginEvents == 1);
        EventBus.getDefault().unregister(this);
        // The company is found through member m2's companyId; status 0 and the licence file's
        // status "0" are checked along with the numbers read from the cards.
        JsonObject company = server.store.find("companies", server.store.find("members", "m2").get("companyId").getAsString());
        assertEquals(0, company.get("status").getAsInt());
        assertEquals("110101199002020022", company.get("idCard").getAsString());
        assertEquals("91110000200000000Y", company.get("licenseNo").getAsString());
        assertEquals("0", company.getAsJsonObject("validate").getAsJsonObject("licenseFile").get("status").getAsString());

        // Confirming the closing dialog finishes the screen with RESULT_OK.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRejectedImageBlocksUntilReplacedAndTheTextsAreChecked() {
        // Company c1 is set to status -1 with all four images present and only the ID-card back
        // marked "-1", so that image alone is reopened.
        JsonObject company = server.store.find("companies", "c1");
        company.addProperty("status", -1);
        for (String image : new String[]{"avatarFile", "posidCardFile", "antiidCardFile", "licenseFile"}) {
            company.addProperty(image, "old.jpg");
        }
        company.getAsJsonObject("validate").getAsJsonObject("antiidCardFile").addProperty("status", "-1");
        login("13800000001");
        activity = Robolectric.buildActivity(VerifyUserDetail1Activity.class).setup().get();
        waitFor(() -> text(R.id.verify_user_detail_company_name).equals("鑫达物流有限公司"));
        assertEquals("审核未通过", text(R.id.verify_company_detail_card2_failed_text));
        // The rejected image stays tappable while the accepted front card does not, and submit
        // stays visible.
        assertTrue(activity.findViewById(R.id.verify_user_detail_card2_image).isEnabled());
        assertTrue(!activity.findViewById(R.id.verify_user_detail_card1_image).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commit_btn).getVisibility());
        // Submit is refused until the rejected image is replaced.
        commitShows("请上传法人身份证反面照");

        pick(R.id.verify_user_detail_card2_image, 200);
        waitFor(() -> activity.findViewById(R.id.verify_company_detail_card2_failed_text).getVisibility() == View.GONE);
        ((EditText) activity.findViewById(R.id.verify_user_detail_company_name)).setText(" ");
        commitShows("请输入公司名称");
        ((EditText) activity.findViewById(R.id.verify_user_detail_company_name)).setText("鑫达物流");
        ((EditText) activity.findViewById(R.id.verify_user_contact_name)).setText("");
        commitShows("请输入联系人名称");

        ((EditText) activity.findViewById(R.id.verify_user_contact_name)).setText("王五");
        tap(activity.findViewById(R.id.commit_btn));
        // After the resubmit the store holds status 0, the new contact name and the replaced
        // image's status "0", while the untouched licence keeps "1".
        waitFor(() -> company.get("status").getAsInt() == 0);
        assertEquals("王五", company.get("contactName").getAsString());
        assertEquals("0", company.getAsJsonObject("validate").getAsJsonObject("antiidCardFile").get("status").getAsString());
        assertEquals("1", company.getAsJsonObject("validate").getAsJsonObject("licenseFile").get("status").getAsString());
    }

    @Test
    public void theVerifyPromptOfAnUnverifiedOwnerLeadsHere() {
        login("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Member m2 is not verified, so MainActivity shows a prompt whose ok button opens the
        // verification screen.
        assertTrue(!UserSp.sharedInstance().checkAuth());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertEquals(VerifyUserDetail1Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
