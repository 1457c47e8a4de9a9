/*
 * Lists product detail images as full-width rows in an AdapterView, one row per DetailBean.
 * getView reuses row views through a ViewHolder kept in the view's tag. It sizes the image to the
 * screen width and the item's own height, then has Glide load the image path into it.
 */
package rw.android.com.qz.GroupBuy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.ShopgoodsDetailData;
import rw.android.com.qz.util.ScreenUtil;
import rw.android.com.qz.view.ResizableImageView;

public class DetailImageAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The caller's list is stored as passed, so later changes to it show up on the next redraw; a
	 * null list makes getCount throw NullPointerException.
	 */
	private List<ShopgoodsDetailData.DataBean.DetailBean> list;

	public DetailImageAdapter(Context context, List<ShopgoodsDetailData.DataBean.DetailBean> detailList) {
		mContext = context;
		list = detailList;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids are not stable if the list is reordered.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// A null view means no recycled row is available: inflate one and cache its image view in
		// the tag. Otherwise reuse the cached holder and skip findViewById.
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.ac_shop_introduce_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.image = view.findViewById(R.id.image);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Layout params are set again on every bind because a recycled row may still carry the
		// previous item's height. Example: a 1080-pixel-wide screen and an item height of 600 give
		// a 1080×600 slot before Glide fills it.
		ViewGroup.LayoutParams lp = viewHolder.image.getLayoutParams();
		lp.width = ScreenUtil.getScreenWidth(mContext);
		lp.height = list.get(i).getImageHeight();
		viewHolder.image.setLayoutParams(lp);
		Glide.with(mContext).load(list.get(i).getImagePath()).into(viewHolder.image);
		return view;
	}

	class ViewHolder {
		private ResizableImageView image;
	}
}
