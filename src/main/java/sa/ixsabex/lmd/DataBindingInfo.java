/*
 * Declares an empty public class with no fields or methods.
 */
package sa.ixsabex.lmd;

public class DataBindingInfo {
}
