/*
 * Handles push broadcasts from the JPush SDK. onReceive dispatches on the intent action: incoming
 * messages and notifications go to receivingNotification, taps on a notification go to
 * openNotification, and registration is ignored. Both handlers parse the cn.jpush.android.EXTRA
 * json into a JPushEntity. On arrival the payload is written to a file named by the current hour,
 * minute and second, a named raw sound may be played on a worker thread, and EventBus events are
 * posted for a logged-in user. On open, an activity is started according to the message type, or
 * the login screen when no user is logged in.
 */
package com.ixtano.cargo.activity.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.cargo.activity.app.MyApplication;
import com.ixtano.cargo.activity.db.entity.JPushEntity;
import com.ixtano.cargo.activity.db.eventbus.LoginEvent;
import com.ixtano.cargo.activity.db.eventbus.MessageEvent;
import com.ixtano.cargo.activity.db.eventbus.OrderEvent;
import com.ixtano.cargo.activity.db.sp.SystemSp;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.ui.activity.LoginActivity;
import com.ixtano.cargo.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserNotificationActivity;
import com.ixtano.cargo.activity.util.DateUtil;
import com.ixtano.cargo.activity.util.FileUtil;
import com.ixtano.cargo.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;

/**
 * 极光推送接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("tag", "---------------------------收到推送啦---------------------------");

        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        // Actions are compared as string constants. A custom message and a displayed notification
        // take the same path, and any other action has no effect.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            //注册事件不做处理

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //接收 自定义信息
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            //收到 Notification
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //打开 Notification
            openNotification(context, bundle);

        }
    }

    /**
     * 处理收到的推送
     */
    private void receivingNotification(final Context context, Bundle bundle) {
        String extrajson = bundle.getString("cn.jpush.android.EXTRA");
        // A null entity is still written to file, but each step below checks for null before using
        // it.
        final JPushEntity jPushEntity = JSON.parseObject(extrajson, new TypeReference<JPushEntity>() {
        });

        //保存推送内容到文件
        FileUtil.writeFile(FileUtil.getDataPath() + "jpush/json" + DateUtil.toPattern(new Date(), "HH:mm:ss") + ".txt", extrajson);

        // Sound plays only when the payload names one and the sound setting in SystemSp is on. The
        // name is looked up as a raw resource, so a payload sound of chime would play
        // res/raw/chime.
        if (jPushEntity != null && !StringUtil.isNullOrEmpty(jPushEntity.sound) && SystemSp.sharedInstance().isSoundOpen) {
            // The worker thread only looks up the resource and starts the player. Completion is
            // delivered later to the listener, which releases the player.
            Thread thread = new Thread(
                    new Runnable() {
                        public void run() {
                            int resId = context.getResources().getIdentifier(jPushEntity.sound, "raw", context.getPackageName());
                            // create gives null when no such sound exists; a player is
                            // released once it has played.
                            MediaPlayer player = MediaPlayer.create(context, resId);
                            if (player != null) {
                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                player.start();
                            }
                        }
                    });
            thread.start();
        }

        // Only logged-in users get events. A MessageEvent is posted for every type, followed by
        // LoginEvent for type 3 or OrderEvent for types 4 and 7. Other types post only the
        // MessageEvent.
        if (jPushEntity != null) {
            if (UserSp.sharedInstance().isUserLogin()) {
                EventBus.getDefault().post(new MessageEvent());
                if (jPushEntity.mtype.equals("3")) {
                    EventBus.getDefault().post(new LoginEvent());
                } else if (jPushEntity.mtype.equals("4")) {
                    EventBus.getDefault().post(new OrderEvent());
                } else if (jPushEntity.mtype.equals("7")) {
                    EventBus.getDefault().post(new OrderEvent());
                }
            }

        }
    }

    /**
     * Runs when the user taps a notification. Activities are started from the application context,
     * which is not an activity, so FLAG_ACTIVITY_NEW_TASK is set on each intent.
     */
    private void openNotification(Context context, Bundle bundle) {


        String json = bundle.getString("cn.jpush.android.EXTRA");
        JPushEntity jPushEntity = JSON.parseObject(json, new TypeReference<JPushEntity>() {
        });

        if (jPushEntity != null) {
            if (UserSp.sharedInstance().isUserLogin()) {
                // Type 3 opens the notification list, and types 4 and 7 open the order detail with
                // referID passed as orderId. Any other type opens nothing.
                if (jPushEntity.mtype.equals("3")) {
                    Intent intent = new Intent(MyApplication.getInstance(), UserNotificationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                } else if (jPushEntity.mtype.equals("7") || jPushEntity.mtype.equals("4")) {
                    Intent intent = new Intent(MyApplication.getInstance(), BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", jPushEntity.referID);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                }
            } else {
                // Without a logged-in user, every tap opens the login screen whatever its type.
                Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        }
    }
}
