/*
 * Holds response items, either one wrapped response or a caller-supplied list.
 */
package ads.signals;

import java.util.Collections;
import java.util.List;

public final class ResponseList {
  public final List items;

  public ResponseList(ResponseItem response) {
    // The singleton list is immutable, so adding to items throws.
    this.items = Collections.singletonList(ResponseItems.wrap(response));
  }

  public ResponseList(List items) {
    this.items = items;
  }
}
