/*
 * Keeps the app's saved values in the default SharedPreferences. Strings go in under their own
 * keys; objects pass through save and load, which turn them into JSON with Gson and back. Every
 * write uses apply, so memory changes at once and disk catches up later.
 */
package galdevex.com.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import galdevex.com.CartListArray;

// The app's saved state, in the default SharedPreferences; objects are kept as JSON
public class PrefUtils {

    /**
     * Other code and tests read these key names directly, so renaming one strands data saved under
     * the old name.
     */
    private static final String CAT_ID = "cat_id", CATEGORY_DATA = "category_data", PRODUCT_DATA = "product_data",
            USER = "user", LOGIN = "login", CART_LIST = "cart_list";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void save(String key, Object value, Context context) {
        prefs(context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    private static <T> T load(String key, Class<T> type, Context context) {
        // With nothing stored, getString yields null and Gson returns null for it, so every object
        // getter gives null, not an empty object.
        return new Gson().fromJson(prefs(context).getString(key, null), type);
    }

    public static void setCat_ID(String catId, Context context) {
        prefs(context).edit().putString(CAT_ID, catId).apply();
    }

    public static String geteCat_ID(Context context) {
        // Gives "0" when no category id has been saved.
        return prefs(context).getString(CAT_ID, "0");
    }

    public static void setlogin(String login, Context context) {
        prefs(context).edit().putString(LOGIN, login).apply();
    }

    public static void setcategory_Data(Category_Data categoryData, Context context) {
        save(CATEGORY_DATA, categoryData, context);
    }

    public static void setProduct_Data(Product_Data productData, Context context) {
        save(PRODUCT_DATA, productData, context);
    }

    public static void setuser(User user, Context context) {
        save(USER, user, context);
    }

    public static User getUser(Context context) {
        return load(USER, User.class, context);
    }

    /**
     * Afterwards getUser returns null.
     */
    public static void clearUser(Context context) {
        prefs(context).edit().remove(USER).apply();
    }

    public static CartListArray getCartList(Context context) {
        return load(CART_LIST, CartListArray.class, context);
    }
}
