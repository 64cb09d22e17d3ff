/*
 * Shows categories one per row in Android's simple_list_item_1 layout; ArrayAdapter writes each
 * item's toString, the category name, into its single text view.
 */
package galdevex.com.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import galdevex.com.models.Category_Data;

// A list of categories, one name a row
public class CustomListViewAdapter extends ArrayAdapter<Category_Data.Category> {

    public CustomListViewAdapter(Context context, List<Category_Data.Category> categories) {
        super(context, android.R.layout.simple_list_item_1, categories);
    }
}
