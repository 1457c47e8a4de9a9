package rw.android.com.qz.widget.decortion;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 容器项目
 */
public class FarmWareHouseDecoration extends RecyclerView.ItemDecoration {

    int spacing = SizeUtils.dp2px(36f);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the item for which getChildAdapterPosition returns 0 gets a left inset; every other offset stays as
        // given.
        if (parent.getChildAdapterPosition(view) == 0) {
            rect.left = spacing;
        }
    }
}
