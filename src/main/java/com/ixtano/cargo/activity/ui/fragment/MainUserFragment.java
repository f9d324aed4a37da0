/*
 * Shows the user-centre screen: a profile header, order counts, a verification label and a menu of
 * entries that mostly open other activities. Each time the fragment becomes visible, it asks
 * ProfileMenuPresenter for the profile and redraws the verification label and names from UserSp.
 * The presenter answers through the response methods, which fill the views. EventBus events
 * trigger further refetches or redraws; registration happens in BindView and removal in onDestroy.
 * The name label has two writers: initUserData writes the nickname only into an empty label, while
 * loadCompany overwrites it whenever a real name is stored.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.UserAccountEntity;
import com.ixtano.cargo.activity.db.entity.UserDetailEntity;
import com.ixtano.cargo.activity.db.eventbus.CompanyInfoEvent;
import com.ixtano.cargo.activity.db.eventbus.RefreshAccountDetailEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.ProfileMenuPresenter;
import com.ixtano.cargo.activity.ui.activity.AboutActivity;
import com.ixtano.cargo.activity.ui.activity.FeedBackActivity;
import com.ixtano.cargo.activity.ui.activity.HelpActivity;
import com.ixtano.cargo.activity.ui.activity.SoundSettingActivity;
import com.ixtano.cargo.activity.ui.activity.VerifyUserDetail1Activity;
import com.ixtano.cargo.activity.ui.activity.ZoomImageActivity;
import com.ixtano.cargo.activity.ui.activity.bulletin.UserDemandListActivity;
import com.ixtano.cargo.activity.ui.activity.complain.CommentListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserDriverActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserFollowDriverActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserOrderListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.cargo.activity.ui.base.BaseFragment;
import com.ixtano.cargo.activity.ui.dialog.ShareDialog;
import com.ixtano.cargo.activity.ui.impl.IProfileMenuView;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class MainUserFragment extends BaseFragment implements IProfileMenuView {
    @BindView(R.id.profile_menu_user_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.profile_menu_user_name)
    TextView tvUserName;

    @BindView(R.id.profile_menu_demand_nums)
    TextView tvDemandNums;
    @BindView(R.id.profile_menu_order_nums)
    TextView tvOrderNums;
    @BindView(R.id.profile_menu_driver_request_count)
    TextView tvDriverRequestCount;
    @BindView(R.id.profile_menu_notification_count)
    TextView tvNotificationCount;
    @BindView(R.id.profile_menu_user_auth_status)
    TextView tvVerifyStatus;
    @BindView(R.id.profile_menu_contact_name)
    TextView tvContactName;

    /**
     * Last non-null profile from the presenter. It stays null until the first successful
     * responseGetUserProfile, which is why the icon click checks it.
     */
    private UserDetailEntity userDetail;

    /**
     * Returns a new presenter on each call. The casts to ProfileMenuPresenter below require
     * mPresenter to be of this type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new ProfileMenuPresenter();
    }

    /**
     * On every change to visible, the profile is requested from the presenter and the label and
     * names are drawn at once from UserSp values. No loading dialog is shown here, although
     * responseGetUserProfile hides one.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            ((ProfileMenuPresenter) mPresenter).getUserProfile();
            loadCompany();
        }
    }

    /**
     * Registration here pairs with the unregister in onDestroy. The onEvent and onEventMainThread
     * methods below receive events only between those two calls.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /**
     * Requires userDetail to be non-null; it is called only from responseGetUserProfile, right
     * after assignment. A section whose part is null is skipped, and its views keep their earlier
     * text.
     */
    private void initUserData() {
        if (userDetail.detail != null) {
            if (userDetail.detail.avatar != null)
                FrescoUtil.loadUrl(userDetail.detail.avatar, ivUserIcon);
            // The nickname is used only when the label is empty. A real name already written by
            // loadCompany is kept, and later profile refreshes never replace a name already shown.
            if (tvUserName.getText().length() <= 0)
                tvUserName.setText(userDetail.detail.niceName);
        }
        if (userDetail.myorders != null) {
            // Each count gets a fixed prefix and a space; for example, sourcegoods of 3 shows the
            // prefix followed by " 3".
            tvDemandNums.setText("货源 " + userDetail.myorders.sourcegoods);
            tvOrderNums.setText("运单 " + userDetail.myorders.orders);
        }

        // Both count badges are hidden on every profile load, whatever the data holds.
        tvDriverRequestCount.setVisibility(View.GONE);
        tvNotificationCount.setVisibility(View.GONE);
    }

    @OnClick({R.id.profile_menu_user_icon,
            R.id.profile_menu_delivery_order_btn, R.id.profile_menu_follow_driver_btn, R.id.profile_menu_my_driver_btn,
            R.id.profile_menu_notification_btn, R.id.profile_menu_sound_btn, R.id.profile_menu_bank_btn, R.id.profile_menu_feedback_btn,
            R.id.profile_menu_invite_btn, R.id.profile_menu_help_btn, R.id.profile_menu_about_btn, R.id.profile_menu_union_btn,
            R.id.btn_orders, R.id.btn_order1, R.id.btn_order2, R.id.btn_order3, R.id.btn_order4, R.id.btn_order5, R.id.profile_menu_comment_btn,
            R.id.profile_menu_user_auth_status, R.id.profile_menu_user_qrcode})
    public void click(final View view) {
        Intent intent;
        // Every id in the annotation has a case below, and each case opens one screen or the share
        // dialog. There is no default branch, so an unmatched id does nothing.
        switch (view.getId()) {
            case R.id.profile_menu_delivery_order_btn:
                startActivity(getIntent(UserProfileActivity.class));
                break;
            case R.id.profile_menu_user_qrcode:
                // The QR code entry reuses AboutActivity and marks itself with extra "type" set to
                // 1; the About entry further down sends no extra.
                intent = getIntent(AboutActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.profile_menu_follow_driver_btn:
                startActivity(getIntent(UserFollowDriverActivity.class));
                break;
            case R.id.profile_menu_my_driver_btn:
                startActivity(getIntent(UserDriverActivity.class));
                break;
            case R.id.profile_menu_notification_btn:
                startActivity(getIntent(UserDemandListActivity.class));
                break;
            case R.id.profile_menu_sound_btn:
                startActivity(getIntent(SoundSettingActivity.class));
                break;
            case R.id.profile_menu_bank_btn:
                startActivity(getIntent(UserBankCardListActivity.class));
                break;
            case R.id.profile_menu_invite_btn:
                new ShareDialog(getActivity()).show();
                break;
            case R.id.profile_menu_comment_btn:
                startActivity(getIntent(CommentListActivity.class));
                break;
            case R.id.profile_menu_about_btn:
                startActivity(getIntent(AboutActivity.class));
                break;
            case R.id.profile_menu_union_btn:
                startActivity(getIntent(UserTotalListActivity.class));
                break;
            case R.id.profile_menu_feedback_btn:
                startActivity(getIntent(FeedBackActivity.class));
                break;
            case R.id.profile_menu_user_icon:
                // The zoom screen opens only when a non-empty avatar path is known. Before the
                // first profile response, tapping the icon does nothing.
                if (userDetail != null && userDetail.detail != null
                        && !StringUtil.isNullOrEmpty(userDetail.detail.avatar)) {
                    intent = getIntent(ZoomImageActivity.class);
                    intent.putExtra("path", userDetail.detail.avatar);
                    startActivity(intent);
                }
                break;
            case R.id.profile_menu_help_btn:
                startActivity(getIntent(HelpActivity.class));
                break;
            // The status sent to the order list is the button tag parsed as an int; for example, a
            // tag of "2" sends status 2. A view without a tag throws NullPointerException, and a
            // non-numeric tag throws NumberFormatException.
            case R.id.btn_orders:
                intent = getIntent(UserOrderListActivity.class);
                intent.putExtra("status", Integer.parseInt(view.getTag().toString()));
                startActivity(intent);
                break;
            case R.id.btn_order1:
            case R.id.btn_order2:
            case R.id.btn_order3:
            case R.id.btn_order4:
            case R.id.btn_order5:
                // the order status comes from the button's tag
                intent = getIntent(UserOrderListActivity.class);
                intent.putExtra("status", Integer.parseInt(view.getTag().toString()));
                startActivity(intent);
                break;
            case R.id.profile_menu_user_auth_status:
                // When verifyStatus is 1, loadCompany disables this label, and a disabled view
                // fires no click. So this case runs only in the other states.
                startActivity(getIntent(VerifyUserDetail1Activity.class));
                break;
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity userDetailEntity) {
        // The loading dialog is hidden in both outcomes. A null response keeps the previous
        // userDetail and views and only shows an error toast.
        hideLoadingDialog();
        if (userDetailEntity != null) {
            userDetail = userDetailEntity;
            initUserData();
        } else {
            ToastUtil.showToast("用户信息错误");
        }
    }

    @Override
    public void responseUserSigned(ResponseEntity<UserAccountEntity> result) {
        hideLoadingDialog();
        // A null result gives a generic error toast, a category of "info" gives a success toast,
        // and any other category shows the server's message text.
        if (result == null)
            ToastUtil.showToast("请求错误");
        else if (result.category.equals("info")) {
            ToastUtil.showToast("签到成功");
        } else
            ToastUtil.showToast(result.message);
    }

    @Override
    public void responseGetCompanyDetail(CompanyEntity userCompanyInfoEntity) {
        hideLoadingDialog();
        // The entity's contents are not read; a non-null result only triggers a redraw from
        // UserSp, and a null one leaves the header as it was.
        if (userCompanyInfoEntity != null) {
            loadCompany();
        }
    }

    /**
     * verifyStatus maps to the label as follows: 1 means verified and also disables the label; 0
     * or 2 means under review; -1 means rejected; any other value means not verified. Only the
     * status 1 branch calls setEnabled.
     */
    private void loadCompany() {
        if (UserSp.sharedInstance().verifyStatus == 1) {
            tvVerifyStatus.setText("认证通过");
            CommonUtil.setDrawableLeft(tvVerifyStatus, R.drawable.profile_authed_ic);
            tvVerifyStatus.setEnabled(false);
        } else if (UserSp.sharedInstance().verifyStatus == 2 || UserSp.sharedInstance().verifyStatus == 0) {
            CommonUtil.setDrawableLeft(tvVerifyStatus, R.drawable.profile_unauth_ic);
            tvVerifyStatus.setText("审核中");
        } else if (UserSp.sharedInstance().verifyStatus == -1) {
            CommonUtil.setDrawableLeft(tvVerifyStatus, R.drawable.profile_auth_failed_ic);
            tvVerifyStatus.setText("认证未通过");
        } else {
            CommonUtil.setDrawableLeft(tvVerifyStatus, R.drawable.profile_unauth_ic);
            tvVerifyStatus.setText("未认证");
        }
        // A stored real name overwrites whatever initUserData put in the name label. The contact
        // name is shown with two trailing spaces.
        if (!StringUtil.isNullOrEmpty(UserSp.sharedInstance().RealName))
            tvUserName.setText(UserSp.sharedInstance().RealName);
        if (!StringUtil.isNullOrEmpty(UserSp.sharedInstance().ContactName))
            tvContactName.setText(UserSp.sharedInstance().ContactName + "  ");
    }

    /**
     * Handles each CompanyInfoEvent received while registered by redrawing from UserSp; no request
     * is made.
     */
    public void onEvent(CompanyInfoEvent event) {
        loadCompany();
    }

    /**
     * Only type 3 acts. It shows the loading dialog that responseGetCompanyDetail later hides.
     * Being an onEventMainThread handler, it runs on the main thread, so touching the dialog is
     * allowed.
     */
    public void onEventMainThread(RefreshCompanyDetailEntity refreshCompanyDetailEntity) {
        if (refreshCompanyDetailEntity.type == 3) {
            showLoadingDialog();
            ((ProfileMenuPresenter) mPresenter).getCompanyDetail();
        }
    }

    /**
     * Only type 4 acts, refetching the profile behind a loading dialog; events of other types are
     * ignored.
     */
    public void onEventMainThread(RefreshAccountDetailEntity refreshAccountDetailEntity) {
        if (refreshAccountDetailEntity.type == 4) {
            showLoadingDialog();
            ((ProfileMenuPresenter) mPresenter).getUserProfile();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops event delivery once the fragment is destroyed. Without it, the
        // default bus would keep a reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentLayout() {
        // This layout must contain every id used by the @BindView fields and the click annotation
        // above.
        return R.layout.fragment_user_center;
    }
}
