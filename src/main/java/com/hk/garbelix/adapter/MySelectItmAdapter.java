/*
 * Drives a list of SelectItem rows in one of two layouts and two selection modes, with the public
 * index field holding the selection. One list gives rows with a check icon; a second list adds a
 * description taken from the same position of that list. In single-select mode index is the chosen
 * position or -1; after setIsRepeatSelect(true) it is a bit mask, and in the one-list layout
 * tapping a row flips that row's bit and redraws. Items come from itemList once one was given or
 * added, otherwise from ArrayAdapter's own storage.
 */
package com.hk.garbelix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class MySelectItmAdapter extends ArrayAdapter<SelectItem> {

    public  int index=-1;
    private int type = 0;
    private int TYPE2 = 2;
    /**
     * A copy of the constructor list, so later changes to the caller's list don't show; null after
     * the no-list constructor until add runs.
     */
    List<SelectItem> itemList;

    /**
     * Kept by reference, not copied; it needs an entry at every position of itemList.
     */
    List<SelectItem> itemList2;

    public MySelectItmAdapter(Context context) {
        super(context, 0);
    }

    public MySelectItmAdapter(Context context, List<SelectItem> list) {
        super(context, 0);
        itemList = new ArrayList<>();
        itemList.addAll(list);
    }


    public MySelectItmAdapter(Context context, List<SelectItem> list,List<SelectItem> list2) {
        super(context, 0);
        // Fixed for the adapter's lifetime, so a recycled row's tag always holds the matching
        // holder class.
        type = TYPE2;
        itemList = new ArrayList<>();
        itemList.addAll(list);
        itemList2 =list2;
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        SelectItem selectItem;
        if (itemList == null) {
            selectItem = getItem(position);
        } else {
            selectItem = itemList.get(position);
        }

        ViewHolder holder = null;
        ViewHolder2 holder2 = null;

        View rowView = recycledView;
        if (rowView == null) {
            if (type == TYPE2) {
                holder2 = new ViewHolder2();
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.single_text_list_item2, parent, false);
                holder2.selectTv = rowView.findViewById(R.id.select_tv);
                holder2.desc = rowView.findViewById(R.id.desc);
                rowView.setTag(holder2);
            } else {
                holder = new ViewHolder();
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.single_text_list_item_new, parent, false);
                holder.selectTv = rowView.findViewById(R.id.select_tv);
                holder.ivIcon = rowView.findViewById(R.id.iv_icon);
                holder.reContent = rowView.findViewById(R.id.re_content);
                rowView.setTag(holder);
            }

        } else {
            if (type == TYPE2) {
                holder2 = (ViewHolder2) rowView.getTag();
            } else {
                holder = (ViewHolder) rowView.getTag();
            }
        }
        if (type == TYPE2) {
            // Shows value alone, or value and diaplay separated by a space when diaplay has text.
            holder2.selectTv.setText(TextUtils.isEmpty(selectItem.diaplay) ? selectItem.value : selectItem.value+" "+selectItem.diaplay);
            holder2.desc.setText(itemList2.get(position).diaplay);

            // Single-select: rows other than index get isSelected cleared, while the selected
            // row's flag is left unchanged.
            if (!isRepeatSelect) {
                if (index!=-1&&index == position) {
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.common_icon_settingcheck_n, 0);
                } else {
                    selectItem.isSelected = false;
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            0, 0);
                }
            } else {
                // Repeat mode in this layout draws from each item's own isSelected flag and sets
                // no tap handler.
                if (selectItem.isSelected) {
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.common_icon_settingcheck_n, 0);
                } else {
                    holder2.selectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            0, 0);
                }
            }
        }else {
            holder.selectTv.setText(TextUtils.isEmpty(selectItem.diaplay) ? selectItem.value : selectItem.value+" "+selectItem.diaplay);

            if (!isRepeatSelect) {
                if (index!=-1&&index == position) {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                } else {
                    selectItem.isSelected = false;
                    holder.ivIcon.setVisibility(View.GONE);
                }
            } else {
                // index is a bit mask: bit n is set when item n is selected
                int pow = position == 0 ? 1 : (int) Math.pow(2, position);
                // Example: index 5 is binary 101, so rows 0 and 2 show the icon; an int mask has
                // room for positions 0 to 30.
                if ((index&pow)!=0) {
                    selectItem.isSelected = true;
                    holder.ivIcon.setVisibility(View.VISIBLE);
                } else {
                    selectItem.isSelected = false;
                    holder.ivIcon.setVisibility(View.GONE);
                }
                SelectItem finalSelectItem = selectItem;
                holder.reContent.setOnClickListener(v -> {
                    // isSelected was set during this bind, so a tap clears the bit when the row
                    // was shown checked and sets it otherwise; tapping row 1 with index 5 gives 7,
                    // and notifyDataSetChanged redraws every row from the new mask.
                    if (finalSelectItem.isSelected) {
                        //去掉
                        if(position==0){
                            index--;
                        }else {

                            index = (int) (index - Math.pow(2, position));
                        }

                    }else {
                        if(position==0){
                            index++;
                        }else {
                         index = (int) (index + Math.pow(2, position));
                        }

                    }
                    notifyDataSetChanged();
                });


            }
        }

        return rowView;
    }

    /**
     * False by default, so index starts out as a single position.
     */
    private boolean isRepeatSelect;


    public void setIsRepeatSelect(boolean repeatSelect) {
        this.isRepeatSelect = repeatSelect;

    }


    @Override
    public int getCount() {
        // Counts itemList when present, otherwise ArrayAdapter's own items.
        return itemList == null ? super.getCount() : itemList.size();
    }


    class ViewHolder {
        TextView selectTv;
        ImageView ivIcon;
        RelativeLayout reContent;
    }

    class ViewHolder2 {
        TextView selectTv;
        TextView desc;
    }

    public int getIndex() {
        return index;
    }


    /**
     * Adds to itemList instead of ArrayAdapter storage; after the first add, getView and getCount
     * read only itemList.
     */
    @Override
    public void add(@Nullable SelectItem object) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        itemList.add(object);
    }

    public List<SelectItem> getItemList() {
        // Returns the internal list itself, or null when none was ever set.
        return itemList == null ? null : itemList;
    }
}
