// Stand-in for AndroidX's CustomTabsIntent (renamed): a VIEW intent with the Custom Tabs session and toolbar colour extras.
package customtabs;

import android.content.Intent;
import android.os.Bundle;

public final class TabsIntent {
    public final Intent intent;

    TabsIntent(Intent intent) {
        this.intent = intent;
    }

    public static final class ColorScheme {
        public Integer toolbarColor;
    }

    public static final class CustomTabsIntentBuilder {
        public final Intent intent = new Intent(Intent.ACTION_VIEW);
        public final ColorScheme colorScheme = new ColorScheme();

        public CustomTabsIntentBuilder() {
            // A session extra (here without a session) marks the intent as a Custom Tab.
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }

        public TabsIntent build() {
            if (colorScheme.toolbarColor != null) {
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorScheme.toolbarColor.intValue());
            }
            return new TabsIntent(intent);
        }
    }
}
