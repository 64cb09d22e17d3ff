/*
 * Adds the tapped row's position to the category list, stored as text so it saves as JSON beside
 * it.
 */
package galdevex.com.models;

import java.util.ArrayList;

// The drawer's category list, with the position of the category tapped in it
public class Category_DataArray extends Category_Data {

    private String categoryPosition;

    public ArrayList<Category> getCategoryArrayList() {
        return getCategory();
    }

    public void setCategoryPosition(String categoryPosition) {
        this.categoryPosition = categoryPosition;
    }
}
