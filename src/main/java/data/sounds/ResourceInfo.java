/*
 * Declares an empty public class in the data.sounds package, with no fields or methods.
 */
package data.sounds;

public class ResourceInfo {
}
