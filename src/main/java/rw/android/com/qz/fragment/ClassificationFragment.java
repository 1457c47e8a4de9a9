/*
 * Category screen with a toolbar titled 分类 above a first-level list and a second-level grid. The
 * four view fields carry @BindView and are assigned by ClassificationFragment_ViewBinding, and
 * that has to happen before initViews or initData touches them. The layout, the top view id and
 * the immersion-bar choice are handed to BaseFragment through the overridden hooks.
 */
package rw.android.com.qz.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseFragment;

/**
 * 分类Fragment
 */
public class ClassificationFragment extends BaseFragment {


    /**
     * These fields stay non-private because the binding class assigns them directly on the
     * fragment.
     */
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;

    @BindView(R.id.one_list)
    ListView one_list;
    @BindView(R.id.two_list)
    GridView two_list;




    @Override
    protected void initViews() {
        mToolbarTitle.setText("分类");
        // ContextCompat needs a non-null activity, so this must run while the fragment is
        // attached.
        mLlToobarContent.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.rgb_FF9840));
    }

    @Override
    protected void initData() {
        bindTwoListClicks(0);
        one_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    /**
     * The parameter i is not read.
     */
    private void bindTwoListClicks(int i){
        two_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean useImmersionBar() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.top_view;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.ac_fragment_classification_layout;
    }

}
