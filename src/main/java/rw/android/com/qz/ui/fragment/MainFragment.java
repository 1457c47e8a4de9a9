/*
 * Hosts the bottom tab bar. Each checked radio button shows one of five tab fragments in
 * R.id.container and hides the others, all in one transaction. A tab fragment is created and added
 * the first time its tab is chosen, then kept in a field. After that, switching tabs hides and
 * shows the existing instances, which keeps their state instead of recreating them.
 */
package rw.android.com.qz.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseFragment;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.fragment.FunToBuyFragment;
import rw.android.com.qz.fragment.NewMineFragment;
import rw.android.com.qz.fragment.RedBagFragment;
import rw.android.com.qz.fragment.ShoppingFragment;

public class MainFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_tab)
    RadioGroup radioGroup;

    private FragmentManager fragmentManager;
    private ShoppingFragment shoppingFragment;
    private FunToBuyFragment funToBuyFragment;
    private RedBagFragment redBagFragment;
    private SecondFragment secondFragment;
    private NewMineFragment mineFragment;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // fragmentManager and the listener must be set before check(rb_home). The check fires
        // onCheckedChanged, which uses fragmentManager to add the home tab, so moving the check
        // earlier leaves the container empty or throws a NullPointerException. Tabs go through
        // getFragmentManager(), the manager that holds MainFragment itself, not its child manager.
        fragmentManager = getFragmentManager();
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.rb_home);
        getResources().getDrawable(R.mipmap.new_red_bag).setBounds(10, 10, 80, 80);
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.a_fragment_main;
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: going from home to mine for the first time hides shoppingFragment, adds a new
        // NewMineFragment and commits both changes together. The new tab is not hidden, because
        // hideFragments ran before it existed.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (checkedId) {
            case R.id.rb_home:
                if (shoppingFragment == null) {
                    shoppingFragment = new ShoppingFragment();
                    fragmentTransaction.add(R.id.container, shoppingFragment);
                }else{
                    fragmentTransaction.show(shoppingFragment);
                }
                break;
            case R.id.rb_quxianggou:
                if (funToBuyFragment == null) {
                    funToBuyFragment = new FunToBuyFragment();
                    fragmentTransaction.add(R.id.container, funToBuyFragment);
                }else{
                    fragmentTransaction.show(funToBuyFragment);
                }
                break;
            case R.id.rb_fuli:
                if (redBagFragment == null) {
                    redBagFragment = new RedBagFragment();
                    fragmentTransaction.add(R.id.container, redBagFragment);
                }else{
                    fragmentTransaction.show(redBagFragment);
                }
                // This runs on every selection of this tab, including the first, so the red bag
                // data is reloaded each time the tab is chosen.
                redBagFragment.loadData();
                break;
            case R.id.rb_quzhuan:
                if (secondFragment == null) {
                    secondFragment = new SecondFragment();
                    fragmentTransaction.add(R.id.container, secondFragment);
                }else{
                    fragmentTransaction.show(secondFragment);
                }
                break;
            case R.id.rb_mine:
                if (mineFragment == null) {
                    mineFragment = new NewMineFragment();
                    fragmentTransaction.add(R.id.container, mineFragment);
                }else{
                    fragmentTransaction.show(mineFragment);
                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }
    /**
     * Hides only the tabs already created; a null field means that tab was never visited.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction){
        if (shoppingFragment != null)
            fragmentTransaction.hide(shoppingFragment);
        if (funToBuyFragment != null)
            fragmentTransaction.hide(funToBuyFragment);
        if (redBagFragment != null)
            fragmentTransaction.hide(redBagFragment);
        if (secondFragment != null)
            fragmentTransaction.hide(secondFragment);
        if (mineFragment != null)
            fragmentTransaction.hide(mineFragment);
    }
}
