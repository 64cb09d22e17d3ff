/*
 * Lists categories one per row, taking all rendering from CustomListViewAdapter, so each row shows
 * the category name.
 */
package galdevex.com.adapter;

import android.content.Context;

import java.util.List;

import galdevex.com.models.Category_Data;

// The drawer's list of categories
public class CategoryAdapter extends CustomListViewAdapter {

    public CategoryAdapter(Context context, List<Category_Data.Category> categories) {
        super(context, categories);
    }
}
