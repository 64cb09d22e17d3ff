/*
 * Maps a product listing through Gson: products with id, name and an image path the adapters join
 * to the server address.
 */
package galdevex.com.models;

import java.util.ArrayList;

// A page of products, as the server lists them
public class Product_Data {

    private ArrayList<Product> product;

    /**
     * Null when the JSON lacks a product array.
     */
    public ArrayList<Product> getProduct() {
        return product;
    }

    public static class Product {
        private String product_id, product_name, image;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getImage() {
            return image;
        }
    }
}
