// Stand-in for the ads SDK's request packer (renamed): a copy for the service, so later changes don't reach a load in flight.
package p2;

import android.content.Context;
import android.os.Bundle;

public final class c4_2 {
    public static l2_2 a(Context context, l2_2 request) {
        return new l2_2(new Bundle(request.extras));
    }
}
