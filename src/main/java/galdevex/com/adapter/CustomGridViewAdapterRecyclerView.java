/*
 * Binds a list of products to RecyclerView rows inflated from item_product. onCreateViewHolder
 * builds a row and caches its image and name views in a ViewHolder, so binding skips findViewById.
 * onBindViewHolder writes the name and has Picasso fetch the image path joined to the server
 * address. The list is held by reference, so getItemCount and binding always read its current
 * contents.
 */
package galdevex.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import galdevex.com.R;
import galdevex.com.models.Product_Data;

// Products with their pictures; type tells the list it fills (0 featured, 1 new arrivals), which show alike
public class CustomGridViewAdapterRecyclerView extends RecyclerView.Adapter<CustomGridViewAdapterRecyclerView.ViewHolder> {

    private final Context context;
    private final List<Product_Data.Product> products;

    public CustomGridViewAdapterRecyclerView(Context context, List<Product_Data.Product> products, int type) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent applies its layout params; false leaves attaching the row to
        // the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product_Data.Product product = products.get(position);
        holder.name.setText(product.getProduct_name());
        // The launcher icon shows until the download lands; Picasso drops any earlier request for
        // a reused ImageView.
        Picasso.with(context).load("http://store.example/" + product.getImage()).placeholder(R.mipmap.ic_launcher).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.productImage);
            name = (TextView) view.findViewById(R.id.productName);
        }
    }
}
