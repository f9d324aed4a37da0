/*
 * Covers the two feedback screens: a new feedback, which must not be sent empty, and a reply with
 * an attached image to feedback f1. The image path runs from the picker intent, through a crop
 * file written by the test, to the result handed back to the screen. The stored reply then names
 * an uploaded file whose bytes are compared with what was written.
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;
import com.ixtano.cargo.activity.util.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * F4: a new feedback, and a follow-up with an image to an earlier one.
 */
public class FeedbackTest extends ServerTestCase {

    @Test
    public void sendAFeedback() {
        login("13800000001");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // An empty text is refused with a toast before anything is sent.
        tap(activity.findViewById(R.id.commit_btn));
        assertEquals("请输入意见反馈", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.feedback_edittext)).setText("希望支持\"批量\"付款");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        assertEquals("反馈发送成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is expected to be the new feedback, coming after an earlier one by member m1.
        List<JsonObject> mine = server.store.where("feedbacks", "memberId", "m1");
        assertEquals("希望支持\"批量\"付款", mine.get(1).get("feedbackContent").getAsString());
    }

    @Test
    public void answerAFeedbackWithAnImage() {
        login("13800000001");
        ContinueFeedback activity = Robolectric.buildActivity(ContinueFeedback.class,
                new Intent().putExtra("feedId", "f1")).setup().get();
        tap(activity.findViewById(R.id.advice_img));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectImageActivity.class.getName(), pick.getComponent().getClassName());
        // The crop file is written before the result arrives, and the result intent is empty. The
        // upload can therefore only take its bytes from this path.
        FileUtil.writeFile(FileUtil.getDataPath() + "camera/imageCrop", "screenshot");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // The dialog shown while the image is handled must close before the text is sent.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) activity.findViewById(R.id.feedback_edittext)).setText("截图如上");
        tap(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        JsonObject reply = server.store.find("feedbacks", "f1").getAsJsonArray("replies").get(0).getAsJsonObject();
        assertEquals("截图如上", reply.get("replyContent").getAsString());
        // The reply's additionalImg is a key into the server's file map, and its bytes must equal
        // what was written to the crop file.
        assertEquals("screenshot", new String(server.store.files.get(reply.get("additionalImg").getAsString())));
    }
}
