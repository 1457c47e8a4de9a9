/*
 * Bottom popup listing TextListDialogData items in a vertical RecyclerView, with a cancel text
 * that closes it. A row tap sends the matching item to SelectListener and then dismisses the
 * dialog. Unlike StringListDialog, the adapter is a local variable, and the tapped item is looked
 * up in the constructor list rather than in the adapter.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.TextListDialogData;
import rw.android.com.qz.ui.adapter.TextListDialogAdapter;

public class TextListDialog extends com.lxj.xpopup.core.BottomPopupView {
    /**
     * Read by the click handler through position, so it must keep the same order and length as the
     * rows the adapter shows.
     */
    private List<TextListDialogData> items;
    private final SelectListener listener;

    public interface SelectListener {
        void onSelect(TextListDialogData item);
    }

    public TextListDialog(Context context, List<TextListDialogData> items, SelectListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rlv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TextListDialogAdapter adapter = new TextListDialogAdapter();
        recyclerView.setAdapter(adapter);
        // The data is attached before the click listener is set. Both happen inside onCreate,
        // before any tap can arrive.
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: a tap on the third row gives position 2 and selects items.get(2). This
                // only works while the adapter shows this list unchanged.
                listener.onSelect(items.get(position));
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_text_list;
    }
}
