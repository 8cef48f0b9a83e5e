/*
 * Marker annotation with no elements; without @Target it can annotate most kinds of declaration.
 */
package dorvonex.sdkconfigcheck;

public @interface SdkConfigCheckRequireCall {
}
