/*
 * Holds cart products in one list that PrefUtils.getCartList rebuilds from JSON; the getter
 * returns the list itself, not a copy.
 */
package galdevex.com;

import java.util.ArrayList;

import galdevex.com.models.Product_Data;

// The products in the shopping cart
public class CartListArray {

    private ArrayList<Product_Data.Product> cartListArrayList = new ArrayList<>();

    public ArrayList<Product_Data.Product> getCartListArrayList() {
        return cartListArrayList;
    }
}
