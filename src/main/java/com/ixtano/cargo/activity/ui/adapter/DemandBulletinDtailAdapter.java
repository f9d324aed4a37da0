/*
 * Recycler adapter that lists a demand header, the driver orders and an optional closing "no more"
 * row. View type 2 is the header at position 0, type 0 is a driver row and type 1 is the footer.
 * getItemCount, getItemViewType and onBindViewHolder share this layout, so driver i sits at
 * position i+1. Until setDemandDetail supplies a detail whose order.isUse is nonzero, the count is
 * 1 and only the header row exists.
 */
package com.ixtano.cargo.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.ui.holder.DemandBulletinHeader;
import com.ixtano.cargo.activity.ui.holder.DemandDriverListHolder;
import com.ixtano.cargo.activity.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class DemandBulletinDtailAdapter extends RecyclerView.Adapter<BaseHolder> {
  public List<BulletinOrderEntity> drivers = new ArrayList<>();
  public DemandDetailEntity demandDetailEntity;
  /**
   * When this is false, a footer row follows the last driver, and when true there is no footer.
   */
  public boolean isLoadEnable;

  @Override
  public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View item;
    if (viewType == 2) {
      item = LayoutUtil.inflate(parent.getContext(), R.layout.public_demand_header);
      return new DemandBulletinHeader(item);
    } else if (viewType == 0) {
      item = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_demand_driver_list);
      return new DemandDriverListHolder(item);
    } else {
      item = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
      return new BaseHolder(item);
    }
  }

  @Override
  public void onBindViewHolder(BaseHolder holder, int position) {
    // The footer row shows no data, so only types 2 and 0 are bound.
    if (getItemViewType(position) == 2) {
      ((DemandBulletinHeader) holder).setData(demandDetailEntity);
    } else if (getItemViewType(position) == 0) {
      ((DemandDriverListHolder) holder).setData(drivers.get(position - 1));
    }
  }

  @Override
  public int getItemCount() {
    int size = 1;
    // For example, 3 drivers give 5 rows (header, 3 drivers and the footer) when isLoadEnable is
    // false, and 4 rows when it is true.
    if (demandDetailEntity != null && demandDetailEntity.order.isUse != 0) {
      if (isLoadEnable == false) {
        size = 1 + drivers.size() + 1;
      } else {
        size = 1 + drivers.size();
      }
    }
    return size;
  }

  public int getPageIndex(int pageSize) {
    // For example, with pageSize 10, 20 drivers give 20/10+1 = 3, and 25 drivers give 2+1 plus 1
    // for the remainder, which is 4. A pageSize of 0 throws ArithmeticException.
    int pageIndex = drivers.size() / pageSize + 1;
    if (drivers.size() % pageSize > 0) {
      pageIndex++;
    }
    return pageIndex;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return 2;
    } else if (position == getItemCount() - 1 && isLoadEnable == false) {
      return 1;
    } else {
      return 0;
    }
  }

  public void addAll(List<BulletinOrderEntity> list) {
    // This appends a page and redraws the whole list rather than only the inserted range.
    drivers.addAll(list);
    notifyDataSetChanged();
  }

  public void setDemandDetail(DemandDetailEntity demandDetailEntity) {
    this.demandDetailEntity = demandDetailEntity;
    notifyDataSetChanged();
  }
}
