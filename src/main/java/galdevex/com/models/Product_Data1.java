package galdevex.com.models;

// A further page of products, loaded after the first
public class Product_Data1 extends Product_Data {
}
