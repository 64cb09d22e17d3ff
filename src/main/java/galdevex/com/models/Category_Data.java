/*
 * Maps the server's category JSON through Gson: a list of categories, each with id and name, the
 * name doubling as its row text.
 */
package galdevex.com.models;

import java.util.ArrayList;

// The shop's categories, as the server lists them
public class Category_Data {

    private ArrayList<Category> category;

    /**
     * Null when the JSON carried no category array.
     */
    public ArrayList<Category> getCategory() {
        return category;
    }

    public static class Category {
        private String cat_id, cat_name;

        public String getCat_id() {
            return cat_id;
        }

        // What a list row shows
        @Override
        public String toString() {
            return cat_name;
        }
    }
}
