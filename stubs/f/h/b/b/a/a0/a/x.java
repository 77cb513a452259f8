// Stands in for the Mobile Ads SDK's internal holder of client singletons (no public name, so it
// keeps the names the code calls): a is the instance, d its flag reader.
package f.h.b.b.a.a0.a;

import sdk.core.internal.client.ClientServices;
import sdk.core.internal.client.FlagReader;

public final class x {

    public static final x a = new x();

    public final FlagReader d = ClientServices.instance.flagReader;
}
