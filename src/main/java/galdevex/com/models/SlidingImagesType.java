/*
 * An empty class with no fields or methods.
 */
package galdevex.com.models;

public class SlidingImagesType {
}
