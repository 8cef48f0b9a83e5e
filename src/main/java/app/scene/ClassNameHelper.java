package app.scene;

/** Class names as the runtime's messages and traces print them. */
public final class ClassNameHelper {
  private ClassNameHelper() {}

  public static String classNameOf(Class javaClass) {
    return javaClass.getName();
  }

  public static String canonicalNameOf(Class javaClass) {
    return javaClass.getCanonicalName();
  }

  public static String simpleNameOf(Object value) {
    return value.getClass().getSimpleName();
  }

  public static String nameOf(Object value) {
    return value.getClass().getName();
  }
}
