/*
 * Shows products through CustomGridViewAdapterRecyclerView, passing context, list and type to it
 * unchanged.
 */
package galdevex.com.adapter;

import android.content.Context;

import java.util.List;

import galdevex.com.models.Product_Data;

// A grid of products
public class CustomGridViewAdapter extends CustomGridViewAdapterRecyclerView {

    public CustomGridViewAdapter(Context context, List<Product_Data.Product> products, int type) {
        super(context, products, type);
    }
}
