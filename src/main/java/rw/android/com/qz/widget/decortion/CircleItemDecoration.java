package rw.android.com.qz.widget.decortion;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Same three-column layout built from dp2px(4f): with that as s, inner gaps are 2s and every item gets
 * 2s on top.
 */
public class CircleItemDecoration extends RecyclerView.ItemDecoration {
    int spacing = SizeUtils.dp2px(4f);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // A negative getChildAdapterPosition result matches no branch and leaves rect untouched.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {//左边元素处理
            rect.left = 0;
            rect.right = spacing;
            rect.top = 2 * spacing;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {//中间元素处理
            rect.left = spacing;
            rect.right = spacing;
            rect.top = 2 * spacing;
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {//右边元素处理
            rect.left = spacing;
            rect.right = 0;
            rect.top = 2 * spacing;
        }
    }
}
