/*
 * Bottom popup listing StringMsgData items in a vertical RecyclerView, with a cancel text that
 * closes it. Tapping a row passes that item to SelectListener and then dismisses the dialog. The
 * list given to the constructor is handed to the adapter at the end of onCreate.
 */
package rw.android.com.qz.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.StringMsgData;
import rw.android.com.qz.ui.adapter.StringListAdapter;

public class StringListDialog extends com.lxj.xpopup.core.BottomPopupView {
    /**
     * Held as a field because the click handler reads the tapped item from the adapter's own data.
     */
    private StringListAdapter adapter;
    private List<StringMsgData> items;
    private final SelectListener listener;

    public interface SelectListener {
        void onSelect(StringMsgData item);
    }

    public StringListDialog(Context context, List<StringMsgData> items, SelectListener listener) {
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
        adapter = new StringListAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // StringListDialog.this.adapter is needed because the callback parameter named
                // adapter hides the field. The item comes from the adapter's data at the tapped
                // position.
                listener.onSelect(StringListDialog.this.adapter.getData().get(position));
                dismiss();
            }
        });
        // The data is set after the click listener, so every row is clickable from the first
        // layout pass.
        adapter.setNewData(items);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_string_list;
    }
}
