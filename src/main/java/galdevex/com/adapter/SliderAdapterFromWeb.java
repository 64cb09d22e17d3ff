/*
 * Gives a ViewPager one ImageView page per image path, made on demand and filled by Picasso from
 * the image server. The pager calls instantiateItem to add a page and destroyItem to take it away;
 * the page object is the view itself, so isViewFromObject only compares references.
 */
package galdevex.com.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import galdevex.com.R;

// The slider's pages: one picture each, loaded from the shop's image server
public class SliderAdapterFromWeb extends PagerAdapter {

    private final Context context;
    private final List<String> images;

    public SliderAdapterFromWeb(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Center-crop fills the page, trimming edges that don't match its ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(context).load("http://store.example/" + images.get(position)).placeholder(R.mipmap.ic_launcher).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned.
        container.removeView((View) object);
    }
}
