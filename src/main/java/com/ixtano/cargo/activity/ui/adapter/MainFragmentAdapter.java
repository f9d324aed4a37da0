/*
 * Supplies the main pager's four fragments: orders, delivery orders, wallet and user, at positions
 * 0 to 3. FragmentStatePagerAdapter calls getItem when it needs a page. Each fragment is created
 * on the first request and cached in its field, so repeated requests for a position return the
 * same instance.
 */
package com.ixtano.cargo.activity.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixtano.cargo.activity.ui.fragment.MainDeliveryOrderFragment;
import com.ixtano.cargo.activity.ui.fragment.MainOrderFragment;
import com.ixtano.cargo.activity.ui.fragment.MainWalletFragment;
import com.ixtano.cargo.activity.ui.fragment.MainUserFragment;

public class MainFragmentAdapter extends FragmentStatePagerAdapter {

  private MainOrderFragment orderFragment;
  private MainDeliveryOrderFragment deliveryOrderFragment;
  private MainWalletFragment walletFragment;
  private MainUserFragment userFragment;

  public MainFragmentAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    // Any position outside 0 to 3 returns null, and getCount keeps the pager within that range.
    Fragment fragment = null;
    if (position == 0) {
      if (orderFragment == null) {
        orderFragment = new MainOrderFragment();
      }
      fragment = orderFragment;
    } else if (position == 1) {
      if (deliveryOrderFragment == null) {
        deliveryOrderFragment = new MainDeliveryOrderFragment();
      }
      fragment = deliveryOrderFragment;
    } else if (position == 2) {
      if (walletFragment == null) {
        walletFragment = new MainWalletFragment();
      }
      fragment = walletFragment;
    } else if (position == 3) {
      if (userFragment == null) {
        userFragment = new MainUserFragment();
      }
      fragment = userFragment;
    }
    return fragment;
  }

  @Override
  public int getCount() {
    // This must equal the number of positions that getItem handles.
    return 4;
  }
}
