package com.ixtano.cargo.activity.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixtano.cargo.activity.ui.fragment.MainDeliveryOrderFragment;
import com.ixtano.cargo.activity.ui.fragment.MainOrderFragment;
import com.ixtano.cargo.activity.ui.fragment.MainWalletFragment;
import com.ixtano.cargo.activity.ui.fragment.MainUserFragment;

/**
 * Four fixed pages. getCount must match the branches in getItem, and any other position returns
 * null.
 */
public class MainFragmentAdapter extends FragmentStatePagerAdapter {

  private MainOrderFragment fragment1;
  private MainDeliveryOrderFragment fragment2;
  private MainWalletFragment fragment3;
  private MainUserFragment fragment4;

  public MainFragmentAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = null;
    // Each fragment is created on first request, and later calls for that position return the same
    // instance.
    if (position == 0) {
      if (fragment1 == null) {
        fragment1 = new MainOrderFragment();
      }
      fragment = fragment1;
    } else if (position == 1) {
      if (fragment2 == null) {
        fragment2 = new MainDeliveryOrderFragment();
      }
      fragment = fragment2;
    } else if (position == 2) {
      if (fragment3 == null) {
        fragment3 = new MainWalletFragment();
      }
      fragment = fragment3;
    } else if (position == 3) {
      if (fragment4 == null) {
        fragment4 = new MainUserFragment();
      }
      fragment = fragment4;
    }
    return fragment;
  }

  @Override
  public int getCount() {
    return 4;
  }
}
