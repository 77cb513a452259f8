/*
 * Matches exactly one character and prints itself as a Java unicode escape.
 */
package ads.signals;

import shared.util.SharedUtils;

public final class SingleCharMatcher extends CharFilter {
  public final char character;

  public SingleCharMatcher(char c) {
    this.character = c;
  }

  @Override
  public final boolean matches(char c) {
    return c == this.character;
  }

  @Override
  public final String toString() {
    char[] chars = {'\\', 'u', 0, 0, 0, 0};
    int value = this.character;
    for (int digit = 0; digit < 4; digit++) {
      chars[5 - digit] = "0123456789ABCDEF".charAt(value & 15);
      value >>= 4;
    }
    return SharedUtils.concat("CharMatcher.is('", String.copyValueOf(chars), "')");
  }
}
