/*
 * Shows a list of shops built from a fixed set of five rows, plus a button that opens the full
 * shop screen. When the fragment is attached, it stores its host as a static page-refresh
 * callback. When its view is created, the view is inflated, the annotated fields are bound, and
 * setupList wires the adapter and the click listener.
 */
package rw.android.com.qz.GroupBuy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.GroupBuy.activitys.AllShopActivity;
import rw.android.com.qz.GroupBuy.adapter.ShopListAdapter2;
import rw.android.com.qz.GroupBuy.adapter.ShopPageAdapter;
import rw.android.com.qz.R;

public class AllShopFragment extends Fragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private List<String> list = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment; the most recently attached host
     * replaces any earlier one.
     */
    public static ShopPageAdapter.PageRefreshListener shopPageCallback;
    private ShopListAdapter2 adapter;

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host activity does not implement
        // ShopPageAdapter.PageRefreshListener.
        shopPageCallback = (ShopPageAdapter.PageRefreshListener) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_shop_all, container, false);
        ButterKnife.bind(this, view);
        setupList();
        return view;
    }

    /**
     * Called on each onCreateView, so a new adapter is created every time the view is rebuilt.
     */
    private void setupList() {
        adapter = new ShopListAdapter2(getActivity());
        listview.setAdapter(adapter);

        // The list field outlives the view; without clearing it, a recreated view would show five
        // more rows each time (10, then 15).
        list.clear();
        for (int i = 0; i < 5; i++) {
            list.add(i + "");
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AllShopActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
