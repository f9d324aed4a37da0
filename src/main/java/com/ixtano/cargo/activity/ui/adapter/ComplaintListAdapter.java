/*
 * Recycler adapter whose item clicks set the checked flags of ComplaintListEntity items, which are
 * then read back as strings. When isMuti is true, item 0 is exclusive of all the other items and
 * the rest toggle freely. Otherwise each click leaves exactly one item checked. getSelStr and
 * getComplaintStr read the flags, and setType resets them.
 */
package com.ixtano.cargo.activity.ui.adapter;

import android.view.View;

import com.ixtano.cargo.activity.db.entity.ComplaintListEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;

public class ComplaintListAdapter extends BaseRecyclerAdapter<ComplaintListEntity, BaseHolder<ComplaintListEntity>> {
  /**
   * The click rule is read when each click happens, so changing this flag after binding takes
   * effect on the next click.
   */
  public boolean isMuti = false;

  public ComplaintListAdapter(int layoutId, Class holder) {
    super(new ArrayList<ComplaintListEntity>(), layoutId, holder);
  }

  @Override
  public void onBindViewHolder(BaseHolder holder, final int position) {
    super.onBindViewHolder(holder, position);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isMuti) {
          // Item 0 is exclusive: it is checked only when no other item is
          if (position == 0) {
            getItem(0).checked = true;
            for (int i = 1; i < getItemCount(); i++) {
              getItem(i).checked = false;
            }
            notifyDataSetChanged();
          } else {
            getItem(position).checked = !getItem(position).checked;
            boolean hasCheck = false;
            for (int i = 1; i < getItemCount(); i++) {
              if (getItem(i).checked) {
                hasCheck = true;
                break;
              }
            }
            // For example, with items 1 and 3 checked, unchecking 3 leaves item 0 false, and then
            // unchecking 1 as well sets item 0 true.
            getItem(0).checked = !hasCheck;
            notifyDataSetChanged();
          }
        } else {
          // In single mode only the clicked position ends up checked, and the loop redraws the
          // list on each pass.
          for (int i = 0; i < getItemCount(); i++) {
            getItem(i).checked = (i == position);
            notifyDataSetChanged();
          }
        }
      }
    });
  }

  /**
   * Joins the values of the checked items with commas, so items 2 and 4 with values a and b give
   * "a,b". It returns an empty string when item 0 is checked or nothing is checked.
   */
  public String getSelStr() {
    String str = "";
    for (int i = 0; i < getItemCount(); i++) {
      if (i == 0 && getItem(i).checked) {
        break;
      }
      if (getItem(i).checked) {
        str += getItem(i).value + ",";
      }
    }
    // This drops the trailing comma and is skipped when nothing was appended.
    if (str.length() > 0) {
      str = str.substring(0, str.length() - 1);
    }
    return str;
  }

  /**
   * Returns the value of the last checked item in list order, or an empty string if none is
   * checked.
   */
  public String getComplaintStr() {
    String str = "";
    for (int i = 0; i < getItemCount(); i++) {
      if (getItem(i).checked) {
        str = getItem(i).value;
      }
    }
    return str;
  }

  public void setType(int type) {
    for (int i = 0; i < getItemCount(); i++) {
      // A type of 0 checks only item 0, and any other type clears every item.
      getItem(i).checked = (i == 0 && type == 0);
    }
    notifyDataSetChanged();
  }

}
