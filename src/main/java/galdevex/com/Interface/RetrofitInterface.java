/*
 * Declares the shop server's endpoints for Retrofit 1: each method POSTs a form-encoded body,
 * built from its @Field values, to its path. Calls are asynchronous and return nothing; the raw
 * Response goes to the callback, and callers parse its JSON themselves. Every request sends an
 * action field alongside its own fields.
 */
package galdevex.com.Interface;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

// The shop server's API; every answer is JSON with a "status" of "1" on success
public interface RetrofitInterface {

    /**
     * Retrofit 1 on Android delivers callbacks on the main thread, so handlers may update views
     * directly.
     */
    @FormUrlEncoded
    @POST("/api/slider")
    void LoadSlidingImages(@Field("action") String action, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/api/categories")
    void Get_catlist(@Field("action") String action, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/api/categories/array")
    void Get_catlist1(@Field("action") String action, Callback<Response> callback);

    /**
     * The category id travels in the body, not the path, so one endpoint serves every category.
     */
    @FormUrlEncoded
    @POST("/api/products")
    void Get_prolist(@Field("cat_id") String catId, @Field("action") String action, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/api/featured")
    void FeaturedProducts(@Field("action") String action, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/api/featured/more")
    void Get_prolist_load(@Field("category") String category, @Field("subcategory") String subcategory,
                          @Field("brand") String brand, @Field("price") String price,
                          @Field("last_id") String lastId, @Field("action") String action,
                          Callback<Response> callback);

    /**
     * Email and password travel in the form body, not the URL query.
     */
    @FormUrlEncoded
    @POST("/api/login")
    void Login(@Field("email") String email, @Field("password") String password,
               @Field("action") String action, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/api/tiles")
    void fetchCategoryImages(@Field("action") String action, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/api/new")
    void NewArrivals(@Field("action") String action, Callback<Response> callback);
}
