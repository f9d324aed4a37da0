/*
 * ButterKnife binding for ContinueFeedback. It finds the feedback text field and the image view in
 * the root, and routes taps on the image, back button and commit button to the activity's click
 * method through debouncing listeners. The three clickable views are held in fields so unbind can
 * remove their listeners. unbind also nulls the activity's view fields and may run only once; a
 * repeat call throws IllegalStateException.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContinueFeedback_ViewBinding implements Unbinder {
  private ContinueFeedback target;

  private View view2131165215;

  private View view2131165232;

  private View view2131165349;

  public ContinueFeedback_ViewBinding(ContinueFeedback target) {
    // Uses the decor view as the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContinueFeedback_ViewBinding(final ContinueFeedback target, View source) {
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etFeedback'", EditText.class);
    // The image view is both a bound field and a click target, so a single lookup serves both and
    // is then cast to SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.advice_img, "field 'adviceImg' and method 'click'");
    target.adviceImg = Utils.castView(view, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
    view2131165215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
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
    ContinueFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.adviceImg = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131165215.setOnClickListener(null);
    view2131165215 = null;
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
  }
}
