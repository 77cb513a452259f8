/*
 * Defines one boolean flag definition whose default value is true.
 */
package ads.signals;

public final class ClientSideJsFlags {
  public static final FlagDefinition clientSideJavascriptEnabled =
      FlagDefinition.ofBoolean("gads:clientside_javascript_flags:enabled", true);
}
