/*
 * Connects a UserSignActivity to its layout: it finds the agree check box, rating bar, signature
 * image, receipt list and caption text by resource id and stores them in the activity's fields.
 * Clicks on the back and commit buttons go to the activity's click(View). The two clicked views
 * are kept so unbind can detach their listeners; unbind clears target first, so calling it twice
 * throws.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserSignActivity_ViewBinding implements Unbinder {
  private UserSignActivity target;

  private View view2131165232;

  private View view2131165349;

  public UserSignActivity_ViewBinding(UserSignActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    this.target = target;

    View view;
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_sign_review_driver_rating, "field 'ratingBar'", RatingBar.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.user_sign_name_image, "field 'ivName'", SimpleDraweeView.class);
    target.lvCardImage = Utils.findRequiredViewAsType(source, R.id.user_sign_card_image_listview, "field 'lvCardImage'", RecyclerView.class);
    target.tvSignCard = Utils.findRequiredViewAsType(source, R.id.user_sign_card_text, "field 'tvSignCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
    // Each click passes through a debouncing listener before click(View), so rapid repeat taps on
    // commit are usually dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131165349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSignActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgree = null;
    target.ratingBar = null;
    target.ivName = null;
    target.lvCardImage = null;
    target.tvSignCard = null;

    view2131165232.setOnClickListener(null);
    view2131165232 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
  }
}
