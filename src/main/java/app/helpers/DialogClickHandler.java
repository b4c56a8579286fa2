/*
 * Handles a dialog button press in one of two ways, picked by actionType. Type 0 hides the
 * launcher entry. Any other type reads the option chosen in a RebootActivity, maps it to a shell
 * command, and hands that command to l_2.e(true).b. Failures there show a root-unavailable toast.
 */
package app.helpers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import it.zenvatec.ntiles.MainSplash;
import it.zenvatec.ntiles.R;
import it.zenvatec.ntiles.ui.dialogs.RebootActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeoutException;

import root.RootUnavailableException;
import shell.ShellCommand;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

  public final int actionType;
  public final Activity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.actionType) {
      case 0:
        // Hide the launcher entry
        Context context = this.activity;
        ComponentName component = new ComponentName(context, MainSplash.class);
        // The constants 2 and 1 are PackageManager.COMPONENT_ENABLED_STATE_DISABLED and
        // DONT_KILL_APP, so the component is disabled without killing the app.
        context.getPackageManager().setComponentEnabledSetting(component, 2, 1);
        break;
      default:
        // Every nonzero actionType casts, so this handler must only be built with a RebootActivity
        // for those types.
        RebootActivity activity = (RebootActivity) this.activity;

        ShellCommand command = null;
        // An id not listed below leaves command null, and nothing runs.
        switch (activity.selectedId) {
          case R.id.bootloader:
            command = new ShellCommand(0, "reboot bootloader");
            break;
          case R.id.erecovery:
            String manufacturer = null;
            try {
              // The manufacturer is read through reflection. If that fails, it stays null and only
              // Build.BRAND decides the Huawei check.
              Class<?> c = Class.forName("android.os.SystemProperties");
              Method get = c.getMethod("get", String.class);
              manufacturer = (String) get.invoke(null, "ro.product.manufacturer");
            } catch (Exception e) {
              e.printStackTrace();
            }

            if ("huawei".equalsIgnoreCase(manufacturer) || "huawei".equalsIgnoreCase(Build.BRAND)) {
              command = new ShellCommand(0, "reboot erecovery");
            } else {
              Toast.makeText(activity, R.string.huawei_required, Toast.LENGTH_LONG).show();
            }
            break;
          case R.id.off:
            command = new ShellCommand(0, "reboot -p");
            break;
          case R.id.recovery:
            command = new ShellCommand(0, "reboot recovery");
            break;
          case R.id.simple:
            command = new ShellCommand(0, "reboot");
            break;
          case R.id.soft:
            command = new ShellCommand(0, "am restart");
            break;
          case R.id.system_ui:
            command = new ShellCommand(0, "killall com.android.systemui || pkill com.android.systemui");
            break;
        }

        try {
          // Command is null for an unmatched id or for erecovery on a non-Huawei device; in both
          // cases the call is skipped.
          if (command != null)
            com.google.android.gms.internal.ads.l_2.e(true).b(command);
        } catch (IOException | TimeoutException | RootUnavailableException e) {
          e.printStackTrace();
          Toast.makeText(activity, R.string.root_unavaible, Toast.LENGTH_LONG).show();
        }
    }

  }

  public DialogClickHandler(Activity activity, int actionType) {
    this.actionType = actionType;
    this.activity = activity;
  }
}
