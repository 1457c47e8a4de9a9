/*
 * Insets each item of a three-column RecyclerView grid by its adapter position modulo 3. The left
 * column gets no left inset, the right column gets no right inset, and every column gets twice the
 * spacing on top.
 */
package rw.android.com.qz.widget.decortion;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class AddCircleDecoration extends RecyclerView.ItemDecoration {
    /**
     * Call this s. Adjacent columns end up 2s apart because each neighbour contributes s.
     */
    int spacing = SizeUtils.dp2px(6f);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Negative getChildAdapterPosition results match no branch, because Java's % keeps the sign, so rect stays
        // unchanged.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {//左边元素处理
            rect.left = 0;
            rect.right = spacing;
            rect.top = 2 * spacing;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {//中间元素处理
            // Example: if s were 12 px, position 4 gives 4 % 3 == 1, so it gets 12 left, 12 right
            // and 24 top.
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
