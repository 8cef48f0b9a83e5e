/*
 * Marker annotation with no elements; without @Retention it is kept in class files but not
 * readable by runtime reflection.
 */
package dorvonex.sdkconfigcheck;

public @interface SdkConfigCheckFunction {}
