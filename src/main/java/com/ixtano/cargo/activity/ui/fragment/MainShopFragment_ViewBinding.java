/*
 * Connects the shop fragment's layout to MainShopFragment. The constructor looks up the search box
 * and the pager and stores them on the target. It then finds fourteen buttons and gives each one a
 * debouncing listener that passes the tapped view to target.click, so the fragment tells the
 * buttons apart by view id. The button views are also kept in fields here because unbind needs
 * them to detach those listeners. The constructor must run first and unbind at most once; a second
 * unbind throws, and after unbind the fragment's two view fields are null.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class MainShopFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets it to null, and that null is how a later unbind call
   * knows the bindings are already gone.
   */
  private MainShopFragment target;

  /**
   * Each button field holds its looked-up view only so unbind can remove the listener; the
   * fragment gets no reference to these buttons.
   */
  private View notificationBtn;

  private View checkQrcodeBtn;

  private View userQrcodeBtn;

  private View userPointBtn;

  private View shopTabBtn1;

  private View shopTabBtn2;

  private View shopTabBtn3;

  private View shopTabBtn4;

  private View buyGasolineBtn;

  private View buyArticlesBtn;

  private View leisureBtn;

  private View pointBtn;

  private View makeCardBtn;

  private View etcBtn;

  /**
   * source must contain every id used below. Utils.findRequiredView and findRequiredViewAsType
   * throw IllegalStateException, quoting the description string, when an id is absent or the view
   * has the wrong type. A layout missing any of these sixteen ids therefore fails here, at bind
   * time, rather than at first use.
   */
  public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.shop_search_edittext, "field 'etSearch'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shop_fragment_viewpager, "field 'viewPager'", ViewPager.class);
    // The single local view is reused for every lookup, so each result is copied into its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.notification_btn, "method 'click'");
    notificationBtn = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a re-enable step
    // it posts to the main thread has run. A quick double tap therefore reaches click once. The
    // same pattern repeats for every button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fragment_check_qrcode_btn, "method 'click'");
    checkQrcodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fragment_user_qrcode_btn, "method 'click'");
    userQrcodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fragment_user_point_btn, "method 'click'");
    userPointBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_btn1, "method 'click'");
    shopTabBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_btn2, "method 'click'");
    shopTabBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_btn3, "method 'click'");
    shopTabBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_btn4, "method 'click'");
    shopTabBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_buy_gasoline_btn, "method 'click'");
    buyGasolineBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_buy_articles_btn, "method 'click'");
    buyArticlesBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_leisure_btn, "method 'click'");
    leisureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_point_btn, "method 'click'");
    pointBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_make_card_btn, "method 'click'");
    makeCardBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_etc_btn, "method 'click'");
    etcBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Undoes the constructor's work in the same order: the target's view fields first, then every
   * button listener.
   */
  @Override
  public void unbind() {
    MainShopFragment target = this.target;
    // Reading target into a local and then nulling the field means a repeated call finds null and
    // throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment outlive its view hierarchy without keeping the old views
    // reachable.
    target.etSearch = null;
    target.viewPager = null;

    // Each anonymous listener captures target, so leaving one attached would keep the fragment
    // reachable from its button.
    notificationBtn.setOnClickListener(null);
    notificationBtn = null;
    checkQrcodeBtn.setOnClickListener(null);
    checkQrcodeBtn = null;
    userQrcodeBtn.setOnClickListener(null);
    userQrcodeBtn = null;
    userPointBtn.setOnClickListener(null);
    userPointBtn = null;
    shopTabBtn1.setOnClickListener(null);
    shopTabBtn1 = null;
    shopTabBtn2.setOnClickListener(null);
    shopTabBtn2 = null;
    shopTabBtn3.setOnClickListener(null);
    shopTabBtn3 = null;
    shopTabBtn4.setOnClickListener(null);
    shopTabBtn4 = null;
    buyGasolineBtn.setOnClickListener(null);
    buyGasolineBtn = null;
    buyArticlesBtn.setOnClickListener(null);
    buyArticlesBtn = null;
    leisureBtn.setOnClickListener(null);
    leisureBtn = null;
    pointBtn.setOnClickListener(null);
    pointBtn = null;
    makeCardBtn.setOnClickListener(null);
    makeCardBtn = null;
    etcBtn.setOnClickListener(null);
    etcBtn = null;
  }
}
