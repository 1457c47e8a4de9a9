package rw.android.com.qz.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import rw.android.com.qz.R;

/**
 * One page of the first-run guide: a full-page local image. The context is not needed to show
 * a resource image.
 */
public class WelcomeImageHolderView extends Holder<Integer> {

    private ImageView imageView;

    public WelcomeImageHolderView(View itemView, Context context) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_welcome);
    }

    @Override
    public void updateUI(Integer data) {
        imageView.setImageResource(data);
    }
}
