package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ImageEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class SelectImageAdapterHolder extends BaseHolder<ImageEntity> {

    @BindView(R.id.select_image_photo)
    SimpleDraweeView ivImage;

    public SelectImageAdapterHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final ImageEntity data) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
        // Example: a 1080 px wide screen gives 360 px by 360 px, so three cells span the width.
        // The cast requires the view's parent to be a FrameLayout.
        params.width = LayoutUtil.getSreenWidth(mContext) / 3;
        params.height = LayoutUtil.getSreenWidth(mContext) / 3;
        ivImage.setLayoutParams(params);

        if (getAdapterPosition() == 0) {
            ivImage.setImageResource(R.drawable.select_image_camera_icon);
        }else{
            FrescoUtil.loadUrl("file://" + data.getPath(), ivImage);
        }

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects any move made after binding.
                data.setId(getAdapterPosition());
                EventBus.getDefault().post(data);
            }
        });
    }

}
