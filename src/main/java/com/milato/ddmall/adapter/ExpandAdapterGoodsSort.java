/*
 * Backs an expandable list with two catalog levels. Groups map one-to-one onto the list's entries,
 * and children map onto each entry's second-level catalogs. Row views are inflated once and then
 * reused through convertView. New data is swapped in by notifyExpandList, which also triggers the
 * redraw.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.CatalogEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类 左侧一级/二级分类列表适配器
 * Group rows are the first-level catalogs, highlighted by getIsChecked(). Child rows are the
 * second-level catalogs with the cart count the fragment puts in getQuantity(); the checked child
 * comes from the list's single-choice state.
 */
public class ExpandAdapterGoodsSort extends BaseExpandableListAdapter {

    private List<CatalogEntity.DataEntity> list;
    private Context context;

    public ExpandAdapterGoodsSort(List<CatalogEntity.DataEntity> list, Context context) {
        // A null list becomes an empty one, so the count methods never meet null.
        this.list = list == null ? new ArrayList<CatalogEntity.DataEntity>() : list;
        this.context = context;
    }

    /**
     * A null list keeps the current data but still notifies, which just redraws the rows.
     */
    public void notifyExpandList(List<CatalogEntity.DataEntity> list) {
        if (list != null) {
            this.list = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CatalogEntity.DataEntity.SecondCatalogsEntity> seconds = list.get(groupPosition).getSecondCatalogs();
        // A group without second-level catalogs reports no children instead of failing.
        return seconds == null ? 0 : seconds.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getSecondCatalogs().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not treat an id as
        // the same row after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when no view is offered for reuse; a reused view gets all its
        // text and colour set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_goods_sort_group, parent, false);
        }
        CatalogEntity.DataEntity data = list.get(groupPosition);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_catalog_name);
        tvName.setText(data.getName());
        //选中的一级分类标红
        tvName.setTextColor(data.getIsChecked() ? Color.RED : Color.BLACK);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_goods_sort_child, parent, false);
        }
        CatalogEntity.DataEntity.SecondCatalogsEntity data = list.get(groupPosition).getSecondCatalogs().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_catalog_name)).setText(data.getName());
        //购物车中该分类的商品数量，0不显示
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_catalog_num);
        tvNum.setVisibility(data.getQuantity() > 0 ? View.VISIBLE : View.GONE);
        // Example: 5 shows "5" and 120 shows "99+"; 0 or less hides the badge.
        tvNum.setText(data.getQuantity() > 99 ? "99+" : data.getQuantity() + "");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All children can be selected, which lets the list's single-choice state mark the checked
        // second-level catalog.
        return true;
    }
}
