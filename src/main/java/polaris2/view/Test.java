/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package polaris2.view;

public class Test {
}
