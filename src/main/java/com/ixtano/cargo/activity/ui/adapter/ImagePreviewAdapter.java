/*
 * View pager adapter that shows each ImageEntity as an image loaded through Fresco from its local
 * file path. It reuses a passed-in content view when one is given and otherwise inflates a new
 * one.
 */
package com.ixtano.cargo.activity.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ImageEntity;
import com.ixtano.cargo.activity.ui.base.BaseViewPagerAdapter;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImagePreviewAdapter extends BaseViewPagerAdapter<ImageEntity> {

  public ImagePreviewAdapter(Activity context) {
    super(context);
  }

  @Override
  public View getView(int position, View contentView, ViewGroup container) {
    if (contentView == null) {
      contentView = inflater.inflate(R.layout.adapter_item_select_image_preview, null);
      // The holder stores itself as the view's tag in its constructor, and the getTag cast below
      // depends on that.
      new ViewHolder(contentView);
    }

    ViewHolder vh = (ViewHolder) contentView.getTag();
    FrescoUtil.loadUrl("file://" + getDataList().get(position).getPath(), vh.ivImage);

    return contentView;
  }

  private class ViewHolder {
    public SimpleDraweeView ivImage;

    public ViewHolder(View view) {
      ivImage = view.findViewById(R.id.list_item_image);
      view.setTag(this);
    }
  }

}
